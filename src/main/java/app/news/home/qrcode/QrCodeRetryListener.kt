/*
 * Confirming the retry dialog restarts CaptureActivity for a result with request code 1.
 * Cancelling does nothing, and with a null activity confirming does nothing too.
 */
package app.news.home.qrcode

import android.app.Activity
import android.content.Intent
import app.dialog.ConfirmDialog
import com.zalsaro.mobile.news.home.personCenter.qrcode.CaptureActivity

class QrCodeRetryListener(private val activity: Activity?) :
    ConfirmDialog.ConfirmListener {
    override fun onOk(mConfirmDialog: ConfirmDialog) {
        activity?.startActivityForResult(
            Intent(activity, CaptureActivity::class.java),
            1
        )
    }

    override fun onCancel(mConfirmDialog: ConfirmDialog) {}
}
