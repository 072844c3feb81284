/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

/** A content item in SDK lists, with its clips, screenshots and trailers. */
public class ElementContentInfo {
    public String name = "";
    public String poster = "";
    public String channelName = "";
    public String markUrl = "";
    public String markPosition = "";

    public static class TitbitInfo {
        public String poster = "";
    }

    public static class ScreenShotInfo {
        public String url = "";
    }

    public static class TrailerInfo {
        public String poster = "";
    }
}
