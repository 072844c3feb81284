/*
 * Profile editing screen bound to the stored user info. Its rows open a gender dialog, a date
 * picker, or the phone and e-mail screens. onResume copies phone and e-mail from UserInfoUtils
 * back into their labels, so changes saved by those screens show on return. Save reads the labels
 * and the input field and calls updateInfo. A result code of 0 on infoResult closes the screen,
 * and any other code is shown as an error. The views are used by role, not name: nickname shows
 * the birthday, accountLabel the gender, hintLabel the phone and avatarLabel the e-mail.
 */
package com.zalsaro.mobile.activity.me.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.ui.binding4.UserInfoBindingBase
import com.zalsaro.common.util.DateUtils
import app.dialog2.SexDialog
import app.core.mobile.util.helper.DateConverter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import java.text.ParseException
import java.util.Date
import java.util.GregorianCalendar

class EditInfoActivity : BaseVMActivity<EditInfoViewModel, UserInfoBindingBase>() {

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_info
    }

    override fun initVM(): EditInfoViewModel {
        return ViewModelProvider(this).get(EditInfoViewModel::class.java)
    }

    override fun startObserve() {
        // Observe ViewModel result
        viewModel.infoResult.observe(this) {
            // Null emissions return early, so onUpdateResult only sees real results.
            onUpdateResult(it ?: return@observe)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginViewModel()
        setToolbar(getString(R.string.edit_info_title))
        // Defaults to false when the extra is absent, and is only read by onPhoneClick.
        isParentLock = intent.getBooleanExtra("isParentLock", false)
        // The !! throws if no user info is stored, so this screen needs a signed-in user.
        dataBinding.userInfo = UserInfoUtils.userInfo()!!.userInfo

        dataBinding.actionLabel.setOnClickListener(this::onSaveClick)

        // Click Listeners
        dataBinding.nickname.setOnClickListener(this::onBirthdayClick)
        dataBinding.accountLabel.setOnClickListener(this::onGenderClick)
        dataBinding.hintLabel.setOnClickListener(this::onPhoneClick)
        dataBinding.avatarLabel.setOnClickListener(this::onEmailClick)
    }

    // Click on Gender row
    fun onGenderClick(view: View?) {
        val loginResult = UserInfoUtils.userInfo()
        val loginData = loginResult!!.userInfo
        var gender = loginData.sex

        // An empty stored sex is passed to the dialog as "1".
        if (gender.isEmpty()) {
            gender = "1"
        }

        val sexDialog = SexDialog(this, gender)
        sexDialog.setonButtonClickListener(object : SexDialog.SexListener {
            override fun onSexChosen(content: String) {
                // The dialog's choice is compared with the localized male string, and any other
                // value counts as female.
                if (content == getString(R.string.edit_info_male)) {
                    dataBinding.accountLabel.text = getString(R.string.edit_info_male)
                    isMale = true
                } else {
                    isMale = false
                    dataBinding.accountLabel.text = getString(R.string.edit_info_female)
                }
            }
        })
        sexDialog.show()
    }

    /**
     * Runs after returning from EditPhoneActivity or EditEmailActivity, so their saved values
     * replace the labels.
     */
    override fun onResume() {
        super.onResume()
        val loginResult = UserInfoUtils.userInfo()!!
        val loginData = loginResult.userInfo
        dataBinding.hintLabel.text = loginData.phone
        dataBinding.avatarLabel.text = loginData.email
    }

    // Click on Phone row
    fun onPhoneClick(view: View?) {
        startActivity(Intent(this, EditPhoneActivity::class.java))
        // With isParentLock set, this screen closes after launching the phone editor, so going
        // back from there does not return here.
        if (isParentLock) {
            finish()
        }
    }

    // Click on Email row
    fun onEmailClick(view: View?) {
        startActivity(Intent(this, EditEmailActivity::class.java))
    }

    // Birthday picked callback
    private var birthdayMillis: Long = 0
    /**
     * The !! throws on a null date. The label shows the local date text, while birthdayMillis
     * keeps the UTC conversion from DateConverter.
     */
    fun onBirthdayPicked(date: Date?, view: View?) {
        try {
            LogUtil.e(">>>>>>date: ", date!!.time.toString() + "")
            val utcTime = DateConverter.toUtcDate(date)
            LogUtil.e(">>>>>>utc: ", utcTime.time.toString() + "")
            dataBinding.nickname.text = DateUtils.convertLongToTime(date.time)
            birthdayMillis = utcTime.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    // Update result callback
    fun onUpdateResult(data: ResultCodeData) {
        // Only code 0 closes the screen. Other codes show an error and keep the edits on screen.
        if (data.resultCode == 0) {
            finish()
        } else {
            ToastUtils.showErrorCode(data.resultCode,this)
        }
    }

    private var isMale = false
    private var isParentLock = false

    // Click on Save button
    fun onSaveClick(view: View?) {
        val firstName = dataBinding.inputField.text.toString()
        val lastName = dataBinding.nickname.text.toString()
        val phone = dataBinding.hintLabel.text.toString()
        val email = dataBinding.avatarLabel.text.toString()
        // True only when the gender label equals the male string exactly. An unset or female label
        // sends 0.
        val sex = dataBinding.accountLabel.text.toString() == getString(R.string.edit_info_male)

        // Arguments go in this order: sex code, the nickname view's text, inputField's text, an
        // empty string, then the phone and e-mail labels.
        viewModel.updateInfo(
            if (sex) 1 else 0,
            lastName,
            firstName,
            "",
            phone,
            email
        )
    }

    // Click on Birthday row
    fun onBirthdayClick(view: View?) {
        showBirthdayPicker()
    }

    // Show Birthday picker dialog (year, month and day columns only)
    fun showBirthdayPicker() {
        // Starts at the current time, which stays the picker's date if the label text fails to
        // parse.
        val selectedDate = GregorianCalendar()
        try {
            selectedDate.timeInMillis = DateConverter.parseDate(dataBinding.nickname.text.toString())
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val builder = com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, v -> onBirthdayPicked(date, v) }
        builder.setCancelText(getString(R.string.dialog_cancel))
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        builder.setSubmitText(getString(R.string.dialog_ok))
        builder.setTitleSize(18)
        builder.setTitleText("")
        builder.setDate(selectedDate)
        builder.setTextColorCenter(resources.getColor(R.color.white))
        builder.setTitleBgColor(resources.getColor(R.color.splash_bg_color))
        builder.setBgColor(resources.getColor(R.color.skin_fourth_text_color))
        builder.setCancelColor(resources.getColor(R.color.white))
        builder.setTitleColor(resources.getColor(R.color.skin_main_text_color_news))
        // Empty labels leave all six columns without unit text.
        builder.setLabel("", "", "", "", "", "")
        builder.setDividerColor(resources.getColor(R.color.splash_bg_color))
        builder.setLineSpacingMultiplier(1.5f)

        builder.build().show()
    }
}
