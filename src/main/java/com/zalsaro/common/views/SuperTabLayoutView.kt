/*
 * Replaces each existing tab's view with an inflated custom title view and reports tab selections
 * to a registered callback. The constructor reads tabIndicatorFullWidth from the TabLayout
 * styleable. bindData must run after the tabs are added, because it only customizes tabs that
 * exist when it is called, and it also registers the selection listener. setTitleIsNotAllCaps must
 * be called before bindData to affect the titles. showNotifyPoint depends on the custom views that
 * bindData creates.
 */
package com.zalsaro.common.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.R
import skin.support.utils.SkinPreference
import skin.support.design.widget.SkinMaterialTabLayout

class SuperTabLayoutView @SuppressLint("RestrictedApi") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinMaterialTabLayout(context, attrs, defStyleAttr) {

    private var onClick: ((Int) -> Unit)? = null

    private var isNotAllCaps = false
    private var fullWidth = true

    init {
        val cates =
            ThemeEnforcement.obtainStyledAttributes(
                context,
                attrs,
                R.styleable.TabLayout,
                defStyleAttr,
                R.style.Widget_Design_TabLayout,
                R.styleable.TabLayout_tabTextAppearance
            )

        // Defaults to true when the attribute is absent; when it is false, bindData stretches each
        // tab's container to MATCH_PARENT width.
        fullWidth = cates.getBoolean(R.styleable.TabLayout_tabIndicatorFullWidth, true)
        cates.recycle()
    }

    /**
     * Every call registers a new selection listener in addition to any registered earlier.
     */
    fun bindData(activity: Activity, selectedBold : Boolean = false) {
        val count = tabCount
        if (count > 0) {
            for (index in 0 until count) {
                val tab = getTabAt(index)
                // The view is inflated with no parent, so the XML root's layout params are
                // dropped, which is why explicit WRAP_CONTENT params are set next.
                val view = activity.layoutInflater.inflate(R.layout.common_view_tab_layout, null)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val mTitle = view.findViewById<TextView>(R.id.tv_title)
                // Reuses the tab layout's color state list so the title color follows the selected
                // state; the !! throws if no tab text colors are set.
                mTitle.setTextColor(tabTextColors!!)
                mTitle.text = getTabAt(index)?.text.toString()
                // Titles are all caps only when the current skin is named "mgr" and caps have not
                // been turned off.
                if (SkinPreference.getInstance().skinName == "mgr" && !isNotAllCaps) {
                    mTitle.isAllCaps = true
                }
                // The first title starts bold whatever selectedBold is; if selectedBold is false,
                // nothing resets it later.
                if (index == 0) {
                    mTitle.typeface = Typeface.DEFAULT_BOLD
                }

                tab?.customView = view
                if (!fullWidth) {
                    // tab.parent is the tab's container view, and widening it lets the tab fill
                    // its slot.
                    val params = tab?.parent?.layoutParams
                    params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    tab?.parent?.layoutParams = params
                }
            }
        }

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // The callback runs before the typeface change; an exception from it, or from a
                // tab that has no custom view, is caught and printed.
                tab ?: return
                try {
                    onClick?.invoke(tab.position)
                    val customView: View = tab.customView!!
                    val mTitle = customView.findViewById<TextView>(R.id.tv_title)
                    if (selectedBold) {
                        mTitle.typeface = Typeface.DEFAULT_BOLD
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                tab ?: return
                try {
                    val customView: View = tab.customView!!
                    val mTitle = customView.findViewById<TextView>(R.id.tv_title)
                    if (selectedBold) {
                        mTitle.typeface = Typeface.DEFAULT
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabReselected(tab: Tab?) {

            }
        })
    }

    fun setTabletSelectListener(onClick: (Int) -> Unit) {
        this.onClick = onClick
    }

    fun setTitleIsNotAllCaps(boolean: Boolean) {
        isNotAllCaps = boolean
    }

    /**
     * Has no effect unless the tab at that index has a custom view containing tips_point, because
     * the safe calls skip every missing step.
     */
    fun showNotifyPoint(tabIndex: Int) {
        //消息红点标识显示
        this.getTabAt(tabIndex)
            ?.customView?.findViewById<View>(R.id.tips_point)
            ?.visibility = VISIBLE
    }
}
