/*
 * Keeps the current SwitchConfig in a lazily created, process-wide singleton. Until setConfig
 * runs, it holds an empty SwitchConfig, so readers get default values instead of null.
 */
package adconfig;

/*
 * 保存当前的广告开关配置；未收到配置时是一份空配置（广告关闭，无广告位）
 * */
public class ConfigManager {
    private static ConfigManager instance;
    /**
     * setConfig replaces this object whole, and getConfig and getSwitchConfig both return it.
     */
    private SwitchConfig config = new SwitchConfig();
    private int channel;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setConfig(SwitchConfig config) {
        this.config = config;
    }

    public SwitchConfig getConfig() {
        return config;
    }

    public SwitchConfig getSwitchConfig() {
        return config;
    }

    public boolean isInReview() {
        return config.isInReview();
    }
}
