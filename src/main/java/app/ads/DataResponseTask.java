/*
 * Posted by AppDataListener, it calls initAdSdk on the main thread with the received config and
 * the listener, context and debug flag stored in that AppDataListener.
 */
package app.ads;

import adconfig.SwitchConfig;

class DataResponseTask implements Runnable {
    final SwitchConfig switchConfig;
    final AppDataListener appDataListener;

    DataResponseTask(AppDataListener appDataListener, SwitchConfig switchConfig) {
        this.appDataListener = appDataListener;
        this.switchConfig = switchConfig;

    }

    @Override
    public void run() {
        appDataListener.adManager.initAdSdk(appDataListener.context,
                appDataListener.debug, switchConfig, appDataListener.listener);
    }
}
