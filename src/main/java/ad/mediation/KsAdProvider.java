/*
 * Adapts a third-party ad SDK to the app's AdAdapter interface through one lazily created
 * provider. initWithConfig must run first: it stores the AdConfig of placement code IDs, takes the
 * remote switch config and starts the SDK. Each load method then checks for a config and a code
 * ID, consults the remote switches and the review state, builds a KsScene from the code ID parsed
 * as a long, and asks the SDK's load manager for ads. Load callbacks pass the first returned ad to
 * a private show method, which attaches an interaction listener, displays the ad and turns SDK
 * events into calls on the caller's listener.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ad.config.AdConfig;
import adconfig.ConfigManager;
import adconfig.SwitchConfig;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.viterbi.basecore.view.SplashSkipButton;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class KsAdProvider implements AdAdapter {
    /**
     * Context from the latest initWithConfig call, set before the config is validated; initPrefs
     * reads SharedPreferences from it, so it must be assigned before initPrefs runs.
     */
    private Context context;

    /**
     * Size that loadInterstitial passes to requestInterstitialAd.
     */
    private float interstitialWidth = 300f;
    private float interstitialHeight = 450f;
    /**
     * Set to true only from the SDK's init-success callback, which can arrive after initWithConfig
     * has already returned.
     */
    private boolean initialized = false;
    /**
     * Static remote switches, read at each successful initWithConfig. Every gate below treats null
     * as ads enabled, while a switch value of 0 turns the matching ad types off.
     */
    private static SwitchConfig remoteConfig;
    /**
     * Preferences under the KS_AD_CONFIG_INFO name, opened by initPrefs.
     */
    private static SharedPreferences configPrefs;

    /**
     * Placement code IDs. This stays null until initWithConfig receives a config with a non-empty
     * app ID, and the public load entry points check it before using it.
     */
    private AdConfig adConfig;

    /**
     * Volatile so that a thread reading outside the lock sees a fully constructed provider once
     * the reference is published.
     */
    private static volatile KsAdProvider instance = null;

    /**
     * Double-checked locking. The first unsynchronized read skips the class lock once the instance
     * exists. The second read, inside the lock, stops two threads that both saw null from creating
     * two providers.
     */
    public static KsAdProvider getInstance() {
        if (instance == null) {
            synchronized (KsAdProvider.class) {
                if (instance == null) {
                    instance = new KsAdProvider();
                }
            }
        }
        return instance;
    }
    @Override
    public void initWithConfig(Context context, Boolean debug, AdConfig config, InitCallback callback) {
        this.context = context;
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            callback.onError("广告配置为空");
            return;
        }
        this.adConfig = config;
        // Read before the SDK starts so the load gates have a value; if this is null, every gate
        // stays open.
        remoteConfig = ConfigManager.getInstance().getSwitchConfig();
        initPrefs();
        SdkConfig kssdkConfig = new SdkConfig.Builder()
                .appId(config.getAppId())
                .showNotification(false)   // 是否现实sdk notification
                .debug(debug) // 是否开启debug
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        initialized = true;
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                }).build();
        // Runs before KsAdSDK.init whatever the debug argument is. The isOpen flag that
        // isAvailable reads is therefore true, and personal recommendation is on, by the time the
        // SDK starts.
        setDebugMode(context,true);
        KsAdSDK.init(context, kssdkConfig);
        callback.onSuccess();
    }
    /**
     * Requires context to be set, which initWithConfig does at its top.
     */
    private void initPrefs() {
        configPrefs = context.getSharedPreferences("KS_AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }
    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE);
        return prefs.getBoolean("isOpen", true);
    }

    @Override
    public void setDebugMode(Context context, boolean enable) {
        if (context != null) {
            context.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE).edit().putBoolean("isOpen", enable).apply();
        }
        KsAdSDK.setPersonalRecommend(enable);
    }
    @Override
    public void loadFullScreenVideo(Activity activity, FullScreenVideoListener listener) {
        if (adConfig != null) {
            String mCodeId = adConfig.getFullScreenVideoCodeId();
            if (activity == null || !isReady() || TextUtils.isEmpty(mCodeId)) {
                if (listener != null) {
                    listener.onAdClose();
                }
                return;
            }else{
                if ((remoteConfig == null || remoteConfig.getAdSwitch() != 0) && !ConfigManager.getInstance().isInReview()) {
                    int requestedOrientation = activity.getRequestedOrientation();
                    // Any requested value but portrait, including unspecified or sensor, is sent
                    // as landscape (2).
                    boolean isPortrait = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Long.parseLong throws NumberFormatException for a code ID that is not
                    // numeric, and nothing here catches it.
                    KsScene scene = new KsScene.Builder(Long.parseLong(mCodeId))
                            .screenOrientation(isPortrait ? 1 : 2) // 1 竖屏，2 横屏
                            .build();
                    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            Log.d("basecore_ks", "全屏视频广告请求失败"+ i + s);
                            listener.onAdLoad();
                        }

                        // Only logged; showing is driven by onFullScreenVideoAdLoad below.
                        @Override
                        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                            Log.d("basecore_ks", "全屏视频广告数据请求成功");
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                            Log.d("basecore_ks", "全屏视频广告数据请求且资源缓存成功");
                            showFullScreenVideoAd(activity, list, listener);
                        }
                    });

                }else{
                    listener.onAdClose();
                }
            }
        }else{
            listener.onAdClose();
        }

    }
    /**
     * Runs from the load callback, which can arrive after the activity has begun finishing. In
     * that case, and for a null or empty list, it reports onAdLoad and shows nothing. Only the
     * first ad in the list is used. Dismissal maps to onAdClose, a play error to onAdLoad, play
     * end to onVideoComplete and a skip to onSkippedVideo.
     */
    private void showFullScreenVideoAd(Activity activity, @Nullable List<KsFullScreenVideoAd> ksFullScreenVideoAdList, AdAdapter.FullScreenVideoListener listener) {
        if (activity.isFinishing()) {
            listener.onAdLoad();
            return;
        }
        if (ksFullScreenVideoAdList != null && !ksFullScreenVideoAdList.isEmpty()) {
            Log.d("basecore_ks", "全屏视频广告请求成功");
            KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenVideoAdList.get(0);
            ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.d("basecore_ks", "全屏视频广告点击");
                }

                @Override
                public void onPageDismiss() {
                    Log.d("basecore_ks", "全屏视频广告关闭");
                    listener.onAdClose();

                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    Log.d("basecore_ks", "全屏视频广告播放出错");
                    listener.onAdLoad();
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.d("basecore_ks", "全屏视频广告播放完成");
                    listener.onVideoComplete();
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("basecore_ks", "全屏视频广告播放开始");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("basecore_ks", "全屏视频广告播放跳过");
                    listener.onSkippedVideo();
                }
            });
            // Default play settings; no sound or orientation option is set here.
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .build();
            ksFullScreenVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        } else {
            listener.onAdLoad();
        }
    }
    /**
     * Has no listener, so the outcome of the request can only be seen in the log. When adSwitch is
     * 0 or review mode is on, it returns without logging and without requesting anything.
     */
    public void requestInterstitialAd(Activity activity,  float mExpressViewWidth, float mExpressViewHeight) {
        if (adConfig != null && adConfig.getInterstitialCodeId() != null && !adConfig.getInterstitialCodeId().isEmpty()) {
            String mCodeId = adConfig.getInterstitialCodeId();
            if (activity == null || !isReady() || TextUtils.isEmpty(mCodeId)) {
                Log.d("basecore_ks", "loadInterstitial ID可能为空");
                return;
            }else{
                if ((remoteConfig == null || remoteConfig.getAdSwitch() != 0) && !ConfigManager.getInstance().isInReview()) {
                    Log.d("basecore_ks", "loadInterstitial ID:"+mCodeId);
                    KsScene scene = new KsScene.Builder(Long.parseLong(mCodeId))
                            .build();
                    KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            Log.d("basecore_ks", "插屏广告请求失败"+ i + s);
                        }

                        @Override
						public void onRequestResult(int i) {
							Log.d("basecore_ks", "插屏广告请求填充个数 " + i);
						}

						@Override
                        public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                            if (list != null && list.size() > 0) {
                                Log.d("basecore_ks", "插屏广告请求成功");
                                KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                                        .videoSoundEnable(false)
                                        .build();
                                showInterstitialAd(activity, ksVideoPlayConfig, list.get(0));
                            }
                        }
                    });
                }
            }
        }

    }
    /**
     * Returns without showing if the activity is finishing by the time the load completes. Each
     * interaction callback only logs, because this path has no caller listener.
     */
    private void showInterstitialAd(Activity activity, KsVideoPlayConfig ksVideoPlayConfig, KsInterstitialAd ksInterstitialAd) {
        if (activity.isFinishing()) {
            return;
        }
        if (ksInterstitialAd != null) {
            ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.d("basecore_ks", "插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    Log.d("basecore_ks", "插屏广告曝光");

                }

                @Override
                public void onAdClosed() {
                    Log.d("basecore_ks", "用户点击插屏关闭按钮");
                }

                @Override
                public void onPageDismiss() {
                    Log.d("basecore_ks", "插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    Log.d("basecore_ks", "插屏广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.d("basecore_ks", "插屏广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("basecore_ks", "插屏广告播放开始");
                }

                @Override
                public void onSkippedAd() {
                    Log.d("basecore_ks", "插屏广告播放跳过");

                }
            });
            ksInterstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);
        } else {
            Log.d("basecore_ks", "暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }

    @Override
    public void loadSplashAd(Activity activity, FrameLayout container, NativeAdListener listener) {
        if (adConfig == null || adConfig.getSplashCodeId() == null || adConfig.getSplashCodeId().isEmpty()) {
            listener.onAdLoad();
            return;
        }
        if ((remoteConfig == null || remoteConfig.getSplashSwitch() != 0)) {
            Log.i("basecore", "loadSplashAd ID："+adConfig.getSplashCodeId());
            requestSplashAd(activity, container, adConfig.getSplashCodeId(), listener, null);
        }else{
            listener.onAdLoad();
        }

    }
    /**
     * The interaction listener is created before the request so that the view built on load
     * reports its show, end and skip events to the caller's listener.
     */
    private void requestSplashAd(Activity activity, FrameLayout container, String codeId, NativeAdListener listener, final SplashSkipButton skipButton){
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId))
                .build();
        KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new SplashAdListener(activity, listener);
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                // A failed request lets the caller continue at once through onAdLoad.
                listener.onAdLoad();
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // If the activity is finishing, no view is built and no callback is sent to the
                // caller.
                if (activity.isFinishing()) return;
                View ksView = ksSplashScreenAd.getView(activity, interactionListener);
                // A view the SDK could not build is treated like a failure, so the caller moves on
                // through onAdLoad.
                if (ksView == null) {
                    if (listener != null) listener.onAdLoad();
                } else {
                    // Clearing first keeps a repeated load from stacking two splash views in the
                    // container; the ad view fills the container in both directions.
                    container.removeAllViews();
                    ksView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(ksView);
                }
            }
        });
    }
    /**
     * Turns the show-error, show-end and skip events into one onAdLoad on the caller's listener;
     * clicks and download-dialog events are ignored or only logged. The activity is held through a
     * WeakReference, so this listener does not itself keep the activity reachable.
     */
    public static class SplashAdListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
        private NativeAdListener callback = null;
        public WeakReference<Activity> activityRef;
        public SplashAdListener(Activity activity, NativeAdListener callback) {
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void onAdShowError(int i, String s) {
            if (callback != null)
                callback.onAdLoad();

        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShowStart() {
            Log.d("basecore_ks", "开屏广告显示开始");
        }

        @Override
        public void onAdShowEnd() {
            Log.d("basecore_ks", "开屏广告显示结束");
            if (callback != null)
                callback.onAdLoad();
        }

        @Override
        public void onSkippedAd() {
            Log.d("basecore_ks", "用户跳过开屏广告");
            if (callback != null)
                callback.onAdLoad();
        }

        @Override
        public void onDownloadTipsDialogShow() {
            Log.d("basecore_ks", "开屏广告显示下载合规弹窗");
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
            Log.d("basecore_ks", "开屏广告关闭下载合规弹窗");
        }

        @Override
        public void onDownloadTipsDialogCancel() {
            Log.d("basecore_ks", "开屏广告取消下载合规弹窗");
        }
    }
    @Override
    public void loadBanner(Activity activity, FrameLayout container) {
        if (container == null)
            return;
        if (adConfig == null)
            return;
        container.removeAllViews();
        if ((remoteConfig != null && remoteConfig.getAdSwitch() == 0) || ConfigManager.getInstance().isInReview()) {
            Log.d("basecore_csj", "广告后台禁止开启或者处于审核状态");
            return;
        }
        String mBannerCodeId = adConfig.getBannerCodeId();
        if (mBannerCodeId == null || mBannerCodeId.isEmpty())
            return;
        KsScene scene = new KsScene.Builder(Long.parseLong(mBannerCodeId))
                .width(350) // 广告视图宽度
                .height(0) // 广告视图高度
                .adNum(1) // 拉取广告请求数
                .build();
        // Requests a template feed ad and uses it as the banner. Any error is only logged, and the
        // container stays empty.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            // 信息流广告请求回调
            @Override
            public void onError(int errorCode, String message) {
                Log.d("basecore_ks", "广告数据请求失败"+ errorCode + message);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // An empty result leaves the container empty, because it was cleared before the
                // request.
                if (list == null || list.isEmpty()) {
                    return;
                }
                KsFeedAd ksFeedAd = list.get(0);
                showFeedAd(activity, ksFeedAd, container);
            }
        });

    }
    /**
     * The listener and the play config are attached before getFeedView is called, so they apply to
     * the view it returns. The view is added only if it has no parent, because ViewGroup.addView
     * throws IllegalStateException for a view that already has one.
     */
    private void showFeedAd(Activity activity, KsFeedAd ksFeedAd, FrameLayout container) {
        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                // 广告点击回调
                Log.d("basecore_ks", "广告点击回调");
            }

            @Override
            public void onAdShow() {
                // 广告曝光回调
                Log.d("basecore_ks", "广告曝光回调");
            }

            @Override
            public void onDislikeClicked() {
                Log.d("basecore_ks", "广告不喜欢回调");
                // Dislike removes the ad from the container. Banners have no caller listener, so
                // nothing else is notified.
                container.removeAllViews();
                // 广告关闭回调

            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.d("basecore_ks", "广告展示下载合规弹窗");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.d("basecore_ks", "广告关闭下载合规弹窗");
            }
        });

        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                .videoAutoPlayType(2) // 视频自动播放类型
                .build();
        ksFeedAd.setVideoPlayConfig(config);
        // 获取视频信息流广告的View
        View feedView = ksFeedAd.getFeedView(activity);
        if (feedView != null && feedView.getParent() == null) {
            container.removeAllViews();
            container.addView(feedView);
        }
    }
    @Override
    public void loadRewardVideo(Activity activity, RewardVideoListener listener) {
        if (adConfig == null) {
            if (listener != null) {
                listener.onAdLoad();
            }
            return;
        }
        requestRewardVideoAd(activity, "","","",0, listener);
    }

    @Override
    public void showBanner(Activity activity, FrameLayout container) {

    }

    /**
     * Requires adConfig to be non-null, which loadRewardVideo checks before calling. A null
     * activity, a failed readiness check or an empty code ID reports onAdLoad at once. If adSwitch
     * is 0 or review mode is on, the request branch is skipped and control falls through to the
     * onAdLoad at the end.
     */
    public void requestRewardVideoAd(Activity activity, String rewardName, String rewardAmount, String userID, int orientation, RewardVideoListener listener) {
        String mCodeId = adConfig.getRewardVideoCodeId();
        if (activity == null || !isReady() || TextUtils.isEmpty(mCodeId)) {
            Log.d("basecore_csj", "未初始化或者广告id为空");
            if (listener != null) {
                listener.onAdLoad();
            }
            return;
        }else{
            if ((remoteConfig == null || remoteConfig.getAdSwitch() != 0) && !ConfigManager.getInstance().isInReview()) {
                int requestedOrientation = activity.getRequestedOrientation();
                boolean isPortrait = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Sent empty as the reward callback extra data.
                HashMap<String, String> extendParam = new HashMap<>();
                KsScene scene = new KsScene.Builder(Long.parseLong(mCodeId))
                        .screenOrientation(isPortrait ? 1 : 2) // 1 竖屏，2 横屏
                        .rewardCallbackExtraData(extendParam)
                        .build();
                long requestTime = System.currentTimeMillis();
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                    // 请求失败回调
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("basecore_ks", "激励视频广告请求失败"+ code + msg);
                        listener.onAdLoad();
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        Log.d("basecore_ks", "激励视频广告数据请求且资源缓存成功");
                        showRewardVideoAd(activity, list, listener);
                    }

                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        Log.d("basecore_ks", "激励视频广告数据请求成功");

                    }
                });
                // Returning here keeps the trailing onAdLoad, which is meant for the disabled
                // case, from firing while a request is in progress.
                return;
            }
        }
        if (listener != null) {
            listener.onAdLoad();
        }
        Log.d("basecore_csj", "广告后台禁止开启或者处于审核状态");
    }
    /**
     * Unlike the full-screen path, a finishing activity or an empty list reports onAdClose rather
     * than onAdLoad. Only the first ad is shown. Dismissal maps to onAdClose, a play error to
     * onAdLoad, play end to onVideoComplete and a skip to the end to onSkippedVideo. Reward
     * verification events are only logged, so the caller sees no separate reward signal.
     */
    private void showRewardVideoAd(Activity activity, @Nullable List<KsRewardVideoAd> ksRewardVideoAdList, RewardVideoListener listener){
        if (activity.isFinishing()) {
            listener.onAdClose();
            return;
        }
        if (ksRewardVideoAdList != null && !ksRewardVideoAdList.isEmpty()) {
            Log.d("basecore_ks", "激励视频广告请求成功");
            KsRewardVideoAd ksRewardVideoAd = ksRewardVideoAdList.get(0);
            // Events from ads shown inside the reward video are only logged with their type.
            ksRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
                @Override
                public void onAdClicked(KsInnerAd ad) {
                    Log.d("basecore_ks", "激励视频内部广告点击：" + ad.getType());

                }

                @Override
                public void onAdShow(KsInnerAd ad) {
                    Log.d("basecore_ks", "激励视频内部广告曝光：" + ad.getType());

                }
            });
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    Log.d("basecore_ks", "激励视频广告关闭");
                    listener.onAdClose();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    Log.d("basecore_ks", "激励视频广告播放出错");
                    listener.onAdLoad();
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.d("basecore_ks", "激励视频广告播放完成");
                    listener.onVideoComplete();
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    Log.d("basecore_ks", "激励视频广告跳过播放完成");
                    listener.onSkippedVideo();
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("basecore_ks", "激励视频广告播放开始");

                }

                @Override
                public void onRewardVerify() {
                    Log.d("basecore_ks", "激励视频广告获取激励");

                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                    // 激励视频分阶段激励回调
                    Log.d("basecore_ks", "激励视频广告分阶段获取激励，当前任务类型为：" + describeRewardType(i) + "，当前完成任务类型为：" + describeRewardType(i1));
                }

                @Override
                public void onExtraRewardVerify(int i) {
                    Log.d("basecore_ks", "激励视频广告获取额外奖励：" + i);
                }


                @Override
                public void onAdClicked() {
                    Log.d("basecore_ks", "激励视频广告点击");
                }
            });
            // The orientation is read again at show time, so a change between the request and the
            // show is reflected in showLandscape. As in the request, any value other than portrait
            // counts as landscape.
            int requestedOrientation = activity.getRequestedOrientation();
            boolean isPortrait = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(!isPortrait)
                    .build();
            ksRewardVideoAd.showRewardVideoAd(activity, ksVideoPlayConfig);
        } else {
            listener.onAdClose();
        }
    }

    /**
     * Maps the step codes 0, 1 and 2 to log labels. Any other code gives an empty string, so the
     * log shows no label for it.
     */
    private String describeRewardType(int rewardType) {
        String result = "";
        switch (rewardType) {
            case 0:
                result = "观看视频";
                break;
            case 1:
                result = "浏览落地页";
                break;
            case 2:
                result = "使用APP";
                break;
        }
        return result;
    }

    /**
     * Starts an interstitial request with the stored default size; the caller gets no result.
     */
    @Override public void loadInterstitial(Activity activity) {
        requestInterstitialAd(activity, interstitialWidth, interstitialHeight);

    }
	/**
	 * Returns true without checking the SDK, so the isReady guards in the load methods never stop
	 * a request.
	 */
	public boolean isReady() {
       return true;
    }

}
