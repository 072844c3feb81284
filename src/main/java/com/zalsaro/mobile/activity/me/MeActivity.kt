/*
 * Shows the user's profile: name, email, avatar, an event banner and entries that open other
 * screens. onCreate closes the screen when there is no token; otherwise it loads the avatar and
 * routes the tappable views to onClick, which starts an activity or shows a dialog. A new avatar
 * comes from the camera or the gallery: each path checks its permission first,
 * onRequestPermissionsResult resumes it once granted, and onActivityResult uploads the chosen file
 * through HomeViewModel. A separate EventModel, registered as a lifecycle observer, toggles the
 * banner through eventExistData. Sign-out ends the server session, then clears local data and
 * signs out of Google and Facebook.
 */
package com.zalsaro.mobile.activity.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.news.home.personCenter.setting.activity.AccountSettingActivity
import com.zalsaro.mobile.news.home.download.DownloadActivity
import com.zalsaro.mobile.news.home.personCenter.favour.FavouritesActivity
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity
import com.zalsaro.network.bean.event.EventExistNew
import com.zalsaro.network.viewModel.EventModel
import com.zalsaro.network.viewModel.HomeViewModel
import com.bumptech.glide.Glide
import com.facebook.login.LoginManager
import app.player.AccountManager
import app.dialog.SignOutDialog
import com.zalsaro.common.views.viewExpand.loadImage
import app.dialog2.PortraitDialog
import app.ui.ext.setGone
import app.ui.ext.setVisible
import com.zalsaro.common.util.FileUtil
import com.zalsaro.common.util.DateUtils
import app.core.mobile.databinding.MeBinding
import java.io.File

class MeActivity : BaseVMActivity<HomeViewModel, MeBinding>(), View.OnClickListener {

    /**
     * Kept so onDestroy can dismiss a sign-out dialog still on screen; it is null until sign out
     * is first tapped.
     */
    private var dialog: SignOutDialog? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Holds the photo target between captureImage and onActivityResult; onSaveInstanceState and
     * onCreate carry its path across a recreation.
     */
    private var captureFile: File? = null
    /**
     * Created here rather than by initVM, so the lifecycle registration in onCreate is what ties
     * it to this activity.
     */
    private val eventViewModel = EventModel()

    companion object {
        // Request codes for the permission prompts; onRequestPermissionsResult matches on them to
        // resume the camera or the gallery path.
        private const val CAMERA_PERMISSION = 33106
        private const val STORAGE_PERMISSION = 33107

        // Folder under the external storage root where captureImage writes photos; it is computed
        // once, when the companion object is initialised.
        private val captureDir: String =
            Environment.getExternalStorageDirectory()
                .toString() + "/DCIM/XMedia/IMG"

        fun getCaptureDirectory(): String {
            return captureDir
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("capture_file")?.let { captureFile = File(it) }
        lifecycle.addObserver(eventViewModel)
        // The screen is only for a signed-in user; with an empty token it closes before reading
        // the user info or binding any view.
        if (UserInfoUtils.getToken().isEmpty()) {
            finish()
            return
        }
        dataBinding.avatar.loadImage(this, UserInfoUtils.userInfo()!!.userInfo.avatar, R.drawable.me_sign_icon)
        rootLayout = findViewById(R.id.user_info_parent)
        // rootLayout is null when the layout has no view with that id; setClickListeners skips
        // null entries.
        setClickListeners(
            dataBinding.llRecordParent,
            dataBinding.favorites,
            dataBinding.subscription,
            dataBinding.transactionHistory,
            dataBinding.redemptionCode,
            dataBinding.eventList,
            dataBinding.signOut,
            dataBinding.recording,
            rootLayout,
            dataBinding.myDownload,
            dataBinding.avatar
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureFile?.let { outState.putString("capture_file", it.path) }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // onHasPermission resumes the action that asked for the permission; both refusal callbacks
        // are empty, so a refusal leaves the page as it was.
        when (requestCode) {
            CAMERA_PERMISSION -> PermissionUtils.onRequestPermissionResult(
                this,
                "android.permission.CAMERA",
                grantResults,
                object : PermissionUtils.PermissionCheckCallBack {
                    override fun onHasPermission() {
                        captureImage()
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permission: String) {}
                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {}
                })
            STORAGE_PERMISSION -> PermissionUtils.onRequestPermissionResult(
                this,
                "android.permission.READ_EXTERNAL_STORAGE",
                grantResults,
                object : PermissionUtils.PermissionCheckCallBack {
                    override fun onHasPermission() {
                        startGalleryPick()
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permission: String) {}
                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {}
                })
        }
    }

    /**
     * Builds a Google sign-in client with default options and email only to call signOut on it;
     * the returned task is not awaited.
     */
    private fun signOutGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mGoogleSignInClient.signOut()
    }

    private fun signOutFacebook() {
        LoginManager.getInstance()
            .logOut()
    }

    private fun logout() {
        // The Facebook log out runs only when an access token is present; after that, all stored
        // user data is cleared and the login screen replaces this one.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance()
                .logOut()
        }
        UserInfoUtils.clearAllData()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The same token rule as in onCreate applies here; refreshing on every resume lets name,
        // email, avatar and the event banner show changes made while another screen was in front.
        if (UserInfoUtils.getToken().isEmpty()) return
        eventViewModel.checkEventExist()
        val userInfo = UserInfoUtils.userInfo()!!.userInfo
        // An empty nickname falls back to the account name, and an empty email hides its view.
        if (userInfo.nickName.isNotEmpty()) {
            dataBinding.nickname.text = userInfo.nickName
        } else {
            dataBinding.nickname.text = userInfo.name
        }
        if (userInfo.email.isNotEmpty()) {
            setVisible(dataBinding.tvEmail)
            dataBinding.tvEmail.text = userInfo.email
        } else {
            setGone(dataBinding.tvEmail)
        }
        dataBinding.avatar.loadImage(this, UserInfoUtils.userInfo()!!.userInfo.avatar, R.drawable.me_sign_icon)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_me
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun startObserve() {
        eventViewModel.eventExistData.observe(this) { onEventExistChanged(it) }
    }

    private fun onEventExistChanged(eventExist: EventExistNew?) {
        // eventExist!! throws if the LiveData emits null.
        dataBinding.eventBanner.visibility = if (eventExist!!.isEffective) View.VISIBLE else View.GONE
    }

    /**
     * Registers this activity as the click listener for each given view; null entries are skipped.
     */
    fun setClickListeners(vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(this)
        }
    }

    private fun startGalleryPick() {
        val i = Intent(Intent.ACTION_PICK)
        i.setType("image/*")
        // Request code 1 marks a gallery pick for onActivityResult; code 0 marks a camera capture.
        startActivityForResult(i, 1)
    }

    private fun captureImage() {
        val folder = File(captureDir)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val fileName = "IMG_" + DateUtils.getImgTime() + ".jpg"
        val path = folder.path + "/" + fileName
        // The file is named IMG_ plus the value from DateUtils.getImgTime and a .jpg suffix, and
        // its path is kept in captureFile before the camera starts so onActivityResult can read
        // it.
        captureFile = File(path)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile))
        } else {
            // From API 23 the camera app gets the file through a content URI
            val fileProvider = this.applicationInfo.packageName + ".provider"
            // getUriForFile needs a FileProvider registered under the package name plus .provider
            // whose paths cover captureDir; otherwise it throws.
            val contentUri = FileProvider.getUriForFile(this, fileProvider, captureFile!!)
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        }
        startActivityForResult(captureIntent, 0)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // captureFile!! relies on captureImage having set it before the camera was started, or on
        // its path being restored from the saved instance state.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val path = captureFile!!.absolutePath
            if (path.isEmpty()) return
            val path1 = captureFile!!.absolutePath
            if (path1.isEmpty()) return
            // The upload uses the captured file path, and Glide shows the same file at once
            // without waiting for the upload.
            viewModel.uploadAvatar(captureFile!!.path)
            Glide.with(this).load(captureFile!!.path).into(dataBinding.avatar)
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                // FileUtil.getPath turns the picked URI into a file path; a null path skips the
                // upload but is still passed to loadImage, and any exception, including one from a
                // null data intent, is only printed.
                val imagePath = FileUtil.getPath(this, data!!.data)
                if (imagePath != null) {
                    viewModel.uploadAvatar(imagePath)
                }
                dataBinding.avatar.loadImage(this, imagePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View) {
        // Branches that open a screen set intent, which is started once at the end; the avatar and
        // sign-out branches show dialogs instead and leave intent null.
        var intent: Intent? = null
        if (v.id == R.id.transaction_history) {
            intent = Intent(this, PurchaseHistoryActivity::class.java)
        } else if (v.id == R.id.my_download) {
            intent = Intent(this, DownloadActivity::class.java)
        } else if (v.id == R.id.iv_avatar) {
            val portraitDialog = PortraitDialog(this)
            portraitDialog.setonButtonClickListener(object : PortraitDialog.PortraitListener {
                override fun onTakePhoto() {
                    // Each photo option runs at once when its permission is already held;
                    // otherwise it asks for it, and onRequestPermissionsResult resumes it after a
                    // grant.
                    if (PermissionUtils.checkPermission(
                            this@MeActivity,
                            "android.permission.CAMERA"
                        )
                    ) {
                        captureImage()
                    } else {
                        PermissionUtils.requestPermission(
                            this@MeActivity,
                            "android.permission.CAMERA",
                            CAMERA_PERMISSION
                        )
                    }
                }

                override fun onChoosePhoto() {
                    if (PermissionUtils.checkPermission(
                            this@MeActivity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) {
                        startGalleryPick()
                    } else {
                        PermissionUtils.requestPermission(
                            this@MeActivity,
                            "android.permission.READ_EXTERNAL_STORAGE",
                            STORAGE_PERMISSION
                        )
                    }
                }
            })
            portraitDialog.show()
        } else if (v.id == R.id.event_list) {
            intent = Intent(this, EventListActivity::class.java)
        } else if (v.id == R.id.favorites) {
            intent = Intent(this, FavouritesActivity::class.java)
        } else if (v.id == R.id.ll_record_parent || v.id == R.id.recording) {
            intent = Intent(this, HistoryActivity::class.java)
        } else if (v.id == R.id.subscription) {
            intent = Intent(this, SubscriptionActivity::class.java)
        } else if (v.id == R.id.redemption_code) {
            intent = Intent(this, RedeemCodeActivity::class.java)
        } else if (v.id == R.id.sign_out) {
            dialog = SignOutDialog(this)
            dialog!!.setListener(object : SignOutDialog.SignOutListener {
                override fun onOk(v: View?) {
                    // The server session ends first, with the token; then logout finishes this
                    // activity, and the remaining sign-out calls still run.
                    viewModel.logout().invokeOnCompletion {
                        // invokeOnCompletion can call back off the main thread, so the sign-out
                        // steps are posted to the UI thread; they run whether the job finished
                        // normally, failed or was cancelled.
                        runOnUiThread {
                            logout()
                            signOutGoogle()
                            signOutFacebook()
                            AccountManager.logout()
                        }
                    }
                    // The dialog is dismissed right away; the sign-out steps run later, once the
                    // job returned by logout completes.
                    dialog!!.dismiss()
                }

                override fun onCancel(v: View?) {
                    dialog!!.dismiss()
                }
            })
            dialog!!.setMessage(getString(R.string.sign_out_message))
            dialog!!.show()
        } else if (v.id == R.id.user_info_parent || v.id == R.id.iv_edit) {
            intent = Intent(this, AccountSettingActivity::class.java)
        }
        if (intent != null) {
            startActivity(intent)
        }
    }

}
