package com.sollevik.edit.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BaseViewModel;

public interface AudioListPresenter extends BaseViewModel {
    /**
     * Downloads the sound at address out of the sound library, saved under title; the view hears
     * downMusicSuccess with the same type.
     */
    void downMusic(Context context, String out, String title, int type);
}
