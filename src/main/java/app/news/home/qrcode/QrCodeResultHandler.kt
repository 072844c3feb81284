/*
 * Turns a QR scan result into an action. handleScanResult reads the scanned text from the intent
 * extras, decodes it into UTF-8 JSON and parses a QrCodeBean from it. If the bean's tenant code
 * matches, CaptureLoginActivity opens with the JSON; another tenant gets a mismatch dialog. Other
 * outcomes show the invalid-code dialog, whose retry goes through QrCodeRetryListener.
 */
package app.news.home.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.dialog.DialogManager
import codec.Decoder
import com.google.gson.Gson
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.personCenter.qrcode.CaptureLoginActivity
import com.zalsaro.mobile.news.home.personCenter.qrcode.QrCodeBean

class QrCodeResultHandler {
    companion object {

        fun showInvalidQrDialog(activity: Activity?) {
            DialogManager.getInstance(activity).showCancelableDialog(
                activity?.getString(R.string.qr_code_invalid),
                "",
                activity?.getString(R.string.qr_code_retry),
                "",
                QrCodeRetryListener(activity),
                true
            )
        }

        fun handleScanResult(data: Intent?, activity: Activity?) {
            // A missing intent or missing extras ends silently, with no dialog.
            if (data == null) {
                return
            }

            val bundle = data.extras
            if (bundle == null) {
                return
            }
            // valid marks that a screen or dialog has already been shown, so the fallback at the
            // end never shows a second one. Only result_type 1 is examined.
            var valid = false
            if (bundle.getInt("result_type") == 1) {
                val result = bundle.getString("result_string")
                if (result != null) {
                    try {
                        val jsonStr = String(Decoder.decode(result), Charsets.UTF_8)
                        if (jsonStr.isNotEmpty()) {
                            val gson = Gson()
                            val qrCodeBean = gson.fromJson(
                                jsonStr,
                                QrCodeBean::class.java
                            )
                            // Both mac and action must be non-empty; a bean lacking either leaves
                            // valid false and ends in the invalid-code dialog.
                            if (qrCodeBean != null && qrCodeBean.mac.isNotEmpty() && qrCodeBean.action.isNotEmpty()) {
                                if (qrCodeBean.tenantCode == "YOUR_TENANT_CODE") {
                                    val loginBundle = Bundle()
                                    // The login screen receives the decoded JSON text, not the raw
                                    // scanned string.
                                    loginBundle.putString("result_string", jsonStr)
                                    activity?.let {
                                        val intent = Intent(
                                            it,
                                            CaptureLoginActivity::class.java
                                        )
                                        intent.putExtras(loginBundle)
                                        it.startActivity(intent)
                                    }
                                } else {
                                    DialogManager.getInstance(activity).showSimpleDialog(
                                        activity?.getString(R.string.qr_code_tenant_id_mismatch),
                                        "",
                                        activity?.getString(R.string.qr_code_tenant_sure),
                                        ""
                                    )
                                }
                                valid = true
                            }
                        }
                    } catch (e: Exception) {
                        // A decoding or parsing failure shows the invalid dialog here and sets
                        // valid, so the check below does not show it again.
                        showInvalidQrDialog(activity)
                        valid = true
                    }
                }
            }

            if (!valid) {
                showInvalidQrDialog(activity)
            }
        }
    }
}
