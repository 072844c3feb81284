/*
 * Lets the user pick male or female in a radio group and returns the choice through a callback
 * when submit is tapped. Call setMale and setGenderCallback before the dialog is first created,
 * because onCreate reads isMale to check the matching button and submit calls the lateinit
 * callback.
 */
package app.account.dialog.email

import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.tablet.login.GenderDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class GenderDialog(activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, GenderDialogBinding>(activity) {
    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_gender

    override fun initVM() = LoginViewModel()

    /**
     * Starts false, so without setMale the female button is preselected; the radio listener then
     * keeps this value in step with the checked button.
     */
    private var isMale = false
    /**
     * Must be assigned through setGenderCallback before submit is tapped, or reading the
     * uninitialized lateinit throws.
     */
    private lateinit var genderCallback: (Boolean) -> Unit

    fun setMale(isMale: Boolean) {
        this.isMale = isMale
    }

    fun setGenderCallback(callback: (Boolean) -> Unit) {
        genderCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        // 初始选择状态
        findViewById<RadioGroup>(R.id.radio_group).check(
            if (isMale) R.id.radio_male else R.id.radio_female
        )

        // 性别选择变化监听
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_male -> isMale = true
                R.id.radio_female -> isMale = false
            }
        }

        // 提交按钮
        findViewById<TextView>(R.id.gender_submit).setOnClickListener {
            genderCallback(isMale)
            dismiss()
        }
    }

    override fun startObserve() {}
}
