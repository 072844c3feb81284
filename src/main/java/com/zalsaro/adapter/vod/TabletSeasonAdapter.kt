/*
 * Renders a list of season titles where one row is highlighted with a bold font, the selected
 * state and a visible line. The highlighted row is held in selectedPosition. refresh changes it
 * and redraws all rows. Until refresh is first called, row 0 is treated as selected both when
 * drawing and in getSelectedPosition.
 */
package com.zalsaro.adapter.vod

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodSeasonData

class TabletSeasonAdapter(layoutResId: Int, data: MutableList<VodSeasonData.SeasonsDetail.Content>) :
    BaseQuickAdapter<VodSeasonData.SeasonsDetail.Content, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no explicit choice yet; convert and getSelectedPosition then treat row 0 as the
     * selection.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: VodSeasonData.SeasonsDetail.Content) {
        val view: TextView = holder.getView(R.id.condition)
        val line: View = holder.getView(R.id.line)
        view.text = item.title
        if (selectedPosition == holder.adapterPosition) {
            view.isSelected = true
            view.typeface = Typeface.DEFAULT_BOLD
            line.visibility = View.VISIBLE
        } else {
            view.isSelected = false
            view.typeface = Typeface.DEFAULT
            // The divider is hidden on unselected rows and shown on the selected one.
            line.visibility = View.GONE
            // Gives row 0 the selected look while nothing has been chosen, matching what
            // getSelectedPosition reports.
            if (selectedPosition == -1 && holder.adapterPosition == 0) {
                view.isSelected = true
                view.typeface = Typeface.DEFAULT_BOLD
                line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Example: before any refresh this returns 0; after refresh(3) it returns 3.
     */
    fun getSelectedPosition(): Int = (if (selectedPosition==-1) 0 else selectedPosition)


    fun refresh(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
