package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalsaro.mobile.R

/**
 * The question asked before an offline download goes on (mobile data, a locked episode): a
 * message, a confirm and a cancel button. Either button closes the dialog, then tells the
 * listener; onConfirm gets the share of the device's storage still free (0..1).
 */
class OfflineDownloadDialog(context: Context) : Dialog(context, R.style.downloadDialog) {

    interface Listener {
        fun onConfirm(mRadio: Float)
        fun onCancel()
    }

    private val messageView: TextView
    private val confirmView: TextView
    private val cancelView: TextView
    private var listener: Listener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_tips, null)
        messageView = view.findViewById(R.id.message)
        confirmView = view.findViewById(R.id.ok)
        cancelView = view.findViewById(R.id.cancel)
        messageView.visibility = View.GONE
        confirmView.setOnClickListener {
            dismiss()
            listener?.onConfirm(freeStorageRatio())
        }
        cancelView.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        setContentView(view)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    fun setConfirmText(text: String) {
        confirmView.text = text
    }

    fun setCancelText(text: String) {
        cancelView.text = text
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun freeStorageRatio(): Float {
        val stat = StatFs(context.filesDir.path)
        return if (stat.totalBytes > 0) stat.availableBytes.toFloat() / stat.totalBytes else 0f
    }
}
