/*
 * Drives the account ("me") screen of the tablet app: it shows either the signed-in user's details
 * or the sign-in and sign-up entry points, opens account dialogs and activities, and lets the user
 * replace the avatar from the camera or the gallery. updateLoginState picks which container is
 * visible from the stored token, and runs on every resume and after each logout result. An avatar
 * pick leaves through an intent with request code 4675 (camera) or 34118 (gallery) and comes back
 * in onActivityResult. There the image path is uploaded through HomeViewModel and shown at once,
 * and the avatarUrl observer later shows the URL the view model emits. The camera path relies on
 * captureFile being set before the capture intent starts.
 */
package app.tablet.history

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.account.dialog.AccountDialog
import app.account.dialog.RedemptionCodeDialog
import app.login.forgetpw.ChangePasswordDialog
import app.login.forgetpw.RegisterDialog
import app.login.parentlock.ParentLockNewPinDialog
import app.api.ToastUtils
import app.databinding.MeBinding
import app.ui.dialog.PortraitChooseDialog
import com.zalsaro.activity.TabletFavouritesActivity
import com.zalsaro.activity.TabletPurchaseHistoryActivity
import com.zalsaro.activity.TabletSubscriptionActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.FileUtil
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.event.TabletEventListActivity
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.tablet_login.LoginActivity
import kotlinx.android.synthetic.main.tablet_fragment_me.*
import java.io.File

class MeFragment : BaseVMFragment<HomeViewModel, MeBinding>() {
    /**
     * Created with its constructor instead of through ViewModelProvider; it is only used to load
     * notifications when a token is present.
     */
    private var notificationViewModel: NotificationViewModel? = NotificationViewModel()
    companion object {
        // Camera captures are written under the DCIM folder of external storage; the path string
        // is built once, when the companion object is first used.
        val imageDir = Environment.getExternalStorageDirectory()
            .toString() + "/DCIM/Acme/IMG"
    }

    /**
     * The view argument is only used as the context for building the FileProvider URI.
     */
    private fun onAvatarClick(view: View) {
        PortraitChooseDialog(requireActivity()).apply {
            setonButtonClickListener(object :
                PortraitChooseDialog.OnButtonClickListener {
                override fun onTakePhoto() {
                    val fileDir = File(imageDir)
                    if (!fileDir.exists()) {
                        fileDir.mkdirs()
                    }
                    // Names the file "IMG_" plus DateUtils.getImgTime() plus ".jpg" and keeps it
                    // in the field, so onActivityResult can find the photo once the camera
                    // returns.
                    captureFile = File(fileDir.path + "/IMG_" + DateUtils.getImgTime() + ".jpg")
                    // If the fragment is detached nothing is launched, but captureFile has already
                    // been replaced.
                    activity?.run {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // From API 23 on the capture file is shared through the FileProvider
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The authority is the package name plus ".provider"; FileProvider
                            // throws IllegalArgumentException if no provider is configured for
                            // that authority.
                            val uri = FileProvider.getUriForFile(
                                view.context,
                                applicationContext.packageName + ".provider", captureFile
                            )
                            // Lets the camera app open the content URI it was handed.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        } else {
                            intent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(captureFile)
                            )
                        }
                        // Starting through the activity with this fragment as source routes the
                        // result to this fragment's onActivityResult under code 4675.
                        startActivityFromFragment(this@MeFragment, intent, 4675)
                    }
                }

                override fun onChoosePhoto() {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    // The fragment's own startActivityForResult, so the picked image returns here
                    // under code 34118.
                    startActivityForResult(intent, 34118)
                }

            })
        }.show()
    }

    /**
     * Assigned only in onTakePhoto; reading it before that throws, which is why onActivityResult
     * tests isInitialized first.
     */
    private lateinit var captureFile: File

    /**
     * The result contents are ignored: any emission just refreshes the screen from the stored user
     * info.
     */
    private fun onResultCodeChanged(data: ResultCodeData) {
        updateLoginState()
    }

    private fun showAvatar(avatarResult: String) {
        dataBinding.avatar.loadImage(requireContext(), avatarResult, 0)
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_me
    }

    /**
     * Only wires the click handlers; the signed-in or signed-out state is filled in by onResume.
     */
    override fun initView() {
        initClicks()
    }

    private fun initClicks() {
        sign_in.clickDelay {
            context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                if (it !is Activity) {
                    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
            // Runs after the start so the dialog animations apply to this transition.
            activity?.overridePendingTransition(
                R.anim.dialog_anim_in,
                R.anim.dialog_anim_out
            )
        }
        sign_up.clickDelay {
            RegisterDialog(requireActivity()).apply {
                // A successful registration closes the dialog and switches the screen to the
                // signed-in layout.
                setRegisterSucListener {
                    this.dismiss()
                    updateLoginState()
                }
            }.show()
        }
        info_name.clickDelay {
            AccountDialog(requireActivity()).show()
        }

        dataBinding.avatar.setOnClickListener {
            onAvatarClick(it)
        }

        fav_item.clickDelay {
            activity?.run {
                startActivity(Intent(this, TabletFavouritesActivity::class.java))
            }
        }

        subscription_item.clickDelay {
            // Users without a token are sent to the login screen first
            if(UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                activity?.run {
                    // Called on the host activity, so the 1009 result goes to the activity and not
                    // to this fragment; this screen refreshes through onResume when the user comes
                    // back.
                    startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
                }
                activity?.overridePendingTransition(
                    0, 0
                )
            } else {
                activity?.run {
                    startActivity(Intent(this, TabletSubscriptionActivity::class.java))
                }
            }


        }

        purchase_history_item.clickDelay {
            // Same token gate as subscriptions: without a token the user goes to login with code
            // 1009.
            if(UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                activity?.run {
                    startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
                }
                activity?.overridePendingTransition(
                    0, 0
                )
            } else {
                activity?.run {
                    startActivity(Intent(this, TabletPurchaseHistoryActivity::class.java))
                }
            }


        }



        redemption_code.clickDelay {
            RedemptionCodeDialog(requireActivity()).show()
        }

        event_list.clickDelay {
            // Same token gate for the event list.
            if(UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                activity?.run {
                    startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
                }
                activity?.overridePendingTransition(
                    0, 0
                )
            } else {
                activity?.run {
                    startActivity(Intent(this, TabletEventListActivity::class.java))
                }
            }

        }


        parental_control.clickDelay {
            // The parent lock is only offered once the user info has a phone number; otherwise a
            // toast asks the user to bind one.
            if(UserInfoUtils.userInfo()?.userInfo?.phone.isNullOrEmpty()) {
                ToastUtils.showToast(R.string.parent_lock_bind_mobile, context)
            } else {
                ParentLockNewPinDialog(requireActivity() ).show()
            }
        }

        change_pw.clickDelay {
            ChangePasswordDialog(requireActivity()).show()
        }


        logout.clickDelay {

            // Logout waits for confirmation; the outcome arrives through logoutResult in
            // startObserve.
            PopTipsDialog.Builder(requireActivity())
                .setMessage(getString(R.string.sign_out_message))
                .setOkClickListener {
                    viewModel.logout()
                }
                .create().show()
        }
    }


    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this)[HomeViewModel::class.java]
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 4675 && Activity.RESULT_OK == resultCode -> {
                // Leaves without uploading if no capture file was created in this instance.
                if (!::captureFile.isInitialized || captureFile.absolutePath.isEmpty()) {
                    return
                }
                if (captureFile.absolutePath.isEmpty()) {
                    return
                }
                val realUri =  captureFile.path
                // Uploads by local file path, not by URI; the observers handle the server side.
                viewModel.uploadAvatar(realUri)
                LogUtil.e(">>>>>>>>", captureFile.path.toString())
                // Shows the local file at once, with the default login icon as placeholder.
                dataBinding.avatar.loadImage(
                    requireContext(),
                    captureFile.path,
                    R.drawable.tablet_home_login_icon
                )
            }
            requestCode == 34118 && Activity.RESULT_OK == resultCode -> {
                try {
                    val uri: Uri? = data?.data
                    // FileUtil.getPath turns the picked content URI into a file path; a null or
                    // unreadable URI lands in the catch and leaves the avatar unchanged.
                    val realPath = FileUtil.getPath(requireContext(), uri)
                    viewModel.uploadAvatar(realPath)
                    dataBinding.avatar.loadImage(
                        requireContext(),
                        realPath,
                        R.drawable.tablet_home_login_icon
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs each time the screen returns to the front, including after LoginActivity closes, so the
     * layout follows the current token.
     */
    override fun onResume() {
        super.onResume()
        updateLoginState()
    }

    /**
     * Requires UserInfoUtils.userInfo() to be non-null, because the !! throws otherwise; an empty
     * token counts as signed out.
     */
    private fun updateLoginState() {
        if(UserInfoUtils.userInfo()!!.token.isNotEmpty()) {
            info_container.visible()
            sign_in_container.gone()
            updateUserInfo()
            notificationViewModel?.loadNotifications()
        } else {
            info_container.gone()
            sign_in_container.visible()
            // Resets the avatar to the default icon so a previous user's picture is not left on
            // screen.
            dataBinding.avatar.loadImage(context, R.drawable.tablet_home_login_icon, R.drawable.tablet_home_login_icon)
            info_name.text = getString(R.string.sign_in_title)
            info_email.visibility = View.GONE
        }
    }

    override fun startObserve() {
        // Bound to this fragment's lifecycle. Any result code, success or not, only re-reads the
        // login state.
        viewModel.logoutResult.observe(this) {
            onResultCodeChanged(it)
        }

        // Shows each avatar URL the view model emits, for as long as this fragment's lifecycle is
        // active.
        viewModel.avatarUrl.observe(this) {
            showAvatar(it)
        }

    }

     private fun updateUserInfo() {
         UserInfoUtils.userInfo()?.let {
             info_name.text = it.userInfo.nickName
             info_email.text = it.userInfo.email
             // An empty avatar keeps whatever image is already showing instead of clearing it.
             if(it.userInfo.avatar.isNotEmpty()) {
                 dataBinding.avatar.loadImage(context, it.userInfo.avatar, R.drawable.tablet_home_login_icon)
             }
             // The email line is hidden when the email is null or empty, and shown otherwise.
             if(it.userInfo.email.isNullOrEmpty())
                 info_email.visibility = View.GONE
             else
                 info_email.visibility = View.VISIBLE

         }

         // Users who signed in through a third party (getThirdPart true) get no change-password
         // entry.
         change_pw.visibility = if(UserInfoUtils.getThirdPart()) View.GONE else View.VISIBLE

    }

}
