// Stand-in for the adapter of the other ad network (its SDK cannot be had): init answers, no ad is
// ever served - loads end at once with onAdLoad, a banner leaves its container empty.
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import ad.config.AdConfig;

public class CsjAdProvider implements AdAdapter {
    private static final CsjAdProvider instance = new CsjAdProvider();
    private boolean available = true;

    public static CsjAdProvider getInstance() {
        return instance;
    }

    @Override
    public void loadInterstitial(Activity activity) {
    }

    @Override
    public void initWithConfig(Context context, Boolean mainProcess, AdConfig config, InitCallback callback) {
        callback.onSuccess();
    }

    @Override
    public void setDebugMode(Context context, boolean debug) {
        available = debug;
    }

    @Override
    public void loadRewardVideo(Activity activity, RewardVideoListener rewardVideoListener) {
        rewardVideoListener.onAdLoad();
    }

    @Override
    public void loadFullScreenVideo(Activity activity, FullScreenVideoListener fullScreenVideoListener) {
        fullScreenVideoListener.onAdLoad();
    }

    @Override
    public void loadBanner(Activity activity, FrameLayout frameLayout) {
        frameLayout.removeAllViews();
    }

    @Override
    public void showBanner(Activity activity, FrameLayout frameLayout) {
        frameLayout.removeAllViews();
    }

    @Override
    public boolean isAvailable(Context context) {
        return available;
    }

    @Override
    public void loadSplashAd(Activity activity, FrameLayout container, NativeAdListener adListener) {
        adListener.onAdLoad();
    }
}
