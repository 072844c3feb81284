/*
 * Gson type token that keeps the List<TrackItem> element type for JSON parsing.
 */
package com.zalsaro.activity

import app.player.model.url.TrackItem
import com.google.gson.reflect.TypeToken

class PlayTracksTypeToken : TypeToken<List<TrackItem>>() {
}
