/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.acpi;

import com.google.gson.JsonObject;
import com.sdmc.xmedia.elements.ReturnADElement;

/** Ad service start-up: signs this device in with the ad server. Blocking. */
public class ADApi {

    public ReturnADElement initADApi() {
        return XMediaAPIManager.newInstance().post("/v1/device/sign", new JsonObject(), ReturnADElement.class);
    }
}
