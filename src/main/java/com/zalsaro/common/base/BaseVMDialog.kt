package com.zalsaro.common.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.zalsaro.common.R

/**
 * A dialog over a data-binding layout (createViewLayoutId) and a view model (initVM). The layout is
 * inflated and set when the dialog is constructed, so a subclass's init can use dataBinding; the
 * view model is made on first use, and startObserve runs when the dialog is first shown.
 */
abstract class BaseVMDialog<VM : ViewModel, DB : ViewDataBinding>(activity: FragmentActivity) :
    Dialog(activity, R.style.commonDialog) {

    val TAG: String = javaClass.simpleName

    val dataBinding: DB =
        DataBindingUtil.inflate(LayoutInflater.from(context), createViewLayoutId(), null, false)

    val viewModel: VM by lazy { initVM() }

    init {
        dataBinding.lifecycleOwner = activity
        setContentView(dataBinding.root)
    }

    abstract fun createViewLayoutId(): Int

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startObserve()
    }

    /** A window sized by its layout, centred, dimming what is behind it by [alpha]. */
    fun initNormalWindow(alpha: Float = 0.6f) {
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(alpha)
    }

    /** The activity a context stands for, looking through context wrappers; null if none. */
    fun getActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
