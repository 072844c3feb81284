/*
 * Shows one event's details and lets the user join it. Launcher.start puts the event id and title
 * into the intent. onCreate wires the join button, then reads those extras, sets the toolbar and,
 * for a nonzero id, asks the view model for details and join status. The details observer binds
 * the event and loads its poster, and the join click reads that binding. The join result observer
 * shows a success message or an API error dialog.
 */
package com.zalsaro.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.home.databinding.TabletEventDetailsBinding
import app.api.DialogHelper
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.viewModel.EventModel

@Route(path = "/tablet/event")
class TabletEventDetailsActivity : BaseVMActivity<EventModel, TabletEventDetailsBinding>() {

    /**
     * Stays 0 until loadEventData reads the extra. A 0 means no id was passed, and both loading
     * and joining are skipped while it is 0.
     */
    var eventId = 0

    companion object Launcher {
        /**
         * These extra keys must match the ones read in loadEventData. If no id is put, it reads
         * back as 0.
         */
        fun start(context: Context, eventId: Int, title: String) {
            val intent = Intent(context, TabletEventDetailsActivity::class.java)
            intent.putExtra("event_id", eventId)
            intent.putExtra("event_title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initJoinButton()
        loadEventData()
    }

    private fun loadEventData() {
        val title = intent.getStringExtra("event_title")
        // A null or empty title falls back to the default title resource.
        if (title.isNullOrEmpty()) {
            setToolbar(getString(R.string.event_activity_title))
        } else {
            setToolbar(intent.getStringExtra("event_title"))
        }
        eventId = intent.getIntExtra("event_id", 0)
        LogUtil.e(TAG, "eventId : $eventId")
        if (eventId != 0) {
            viewModel.loadEventDetails(eventId)
            viewModel.loadJoinStatus(eventId)
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_event_details
    }

    override fun initVM(): EventModel? {
        return EventModel()
    }

    private fun initJoinButton() {
        findViewById<TextView>(R.id.tv_join).setOnClickListener {
            // The binding's details are null until the details observer has run, so taps before
            // that do nothing.
            val details = dataBinding.details
            if (details != null) {
                // Only join when the event has not been redeemed yet
                if (details.isConvert == "N" && eventId != 0) {
                    // The click only sends the request. The outcome arrives through
                    // joinResultLiveData in startObserve.
                    viewModel.joinEvent(eventId)
                }
            }
        }
    }

    override fun startObserve() {
        viewModel.detailsLiveData.observe(this, Observer<EventDetailsData> {
            // The join check in initJoinButton reads the same binding value, so this assignment
            // enables joining.
            dataBinding.details = it.activity
            val view = findViewById<ImageView>(R.id.poster)
            view.loadImage(
                this,
                it.activity.padHorpic,
                R.drawable.placeholder_banner_1500x840,
            )

        })
        viewModel.joinResultLiveData.observe(this, Observer<ResultCodeData> {
            // A result code of 0 counts as success. Any other code is passed to showApiError to
            // pick the message.
            if (it.resultCode == 0) {
                val msg = getString(R.string.event_join_successful)
                DialogHelper.showMessage(msg, this)
            } else {
                DialogHelper.showApiError(it.resultCode, this)
            }
        })
    }
}
