/*
 * A horizontal bar of menu items, each a vertical LinearLayout holding an icon and, unless
 * refreshing, a title, built by setData from a list of HomeMenuData.Menu. lastPos holds the
 * selected index. setData paints the item at lastPos with its focus icon and selected colour, and
 * changeItemSelectedState later reverts the item at lastPos and paints the new one. Callers such
 * as the ViewPager listener and refreshCurrentPosition then store the new index in lastPos. Icons
 * load asynchronously through UrlToDrawable, while "user" items without an icon URL use bundled
 * drawables chosen by the skin name. Text colours come from skin resource ids resolved in
 * applySkin, and touches on an item go through MyClickListener to the registered listener.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zalsaro.common.R
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UrlToDrawable
import com.zalsaro.common.util.getDpInt
import skin.support.utils.SkinPreference
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable

class NavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    /**
     * Fixed ids given to every item's title and icon; they repeat across items, so lookups are
     * made through one item's container.
     */
    private val titleId = 9001
    private val iconId = 902

    private var menus: List<HomeMenuData.Menu>? = null
    /**
     * Caps the number of items drawn only for a bottom bar; a top bar draws every menu.
     */
    var maxCount = 5
        private set
    private var unSelectTextColor = 0
    private var selectTextColor = 0
    /**
     * Raw colour resource ids from XML; applySkin turns them into the colour values above.
     */
    private var selectTextColorResId = 0
    private var unSelectTextColorResId = 0

    private var firstX = 0F
    private var sumX = 0
    private lateinit var scroller: Scroller
    /**
     * Index of the selected item: setData paints it at build time, and changeItemSelectedState
     * treats it as the item to revert.
     */
    private var lastPos = 0
    private var bigPos = 0
    companion object {
        /**
         * A "user" item gets the home_me label and built-in icons; a "special" item gets a larger
         * 60x90dp icon.
         */
        private const val MENU_TYPE_USER="user"
        private const val MENU_TYPE_SPECIAL_TOPIC="special"
    }

    init {
        if(attrs!=null){
            // When there are no attrs, as in code construction, both resource ids stay 0 and both
            // colours stay 0.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarView, defStyleAttr, 0)
            selectTextColorResId =
                ta.getResourceId(R.styleable.NavigationBarView_select_text_color, 0)
            unSelectTextColorResId =
                ta.getResourceId(R.styleable.NavigationBarView_un_select_text_color, 0)
            ta.recycle()
        }
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        scroller = Scroller(context)
        applySkin()
    }


    override fun applySkin() {
        // A checked id of 0 skips the lookup, so the colour keeps its previous value.
        var id = SkinCompatHelper.checkResourceId(selectTextColorResId)
        if (id != 0) {
            selectTextColor = SkinCompatResources.getColor(context,  id)
        }

        id = SkinCompatHelper.checkResourceId(unSelectTextColorResId)
        if (id != 0) {
            unSelectTextColor = SkinCompatResources.getColor(context,  id)
        }

    }
    var isBottomNavigationBar = false
        private set

    private var navigationItemClickListener: OnNavigationItemClickListener? = null

    /**
     * isScroll is the flag MyClickListener passes through, and selectIcon always passes false.
     */
    interface OnNavigationItemClickListener {
        fun onNavigationItemClick(
            menuInfo: HomeMenuData.Menu,
            position: Int,
            isScroll: Boolean,
        )
    }

    fun setIsBottomNavigationBar(isBottomNavigationBar: Boolean) {
        this.isBottomNavigationBar = isBottomNavigationBar
    }

    fun setOnNavigationItemClickListener(listener: OnNavigationItemClickListener?) {

        this.navigationItemClickListener = listener
    }

    /**
     * 进入界面第一次,手动调用调用设置默认选中
     */
    fun selectIcon(position: Int) {
        // Does nothing until setData has created items; otherwise it only notifies the listener
        // and repaints nothing itself.
        if (childCount == 0 || menus == null) {
            return
        }
        navigationItemClickListener!!.onNavigationItemClick(menus!![position], position, false)
    }

    fun setData(
        menus: List<HomeMenuData.Menu>,
        refresh: Boolean = false,
        viewPager: ViewPager? = null,
        init:Boolean? = false
    ) {
        // Old items are discarded, and every call rebuilds the whole bar.
        removeAllViews()
        this.menus = menus
        // For a bottom bar, the last shown item is forced to be the "user" entry by changing the
        // caller's Menu object. With 7 menus and maxCount 5, index 4 is changed; with 3 menus,
        // index 2 is.
        if(isBottomNavigationBar){
            val size=if(menus.size<=maxCount)menus.size - 1 else maxCount - 1
            if (menus[size].type != MENU_TYPE_USER) {
                menus[size].menuName =
                    context.resources.getString(R.string.home_me)
                menus[size].type = MENU_TYPE_USER
            }
        }
        // Last index to draw. For a bottom bar with 7 menus it is 4, so 5 items are drawn; for a
        // top bar with an empty list it is -1 and the loop draws nothing.
        val size = when {
            menus.size <= maxCount || !isBottomNavigationBar -> menus.size - 1
            else -> maxCount - 1
        }
        for (d in 0..size) {
            val item = menus[d]
            val linearLayout = LinearLayout(context)
            linearLayout.setPadding(10f.getDpInt(), 0, 10f.getDpInt(), 0)
            // Weight 1 gives every item an equal share of the bar's width.
            val linearLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                1f,
            )
            linearLayout.layoutParams = linearLayoutParams
            linearLayout.orientation = VERTICAL
            linearLayout.gravity = Gravity.CENTER
            // Special items are 60x90dp, bottom-aligned with a 10dp bottom margin; all other icons
            // are 22dp squares.
            val params = when(item.type){
                MENU_TYPE_SPECIAL_TOPIC->{
                    LinearLayout.LayoutParams(
                        60f.getDpInt(),
                        90f.getDpInt()
                    ).apply {
                        bottomMargin= 10f.getDpInt()
                        gravity=Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM }
                }
                else->{
                    LinearLayout.LayoutParams(
                        22f.getDpInt(),
                        22f.getDpInt()
                    )
                }
            }

            val icon = ImageView(context).apply {
                id = iconId
                layoutParams = params
            }
            val textContentParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
            val textView = TextView(context).apply {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                id = titleId
                gravity = Gravity.CENTER
                textSize = 12f
                layoutParams = textContentParams
                text = item.menuName
                // The item at lastPos starts in the selected colour and focus icon.
                if (d == lastPos) {
                    UrlToDrawable().transformDrawable(
                        item.focusIcon,
                        context,
                        object :
                            UrlToDrawable.onBitmapLoadedListener {
                            override fun onBitmapLoaded(drawable: BitmapDrawable) {
                                // only the initially selected item shows its focus icon here
                                if (lastPos == d) {
                                    icon.setImageDrawable(drawable)
                                }
                            }

                            override fun onBitmapFail() {}
                        },
                    )
                    setTextColor(selectTextColor)
                } else {
                    setTextColor(unSelectTextColor)
                    // A user item with an empty icon URL uses the bundled unselected drawable for
                    // the current skin; otherwise the URL loads asynchronously, and a failed load
                    // leaves the icon blank.
                    if (item.icon.isEmpty() && item.type == MENU_TYPE_USER){
                        icon.setImageResource(if (SkinPreference.getInstance().skinName.equals("mgr")) R.drawable.icon_me_unselect_mgr else R.drawable.icon_me_unselect)
                    }else{
                        UrlToDrawable().transformDrawable(
                            item.icon,
                            context,
                            object :
                                UrlToDrawable.onBitmapLoadedListener {
                                override fun onBitmapLoaded(drawable: BitmapDrawable) {
                                    icon.setImageDrawable(drawable)
                                }

                                override fun onBitmapFail() {}
                            },
                        )
                    }

                }
            }
            linearLayout.addView(icon)
            // With refresh=true no title is added; changeItemSelectedState uses textView?. so it
            // still works without one.
            if(!refresh)linearLayout.addView(textView)
            // The listener field is read at touch time, so a listener set after setData still
            // receives clicks.
            linearLayout.setOnTouchListener(
                MyClickListener { isScroll ->
                    this.navigationItemClickListener?.onNavigationItemClick(item,
                        d,
                        isScroll)
                },
            )
            addView(linearLayout)
        }

        // The item is repainted only when the page really changes, and lastPos is stored
        // afterwards. A page beyond the drawn items is not painted, because of the guard in
        // changeItemSelectedState, but lastPos still moves to it.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                if (lastPos != position) {
                    changeItemSelectedState(menus, position)
                }
                lastPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        postInvalidate()
    }

    /**
     * Returns the list as passed in, including any bottom-bar change made to it.
     */
    fun getData():List<HomeMenuData.Menu>?{
        return this.menus
    }
    /**
     * 修改选中或未选中的状态
     */
    fun changeItemSelectedState(data: List<HomeMenuData.Menu>?, position: Int) {
        // Positions without a shown item are ignored.
        if (position >= childCount) {
            return
        }
        if (childCount>0){
            // The loop only locates the child at lastPos, restores its unselected colour and
            // normal icon, then breaks. Example: lastPos 1 and position 3 revert item 1 and
            // highlight item 3. lastPos is not updated here, so the caller must set it or the next
            // call reverts the wrong item.
            for (i in 0 until childCount) {
                if(i==lastPos){
                    // data must be the list that was rendered, since child index i is used to
                    // index it.
                    val menu=data!![i]
                    val linearLayout:LinearLayout = getChildAt(i) as LinearLayout
                    val textView=linearLayout.findViewById<TextView>(titleId);
                    val icon = linearLayout.findViewById<ImageView>(iconId)
                    textView?.setTextColor(unSelectTextColor)
                    if (menu.icon.isEmpty() && menu.type == MENU_TYPE_USER){
                        icon.setImageResource(if (SkinPreference.getInstance().skinName.equals("mgr")) R.drawable.icon_me_unselect_mgr else R.drawable.icon_me_unselect)
                    }else{
                        UrlToDrawable().transformDrawable(
                            menu.icon,
                            context,
                            object :
                                UrlToDrawable.onBitmapLoadedListener {
                                override fun onBitmapLoaded(drawable: BitmapDrawable) {
                                    icon.setImageDrawable(drawable)
                                }

                                override fun onBitmapFail() {}
                            },
                        )
                    }
                    break
                }
            }

        }
        val linearLayout:LinearLayout = getChildAt(position) as LinearLayout
        val textView=linearLayout.findViewById<TextView>(titleId);
        val icon = linearLayout.findViewById<ImageView>(iconId)
        // The new item gets the selected colour and its focus icon, or the bundled selected
        // drawable for a user item with no focus URL.
        data!![position].run {
            textView?.setTextColor(selectTextColor)
            if (focusIcon.isEmpty() && type== MENU_TYPE_USER){
                icon.setImageResource(if (SkinPreference.getInstance().skinName.equals("mgr")) R.drawable.icon_me_select_mgr else R.drawable.icon_me_select)
            }else{
                UrlToDrawable().transformDrawable(
                    focusIcon,
                    context,
                    object :
                        UrlToDrawable.onBitmapLoadedListener {
                        override fun onBitmapLoaded(drawable: BitmapDrawable) {
                            icon.setImageDrawable(drawable)
                        }

                        override fun onBitmapFail() {}
                    },
                )
            }
        }

    }

    /**
     * 适配各level，dp尺寸转成px
     * @param dp dp尺寸
     * @return Int 转换后的px尺寸
     */
    fun dp2px(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt();
    }
    /**
     * Repaints only when position differs from lastPos, then records it; this matches the
     * ViewPager listener for callers that drive selection directly.
     */
    fun refreshCurrentPosition(position: Int) {
        val  container:LinearLayout = getChildAt(0) as LinearLayout
        val item=container.getChildAt(position)
        LogUtil.e("refreshCurrentPosition lastPos:" ,  "$lastPos" + "  ")
        LogUtil.e("refreshCurrentPosition position:",  "$position" + "  ")
        if(lastPos!=position){
            changeItemSelectedState(this.menus, position)
        }
        lastPos=position

    }

}
