/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

public class ElementShortVideoInfo {
    public String videoId = "";
    public String videoName = "";
    public String poster = "";
}
