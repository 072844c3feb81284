/*
 * Edits the signed-in user's profile through a UserProfileState bound to the layout. Each row
 * opens a sub-dialog whose callback writes back into that state. Phone and email are persisted
 * through UserInfoUtils as soon as their dialogs report a value. Nickname, birthday and gender
 * reach the server only on submit, and are copied into the stored user info by saveEdits once the
 * update result reports code 0.
 */
package app.account.dialog.email

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ToastUtils
import app.tablet.login.EditInfoDialogBinding
import app.user.profile.UserProfileState
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

/**
 * description : edit user info
 */
class EditInfoDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, EditInfoDialogBinding>(activity) {

    /**
     * The same object is mutated and saved by the phone and email callbacks and by saveEdits.
     */
    private var loginData = UserInfoUtils.userInfo()
    private var birthday: String = ""
    private var editState: UserProfileState = UserProfileState()

    init {
        dataBinding.dialog = this
        UserInfoUtils.userInfo()?.userInfo?.let {
            editState.bindUserInfo(it)
            // Kept separately to seed BirthdayDialog, which needs a dash-separated year, month and
            // day.
            birthday = editState.birthday.get().toString()
        }
        dataBinding.userProfile = editState
        LogUtil.e("editInfo init:", editState.isMale.get().toString())
        initNormalWindow()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_edit_info
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun startObserve() {
        viewModel.updateInfoResult.observe(activity) {
            // save the edits on success, else show the error tips
            if (it.resultCode == 0) {
                saveEdits()
                dismiss()
            } else {
                ToastUtils.showErrorCode(it.resultCode, context)
            }
        }
    }

    private fun initViews() {
        findViewById<View>(R.id.nick_name).clickDelay {
            NickNameDialog(activity).apply {
                editState.nickName.get()?.let { setNickName(it) }
                setNickNameCallback {
                    if (it.isNotEmpty()) {
                        editState.nickName.set(it)
                    }
                }
            }.show()
        }
        findViewById<View>(R.id.phone_number).clickDelay {
            ChangePhoneDialog(activity).apply {
                setChangePhoneCallback {
                    if (it.isNotEmpty()) {
                        editState.phone.set(it)
                        // ChangePhoneDialog calls this only after its own update request succeeds,
                        // so the local copy is saved right away.
                        loginData?.userInfo?.phone = it
                        loginData?.let { it1 -> UserInfoUtils.saveUserInfo(it1) }
                    }
                }
            }.show()
        }
        findViewById<View>(R.id.email_address).clickDelay {
            ChangeEmailDialog(activity).apply {
                setCallback {
                    if (it.isNotEmpty()) {
                        editState.email.set(it)
                        loginData?.userInfo?.email = it
                        loginData?.let { it1 -> UserInfoUtils.saveUserInfo(it1) }
                    }
                }
            }.show()
        }
        findViewById<View>(R.id.date_of_birth).clickDelay {
            BirthdayDialog(activity, R.style.commonDialog).apply {
                setOnSubmitListener {
                    if (it.isNotEmpty()) {
                        // Updating the field makes a reopened picker start from the last chosen
                        // date.
                        birthday = it
                        Log.e(">>>>>>>>>>>", "birthValue: $birthday ")
                        editState.birthday.set(it)
                    }
                }
                if (birthday.isNotEmpty()) {
                    // "1990-05-12" gives "1990", "05", "12"; a value with fewer than three parts
                    // throws IndexOutOfBoundsException.
                    val birth = birthday.split("-")
                    setDate(birth[0], birth[1], birth[2])
                }
            }.show()
        }
        findViewById<View>(R.id.gender).clickDelay {
            GenderDialog(activity).apply {
                editState.isMale.get()?.let { setMale(it) }
                setGenderCallback {
                    LogUtil.e("editInfo setGenderCallback:", it.toString())
                    editState.isMale.set(it)
                }
            }.show()
        }
        findViewById<TextView>(R.id.edit_info_submit).clickDelay {
            val isMale = editState.isMale.get()
            val birthday = editState.birthday.get()
            val nickName = editState.nickName.get()
            // The !! checks throw if any bound field is null; male maps to 1, otherwise 0, and the
            // date value is divided by 1000, so 631152000000 becomes "631152000".
            val sex = if (isMale!!) 1 else 0
            val bir = (DateUtils.convertTimeToLong(birthday!!) / 1000L).toString()
            viewModel.updateInfo(sex, bir, nickName!!)
        }
    }

    private fun saveEdits() {
        val isMale = editState.isMale.get()
        val birthday = editState.birthday.get()
        val nickName = editState.nickName.get()
        // Mirrors the submitted values in stored form: sex as the string "1" or "0", birthday as
        // the same value divided by 1000 but kept as a Long.
        loginData?.userInfo?.sex = if (isMale!!) "1" else "0"
        loginData?.userInfo?.birthday = DateUtils.convertTimeToLong(birthday!!) / 1000L
        loginData?.userInfo?.nickName = nickName!!
        loginData?.let {
            UserInfoUtils.saveUserInfo(it)
        }
    }
}
