/*
 * Shows one event's details and lets the user join it. Launcher.start puts the id into the intent
 * under "event_id", and loadEvent reads it back; for a nonzero id it asks EventModel for the
 * details and the join status. Results come back through the two LiveData streams observed in
 * startObserve. Details fill the binding and the cover image, and a join result shows either a
 * success message or an API error dialog. Tapping the price text can send the join request.
 */
package com.zalsaro.mobile.activity.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.viewModel.EventModel
import app.api.DialogHelper
import app.ui.binding4.EventDetailsBinding

@Route(path = "/mobile/event")
class EventDetailsActivity : BaseVMActivity<EventModel, EventDetailsBinding>() {

    companion object {
        @JvmField
        val launcher = Launcher()
    }

    /**
     * Zero means the intent carried no id; loadEvent then makes no request and onConvertClick
     * never sends a join.
     */
    private var eventId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        loadEvent()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_event_details
    }

    override fun initVM(): EventModel {
        return EventModel()
    }

    private fun bindClickListeners() {
        dataBinding.priceText.setOnClickListener { onConvertClick(it) }
    }

    override fun startObserve() {
        viewModel.detailsLiveData.observe(this) { onDetailsLoaded(it) }
        viewModel.joinResultLiveData.observe(this) { onJoinResult(it) }
    }

    private fun loadEvent() {
        setToolbar(getString(R.string.event_activity_title))
        eventId = intent.getIntExtra("event_id", 0)
        if (eventId != 0) {
            viewModel.loadEventDetails(eventId)
            viewModel.loadJoinStatus(eventId)
        }
    }

    private fun onDetailsLoaded(data: EventDetailsData) {
        dataBinding.setEventDetails(data.activity)
        dataBinding.coverImage.loadImage(
            this,
            data.activity.mobileHorpic,
            R.drawable.placeholder_1372x560
        )
    }

    private fun onJoinResult(data: ResultCodeData) {
        // A result code of 0 counts as success; any other code is handed to the shared API error
        // dialog.
        if (data.resultCode == 0) {
            DialogHelper.showMessage(getString(R.string.event_join_successful), this)
        } else {
            DialogHelper.showApiError(data.resultCode, this)
        }
    }

    // Joining is only possible while the event has not been converted yet
    private fun onConvertClick(v: View) {
        // eventDetails stays null until the first details response is bound, so a tap before then
        // sends nothing; the eventId check covers an intent without an id.
        if (dataBinding.eventDetails?.isConvert == "N" && eventId != 0) {
            viewModel.joinEvent(eventId)
        }
    }

    class Launcher {
        fun start(context: Context, id: Int) {
            val intent = Intent(context, EventDetailsActivity::class.java)
            intent.putExtra("event_id", id)
            context.startActivity(intent)
        }
    }
}
