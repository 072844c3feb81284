/*
 * Extension helpers that turn possibly empty strings into numbers, convert dp to pixels with the
 * system display metrics, and forward error logs to LogUtil.
 */
package com.zalsaro.common.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Null or "" gives 0. Other text such as " " reaches toFloat and throws.
 */
fun String?.toFloatNotEmpty():Float{

    return if (this==null || this.isEmpty()){
        0f
    }else{
        this.toFloat()
    }
}

fun String?.toIntNotEmpty():Int{

    return if (this==null || this.isEmpty()){
        0
    }else{
        this.toInt().toInt()
    }
}

fun Float.getDp():Float{
    val value: Float =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics);
    return  value
}
/**
 * Truncates the pixel result: 1.5f at density 1.5 gives 2.25, then 2.
 */
fun Float.getDpInt():Int{
    val value: Float =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics);
    return  value.toInt()
}

fun loge(tag: String, message: String){
    LogUtil.e(tag, message)
}
