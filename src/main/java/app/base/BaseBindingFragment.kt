/*
 * Abstract fragment base tying a view model type to a data-binding type, with an overridable hook.
 */
package app.base

import androidx.databinding.ViewDataBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.base.BaseViewModel

abstract class BaseBindingFragment<VM : BaseViewModel<Any, Any>, DB : ViewDataBinding> :
    BaseVMFragment<VM, DB>() {

    /**
     * Does nothing by default; subclasses override it to supply their lazy-load work.
     */
    open fun onLazyLoad() {

    }
}
