/*
 * Shows notifications in a RecyclerView backed by NotificationViewModel. onCreate builds the
 * adapter and list, then requests a load. startObserve pushes each delivered list into the adapter
 * and reloads whenever a result code arrives. Tapping an item opens the detail activity with that
 * message, marks it read, and closes the dialog for vod or live types. Every dismissal first
 * notifies the dismiss listener, so setOnDisMissListener must be called beforehand.
 */
package app.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnora.network.bean.NotificationData
import com.zalsaro.activity.TabletNotificationDetailActivity
import com.zalsaro.adapter.home.NotificationAdapter
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.views.adapterItemDecoration.ItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.NotificationViewModel
import app.databinding.NotificationDialogBinding

class NotificationDialog(val activity: FragmentActivity) :
    BaseVMDialog<NotificationViewModel, NotificationDialogBinding>(activity) {


    private lateinit var adapter: NotificationAdapter
    /**
     * Because this is lateinit, reading it before setOnDisMissListener runs throws
     * UninitializedPropertyAccessException, and dismiss reads it.
     */
    private lateinit var onDisMissListener: OnDismissListener

    interface OnDismissListener {
        fun onDismiss()
    }

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun initVM() = NotificationViewModel()

    fun setupRecyclerView() {
        adapter = NotificationAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                bundle.putParcelable(
                    "messageInfo", adapter.data[position] as Parcelable
                )
                this@NotificationDialog.context.startActivity(
                    Intent(
                        this@NotificationDialog.context, TabletNotificationDetailActivity::class.java
                    ).putExtras(bundle)
                )

                // The read state is sent by message id after the detail screen is launched.
                viewModel.markAsRead((adapter.data[position] as NotificationData.Message).id)
                val notificationInfo =
                    (adapter.data[position] as NotificationData.Message).notificationInfo
                // For any other type, or a null notificationInfo, the dialog stays open behind the
                // detail screen.
                if (notificationInfo?.type == "vod" || notificationInfo?.type == "live") {
                    dismiss()
                }

            }
        }
        val manager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view)
            .layoutManager =
            manager
        findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(ItemDecoration(context, manager))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun startObserve() {
        viewModel.getNotificationList().observe(activity) { notifyList ->
            adapter.setList(notifyList)
        }
        // Any result code, whatever its value, triggers a fresh load of the list.
        viewModel.getResultCodeData().observe((activity)) { it ->
            viewModel.loadNotifications()
        }
    }

    override fun dismiss() {
        // The listener runs before the window closes.
        onDisMissListener.onDismiss()
        super.dismiss()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_notification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup comes before the load request so that the adapter and layout manager exist first.
        setupRecyclerView()
        viewModel.loadNotifications()
    }

    fun setOnDisMissListener(onDisMissListener: OnDismissListener) {
        this.onDisMissListener = onDisMissListener
    }
}
