package com.seldelix.new_movies_19.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {

    /**
     * Channel of this build; the ad config is requested under it.
     */
    public static final String channelName = "official";
    /**
     * Address of the online privacy policy handed to the privacy page; this build has none.
     */
    public static final String privacyUrl = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
