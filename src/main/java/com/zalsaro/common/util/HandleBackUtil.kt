package com.zalsaro.common.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalsaro.common.base.BaseVMFragment

/**
 * Offers a Back press to the activity's visible fragments (innermost first) before the activity
 * handles it itself: a fragment that returns true from onBackPressed has consumed it.
 */
object HandleBackUtil {
    @JvmStatic
    fun handleBackPress(activity: FragmentActivity): Boolean =
        handleBackPress(activity.supportFragmentManager)

    private fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        for (fragment in fragmentManager.fragments.reversed()) {
            if (!fragment.isAdded || fragment.isHidden || !fragment.isResumed) continue
            if (handleBackPress(fragment.childFragmentManager)) return true
            if (fragment is BaseVMFragment<*, *> && fragment.onBackPressed()) return true
        }
        return false
    }
}
