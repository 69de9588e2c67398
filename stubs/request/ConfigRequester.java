// Stand-in for the client of the remote ad-config server, which cannot be had: every request is
// reported as failed at once, as an unreachable server would be, so no ad SDK is started.
package request;

import adconfig.SwitchConfig;

public class ConfigRequester {
    private static final ConfigRequester instance = new ConfigRequester();

    public static ConfigRequester getInstance() {
        return instance;
    }

    public void request(String params, Callback callback) {
        callback.onRequestFailed();
    }

    public interface Callback {
        void onDataResponse(SwitchConfig config);

        void onRequestFailed();
    }
}
