package app.core.network.api

import com.zalsaro.network.bean.ResultCodeData

/** Runs block on the reply only when the server answered with resultCode 0. */
inline fun <T : ResultCodeData> T.successTo(block: T.() -> Unit) {
    if (resultCode == 0) block()
}
