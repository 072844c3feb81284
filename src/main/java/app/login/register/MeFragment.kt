/*
 * Drives the account screen, sending taps on its views to the matching activities and running the
 * sign-out, avatar-change and QR-scan flows. onClick either sets an Intent, which is started at
 * the end, or runs a dialog or flow of its own. For the avatar, PortraitDialog leads to openCamera
 * or openGallery, each started with a request code. onActivityResult matches that code, uploads
 * the chosen image through the view model and shows it at once, and startObserve later loads any
 * URL the view model publishes on avatarUrl. The signed-in and signed-out layouts are chosen again
 * on every resume and after local data is cleared.
 */
package app.login.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.FileUtil
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.activity.login.RegisterActivity
import com.zalsaro.mobile.activity.me.MeActivity
import com.zalsaro.mobile.activity.me.PurchaseHistoryActivity
import com.zalsaro.mobile.activity.me.RedeemCodeActivity
import com.zalsaro.mobile.activity.me.SubscriptionActivity
import com.zalsaro.mobile.news.home.personCenter.setting.activity.AccountSettingActivity
import com.zalsaro.mobile.activity.me.account.ChangePassWordActivity
import com.zalsaro.mobile.activity.me.account.ParentLockActivity
import com.zalsaro.mobile.news.home.personCenter.setting.activity.SettingActivity
import com.zalsaro.mobile.news.home.personCenter.favour.FavouritesActivity
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity
import com.zalsaro.mobile.news.home.personCenter.qrcode.CaptureActivity
import com.zalsaro.network.viewModel.HomeViewModel
import app.player.AccountManager
import com.zalsaro.common.util.ClickUtils
import app.dialog.DialogManager
import app.dialog.SignOutDialog
import app.dialog2.PortraitDialog
import app.news.home.qrcode.QrCodeResultHandler
import app.ui.binding4.DetailBindingBase
import app.ui.ext.setVisible
import com.zalsaro.common.util.DateUtils
import com.facebook.login.LoginManager
import java.io.File

/**
 *@description me界面
 */
class MeFragment : BaseVMFragment<HomeViewModel, DetailBindingBase>(), View.OnClickListener {
    /**
     * Holds the most recent SignOutDialog, either the sign-out confirmation or the parental-lock
     * notice, so onDestroyView can dismiss it.
     */
    private var dialog: SignOutDialog? = null
    /**
     * Shared state for ClickUtils.isClick2Event, kept as a field so it persists between taps of the
     * scan button.
     */
    private val clickTimestamps = LongArray(2)

    companion object {
        private val IMAGE_DIR = Environment.getExternalStorageDirectory().toString() + "/DCIM/AppCapture/IMG"
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initView() {
        // Every listed view is routed to onClick, which tells them apart by view id.
        setClickListeners( dataBinding.ivAvatar,dataBinding.favoritesView,
            dataBinding.historyView, dataBinding.subscriptionView, dataBinding.purchaseView,
            dataBinding.redeemCodeView, dataBinding.changePasswordView, dataBinding.parentalLockView,
            dataBinding.signOutView, dataBinding.accountView, dataBinding.scanView,dataBinding.recordView,
            dataBinding.signInView, dataBinding.registerView
        )
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    /**
     * Null entries are skipped by the safe call, so a binding view that is absent from the layout
     * is simply ignored.
     */
    private fun setClickListeners(vararg views: View?) {
        for (view in views){
            view?.setOnClickListener(this)
        }
    }

    /**
     * The three request-code checks are independent: 4675 comes from openCamera, 34118 from
     * openGallery and 1 from the scan branch of onClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(">>>>>>>>>>>>>","onActivityResult: $requestCode")

// 拍照返回
        if (requestCode == 4675 && resultCode == Activity.RESULT_OK) {
            // The camera writes to the path passed as EXTRA_OUTPUT, so the returned intent is not
            // read here; the path comes from captureFile, set in openCamera just before launch.
            if (captureFile != null && captureFile!!.absolutePath.isNotEmpty()) {
                viewModel.uploadAvatar(captureFile!!.path)
                dataBinding.ivAvatar.loadImage(requireContext(), captureFile!!.path,R.drawable.me_main_avatar)
            }
        }

// 相册返回
        if (requestCode == 34118 && resultCode == Activity.RESULT_OK) {
            // 获取到的图片路径
            var picPath = ""
            // Any exception from resolving the picked URI, uploading or loading is caught and only
            // printed, and the avatar stays as it was.
            try {
                val selectImage = data?.data
                picPath = FileUtil.getPath(context, selectImage)

                viewModel.uploadAvatar(picPath)
                dataBinding.ivAvatar.loadImage(requireContext(), picPath,R.drawable.me_main_avatar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This branch does not check resultCode, so QrCodeResultHandler also receives cancelled
        // scans, where data may be null.
        if (requestCode == 1 ) {
            QrCodeResultHandler.handleScanResult(data,activity)
        }

    }

    private var captureFile: File? = null
    /**
     * A branch either assigns intent, which is started once at the end, or does its own work; an
     * id with no matching branch leaves intent null, so nothing opens.
     */
    override fun onClick(v: View) {
        var intent: Intent? = null
        when(v.id){
            R.id.iv_scan -> {
                // Scanning requires a stored token; a null or empty one shows the login dialog
                // instead.
                if (UserInfoUtils.getToken().isNullOrEmpty()) {
                    DialogManager.getInstance(requireActivity()).showLoginDialog()
                } else {
                    // The scan screen opens only when ClickUtils.isClick2Event returns false for
                    // the shared timestamps and 1000.
                    if (!ClickUtils.isClick2Event(clickTimestamps, 1000)) {
                        var intent = Intent(context, CaptureActivity::class.java)
                        startActivityForResult(intent, 1)
                    }
                }
            }

            R.id.favorites ->{
                intent = Intent(activity, FavouritesActivity::class.java)
            }
            // Both the record parent layout and the recording view open the history screen.
            R.id.ll_record_parent  , R.id.recording -> {
                intent = Intent(activity, HistoryActivity::class.java)
            }
            R.id.subscription -> {
                intent = Intent(activity, SubscriptionActivity::class.java)
            }
            R.id.buy -> {
                intent = Intent(activity, PurchaseHistoryActivity::class.java)
            }
            R.id.redemption_code -> {
                intent = Intent(activity, RedeemCodeActivity::class.java)
            }
            R.id.change_password -> {
                intent = Intent(activity, ChangePassWordActivity::class.java)
            }
            R.id.parental_lock -> {
                // userInfo() is asserted non-null here. A user with an empty phone gets a notice
                // dialog with no cancel button, and the early return means ParentLockActivity
                // opens only for users with a phone number.
                val user = UserInfoUtils.userInfo()

                if (user!!.userInfo.phone.isEmpty()) {
                    dialog = SignOutDialog(context)
                    dialog!!.hideCancel()
                    dialog!!.setMessage(getString(R.string.parent_lock_bind_mobile))
                    dialog!!.show()
                    return
                }

                intent = Intent(activity, ParentLockActivity::class.java)
            }
            R.id.sign_out -> {
                // On confirmation, local user data is cleared first, which also refreshes the
                // screen to the signed-out layout. Then Google and Facebook sign-out,
                // AccountManager.logout, dismissing the dialog and the view model's logout run in
                // that order.
                dialog = SignOutDialog(context)
                dialog?.setListener(object : SignOutDialog.SignOutListener {
                    override fun onOk(v: View) {
                        clearUserData()
                        signOutGoogle()
                        clearLoginState()
                        AccountManager.logout()
                        dialog!!.dismiss()
                        viewModel.logout()
                    }

                    override fun onCancel(v: View) {
                        dialog!!.dismiss()
                    }
                })
                dialog?.setMessage(getString(R.string.sign_out_message))
                dialog?.show()
            }
            R.id.user_info_parent,R.id.iv_edit ->{
                intent = Intent(
                    activity,
                    AccountSettingActivity::class.java
                )
            }

            R.id.iv_avatar -> {
                // This local dialog shadows the dialog field, so onDestroyView does not dismiss
                // it.
                val dialog = PortraitDialog(requireActivity())
                dialog.setonButtonClickListener(object : PortraitDialog.PortraitListener {
                    override fun onTakePhoto() {
                        // When camera permission is missing, it is requested with code 33106 and
                        // the method returns without opening the camera.
                        if (!PermissionUtils.checkPermission(
                                requireActivity(),
                                "android.permission.CAMERA"
                            )
                        ) {
                            PermissionUtils.requestPermission(
                                requireActivity(),
                                "android.permission.CAMERA",
                                33106
                            )
                            return
                        }
                        openCamera()
                    }

                    override fun onChoosePhoto() {
                        // The same pattern as the camera: storage read permission is requested
                        // with code 33107, and the gallery is not opened on this tap.
                        if (!PermissionUtils.checkPermission(
                                requireActivity(),
                                "android.permission.READ_EXTERNAL_STORAGE"
                            )
                        ) {
                            PermissionUtils.requestPermission(
                                requireActivity(),
                                "android.permission.READ_EXTERNAL_STORAGE",
                                33107
                            )
                            return
                        }
                        openGallery()
                    }
                })
                dialog.show()
            }
            R.id.sign_in -> {
                intent = Intent(activity, LoginActivity::class.java)
            }
            R.id.btn_register -> {
                intent = Intent(activity, RegisterActivity::class.java)
            }
            R.id.btn_setting ->{
                intent = Intent(activity, SettingActivity::class.java)
            }
        }
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed when the view goes away so its window does not outlive the
        // fragment's view.
        if (null != dialog) {
            dialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // This replaces all system UI visibility flags with LAYOUT_STABLE alone, clearing any
        // others set on the activity's decor view.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Refreshing on every resume picks up login, registration or profile changes made in the
        // activities this screen opens.
        refreshUserInfo()
    }

    private fun openCamera() {
        // 打开本地相机
        val captureDir = File(MeActivity.getCaptureDirectory())
        if (!captureDir.exists()) {
            captureDir.mkdirs()
        }
        // The file is named IMG_ followed by DateUtils.getImgTime() and .jpg, inside
        // MeActivity.captureDir.
        val capturePath =
            captureDir.path + "/IMG_" + DateUtils.getImgTime() + ".jpg"
        captureFile = File(capturePath)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Below API 23 the camera gets a plain file URI. From M on it gets a FileProvider URI
        // whose authority, package name plus ".provider", must match a provider declared by the
        // app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile))
        } else {
            val uri: Uri = FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().applicationInfo.packageName + ".provider",
                captureFile!!
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        // The result comes back to the 4675 branch of onActivityResult, which reads captureFile.
        startActivityForResult(intent, 4675)
    }

    private fun openGallery() {
        // 打开本地相册
        val intent = Intent(Intent.ACTION_PICK)
        // ACTION_PICK limited to images returns a content URI in data.data, which onActivityResult
        // turns into a path with FileUtil.getPath.
        intent.type = "image/*"
        startActivityForResult(intent, 34118)
    }

    private fun signOutGoogle() {
        // 创建GoogleSignInOptions对象
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // 创建GoogleSignInClient
        val gsc = GoogleSignIn.getClient(requireContext(), gso)

        // 执行注销操作
        gsc.signOut()
    }

    // Signs out of the third-party social login
    private fun clearLoginState() {
        LoginManager.getInstance().logOut()
    }
    private fun refreshUserInfo() {
        // The token alone decides which of the two layouts is shown.
        if (UserInfoUtils.getToken().isEmpty()) {
            dataBinding.notSignIn.setVisible()
            dataBinding.hasSignIn.gone()
        } else {
            dataBinding.notSignIn.gone()
            dataBinding.hasSignIn.setVisible()
        }
        // The nickname falls back to the account name when it is null or empty. Email and avatar
        // are only written when non-empty, so otherwise those views keep what they showed before.
        val data = UserInfoUtils.userInfo()
        if (data != null) {
            val nickName = data.userInfo.nickName
            if (!nickName.isNullOrEmpty()) {
                dataBinding.nickName.text = nickName
            } else {
                dataBinding.nickName.text = data.userInfo.name
            }
            val email = data.userInfo.email
            if (!email.isNullOrEmpty()) {
                dataBinding.email.text = email
            }
            if (data.userInfo.avatar.isNotEmpty()) {
                dataBinding.ivAvatar.loadImage(requireContext(), data.userInfo.avatar, R.drawable.me_main_avatar)
            }
        }
    }

    private fun clearUserData() {
        // 删除用户信息等
        UserInfoUtils.clearAllData()
        // The screen is redrawn right after the data is wiped, so it switches to the signed-out
        // layout without waiting for a resume.
        refreshUserInfo()
    }

    override fun startObserve() {
        // Each URL published on avatarUrl replaces the avatar image.
        viewModel.avatarUrl.observe(this){
            loadAvatar(it)
        }
    }
    private fun loadAvatar(url:String?){
        // The placeholder here is 0 rather than me_main_avatar, which the other avatar loads in
        // this class use.
        dataBinding.ivAvatar.loadImage(requireContext(),url,0)
    }
}
