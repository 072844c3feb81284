package com.zalsaro.common.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * An activity over a data-binding layout (provideContentViewId) and a view model (initVM). After
 * BaseActivity has set the layout, dataBinding is bound to it, then initVM and startObserve run,
 * before the subclass's own onCreate code.
 */
abstract class BaseVMActivity<VM : ViewModel, DB : ViewDataBinding> : BaseActivity() {
    lateinit var dataBinding: DB
    lateinit var viewModel: VM

    abstract fun initVM(): VM?

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = findViewById<ViewGroup>(android.R.id.content)
        dataBinding = DataBindingUtil.bind(content.getChildAt(0))!!
        dataBinding.lifecycleOwner = this
        viewModel = initVM()!!
        startObserve()
    }

    /** Opens the ARouter page at [path] for a result, with the extras [block] puts on it. */
    fun open(path: String, reqCode: Int, block: Postcard.() -> Unit) {
        ARouter.getInstance().build(path).apply(block).navigation(this, reqCode)
    }
}
