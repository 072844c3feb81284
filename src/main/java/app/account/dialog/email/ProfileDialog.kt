/*
 * Edits a nickname while showing a live character count out of 50, and returns the text through a
 * callback on submit. setNickText fills the binding's field. When onCreate runs, setupCounter
 * shows the count for any text already there, attaches a watcher that refreshes it after each
 * edit, and wires the submit view.
 */
package app.account.dialog.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import app.tablet.login.ProfileDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

// 昵称编辑弹窗（带字数限制）
class ProfileDialog(activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ProfileDialogBinding>(activity) {
    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_profile

    override fun initVM() = LoginViewModel()


    private lateinit var nickProfileCallback: (String) -> Unit

    fun setNickText(nickText: String) {

        dataBinding.etNick.setText(nickText)
    }

    fun setProfileCallback(callback: (String) -> Unit) {
        nickProfileCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCounter()
    }

    fun setupCounter() {
        // 初始计数显示
        dataBinding.tvCount?.text = "${dataBinding.etNick.text.length}/50"

        // 输入监听
        dataBinding.etNick.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dataBinding.tvCount?.text = "${dataBinding.etNick.text.length}/50"
            }

        })
        // 提交按钮
        dataBinding.tvSubmit.setOnClickListener {
            // The text is not trimmed here, so a single space counts as input and is passed to the
            // callback as is.
            if (dataBinding.etNick.text.toString().length > 0) {
                nickProfileCallback(dataBinding.etNick.text.toString())
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // Try again if the dialog did not come up
        if(!isShowing) {
            super.show()
        }
    }

    override fun startObserve() {

    }
}
