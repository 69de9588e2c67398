/*
 * Holds one PositionConfig per position key plus the switch and texts of the tip dialog. All three
 * fields start non-null, and a new Switch is off, so the tip dialog is disabled until the settings
 * say otherwise.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/*
 * 广告位设置：每个广告位（按 key）的开关、间隔和类型，以及激励视频前的提示弹窗
 * */
public class AdSettings {
    private Map<String, PositionConfig> positions = new HashMap<>();
    private Switch dialogSwitch = new Switch();
    private DialogConfig dialogConfig = new DialogConfig();

    public PositionConfig getPositionConfig(String key) {
        // Returns null for a key that has no entry, so callers must check before reading the
        // position's fields.
        return positions.get(key);
    }

    public Switch getDialogSwitch() {
        return dialogSwitch;
    }

    public DialogConfig getDialogConfig() {
        return dialogConfig;
    }

    public static class Switch {
        public boolean enabled;
    }

    public static class PositionConfig {
        public boolean enabled;
        /** 每隔几次展示一次 */
        public int interval;
        /** 1 插屏，2 全屏视频，3 激励视频，4 随机 */
        public int type;
    }

    public static class DialogConfig {
        public String title;
        public String message;
        public String cancelText;
    }
}
