/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: the
 * configuration passed to V2TIMManager.initSDK (this stand-in has no settings).
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
