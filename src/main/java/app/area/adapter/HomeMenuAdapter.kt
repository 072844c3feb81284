/*
 * Feeds an ExpandableListView with a two-level menu: each HomeMenuData.Menu is a group and its
 * childMenus list holds the children. One group at a time is drawn as selected, with focusIcon and
 * the skin theme colour; every other group is drawn with icon and main_text_color. Group and child
 * rows reuse recycled views through a holder stored in the view's tag, so binding must set every
 * visible field on each call. Callers change the highlight by assigning selectedPosition, which
 * redraws the list; replacing menus does not trigger a redraw by itself.
 */
package app.area.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import skin.support.utils.SkinPreference

class HomeMenuAdapter(dataList: MutableList<HomeMenuData.Menu>) :
    BaseExpandableListAdapter() {
    //菜单数据
    var menus = dataList

    //选中的父自己值
    var selectedPosition = 0
        set(value) {
            // The value is not range-checked, so a position outside 0 until menus.size simply
            // leaves no group highlighted.
            field = value
            // Redraws the list even when the same value is assigned again, so all visible group
            // rows pick up the new highlight.
            notifyDataSetChanged()
        }

    /**
     * 获得子项的数据
     * @param groupPosition 父项
     * @param childPosition 子项
     * @return 子项的数据
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Throws IndexOutOfBoundsException for positions outside menus or childMenus, and returns
        // the stored entry even when it is null.
        return menus[groupPosition].childMenus[childPosition]
    }

    /**
     * 获得子项的Id
     * @param groupPosition 父项
     * @param childPosition 子项
     * @return 子项的id
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is only the index within the group, so the second child of any group gets id 1.
        return childPosition.toLong()
    }

    /**
     * 获得子项显示的view
     * @param groupPosition 父项
     * @param childPosition 子项
     * @param isLastChild 是否为最后一个子项
     * @param convertView 缓存的视图
     * @param parent 父视图
     * @return 子项的视图
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Both values are assigned exactly once in one of the two branches below, which lets them
        // stay val.
        val contentView: View
        val viewHolder: ChildViewHolder

        //缓存没有数据
        if (convertView == null) {

            //获取布局视图
            contentView = LayoutInflater.from(parent!!.context)
                .inflate(
                    R.layout.home_menu_expandablelist_child
                    , parent
                    , false
                )

            //构建持有者
            viewHolder = ChildViewHolder()

            //获取视图控件
            viewHolder.titleView = contentView.findViewById(R.id.tv_title)

            //缓存数据
            contentView.tag = viewHolder
        } else {
            //直接获取ViewHolder
            contentView = convertView
            // Relies on the recycled view having been inflated by this method, so its tag is a
            // ChildViewHolder and not a GroupViewHolder.
            viewHolder = convertView.tag as ChildViewHolder
        }

        //填充数据
        val childMenu = menus[groupPosition].childMenus[childPosition]
        // A null child entry skips binding, so a recycled view keeps the title from the row it
        // last showed.
        if (childMenu != null) {
            viewHolder.titleView.text = childMenu.menuName
        }

        return contentView
    }

    /**
     * 获得子项的数量
     * @param groupPosition 父项
     * @return 子项的数量
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        // Counts every entry in childMenus, including null ones, which getChildView then leaves
        // unbound.
        return menus[groupPosition].childMenus.size
    }

    /**
     * 获取父项的数据
     * @param groupPosition 父项
     * @return 父项的数据
     */
    override fun getGroup(groupPosition: Int): Any {
        return menus[groupPosition]
    }

    /**
     * 获得父项的数量
     * @return 父项的数量
     */
    override fun getGroupCount(): Int {
        // An empty menus list gives zero groups, so selectedPosition 0 highlights nothing.
        return menus.size
    }

    /**
     * 获得父项显示的view
     * @param groupPosition 父项
     * @param isExpanded 是否展开
     * @param convertView 缓存的视图
     * @param parent 父视图
     * @return 父项的视图
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val contentView: View
        val viewHolder: GroupViewHolder

        //缓存没有数据
        if (convertView == null) {

            //获取布局视图
            contentView = LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.home_menu_expandablelist_group
                    , parent
                    , false
                )

            //构建持有者
            viewHolder = GroupViewHolder()

            //获取视图控件
            viewHolder.iconView = contentView.findViewById(R.id.iv_icon)
            // Both lookups run only on inflation; later calls reuse them through the tag.
            viewHolder.titleView = contentView.findViewById(R.id.tv_title)
            viewHolder.iconParent = contentView.findViewById(R.id.icon_parent)

            //缓存数据
            contentView.tag = viewHolder
        } else {
            //直接获取ViewHolder
            contentView = convertView
            // Same tag contract as the child rows, but with GroupViewHolder.
            viewHolder = convertView.tag as GroupViewHolder
        }

        //填充数据
        val menu = menus[groupPosition]
        // Example: with selectedPosition 2, only group 2 loads focusIcon and the theme colour, and
        // groups 0, 1 and 3 load icon and the normal text colour.
        if (selectedPosition == groupPosition) {
            //选中颜色状态
            viewHolder.iconView.loadImage(parent?.context,menu.focusIcon)

            var skinName = SkinPreference.getInstance().skinName
            if(skinName.contains("light")){
                // parent!! throws NullPointerException if the list calls this without a parent.
                viewHolder.titleView.setTextColor(parent!!.resources.getColor(R.color.skin_theme_color))
            }else{
                viewHolder.titleView.setTextColor(parent!!.resources.getColor(R.color.skin_theme_color))
            }
        } else {
            //未选中颜色状态
            viewHolder.iconView.loadImage(parent?.context,menu.icon)

            // With a null parent the colour is left unchanged, so a recycled row can keep the
            // selected colour from its previous group.
            parent?.resources?.getColor(R.color.main_text_color)?.let {
                viewHolder.titleView.setTextColor(it)
            }
        }
        // Set outside the selection branches so both states always show the current group's name.
        viewHolder.titleView.text = menu.menuName

        return contentView
    }

    /**
     * 获取父项的id
     * @param groupPosition 父项
     * @return 父项的id
     */
    override fun getGroupId(groupPosition: Int): Long {
        // The group id is its index, so it changes whenever groups are inserted or removed before
        // it.
        return groupPosition.toLong()
    }

    /**
     * 获取父项和子项是否拥有固定的id
     * @return 是否拥有固定的id
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * 子项是否可以被选择
     * @param groupPosition 父项
     * @param childPosition 子项
     * @return 子项是否可以被选择
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning true for every child lets the list deliver child click events for all rows.
        return true
    }


    //父项的视图持有者
    class GroupViewHolder {
        /**
         * lateinit fields are filled right after inflation in getGroupView, before any read.
         */
        lateinit var titleView: TextView
        lateinit var iconView: ImageView
        lateinit var iconParent: LinearLayout
    }


    //子项的视图持有者
    class ChildViewHolder {
        /**
         * Filled in getChildView right after inflation and read on every later bind.
         */
        lateinit var titleView: TextView
    }
}
