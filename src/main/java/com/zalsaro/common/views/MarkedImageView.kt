/*
 * A poster image fills this RelativeLayout, and a 40dp mark badge sits on top of it, pinned to one
 * corner. The init block reads the XML attributes for the poster drawable, the mark drawable, the
 * mark position code and the corner radius. It adds the poster first and the mark second, then
 * passes the position code to setMarkPosition as a string key. setMarkPosition rebuilds the mark's
 * layout rules and rounds only the badge corner that lies on the poster's rounded corner. Both
 * images can later be replaced from resource ids or URLs through loadImage.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.common.R
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.viewExpand.loadImage

class MarkedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Integer codes for the mark_position attribute; init maps 0 to 3 onto the string keys that
     * setMarkPosition accepts.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {
        companion object {
            //标识位于左上角
            const val MARK_LEFT_TOP = 0x00
            //标识位于右上角
            const val MARK_RIGHT_TOP = 0x01
            //标识位于右下角
            const val MARK_RIGHT_BOTTOM = 0x02
            //标识位于左下角
            const val MARK_LEFT_BOTTOM = 0x03
        }
    }

    private var posterDrawable: Drawable? = null
    private var markedDrawable: Drawable? = null
    private var posterView= RoundImageView(context)
    private var markedView = RoundedImageView(context)
    /**
     * Default is top-right, and the fallback of 1 passed to getInt in init is the same value.
     */
    private var markPosition = TYPE.MARK_RIGHT_TOP
    /**
     * Pixel radius from riv_corner_radius; it rounds every poster corner but only one corner of
     * the mark.
     */
    private var cornerRadius=0F

    init {
        // indexCount and getIndex report only the attributes actually set, so fields for absent
        // attributes keep their defaults.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MarkedImageView)
        val num = ta.indexCount
        if (num > 0) {
            for (i in 0 until num) {
                val index: Int = ta.getIndex(i)
                if (index == R.styleable.MarkedImageView_image_src) {
                    posterDrawable = ta.getDrawable(index)
                }

                if (index == R.styleable.MarkedImageView_mark_src) {
                    markedDrawable = ta.getDrawable(index)
                }

                if (index == R.styleable.MarkedImageView_mark_position){
                    markPosition=ta.getInt(index,1)
                }

                if (index == R.styleable.MarkedImageView_riv_corner_radius) {
                    cornerRadius =  ta.getDimensionPixelSize(index,0).toFloat()
                }
            }
        }
        posterDrawable?.let {
            posterView.setImageDrawable(it)
        }
        markedDrawable?.let {
            markedView.setImageDrawable(it)
        }
        // Shared-element transition name; getImageView hands out this same view for the animation.
        posterView.setTransitionName("sharePoster")
        addView(posterView)
        // Added after posterView so the badge draws above the poster.
        addView(markedView)
        // These params and the radius below are replaced by the setMarkPosition call at the end of
        // init.
        val markParams=LayoutParams(
            40f.getDpInt(),
            40f.getDpInt()
        )
        markParams.addRule(ALIGN_PARENT_RIGHT)
        markParams.addRule(ALIGN_PARENT_TOP)
        markedView.layoutParams=markParams
        markedView.scaleType= ImageView.ScaleType.FIT_START
        val posterParams=LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        posterView.setCornerRadius(cornerRadius)
        markedView.setCornerRadius(0f,cornerRadius,0f,0f)
        posterView.layoutParams=posterParams
        posterView.scaleType= ImageView.ScaleType.CENTER_CROP
        // Example: mark_position=3 becomes "left_bottom", which aligns the badge left and bottom,
        // uses FIT_END and rounds only its bottom-left corner; any unknown code falls to
        // "right_top".
        setMarkPosition(when (markPosition) {
            TYPE.MARK_LEFT_TOP -> "left_top"
            TYPE.MARK_RIGHT_BOTTOM -> "right_bottom"
            TYPE.MARK_LEFT_BOTTOM -> "left_bottom"
            else -> "right_top"
        })
        ta.recycle()
    }

    /**
     * 设置海报图片资源
     */
    fun setPosterImageRes(resId:Int){
        // Unlike setMarkImageRes, this passes no placeholder drawable.
        loadImage(posterView, context,resId)
    }

    /**
     * 设置标记图片
     */
    fun setMarkImageRes(resId:Int){
        loadImage(markedView, context,resId,R.drawable.placeholder_432x432)
    }
    /**
     * 设置Mark位置，当部分Mark底部需要有圆角时，需要特殊处理
     */
    fun setMarkPosition(markPosition:String?=""){
       // New params on every call, because addRule on the old params would keep earlier rules,
       // such as ALIGN_PARENT_TOP when moving to a bottom corner.
       val markParams=LayoutParams(
            40f.getDpInt(),
            40f.getDpInt()
        )
        // Reset to FIT_START on each call; the bottom positions switch to FIT_END so the badge
        // image hugs the bottom edge of its 40dp box.
        markedView.scaleType= ImageView.ScaleType.FIT_START
        when(markPosition){
            "right_top"->{
                markParams.addRule(ALIGN_PARENT_RIGHT)
                markParams.addRule(ALIGN_PARENT_TOP)
                // RoundedImageView corner order is top-left, top-right, bottom-left, bottom-right,
                // so only the corner that meets the poster's rounded corner is rounded.
                markedView.setCornerRadius(0f,cornerRadius,0f,0f)
            }
            "left_top"->{
                markParams.addRule(ALIGN_PARENT_LEFT)
                markParams.addRule(ALIGN_PARENT_TOP)
                markedView.setCornerRadius(cornerRadius,0f,0f,0f)
            }
            "right_bottom"->{
                markParams.addRule(ALIGN_PARENT_RIGHT)
                markParams.addRule(ALIGN_PARENT_BOTTOM)
                markedView.scaleType= ImageView.ScaleType.FIT_END
                markedView.setCornerRadius(0f,0f,0f,cornerRadius)
            }
            "left_bottom"->{
                markParams.addRule(ALIGN_PARENT_LEFT)
                markParams.addRule(ALIGN_PARENT_BOTTOM)
                markedView.scaleType= ImageView.ScaleType.FIT_END
                markedView.setCornerRadius(0f,0f,cornerRadius,0f)
            }
            else->{
                markParams.addRule(ALIGN_PARENT_RIGHT)
                markParams.addRule(ALIGN_PARENT_TOP)
                markedView.setCornerRadius(0f,cornerRadius,0f,0f)
            }
        }
        markedView.layoutParams=markParams

    }

    fun setMarkUrl(url:String?){
        // A null or empty URL returns early and leaves the current badge image in place.
        if(url == null || url.isEmpty()){
            return
        }
        loadImage( markedView,context,url,R.drawable.placeholder_432x432)
    }

    fun setPosterUrl(url:String?,errorResource: Int){
        // A null or empty URL leaves the current poster untouched; errorResource is used only for
        // a non-empty URL.
        if(url == null || url.isEmpty()){
            return
        }
        loadImage( posterView,context,url,errorResource)
    }

    /**
     * 特意获取这个接口，动画过渡用
     */
    fun getImageView():RoundImageView{
        return posterView
    }
}
