/*
 * Holds one ad platform's app id and the code ids of its five ad slots. There are no setters or
 * constructor arguments, so every value is filled from outside this class.
 */
package ad.config;

/*
 * 一个广告平台的配置：应用 id 和各广告位的代码位 id（随开关配置一起下发）
 * */
public class AdConfig {
    /**
     * Nothing in this class assigns these fields, so any of them may be null.
     */
    private String appId;
    private String splashCodeId;
    private String bannerCodeId;
    private String interstitialCodeId;
    private String fullScreenVideoCodeId;
    private String rewardVideoCodeId;

    public String getAppId() {
        return appId;
    }

    public String getSplashCodeId() {
        return splashCodeId;
    }

    public String getBannerCodeId() {
        return bannerCodeId;
    }

    public String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public String getFullScreenVideoCodeId() {
        return fullScreenVideoCodeId;
    }

    public String getRewardVideoCodeId() {
        return rewardVideoCodeId;
    }
}
