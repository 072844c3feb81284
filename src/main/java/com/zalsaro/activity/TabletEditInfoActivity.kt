/*
 * Lets the user view and edit their account profile on a tablet screen. Rows are filled from the
 * stored user info, and each row opens a dialog whose result is written back into that row's
 * label. The footer sends sex, birthday, nickname and about-me to EditInfoViewModel.updateInfo,
 * while phone and email are saved locally at once through UserInfoUtils.saveUserInfo. The avatar
 * goes through a chooser dialog, a runtime permission check and a camera or gallery activity, and
 * its result is uploaded through the view model in onActivityResult. Emissions of infoResult reach
 * handleEditResult, which closes the loading dialog opened on submit and either finishes or shows
 * an error.
 */
package com.zalsaro.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import app.account.dialog.email.BirthdayDialog
import app.account.dialog.email.ChangeEmailDialog
import app.account.dialog.email.ChangePhoneDialog
import app.account.dialog.email.GenderDialog
import app.account.dialog.email.NickNameDialog
import app.account.dialog.email.ProfileDialog
import app.databinding.ChannelsLayoutBinding
import app.api.ToastUtils
import app.ui.dialog.PortraitChooseDialog
import app.player.AccountManager
import app.dialog.LoadingDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.FileUtil
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel
import java.io.File
import skin.support.utils.SkinPreference

class TabletEditInfoActivity :
    BaseVMActivity<EditInfoViewModel, ChannelsLayoutBinding>() {
    /**
     * Assigned only in startCameraCapture, so onActivityResult checks isInitialized before reading
     * it.
     */
    private lateinit var captureFile: File
    /**
     * Folder under external storage where camera shots are written; startCameraCapture creates it
     * on demand.
     */
    private val imageDir: String =
        Environment.getExternalStorageDirectory().toString() + "/DCIM/" + "XMedia" + "/IMG"

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Snapshot read when the activity is constructed. The phone and email callbacks change it and
     * persist the whole object; if it is null, those saves are skipped.
     */
    private var loginData = UserInfoUtils.userInfo()
    /**
     * Holds the birthday row's text as dash-separated year, month and day, which the birthday
     * dialog is seeded from.
     */
    var birthday = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.edit_info_title)
        dataBinding.toolbar.back.setImageDrawable(getDrawable(R.drawable.nav_back))
        loadingDialog = LoadingDialog(this)
        // Only the "mgr" skin swaps the content background; other skins keep the layout default.
        if (SkinPreference.getInstance().skinName.equals("mgr")) {
            dataBinding.contentContainer.setBackgroundResource(R.drawable.activity_third_top_bg)
        }
        // bindUserInfo fills every row first; the block below then sets about-me and the avatar
        // again from a fresh read, and stops early when the nested userInfo is null.
        bindUserInfo()
        UserInfoUtils.userInfo()?.let {
            val userInfo = it.userInfo
            if (null == userInfo) return@let
            dataBinding.itemTitle6.text = userInfo.aboutMe
            loadImage(
                dataBinding.avatarView, this,
                userInfo.avatar,
                R.drawable.placeholder_448x448
            )
        }
        // Listeners are attached after the labels are filled because several dialogs are seeded
        // from the current label text.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // About-me row: an empty result is ignored so the label keeps its text; the value only
        // reaches the server when the footer is pressed.
        dataBinding.itemLayout6.clickDelay {
            val nickNameDialog = ProfileDialog(this)
            nickNameDialog.setNickText(dataBinding.itemTitle6.text.toString())
            nickNameDialog.setProfileCallback {
                if (it.isNotEmpty()) {
                    dataBinding.itemTitle6.text = it
                }
            }
            nickNameDialog.show()
        }

        // The avatar uses a plain click listener rather than clickDelay like the rows.
        dataBinding.avatarView.setOnClickListener { v -> showAvatarPicker(v) }

        // Nickname row: same flow as about-me, and its label is sent as the nickname on submit.
        dataBinding.itemLayout5.clickDelay {
            val nickNameDialog = NickNameDialog(this)
            nickNameDialog.setNickName(dataBinding.itemTitle5.text.toString())
            nickNameDialog.setNickNameCallback {
                if (it.isNotEmpty()) {
                    dataBinding.itemTitle5.text = it
                }
            }
            nickNameDialog.show()
        }

        // Phone row: unlike nickname, a non-empty result is stored locally right away and is not
        // part of updateInfo.
        dataBinding.itemLayout4.clickDelay {
            val changePhoneDialog = ChangePhoneDialog(this)
            changePhoneDialog.setChangePhoneCallback {
                if (it.isNotEmpty()) {
                    dataBinding.itemTitle4.text = it
                    loginData?.userInfo?.phone = it
                    loginData?.let { data -> UserInfoUtils.saveUserInfo(data) }
                }
            }
            changePhoneDialog.show()
        }

        // Email row: same immediate local save as phone.
        dataBinding.itemLayout2.clickDelay {
            val changeEmailDialog = ChangeEmailDialog(this)
            changeEmailDialog.setCallback {
                if (it.isNotEmpty()) {
                    dataBinding.itemTitle2.text = it
                    loginData?.userInfo?.email = it
                    loginData?.let { data -> UserInfoUtils.saveUserInfo(data) }
                }
            }
            changeEmailDialog.show()
        }

        dataBinding.itemLayout1.clickDelay {
            // Re-read from the label on every click so the dialog opens at the date shown, or at a
            // date picked earlier in this screen.
            birthday = dataBinding.itemTitle1.text.toString()
            val mBirthdayDialog =
                BirthdayDialog(this, com.zalsaro.tablet_login.R.style.commonDialog)
            mBirthdayDialog.setOnSubmitListener { timeStr ->
                if (timeStr.isNotEmpty()) {
                    birthday = timeStr
                    dataBinding.itemTitle1.text = timeStr
                }
            }

            // With no birthday shown, today's date is used. setDate reads indices 0 to 2, so the
            // text must split into at least three parts; for example "1990-05-17" gives "1990",
            // "05" and "17".
            val date = if (birthday.isEmpty()) {
                val time = DateUtils.convertLongToTime(System.currentTimeMillis())
                time.split("-".toRegex()).toTypedArray()
            } else {
                birthday.split("-".toRegex()).toTypedArray()
            }
            mBirthdayDialog.setDate(date[0], date[1], date[2])
            mBirthdayDialog.show()
        }

        dataBinding.itemLayout3.clickDelay {
            val genderDialog = GenderDialog(this)
            // The dialog preselects male only when the label equals the male string. In the
            // callback, true maps to the male label and false to the female label.
            genderDialog.setMale(dataBinding.itemTitle3.text.toString() == getString(R.string.edit_info_male))
            genderDialog.setGenderCallback {
                LogUtil.e("editInfo setGenderCallback:", it.toString())
                val sexString = if (it) {
                    getString(R.string.edit_info_male)
                } else {
                    getString(R.string.edit_info_female)
                }
                dataBinding.itemTitle3.text = sexString

            }
            genderDialog.show()
        }

        // The loading dialog shown here stays up until handleEditResult dismisses it. The values
        // sent are whatever the labels display at that moment.
        dataBinding.footerTitle.clickDelay {
            loadingDialog.show()
            // Sex is sent as 1 only when the label text is the app's string for male. Any other text sends 0.
            val sex = if (dataBinding.itemTitle3.text.toString() == getString(R.string.edit_info_male)) {
                1
            } else {
                0
            }

            viewModel.updateInfo(
                sex,
                dataBinding.itemTitle1.text.toString(),
                dataBinding.itemTitle5.text.toString(),
                dataBinding.itemTitle6.text.toString()
            )
        }
    }

    /**
     * Each option checks its permission first. If it is granted, the action starts directly; if
     * not, a request is made with a code that onRequestPermissionsResult maps back to the same
     * action.
     */
    private fun showAvatarPicker(view: View) {
        val photoDialog = PortraitChooseDialog(this)
        photoDialog.setonButtonClickListener(object : PortraitChooseDialog.OnButtonClickListener {
            override fun onTakePhoto() {
                if (PermissionUtils.checkPermission(
                        this@TabletEditInfoActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    startCameraCapture()
                } else {
                    PermissionUtils.requestPermission(
                        this@TabletEditInfoActivity,
                        Manifest.permission.CAMERA, REQUEST_CODE_TAKE_PHOTO
                    )
                }
            }

            override fun onChoosePhoto() {
                if (PermissionUtils.checkPermission(
                        this@TabletEditInfoActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    startGalleryPick()
                } else {
                    PermissionUtils.requestPermission(
                        this@TabletEditInfoActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_GET_ALBUM
                    )
                }
            }
        })
        photoDialog.show()
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_edit_info
    }

    override fun initVM(): EditInfoViewModel {
        return EditInfoViewModel()
    }

    /**
     * Every emission of infoResult is passed to handleEditResult, and the value is asserted
     * non-null.
     */
    override fun startObserve() {
        viewModel.infoResult.observe(this) { data ->
            handleEditResult(data!!)
        }
    }

    /**
     * 绑定账户信息
     */
    private fun bindUserInfo() {
        // With no stored user the labels get null text. Sex 1 shows male, and any other value,
        // including null, shows female.
        val userInfo = UserInfoUtils.userInfo()?.userInfo
        dataBinding.itemTitle5.text = userInfo?.nickName
        dataBinding.itemTitle6.text = userInfo?.aboutMe
        val sex = when (userInfo?.sex?.toInt()) {
            1 -> getString(R.string.edit_info_male)
            else -> getString(R.string.edit_info_female)
        }
        dataBinding.itemTitle3.text = sex
        dataBinding.itemTitle2.text = userInfo?.email
        dataBinding.itemTitle4.text = userInfo?.phone
        // Birthday 0 counts as unset and leaves the label at its layout default. The stored value
        // is in seconds and is multiplied by 1000 for milliseconds, so 631152000 becomes
        // 631152000000.
        if (userInfo != null && userInfo.birthday != 0L) {
            dataBinding.itemTitle1.text = DateUtils.convertLongToTime(userInfo.birthday.times(1000))
        }
        loadImage(
            dataBinding.avatarView, this,
            userInfo?.avatar, R.drawable.placeholder_448x448
        )
    }

    /**
     * Result code 0 pushes the stored avatar and nickname to AccountManager and closes the screen.
     * These are read from UserInfoUtils, not from the labels. Any other code is shown as an error
     * toast and the screen stays open for another try.
     */
    private fun handleEditResult(data: ResultCodeData) {
        loadingDialog.dismiss()
        val resultCode = data.resultCode
        if (resultCode == 0) {
            AccountManager.updateUserProfile(
                UserInfoUtils.userInfo().userInfo.avatar,
                UserInfoUtils.userInfo().userInfo.nickName
            )
            finish()
        } else {
            ToastUtils.showErrorCode(resultCode, this)
        }
    }

    /**
     * 打开相机拍摄
     */
    private fun startCameraCapture() {
        val file = File(imageDir)
        if (!file.exists()) {
            file.mkdirs()
        }

        // The file name is built from DateUtils.getImgTime, so each capture gets its own file
        // under imageDir.
        val path = file.path + "/IMG_" + DateUtils.getImgTime() + ".jpg"
        captureFile = File(path)
        // The capture request replaces the activity's own intent
        intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Below Android M a raw file Uri is handed to the camera. From M on, a FileProvider
        // content Uri is used, and its authority, package name plus ".provider", must match the
        // app's declared provider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(captureFile)
            )
            // Request code RESULT_CODE_FROM_CAMERA is what onActivityResult matches.
            startActivityForResult(intent, RESULT_CODE_FROM_CAMERA)
        } else {
            val imgUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider", captureFile
            )
            Log.e(">>>>>>>>>", "captureFile:$captureFile ")
            Log.e(">>>>>>>>>", "imgUri:$imgUri ")
            // Lets the camera app use the content Uri it is given for the output file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
            startActivityForResult(intent, RESULT_CODE_FROM_CAMERA)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful capture the file is uploaded, previewed in the avatar view found by
        // id, and the stored profile is pushed to AccountManager.
        if (requestCode == RESULT_CODE_FROM_CAMERA && resultCode == RESULT_OK) {
            if (!::captureFile.isInitialized || captureFile.absolutePath.isEmpty()) return
            viewModel.uploadAvatar(captureFile.path)
            val imageView = findViewById<RoundedImageView>(R.id.avatar)
            loadImage(
                imageView, this, captureFile.path,
                R.drawable.tablet_home_login_icon
            )
            AccountManager.updateUserProfile(
                UserInfoUtils.userInfo().userInfo.avatar,
                UserInfoUtils.userInfo().userInfo.nickName
            )
        }

        // Gallery result: FileUtil.getPath turns the picked Uri into a path. Any exception is
        // caught and printed, so a failed lookup leaves the avatar unchanged.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            try {
                val file = FileUtil.getPath(this, data?.data)
                viewModel.uploadAvatar(file)
                val imageView = findViewById<RoundedImageView>(R.id.avatar)
                loadImage(
                    imageView, this, file,
                    R.drawable.tablet_home_login_icon
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For both codes, a granted permission resumes the action that asked for it. A single
        // denial does nothing. A denial with "don't ask again" shows a dialog whose OK button
        // opens the app's settings page.
        when (requestCode) {
            REQUEST_CODE_TAKE_PHOTO -> {
                PermissionUtils.onRequestPermissionResult(
                    this,
                    Manifest.permission.CAMERA, grantResults,
                    object : PermissionUtils.PermissionCheckCallBack {
                        override fun onHasPermission() {
                            startCameraCapture()
                        }

                        override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                        }

                        override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                            val popTipsDialog: PopTipsDialog =
                                PopTipsDialog.Builder(this@TabletEditInfoActivity)
                                    .setWarnIconShowing(true)
                                    .setMessage(getString(R.string.edit_info_go_to_setting_tips))
                                    .setOkButtonText(getString(R.string.edit_info_go_to_setting))
                                    .setOkClickListener {
                                        startActivity(
                                            buildAppSettingsIntent()
                                        )
                                    }
                                    .create()
                            popTipsDialog.show()
                        }
                    }
                )
            }

            REQUEST_CODE_GET_ALBUM -> {
                PermissionUtils.onRequestPermissionResult(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    grantResults, object : PermissionUtils.PermissionCheckCallBack {
                        override fun onHasPermission() {
                            startGalleryPick()
                        }

                        override fun onUserHasAlreadyTurnedDown(vararg permission: String) {

                        }

                        override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                            val popTipsDialog: PopTipsDialog =
                                PopTipsDialog.Builder(this@TabletEditInfoActivity)
                                    .setWarnIconShowing(true)
                                    .setMessage(getString(R.string.edit_info_go_to_setting_tips))
                                    .setOkButtonText(getString(R.string.edit_info_go_to_setting))
                                    .setOkClickListener {
                                        startActivity(
                                            buildAppSettingsIntent()
                                        )
                                    }
                                    .create()
                            popTipsDialog.show()
                        }

                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Status bar colour is reapplied on every resume to match the current skin.
        initStatBar(StateBarTextColor.BLACK)
        if (SkinPreference.getInstance().skinName.equals("mgr")) {
            window.statusBarColor = resources.getColor(R.color.theme_color_mgr)
        } else {
            window.statusBarColor = resources.getColor(R.color.record_progress)
        }
    }

    /**
     * 打开相册
     */
    private fun startGalleryPick() {
        // Picks any image type; the result comes back to onActivityResult under REQUEST_ALBUM.
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        startActivityForResult(pickIntent, REQUEST_ALBUM)
    }


    /**
     * Returns an intent for this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK
     * makes it start as a separate task. On GINGERBREAD and later it uses the standard details
     * action with a "package" Uri built from packageName.
     */
    private fun buildAppSettingsIntent(): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD -> {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
            }

            Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO -> {
                intent.action = Intent.ACTION_VIEW
                intent.setClassName(
                    "com.android.settings",
                    "com.android.settings.InstalledAppDetails"
                )
                intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
            }
        }
        return intent
    }


    /**
     * The first two codes identify activity results and the last two identify permission requests;
     * each group is matched only in its own callback.
     */
    companion object {
        private const val REQUEST_ALBUM = 1
        private const val RESULT_CODE_FROM_CAMERA = 0
        private const val REQUEST_CODE_TAKE_PHOTO = 33106
        private const val REQUEST_CODE_GET_ALBUM = 33107
    }

}
