/*
 * Builds a two-button prompt. The Builder's chained setters store the message, the OK label, the
 * OK action and the warn-icon flag. create() inflates the layout, fills it from those values and
 * wires both buttons. Setters called after create() do not change a dialog already made.
 */
package com.zalsaro.common.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalsaro.common.R

/**
 * A question with Cancel and OK, built with [Builder]. Either button closes it; OK runs the OK
 * action first.
 */
class PopTipsDialog private constructor(context: Context) : Dialog(context, R.style.commonDialog) {

    class Builder(private val context: Context) {
        private var message: String = ""
        /**
         * Left null, the OK button keeps the label from the layout.
         */
        private var okText: String? = null
        private var okAction: (() -> Unit)? = null
        /**
         * Off by default: the icon is GONE and takes no space.
         */
        private var warnIconShowing = false

        fun setMessage(message: String): Builder = apply { this.message = message }

        fun setOkButtonText(text: String): Builder = apply { okText = text }

        fun setOkClickListener(action: () -> Unit): Builder = apply { okAction = action }

        fun setWarnIconShowing(showing: Boolean): Builder = apply { warnIconShowing = showing }

        /**
         * Each call makes a fresh dialog and view, and each click listener closes only the dialog
         * it was made with.
         */
        fun create(): PopTipsDialog {
            val dialog = PopTipsDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_tips, null)
            view.findViewById<TextView>(R.id.message).text = message
            view.findViewById<View>(R.id.warn_icon).visibility =
                if (warnIconShowing) View.VISIBLE else View.GONE
            val ok = view.findViewById<TextView>(R.id.ok)
            okText?.let { ok.text = it }
            ok.setOnClickListener {
                okAction?.invoke()
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
            dialog.setContentView(view)
            return dialog
        }
    }
}
