/*
 * Lets the user edit their profile. Fields are filled from the stored user info, and each field
 * opens a dialog or picker that writes the choice straight back into its view. onPause then reads
 * those views, saves nickname and intro locally and sends four text fields to the view model. The
 * avatar flow checks camera or storage permission, launches the camera (request 0) or the gallery
 * (request 1), and onActivityResult uploads and shows the chosen file. If the user has denied a
 * permission and asked not to be asked again, a dialog offers the app settings page instead.
 * captureFile is kept across recreation through the saved state bundle.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.me.account.EditEmailActivity
import com.zalsaro.mobile.activity.me.account.EditPhoneActivity
import com.zalsaro.network.viewModel.EditInfoViewModel

import app.player.AccountManager
import app.ui.binding4.UserInfoBinding
import app.core.ui.util.countdown.TimeUtils
import app.dialog2.EditTextDialog
import app.dialog2.PortraitDialog
import app.dialog2.SexDialog
import app.dialog2.SignOutMessageDialog
import com.zalsaro.common.util.FileUtil
import com.zalsaro.common.util.DateUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder

import java.io.File
import java.util.Calendar

class EditInfoActivity : BaseVMActivity<EditInfoViewModel, UserInfoBinding>() {

    override fun initVM(): EditInfoViewModel {
        return EditInfoViewModel()
    }

    override fun provideContentViewId(): Int {
        return R.layout.news_person_center_activity_edit_info
    }

    /**
     * Handles the system's answer to the permission requests made from the avatar dialog. The
     * codes must match those passed to PermissionUtils.requestPermission further down, and any
     * other code is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            33106 -> {
                PermissionUtils.onRequestPermissionResult(this@EditInfoActivity, Manifest.permission.CAMERA, grantResults, object : PermissionUtils.PermissionCheckCallBack {
                    // After a grant the camera opens right away, so the user does not have to tap
                    // again. A plain denial is only logged.
                    override fun onHasPermission() {
                        takePhoto()
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                        LogUtil.e("onUserHasAlreadyTurnedDown", permission.toString())
                    }

                    // Once the user has chosen not to be asked again, a new request shows no
                    // prompt. The only way forward is the system settings page, which
                    // CameraSettingsListener opens.
                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                        LogUtil.e("onUserHasAlreadyTurnedDownAndDontAsk", permission.toString())

                        val cameraDialog = SignOutMessageDialog(this@EditInfoActivity)
                        cameraDialog.setContentText(getString(R.string.edit_info_go_to_setting_tips))
                        cameraDialog.setSignOutText(getString(R.string.edit_info_go_to_setting))
                        cameraDialog.setOnSignOutClickListener(CameraSettingsListener(this@EditInfoActivity, cameraDialog))
                        cameraDialog.show()
                    }

                })
            }

            33107 -> {
                // Follows the same flow as the camera branch, but for reading storage, and it
                // continues into the gallery picker.
                PermissionUtils.onRequestPermissionResult(this@EditInfoActivity, Manifest.permission.READ_EXTERNAL_STORAGE, grantResults, object : PermissionUtils.PermissionCheckCallBack {
                    override fun onHasPermission() {
                        openGallery()
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                        LogUtil.e("onUserHasAlreadyTurnedDown", permission.toString())
                    }

                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                        LogUtil.e("onUserHasAlreadyTurnedDownAndDontAsk", permission.toString())
                        val storageDialog = SignOutMessageDialog(this@EditInfoActivity)
                        storageDialog.setContentText(getString(R.string.edit_info_go_to_setting_tips))
                        storageDialog.setSignOutText(getString(R.string.edit_info_go_to_setting))
                        storageDialog.setOnSignOutClickListener(StorageSettingsListener(this@EditInfoActivity, storageDialog))
                        storageDialog.show()
                    }

                })
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is restored before anything else so that a photo taken while the activity was
        // destroyed can still be found. onActivityResult reads captureFile for request code 0.
        savedInstanceState?.getString("captureFile")?.let { captureFile = File(it) }

        setToolbar(getString(R.string.edit_info_title))

        // The views are the form's only state. The click handlers below and onPause all read
        // values back from these same views.
        bindUserInfo()

        // The dialog opens with the current text, and on OK the result goes only to the view.
        // Nothing is saved until onPause.
        dataBinding.nickname.setOnClickListener {
            val dialog = EditTextDialog(this@EditInfoActivity, R.style.inputDialog, EditTextDialog.EditStyle.USERNAME)
            dialog.setOnOkClickListener { output ->
                dataBinding.nickname.text = output
            }
            dialog.showWithText(dataBinding.nickname.text.toString())
        }
        dataBinding.intro.setOnClickListener {
            val dialog = EditTextDialog(this@EditInfoActivity, R.style.inputDialog, EditTextDialog.EditStyle.INTRODUCATION)
            dialog.setOnOkClickListener { output ->
                dataBinding.intro.text = output
            }
            dialog.showWithText(dataBinding.intro.text.toString())
        }
        dataBinding.gender.setOnClickListener {
            // The stored sex is passed in with the dialog. The chosen label is written as text,
            // and onPause maps it back to a number by comparing it with the male string.
            val dialog = SexDialog(this@EditInfoActivity, UserInfoUtils.userInfo()?.userInfo?.sex)
            dialog.setonButtonClickListener(object : SexDialog.SexListener {
                override fun onSexChosen(Sex: String) {
                    dataBinding.gender.text = Sex
                }
            })
            dialog.show()
        }

        // Email and phone are edited on their own screens, and onPause does not send them.
        dataBinding.email.clickDelay {
            val intent = Intent(this, EditEmailActivity::class.java)
            startActivity(intent)
        }

        dataBinding.mobile.clickDelay {
            val intent = Intent(this, EditPhoneActivity::class.java)
            startActivity(intent)
        }

        dataBinding.birthday.setOnClickListener {

            val userInfo = UserInfoUtils.userInfo().userInfo
            // The picked date is formatted by DateUtils.convertLongToTime and kept as view text.
            // onPause sends this text as the birthday.
            val pvTime = TimePickerBuilder(this@EditInfoActivity) { date, _ ->
                dataBinding.birthday.text = DateUtils.convertLongToTime(date.time)
            }
            pvTime.setCancelText(getString(R.string.dialog_cancel))
            // Only the year, month and day columns are shown. Hours, minutes and seconds are
            // hidden.
            pvTime.setType(booleanArrayOf(true, true, true, false, false, false))
            pvTime.setSubmitText(getString(R.string.dialog_ok))
            pvTime.setTitleSize(18)
            pvTime.setTitleText("")
            // A birthday of 0 means none is stored, so the picker starts on today. Otherwise the
            // stored value is treated as seconds and multiplied by 1000 to get milliseconds.
            // Calendar months start at 0, so the parsed month is reduced by one: for example, a
            // stored July gives "07", then 7, then 6.
            val instance = Calendar.getInstance()
            val noBirthday = userInfo?.birthday == 0L
            instance.set(if (noBirthday) TimeUtils.stampToDateNoMilli(System.currentTimeMillis().toString(), "yyyy").toInt() else TimeUtils.stampToDateNoMilli((userInfo!!.birthday * 1000).toString(), "yyyy").toInt(), //要解析的年份
                if (noBirthday) TimeUtils.stampToDateNoMilli(System.currentTimeMillis().toString(), "MM").toInt() - 1 else TimeUtils.stampToDateNoMilli((userInfo!!.birthday * 1000).toString(), "MM").toInt() - 1, //要解析的月份
                if (noBirthday) TimeUtils.stampToDateNoMilli(System.currentTimeMillis().toString(), "dd").toInt() else TimeUtils.stampToDateNoMilli((userInfo!!.birthday * 1000).toString(), "dd").toInt())
            //设置默认时间
            pvTime.setDate(instance)
            pvTime.setTitleBgColor(resources.getColor(R.color.white))
            pvTime.setCancelColor(resources.getColor(R.color.skin_main_text_color_news))
            pvTime.setTitleColor(resources.getColor(R.color.skin_main_text_color_news))
            pvTime.setLabel("", "", "", "", "", "")
            pvTime.setDividerColor(Color.WHITE)
            pvTime.setLineSpacingMultiplier(1.5f)

            // The options set above are collected on the builder and only take effect when build()
            // creates the picker.
            pvTime.build().show()
        }

        //頭像選取
        dataBinding.avatar.setOnClickListener {
            // Each choice first checks its permission. If the permission is missing, it is
            // requested with a code that onRequestPermissionsResult uses to resume the same action
            // once it is granted.
            val edtDialog = PortraitDialog(this@EditInfoActivity)
            edtDialog.setonButtonClickListener(object : PortraitDialog.PortraitListener {
                override fun onTakePhoto() {
                    // Check Camera
                    if (PermissionUtils.checkPermission(this@EditInfoActivity, Manifest.permission.CAMERA)) {
                        takePhoto()
                    } else {
                        PermissionUtils.requestPermission(this@EditInfoActivity, Manifest.permission.CAMERA, 33106)
                    }
                }

                override fun onChoosePhoto() {
                    // Check Storage
                    if (PermissionUtils.checkPermission(this@EditInfoActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openGallery()
                    } else {
                        PermissionUtils.requestPermission(this@EditInfoActivity, Manifest.permission.READ_EXTERNAL_STORAGE, 33107)
                    }
                }

            })
            edtDialog.show()
        }

    }

    override fun onPause() {
        // Gender is held in the view as a localized label. Any text other than the male string,
        // including the female label, becomes 0.
        val sex: Int = if(dataBinding.gender.text.toString() == getString(R.string.edit_info_male)) 1 else 0

        // Only nickname and intro are written to the local copy. Birthday and sex reach the server
        // only through updateInfo.
        val userInfo = UserInfoUtils.userInfo()
        userInfo.userInfo.nickName = dataBinding.nickname.text.toString()
        userInfo.userInfo.aboutMe = dataBinding.intro.text.toString()
        UserInfoUtils.saveUserInfo(userInfo)

        viewModel.updateInfo(sex,
            dataBinding.birthday.text.toString(),
            dataBinding.nickname.text.toString(),
            dataBinding.intro.text.toString())
        super.onPause()
    }

    /**
     * Camera photos are written under this folder on external storage, and takePhoto creates it
     * when it is missing.
     */
    val imageDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/XMedia/IMG"
    /**
     * This is set by takePhoto or restored in onCreate, then read in onActivityResult for request
     * code 0. It must be set before that read, because reading an unset lateinit property throws.
     */
    lateinit var captureFile: File

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check keeps the save from throwing when no photo has been taken yet.
        if (::captureFile.isInitialized) {
            outState.putString("captureFile", captureFile.path)
        }
    }

    override fun startObserve() {
        // Each update result passes the avatar and nickname from local storage to the account
        // manager. onPause has already written the edited nickname there.
        viewModel.infoResult.observe(this) {
            AccountManager.updateUserProfile(UserInfoUtils.userInfo().userInfo.avatar, UserInfoUtils.userInfo().userInfo.nickName)
        }
    }

    fun takePhoto() {
        val root = File(imageDir)
        if (!root.exists()) {
            root.mkdirs()
        }
        val imgPath = root.path + "/IMG_" + DateUtils.getImgTime() + ".jpg"
        // The camera app writes the picture to this path through EXTRA_OUTPUT, so onActivityResult
        // reads the file rather than the result intent.
        captureFile = File(imgPath)
        intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Before Android 6.0 a plain file Uri is passed. From 6.0 on, a content Uri is used from
        // the FileProvider registered under the package name plus ".provider", and the read grant
        // flag is added. Both branches use request code 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile))
            startActivityForResult(intent, 0)
        } else {
            val photoURI: Uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", captureFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(intent, 0)
        }
    }

    /**
     * open photo gallery
     */
    fun openGallery() {
        // Request code 1 marks a gallery result, and only image types are offered.
        startActivityForResult(Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        //第一步 判斷拍照或者選取的狀態碼與請求碼都 OK ，如果是一樣，就可以繼續進行之後的操作，拿到這張照片的位置
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val photoPath = captureFile.absolutePath
            if (photoPath.isEmpty()) {
                return
            }

            if (captureFile.absolutePath.isEmpty()) {
                return
            }

            // The local file is shown right away while uploadAvatar runs. The profile update that
            // follows uses the avatar stored in user info, not this new path.
            viewModel.uploadAvatar(captureFile.path)
            dataBinding.avatar.loadImage(this, captureFile.path, R.drawable.placeholder_448x448)
            AccountManager.updateUserProfile(UserInfoUtils.userInfo().userInfo.avatar, UserInfoUtils.userInfo().userInfo.nickName)
        }
        //如果請求碼是1，拿到相簿內的位置
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // The picked content Uri is resolved to a file path. Any exception from resolving,
                // uploading or loading is caught and printed, and the avatar view is left as it
                // was.
                val sd = FileUtil.getPath(this, intent?.data)
                viewModel.uploadAvatar(sd)
                dataBinding.avatar.loadImage(this, sd, R.drawable.placeholder_448x448)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun bindUserInfo() {
        val userInfo = UserInfoUtils.userInfo()
        val info = userInfo?.userInfo
        dataBinding.nickname.setText(info?.nickName)
        dataBinding.intro.setText(info?.aboutMe)
        // Any sex other than 1, including a missing profile, shows the female label.
        dataBinding.gender.setText(getString(if (info?.sex?.toInt() == 1) R.string.edit_info_male else R.string.edit_info_female))
        dataBinding.email.setText(info?.email)
        dataBinding.mobile.setText(info?.phone)
        // A zero birthday leaves the view's layout text in place. A stored value is in seconds and
        // is multiplied by 1000 before formatting, so 86400 becomes 86400000.
        val noBirthday = info?.birthday == 0L
        if (!noBirthday) {
            dataBinding.birthday.text = TimeUtils.formatStampDate((info?.birthday!! * 1000).toString())
        }
        dataBinding.avatar.loadImage(this@EditInfoActivity, info?.avatar, R.drawable.placeholder_448x448)
    }


    /**
     * Both settings listeners call this to send the user to this app's page in system settings.
     * The intent gets NEW_TASK. On API 9 and above it uses the application details action with a
     * package Uri, while the older branch targets the settings app's InstalledAppDetails screen by
     * class name.
     */
    fun buildAppSettingsIntent(): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
        }
        return intent
    }
}
