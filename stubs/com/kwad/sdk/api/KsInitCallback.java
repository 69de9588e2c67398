// Stand-in for the ad SDK com.kwad.sdk.api, which cannot be had: init answers, no ad is ever served.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
