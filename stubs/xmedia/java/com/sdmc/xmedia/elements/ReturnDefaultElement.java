/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

import java.util.ArrayList;

/** A reply of the SDK's calls; for play authorisation also the play addresses and DRM data. */
public class ReturnDefaultElement {
    public int resultCode = -1;
    public String resultMsg = "";
    public ArrayList<ElementPlayInfo> playUrlList = new ArrayList<>();
    public String drmCode = "";
    public String drmAuthUrl = "";
    public String drmToken = "";
}
