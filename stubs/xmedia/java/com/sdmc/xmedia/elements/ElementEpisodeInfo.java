/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

/** An episode; isLock when the member may not play it. */
public class ElementEpisodeInfo {
    public String name = "";
    public String poster = "";
    public boolean isLock;
}
