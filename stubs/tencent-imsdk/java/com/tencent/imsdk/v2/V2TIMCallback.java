/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: the
 * result callback of calls that return nothing.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
