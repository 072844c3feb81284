package codec

import android.util.Base64

/** Reads the Base64 text a TV puts in its sign-in QR code. */
object Decoder {
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
