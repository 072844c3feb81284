package com.zalsaro.common.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions. A denied permission is reported as "turned down" while the system would
 * still ask again (it shows a rationale), and as "turned down and don't ask" once it would not.
 */
object PermissionUtils {

    interface PermissionCheckCallBack {
        fun onHasPermission()
        fun onUserHasAlreadyTurnedDown(vararg permission: String)
        fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String)
    }

    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    fun requestMorePermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** Reports which of [permissions] are granted, or how the missing ones were refused. */
    fun checkMorePermissions(activity: Activity, permissions: Array<String>, callBack: PermissionCheckCallBack) {
        report(activity, permissions.filter { !checkPermission(activity, it) }, callBack)
    }

    /** The result of [requestPermission] for [permission]. */
    fun onRequestPermissionResult(
        activity: Activity,
        permission: String,
        grantResults: IntArray,
        callBack: PermissionCheckCallBack
    ) {
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        report(activity, if (granted) emptyList() else listOf(permission), callBack)
    }

    /** The result of [requestMorePermissions]: each permission is checked again. */
    fun onRequestMorePermissionsResult(
        activity: Activity,
        permissions: Array<out String>,
        callBack: PermissionCheckCallBack
    ) {
        report(activity, permissions.filter { !checkPermission(activity, it) }, callBack)
    }

    private fun report(activity: Activity, denied: List<String>, callBack: PermissionCheckCallBack) {
        when {
            denied.isEmpty() -> callBack.onHasPermission()
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                callBack.onUserHasAlreadyTurnedDown(*denied.toTypedArray())
            else -> callBack.onUserHasAlreadyTurnedDownAndDontAsk(*denied.toTypedArray())
        }
    }
}
