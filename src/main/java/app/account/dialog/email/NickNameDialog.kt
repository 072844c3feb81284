/*
 * Collects a nickname and passes the trimmed text to a registered callback, closing only when that
 * text is non-empty. setNickName writes straight into the binding's field, and submit reads the
 * field again rather than the stored value, so the user's edits win.
 */
package app.account.dialog.email

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.tablet.login.NickNameDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.views.LineEditTextView
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class NickNameDialog(activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, NickNameDialogBinding>(activity) {
    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_nick_name

    /**
     * Gets the view model from the ViewModelProvider of the activity that getActivity returns, so
     * this dialog shares that activity's LoginViewModel instance instead of creating its own.
     */
    override fun initVM(): LoginViewModel {
        return ViewModelProvider(getActivity(context) as AppCompatActivity).get(
            LoginViewModel::class.java
        )
    }

    private var nickName = ""
    private lateinit var nickNameCallback: (String) -> Unit

    fun setNickName(nickName: String) {
        this.nickName = nickName
        dataBinding.etNickName.setText(this.nickName)
    }

    fun setNickNameCallback(callback: (String) -> Unit) {
        nickNameCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {

        // 提交按钮
        findViewById<TextView>(R.id.nick_name_submit).setOnClickListener {
            nickName = findViewById<LineEditTextView>(R.id.et_nick_name).text.toString().trim()
            // Whitespace-only input such as "   " trims to "", which leaves the dialog open and
            // skips the callback.
            if(nickName.length>0){
                nickNameCallback(nickName)
                dismiss()
            }

        }
    }

    override fun startObserve() {}
}
