// Stand-in for the ad SDK com.kwad.sdk.api, which cannot be had: init answers, no ad is ever served.
package com.kwad.sdk.api;

import android.content.Context;

/**
 * Listeners run inside the load call itself, before it returns, while the real SDK answers later
 * after a network request; setPersonalRecommend ignores its flag, while the real one applies it.
 */
public class KsAdSDK {
    private static final int NO_AD = 40003;
    private static final String NO_AD_MSG = "暂无可用广告";

    /** Every load reports that no ad is available. */
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            listener.onError(NO_AD, NO_AD_MSG);
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            listener.onError(NO_AD, NO_AD_MSG);
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            listener.onError(NO_AD, NO_AD_MSG);
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            listener.onError(NO_AD, NO_AD_MSG);
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            listener.onError(NO_AD, NO_AD_MSG);
        }
    };

    public static void init(Context context, SdkConfig config) {
        if (config.initCallback != null) {
            config.initCallback.onSuccess();
        }
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
