/*
 * Read-only view of one ad switch configuration. The platform number selects which of csjConfig
 * and ksConfig applies. adSettings starts as an empty AdSettings, so it is non-null even before
 * any values are filled in, and all other values arrive from outside this class.
 */
package adconfig;

import ad.config.AdConfig;
import config.AdSettings;

/*
 * 广告开关配置：服务端按渠道下发（平台、各平台的广告配置、广告位设置、开关）
 * */
public class SwitchConfig {
    /** 1 穿山甲，3 快手 */
    private int platform;
    /**
     * A fresh SwitchConfig has both platform configs set to null, so callers must check before
     * use.
     */
    private AdConfig csjConfig;
    private AdConfig ksConfig;
    private AdSettings adSettings = new AdSettings();
    private int chapinInterval;
    private int adStatus;
    private int adSwitch;
    private int splashSwitch;
    private boolean inReview;

    public int getPlatform() {
        return platform;
    }

    public AdConfig getCsjConfig() {
        return csjConfig;
    }

    public AdConfig getKsConfig() {
        return ksConfig;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public int getChapinInterval() {
        return chapinInterval;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public int getSplashSwitch() {
        return splashSwitch;
    }

    public boolean isInReview() {
        return inReview;
    }
}
