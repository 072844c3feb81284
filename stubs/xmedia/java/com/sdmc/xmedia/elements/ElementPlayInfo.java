/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

/** One play address of a content, in one quality. */
public class ElementPlayInfo {
    public String playUrl = "";
    public String signCode = "";
    public String qualityName = "";
}
