/*
 * Callback that asks the search activity's view model to clear the saved search history.
 */
package com.zalsaro.activity

internal class ClearHistoryAction(private val activity: TabletSearchActivity) :
    Function0<Unit> {
    override fun invoke() {
        clearSearchHistory()
    }

    private fun clearSearchHistory() {
        activity.viewModel.clearHistory()
    }
}
