/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

public class ElementCategoryInfo {
    public String categoryName = "";
}
