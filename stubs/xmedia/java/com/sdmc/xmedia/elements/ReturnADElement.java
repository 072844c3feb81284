/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

/** The ad server's answer to start-up: a result code and the device's ad sign. */
public class ReturnADElement {
    public int resultCode = -1;
    public String resultMsg = "";
    public String sign = "";

    @Override
    public String toString() {
        return "ReturnADElement{resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", sign=" + sign + "}";
    }
}
