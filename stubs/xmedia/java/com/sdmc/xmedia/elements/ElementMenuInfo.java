/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

/** A menu's recommendation rows and their content. */
public class ElementMenuInfo {

    public static class MenuRecommendInfo {
        public String poster = "";
    }

    public static class MenuRecommendContentInfo {
        public String poster = "";
        public String vPoster = "";
    }
}
