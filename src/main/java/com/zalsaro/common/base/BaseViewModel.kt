package com.zalsaro.common.base

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of the app's view models. Requests run in the view model's own scope (cancelled when the
 * view model is cleared) off the main thread, so results go out with postValue. A failed call (no
 * connection, a non-2xx reply, an unreadable body) does not crash the app: it is logged and
 * handed to the caller's onError with a code (the HTTP status, or -1 when no reply came) so the
 * view model can post its failed result.
 */
open class BaseViewModel<A, B> : ViewModel() {
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = launchIO(block, null)

    fun launchIO(block: suspend CoroutineScope.() -> Unit, onError: ((code: Int, msg: String?) -> Unit)?): Job =
        viewModelScope.launch(Dispatchers.IO) { guarded(block, onError) }

    /** Starts on the main thread; the block switches to IO itself where it needs to. */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { guarded(block, null) }

    /** For reports that must reach the server even when the screen (and this view model) is gone. */
    fun launchIOAlways(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO + NonCancellable) { guarded(block, null) }

    /** The request parameters as a JSON body. */
    fun getBody(map: Map<String, Any?>): RequestBody = gson.toJson(map).toRequestBody(JSON)

    override fun onCleared() {
        viewModelScope.cancel()
    }

    private suspend fun guarded(block: suspend CoroutineScope.() -> Unit, onError: ((Int, String?) -> Unit)?) {
        try {
            kotlinx.coroutines.coroutineScope { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val code = if (e is HttpException) e.code() else -1
            Log.e(javaClass.simpleName, "request failed ($code)", e)
            onError?.invoke(code, e.message)
        }
    }

    companion object {
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
