/*
 * Carries the caller's listener, context and debug flag from requestConfig to the config response.
 * A received config goes to a DataResponseTask posted on the main looper, so initAdSdk runs on the
 * main thread, while a failed request finishes the listener directly.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adconfig.SwitchConfig;
import request.ConfigRequester;

class AppDataListener implements ConfigRequester.Callback {
    final AdManager.InitListener listener;
    final Context context;
    final boolean debug;
    final AdManager adManager;

    AppDataListener(AdManager adManager, AdManager.InitListener listener, Context context, boolean debug) {
        this.adManager = adManager;
        this.listener = listener;
        this.context = context;
        this.debug = debug;
    }

    @Override
    public void onDataResponse(SwitchConfig config) {
        new Handler(Looper.getMainLooper()).post(new DataResponseTask(this, config));
        Log.d("basecore", "preInit onAppVariableDataRespone");
    }

    @Override
    public void onRequestFailed() {
        // A null listener skips both the log line and the callback.
        if (listener != null) {
            Log.e("basecore", "onRequestFailed");
            listener.onFinish();
        }
    }

}
