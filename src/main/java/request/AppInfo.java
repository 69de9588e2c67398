/*
 * Reports the app key as the package name and reads the channel from the manifest's meta-data.
 */
package request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/*
 * 请求广告配置时上报的应用信息：应用 key（包名）和渠道号（清单 meta-data "CHANNEL"，没有时为 0）
 * */
public class AppInfo {
    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    public static int getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; getInt also returns 0 when
            // "CHANNEL" is missing or is not stored as an int.
            return info.metaData == null ? 0 : info.metaData.getInt("CHANNEL", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
