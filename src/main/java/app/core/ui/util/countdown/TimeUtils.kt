package app.core.ui.util.countdown

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Millisecond time stamps (given as text) formatted as dates. */
object TimeUtils {

    /** The stamp [millis] in [pattern], e.g. "yyyy" or "MM". */
    fun stampToDateNoMilli(millis: String, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(millis.toLong()))

    /** The stamp [millis] as yyyy-MM-dd. */
    fun formatStampDate(millis: String): String = stampToDateNoMilli(millis, "yyyy-MM-dd")
}
