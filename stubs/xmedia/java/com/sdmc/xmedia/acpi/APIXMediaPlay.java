/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.acpi;

import com.google.gson.JsonObject;
import com.sdmc.xmedia.elements.ReturnDefaultElement;

/** Play authorisation and play-duration records. Blocking: call off the main thread. */
public class APIXMediaPlay {

    /** The play addresses of a content id; playType "" for the content itself. */
    public ReturnDefaultElement playAuth(String contentId, String type, String playType) {
        JsonObject body = new JsonObject();
        body.addProperty("contentId", contentId);
        body.addProperty("type", type);
        if (playType != null && !playType.isEmpty()) body.addProperty("playType", playType);
        return XMediaAPIManager.newInstance().post("/boapi/v2/play/playback/auth", body, ReturnDefaultElement.class);
    }

    /** Reports how long (seconds) a play session has run; a non-empty status ends the session. */
    public ReturnDefaultElement playDurationRecord(String contentId, String sessionId, String userId, String seconds, String status) {
        JsonObject body = new JsonObject();
        body.addProperty("contentId", contentId);
        body.addProperty("sessionId", sessionId);
        body.addProperty("userId", userId);
        body.addProperty("playDuration", seconds);
        body.addProperty("status", status);
        return XMediaAPIManager.newInstance().post("/boapi/v1/play/duration/record", body, ReturnDefaultElement.class);
    }
}
