/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.elements;

/** A comment with its like / dislike counts and the member's own like / dislike. */
public class ElementCommentInfo {
    public String id = "";
    public String memberId = "";
    public String nickName = "";
    public String avatar = "";
    public String content = "";
    public String message = "";
    public long createTime;
    public String praiseCount = "";
    public int thumbUp;
    public int thumbDown;
    public boolean thumbUpStatus;
    public boolean thumbDownStatus;
}
