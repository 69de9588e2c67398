/*
 * Declares the contract an ad network adapter implements: setup from an AdConfig with a completion
 * callback, a debug switch, an availability check, and loading of interstitial, reward video,
 * full-screen video, banner and splash ads, with nested listeners through which results flow back
 * to the caller.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import ad.config.AdConfig;

/*
 * 广告适配器
 * */
public interface AdAdapter {
    void loadInterstitial(Activity activity);

    /**
     * mainProcess is a boxed Boolean, so null can be passed as well as true or false.
     */
    void initWithConfig(Context context, Boolean mainProcess, AdConfig config, InitCallback callback);

    void setDebugMode(Context context, boolean debug);

    void loadRewardVideo(Activity activity, RewardVideoListener rewardVideoListener);

    void loadFullScreenVideo(Activity activity, FullScreenVideoListener fullScreenVideoListener);

    void loadBanner(Activity activity, FrameLayout frameLayout);

    /**
     * Takes the same Activity and container pair as loadBanner.
     */
    void showBanner(Activity activity, FrameLayout frameLayout);

    boolean isAvailable(Context context);

    void loadSplashAd(Activity activity, FrameLayout container, NativeAdListener adListener);

    interface InitCallback {

        void onSuccess();

        void onError(String message);
    }

    interface NativeAdListener {
        void onAdLoad();
    }


    interface RewardVideoListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdLoad();

        /**
         * Carries the verification flag together with the reward amount and name plus an error
         * code and message.
         */
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String error);
    }

    interface FullScreenVideoListener {
        void onAdShow();

        void onAdLoad();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdVideoBarClick();
    }

}
