/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.zalsaro.network.viewModel

import com.zalsaro.common.base.BaseViewModel

class EmptyViewModel : BaseViewModel<Any, Any>() {

}
