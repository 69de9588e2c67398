/*
 * Robolectric tests of AdManager. Each config is parsed from JSON with Gson and set on the
 * ConfigManager singleton, so calling config again mid-test changes the settings of a manager that
 * is already started. started runs initAdSdk and checks that its finish callback ran once, and the
 * shared done counter then counts listener completions. dialogs counts every dialog shown so far,
 * and bannerShown treats an emptied container as a shown banner.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ad.config.AdConfig;
import ad.mediation.AdAdapter;
import ad.mediation.KsAdProvider;
import adconfig.ConfigManager;
import adconfig.SwitchConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Turns the tip dialog on with its texts; tests prepend it so reward-type positions open that
     * dialog first.
     */
    private static final String TIP = "dialogSwitch:{enabled:true},dialogConfig:{title:'提示',message:'看完广告后继续',cancelText:'取消'},";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int done;

    /** Sets the config ConfigManager serves; adSettings is the inner JSON of its ad settings. */
    private static SwitchConfig config(int platform, String adSettings) {
        // Gson's lenient reader accepts the unquoted keys and single quotes; only platform and
        // adSettings change between configs.
        SwitchConfig config = new Gson().fromJson("{platform:" + platform + ",adStatus:1,adSwitch:1,splashSwitch:1,"
                + "ksConfig:{appId:'90001',fullScreenVideoCodeId:'1',rewardVideoCodeId:'2',splashCodeId:'3'},"
                + "csjConfig:{appId:'5001'},adSettings:{" + adSettings + "}}", SwitchConfig.class);
        ConfigManager.getInstance().setConfig(config);
        return config;
    }

    private AdManager started(int platform, String adSettings) {
        AdManager manager = new AdManager();
        // The finish callback must run exactly once; done is then reset so each test counts from
        // 0.
        manager.initAdSdk(activity, false, config(platform, adSettings), () -> done++);
        assertEquals(1, done);
        done = 0;
        return manager;
    }

    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    private boolean bannerShown(AdManager manager) {
        FrameLayout container = new FrameLayout(activity);
        // The container starts with one child, so an empty container after the call means a banner
        // was shown.
        container.addView(new View(activity));
        manager.showBannerAd(activity, container);
        return container.getChildCount() == 0; // the stand-in network fills a shown banner with no ad
    }

    @Test
    public void failedConfigRequestFinishesInitAndShowsCompleteAtOnce() {
        config(3, TIP + "positions:{t1:{enabled:true,type:3},s:{enabled:true,type:3},com:{enabled:true,type:3},b:{enabled:true}}");
        AdManager manager = new AdManager();
        // Unlike started, this goes through init with a channel; it must still finish once.
        manager.init(activity, "channel", () -> done++);
        assertEquals(1, done);

        manager.showRewardAd(activity, () -> done++);
        manager.showAdInLayout(activity, new FrameLayout(activity), () -> done++);
        // Both listeners complete at once on top of init's count, and no show call below may open
        // a dialog or report readiness.
        assertEquals(3, done);
        assertFalse(bannerShown(manager));
        manager.showNumberedAd(activity, PageType.ONE_MAIN);
        manager.showSplashAd(activity);
        manager.showPageAd(activity);
        assertEquals(0, dialogs());
        assertFalse(manager.isReady(activity));
    }

    @Test
    public void anotherPlatformFinishesInitAndNoSdkTakesNullListeners() {
        AdManager manager = started(2, "positions:{com:{enabled:true,type:3}}"); // init answers: onFinish
        manager.showRewardAd(activity, () -> done++);
        assertEquals(1, done);
        assertFalse(manager.isReady(activity));

        // Null listeners, on a started and an unstarted manager, must not throw.
        AdManager notStarted = new AdManager();
        notStarted.showRewardAd(activity, null);
        notStarted.showAdInLayout(activity, new FrameLayout(activity), null);
        manager.showAdInLayout(activity, new FrameLayout(activity), null);
    }

    @Test
    public void numberedAdFollowsIntervalAndSwitchOfItsNumber() {
        AdManager manager = started(3, TIP + "positions:{t1:{enabled:true,interval:0,type:3},"
                + "t2:{enabled:true,interval:2,type:3},t3:{enabled:false,type:3}}");
        // Interval 0 fires on every call: three dialogs.
        for (int i = 0; i < 3; i++) manager.showNumberedAd(activity, 1);
        assertEquals(3, dialogs());
        // Interval 2 fires on the 1st and 3rd calls: two more, five in all.
        for (int i = 0; i < 3; i++) manager.showNumberedAd(activity, 2);
        assertEquals(5, dialogs());
        // A disabled number and one with no position add none.
        manager.showNumberedAd(activity, 3);
        manager.showNumberedAd(activity, -1);
        assertEquals(5, dialogs());
    }

    @Test
    public void bannerShowsOnEveryIntervalThCallWhileEnabled() {
        AdManager manager = started(1, "positions:{b:{enabled:true,interval:2}}");
        boolean[] shown = new boolean[4];
        // Interval 2 shows on calls 1 and 3 of 4.
        for (int i = 0; i < 4; i++) shown[i] = bannerShown(manager);
        assertArrayEquals(new boolean[]{true, false, true, false}, shown);

        // The swapped config applies to the same manager: interval 0 shows every time, disabled
        // never.
        config(1, "positions:{b:{enabled:true,interval:0}}");
        assertTrue(bannerShown(manager));
        assertTrue(bannerShown(manager));
        config(1, "positions:{b:{enabled:false}}");
        assertFalse(bannerShown(manager));
    }

    @Test
    public void rewardAdCadenceNullListenerAndTipDialog() {
        AdManager manager = started(3, TIP + "positions:{com:{enabled:true,interval:2,type:3}}");
        manager.showRewardAd(activity, () -> done++); // 1st call fires: the tip dialog waits
        assertEquals(1, dialogs());
        assertEquals(0, done);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done); // confirmed: the SDK has no ad, the caller continues

        manager.showRewardAd(activity, () -> done++); // 2nd call skipped: continues at once
        assertEquals(2, done);
        manager.showRewardAd(activity, null); // would fire, but a null listener does not count
        // The null call was not counted, so this is the third counted call and fires, opening a
        // second tip dialog.
        manager.showRewardAd(activity, () -> done++);
        assertEquals(2, dialogs());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, done); // cancel leaves the caller waiting

        // A disabled position completes at once with no dialog.
        config(3, TIP + "positions:{com:{enabled:false,type:3}}");
        manager.showRewardAd(activity, () -> done++);
        assertEquals(3, done);
        assertEquals(2, dialogs());
    }

    @Test
    public void ksProviderOnStandInSdkAnswersInitAndLoadsNoAd() {
        // An array lets the anonymous callback store its answer.
        String[] answer = new String[1];
        // An empty AdConfig must come back through onError with the given message.
        KsAdProvider.getInstance().initWithConfig(activity, false, new AdConfig(), new AdAdapter.InitCallback() {
            @Override
            public void onSuccess() {
                answer[0] = "ok";
            }

            @Override
            public void onError(String message) {
                answer[0] = message;
            }
        });
        assertEquals("广告配置为空", answer[0]);

        AdManager manager = started(3, "positions:{com:{enabled:true,type:2}}"); // init answers: onFinish
        assertTrue(manager.isReady(activity));
        // pauseSdk(false) makes isReady false and pauseSdk(true) makes it true again.
        manager.pauseSdk(activity, false);
        assertFalse(manager.isReady(activity));
        manager.pauseSdk(activity, true);
        assertTrue(manager.isReady(activity));

        // Each of the three calls below must still complete its listener and leave the splash
        // container empty.
        manager.showRewardAd(activity, () -> done++); // full-screen video: no ad
        config(3, "positions:{com:{enabled:true,type:3}}");
        manager.showRewardAd(activity, () -> done++); // reward video: no ad
        FrameLayout container = new FrameLayout(activity);
        manager.showAdInLayout(activity, container, () -> done++); // splash: no ad
        assertEquals(3, done);
        assertEquals(0, container.getChildCount());
        // Two failed-request log lines are expected under the basecore_ks tag.
        assertEquals(2, ShadowLog.getLogsForTag("basecore_ks").stream().filter(l -> l.msg.contains("请求失败")).count());
    }
}
