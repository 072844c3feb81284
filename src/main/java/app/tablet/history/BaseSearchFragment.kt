/*
 * Extends BaseVMFragment with one abstract refresh() hook that each search fragment below
 * implements.
 */
package app.tablet.history

import androidx.databinding.ViewDataBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.base.BaseViewModel

abstract class BaseSearchFragment<VM : BaseViewModel<*, *>, DB : ViewDataBinding> : BaseVMFragment<VM, DB>() {
    abstract fun refresh()
}
