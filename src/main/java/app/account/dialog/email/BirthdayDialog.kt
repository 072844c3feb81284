package app.account.dialog.email

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import com.zalsaro.tablet_login.R

/**
 * Picks a birthday; submit reports it as "yyyy-MM-dd" (month and day two digits) and closes.
 */
class BirthdayDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var onSubmit: (String) -> Unit = {}
    private var year = 2000
    private var month = 1
    private var day = 1

    fun setOnSubmitListener(listener: (String) -> Unit) {
        onSubmit = listener
    }

    /** The date the picker opens on, as the parts of a "yyyy-MM-dd" text. */
    fun setDate(year: String, month: String, day: String) {
        this.year = year.toInt()
        this.month = month.toInt()
        this.day = day.toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tablet_dialog_change_birth)
        val picker = findViewById<DatePicker>(R.id.date_picker)
        picker.maxDate = System.currentTimeMillis()
        picker.updateDate(year, month - 1, day)
        findViewById<TextView>(R.id.birth_submit).setOnClickListener {
            onSubmit(String.format("%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth))
            dismiss()
        }
    }
}
