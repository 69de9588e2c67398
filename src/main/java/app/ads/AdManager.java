/*
 * Fetches a remote switch config, picks one of two ad SDK providers from it, and decides for each
 * placement whether a call should show an ad. init or requestConfig sends an encoded app key and
 * id through ConfigRequester. AppDataListener and DataResponseTask then run initAdSdk on the main
 * thread, which sets started and hands off to startCsjAdSdk or startKsAdSdk. The show methods read
 * AdSettings from ConfigManager and count calls per position key in counters to apply each
 * position's interval. Placements that carry a type go through showAdByType, which picks an
 * interstitial, a full-screen video or a reward video.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import ad.mediation.AdAdapter;
import ad.mediation.CsjAdProvider;
import ad.mediation.KsAdProvider;
import codec.Encoder;
import ad.config.AdConfig;
import config.AdSettings;
import adconfig.ConfigManager;
import adconfig.SwitchConfig;
import dialog.TipDialog;
import request.AppInfo;
import request.ConfigRequester;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdManager  {
    private static AdManager instance = null;
    private int count = 0;
    /**
     * Call counts per placement key: "chapin", "b", "com", "i", and "t" followed by a number. A
     * missing key counts as 0, and each counted call adds one, so the stored value decides whether
     * the next call shows.
     */
    private Map<String, Integer> counters = new HashMap<>();
    private AdAdapter adSdk = null;
    /**
     * Set by initAdSdk once a non-null config arrives, and nothing here resets it, so it stays
     * true even when no SDK is chosen or SDK init fails.
     */
    private boolean started = false;
    /**
     * Becomes true only after the chosen SDK reports init success; init checks it to skip another
     * config request.
     */
    private boolean initialized = false;

    /**
     * Creates the instance lazily; the second null check inside the class lock stops a thread that
     * waited on the lock from building another one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null config returns before started is set, and the listener is not called. Only platforms
     * 1 and 3 pick an SDK. Any other value calls the listener at once and leaves started true with
     * adSdk null, so every show method takes its no-SDK branch.
     */
    final void initAdSdk(Context context, boolean debug, SwitchConfig config, InitListener listener) {
        if (config == null)
            return;
        started = true;
        switch (config.getPlatform()) {
            case 1:
                startCsjAdSdk(context, debug, config.getCsjConfig(),listener);
                break;
            case 3:
                startKsAdSdk(context, debug, config.getKsConfig(),listener);
                break;
            default:
                listener.onFinish();
        }
    }

    /**
     * Type 4 is swapped for a random 1, 2 or 3 (nextInt(3) gives 0 to 2, plus one). Type 1 shows
     * the counted interstitial, type 2 a full-screen video and type 3 a reward video. Any other
     * type shows nothing and, while an SDK is set, does not call the listener. With no SDK, the
     * listener completes at once.
     */
    private void showAdByType(Activity activity, int adType, AdCloseListener listener) {
        if (started && adSdk != null) {
            if (adType == 4) {
                adType = new Random().nextInt(3) + 1;
                Log.d("basecore", "num:" + adType);
            }
            // The listener completes right after showChapinAd returns, whether or not its interval
            // let the interstitial load.
            if (adType == 1) {
                showChapinAd(activity);
                if (listener != null)
                    listener.onComplete();
                return;
            } else if (adType == 2) {
                // The listener is completed from both onAdLoad and onAdClose; the other callbacks
                // do nothing.
                adSdk.loadFullScreenVideo(activity, new AdAdapter.FullScreenVideoListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null)
                            listener.onComplete();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onAdLoad() {
                        if (listener != null)
                        listener.onComplete();
                    }
                });

            } else if (adType == 3) {
                // With the dialog switch on, the reward video loads only after the user confirms
                // the TipDialog. The cancel callback is empty, so the listener is not completed
                // when the dialog is cancelled.
                AdSettings settings = ConfigManager.getInstance().getConfig().getAdSettings();

                if (settings.getDialogSwitch().enabled) {
                    AdSettings.DialogConfig dialogConfig = settings.getDialogConfig();
                    new TipDialog.Builder(activity)
                            .setTitle(dialogConfig.title)
                            .setMessage(dialogConfig.message)
                            .setConfirmText("确定")
                            .setCancelText(dialogConfig.cancelText)
                            .setCallback(new TipDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    // Listener handling matches the direct reward path: onComplete
                                    // runs from onAdLoad and from onAdClose, and reward
                                    // verification is ignored.
                                    adSdk.loadRewardVideo(activity, new AdAdapter.RewardVideoListener() {
                                        @Override
                                        public void onAdShow() {

                                        }

                                        @Override
                                        public void onAdVideoBarClick() {

                                        }

                                        @Override
                                        public void onAdClose() {
                                            if (listener != null)
                                                listener.onComplete();
                                        }

                                        @Override
                                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String errorMsg) {

                                        }

                                        @Override
                                        public void onSkippedVideo() {

                                        }

                                        @Override
                                        public void onVideoComplete() {

                                        }

                                        @Override
                                        public void onAdLoad() {
                                            if (listener != null)
                                                listener.onComplete();
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            })
                            .build()
                            .show();
                } else
                    adSdk.loadRewardVideo(activity, new AdAdapter.RewardVideoListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            if (listener != null)
                                listener.onComplete();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String errorMsg) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onAdLoad() {
                            if (listener != null)
                                listener.onComplete();
                        }
                    });
            }
        } else if (listener != null)
            listener.onComplete();
    }

    /**
     * adSdk is set before the config is checked. With a null config or a missing app id,
     * initWithConfig is never called, yet adSdk stays non-null and the show methods still route to
     * this provider. The listener finishes on both success and error.
     */
    private void startCsjAdSdk(Context context, boolean debug, AdConfig config, InitListener listener) {
        adSdk = CsjAdProvider.getInstance();
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            listener.onFinish();
            Log.e("basecore", "startCsjAdSdk appid is null");
            return;
        }
        Log.d("basecore", "startCsjAdSdk currentThread：" + Thread.currentThread());

        adSdk.initWithConfig(context, Boolean.FALSE, config, new AdAdapter.InitCallback() {
            @Override
            public void onError(String error) {
                Log.e("VTBCore", "startCsjAdSdk Config failed error:" + error);
                if (listener != null)
                    listener.onFinish();
            }

            @Override
            public void onSuccess() {
                Log.d("basecore", "startCsjAdSdk Config success");
                if (listener != null)
                    listener.onFinish();
                // This is set after onFinish, so code running inside onFinish still sees
                // initialized as false.
                initialized = true;
            }


        });
    }

    /**
     * Same flow as startCsjAdSdk for the other provider: adSdk is assigned before the app-id
     * check, and initialized turns true only in onSuccess.
     */
    private void startKsAdSdk(Context context, boolean debug, AdConfig config, InitListener listener) {
        adSdk = KsAdProvider.getInstance();
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            listener.onFinish();
            Log.e("basecore", "startKsAdSdk appid is null");
            return;
        }
        Log.d("basecore", "startKsAdSdk currentThread：" + Thread.currentThread());

        adSdk.initWithConfig(context, Boolean.FALSE, config, new AdAdapter.InitCallback() {
            @Override
            public void onError(String error) {
                Log.e("VTBCore", "startKsAdSdk Config failed error:" + error);
                if (listener != null)
                    listener.onFinish();
            }

            @Override
            public void onSuccess() {
                Log.d("basecore", "startKsAdSdk Config success");
                if (listener != null)
                    listener.onFinish();
                initialized = true;
            }
        });
    }

    /**
     * An interval of 0 or less returns before counting, so nothing is ever shown. With interval 3,
     * the 1st, 4th and 7th calls (counts 0, 3, 6) call loadInterstitial.
     */
    private void showChapinAd(Activity activity) {
        if (started && adSdk != null) {
            Integer val = counters.get("chapin");
            if (val == null) {
                val = 0;
                // The zero is stored before the interval check, so the key exists even when the
                // interval is 0 or less and the count never moves.
                counters.put("chapin", val);
            }
            int interval = ConfigManager.getInstance().getConfig().getChapinInterval();
            if (interval <= 0) {
                return;
            }
            if (val % interval == 0) {
                adSdk.loadInterstitial(activity);
            }
            // The counter moves on every call with a positive interval, including calls where val
            // % interval was not zero and nothing loaded.
            val = val + 1;
            counters.put("chapin", val);
        }
    }

    /**
     * Only a successful SDK init marks the manager initialized, so after a failed or skipped init
     * each call requests the config again. This path always passes debug as true.
     */
    public void init(Context context, String appId, InitListener listener) {
        if (initialized) {
            Log.d("basecore", " is init");
            listener.onFinish();
            return;
        }
        requestConfig(context, appId, true, listener);
    }

    /**
     * The channel is stored in ConfigManager before the request goes out. The app key and appId
     * are joined by a comma (key "k" and id "42" become "k,42") and passed through Encoder. The
     * response goes to AppDataListener, which carries this listener, context and debug flag on to
     * initAdSdk.
     */
    public void requestConfig(Context context, String appId, boolean debug, InitListener listener) {
        int channel = AppInfo.getChannel(context);
        ConfigManager.getInstance().setChannel(channel);
        String keyAndAppId = AppInfo.getAppKey(context) + "," + appId;
        String encoded = Encoder.encode(keyAndAppId);
        ConfigRequester.getInstance().request(encoded, new AppDataListener(this,listener, context, debug));
    }

    /***
     * 页面banner展示
     */
    public void showBannerAd(Activity activity, FrameLayout layout) {
        // With interval 3 on counter "b", the calls with counts 0, 3 and 6 show the banner and the
        // rest only count. An interval of 0 or less shows on every call, and a missing or disabled
        // position counts without showing. Nothing is counted before an SDK is chosen.
        if (started && adSdk != null) {
            AdSettings settings = ConfigManager.getInstance().getConfig().getAdSettings();
            Integer val = counters.get("b");
            if (val == null) {
                val = 0;
            }
            AdSettings.PositionConfig bannerConfig = settings.getPositionConfig("b");
            if (bannerConfig != null && bannerConfig.enabled) {
                if (bannerConfig.interval <= 0) {
                    val = val + 1;
                    counters.put("b", val);
                    adSdk.showBanner(activity, layout);
                    return;
                }

                // The empty branch falls through to count and show; any other remainder only
                // counts and returns.
                if (val % bannerConfig.interval == 0) {

                } else {
                    val = val + 1;
                    counters.put("b", val);
                    return;
                }
                val = val + 1;
                counters.put("b", val);
                adSdk.showBanner(activity, layout);
            } else {
                val = val + 1;
                counters.put("b", val);
            }
        }
    }

    /**
     * Counter "com" gates calls by interval as the banner does, except that a skipped call still
     * completes the listener. A disabled or missing position, or no SDK, completes the listener
     * without an ad. The kind of ad comes from position.type through showAdByType.
     */
    public void showRewardAd(Activity activity, AdCloseListener listener) {
        if (started && adSdk != null) {
            AdSettings settings = ConfigManager.getInstance().getConfig().getAdSettings();
            Integer val = counters.get("com");
            if (val == null) {
                val = 0;
            }
            AdSettings.PositionConfig position = settings.getPositionConfig("com");
            if (position != null && position.enabled) {
                // An interval of 0 or less skips the modulo check, so every call goes on to show.
                if (position.interval <= 0) {

                } else {
                    if (val % position.interval == 0) {

                    } else {
                        val = val + 1;
                        counters.put("com", val);
                        if (listener != null)
                            listener.onComplete();
                        return;
                    }
                }

                // A call that gets this far with a null listener returns before counting, so it
                // shows nothing and the count stays where it was.
                if (listener == null)
                    return;
                val = val + 1;
                counters.put("com", val);

                showAdByType(activity, position.type, listener);
            } else {
                val = val + 1;
                counters.put("com", val);
                if (listener != null)
                    listener.onComplete();
            }
        } else if (listener != null) {
            listener.onComplete();
        }

    }

    /**
     * Counts on key "i" exactly as showBannerAd does, but draws the ad with loadBanner instead of
     * showBanner.
     */
    public void showFeedAd(Activity activity, FrameLayout layout) {
        if (started && adSdk != null) {
            AdSettings settings = ConfigManager.getInstance().getConfig().getAdSettings();
            Integer val = counters.get("i");
            if (val == null) {
                val = 0;
            }
            AdSettings.PositionConfig feedConfig = settings.getPositionConfig("i");
            if (feedConfig != null && feedConfig.enabled) {
                if (feedConfig.interval <= 0) {
                    val = val + 1;
                    counters.put("i", val);
                    adSdk.loadBanner(activity, layout);
                    return;
                }

                if (val % feedConfig.interval == 0) {

                } else {
                    val = val + 1;
                    counters.put("i", val);
                    return;
                }
                val = val + 1;
                counters.put("i", val);
                adSdk.loadBanner(activity, layout);
            } else {
                val = val + 1;
                counters.put("i", val);
            }
        }
    }

    /**
     * Uses no counter: an enabled "s" position runs showAdByType on every call with no listener,
     * and showAdByType makes the started and SDK check.
     */
    public void showSplashAd(Activity activity) {
        AdSettings settings = ConfigManager.getInstance().getConfig().getAdSettings();
        AdSettings.PositionConfig splashConfig = settings.getPositionConfig("s");
        if (splashConfig != null && splashConfig.enabled)
            showAdByType(activity, splashConfig.type, null);
    }

    /**
     * Passes debug to the adapter's setDebugMode only after an SDK has been chosen; otherwise it
     * does nothing.
     */
    public void pauseSdk(Context context, boolean debug) {
        if (started && adSdk != null) {
            adSdk.setDebugMode(context, debug);
        }
    }

    /**
     * Returns false until initAdSdk picks an SDK; after that the adapter's isAvailable decides.
     */
    public boolean isReady(Context context) {
        if (started && adSdk != null) {
            return adSdk.isAvailable(context);
        } else {
            return false;
        }
    }

    /**
     * Loads a splash ad into the given layout with no counter. The listener completes when the ad
     * loads, or at once when no SDK is set.
     */
    public void showAdInLayout(Activity activity, FrameLayout group, AdCloseListener listener) {
        if (started && adSdk != null) {
            adSdk.loadSplashAd(activity, group, new AdAdapter.NativeAdListener() {
                @Override
                public void onAdLoad() {
                    if (listener != null)
                        listener.onComplete();
                }
            });
        } else if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Number 2 uses key "t2" for both the counter and the position config, and a negative number
     * does nothing. Counting follows showBannerAd, and each shown call goes through showAdByType
     * with no listener. This method has no started check of its own, so calls made before an SDK
     * is chosen still move the counter.
     */
    public void showNumberedAd(Activity activity, int number) {
        AdSettings settings = ConfigManager.getInstance().getConfig().getAdSettings();
        if (number >= 0) {
            String key = "t" + number;
            Integer val = counters.get(key);
            if (val == null) {
                val = 0;
            }
            AdSettings.PositionConfig position = settings.getPositionConfig(key);
            if (position != null && position.enabled) {
                if (position.interval <= 0) {
                    val = val + 1;
                    counters.put(key, val);
                    showAdByType(activity, position.type, null);
                    return;
                }

                if (val % position.interval == 0) {

                } else {
                    val = val + 1;
                    counters.put(key, val);
                    return;
                }

                val = val + 1;
                counters.put(key, val);
                showAdByType(activity, position.type, null);
            } else {
                val = val + 1;
                counters.put(key, val);
            }
        }
    }

    /**
     * Shares the "chapin" counter with type-1 ads from showAdByType, so both kinds of call advance
     * the same interval.
     */
    public void showPageAd(Activity activity) {
        showChapinAd(activity);
    }

    /**
     * Only status 1 counts as enabled; any other value returns false.
     */
    public boolean isAdEnabled() {
        return ConfigManager.getInstance().getConfig().getAdStatus() == 1;
    }

    /**
     * Called on both the success and failure paths of config loading and SDK init. A null config
     * from the server never reaches it.
     */
    public interface InitListener {
        void onFinish();
    }

    /**
     * The show methods complete it when their ad flow ends or is skipped, including when no SDK is
     * set.
     */
    public interface AdCloseListener {
        void onComplete();
    }
}
