/*
 * A singleton that keeps two kinds of state. The first is a stack of picture-in-picture activities
 * that callers push, pop-and-finish or remove by hand. The second applies once register installs
 * it as the app's lifecycle callbacks: initFlag counts activities created minus destroyed, leaving
 * out one shell activity class, and getFirstActivityInit reports whether that count is above zero.
 * All other callbacks only log. The stack operations catch exceptions and print them instead of
 * throwing.
 */
package com.zalsaro.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zalsaro.common.util.LogUtil
import java.util.Stack

/**
 * 维护PIP（画中画）模式的Activity栈
 */
class ActivityStackManager : Application.ActivityLifecycleCallbacks {

    private val TAG: String = "ActivityStackManager"

    /**
     * 当前管理的PIP-Activity栈
     */
    private var stack = Stack<Activity>()

    object Instance {
        // Because this is a var, getInstance returns whatever instance is stored here at the time
        // of the call.
        var INSTANCE = ActivityStackManager()
    }

    companion object {
        @JvmStatic
        fun getInstance() = Instance.INSTANCE
    }

    /**
     * E.g. two counted activities created and one destroyed leaves 1, so getFirstActivityInit
     * returns true.
     */
    private var initFlag = 0

    private var firstActivityInit = false

    fun getFirstActivityInit() = initFlag > 0

    fun addPIPActivity(activity: Activity) {
        try {
            if (stack.add(activity)) {
                LogUtil.e(
                    TAG,
                    "addPIPActivity successful: activity = $activity"
                )
            } else {
                LogUtil.e(
                    TAG,
                    "addPIPActivity failed: activity = $activity"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the latest added entry, the one finishPIPActivity pops. Throws
     * ArrayIndexOutOfBoundsException when the stack is empty.
     */
    fun getTopPIPActivity(): Activity {
        return stack[stack.size - 1]
    }

    fun finishPIPActivity() {
        try {
            // Popping an empty stack throws EmptyStackException, which the catch below prints.
            // Otherwise the latest added activity is finished.
            stack.pop().apply {
                finish()
                LogUtil.e(
                    TAG,
                    "finishPIPActivity successful activity = $this"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    fun removePIPActivity(activity: Activity) {
        try {
            // It removes the first entry equal to the activity and does not finish it.
            if (stack.remove(activity)) {
                LogUtil.e(
                    TAG,
                    "removePIPActivity successful: activity = $activity"
                )
            } else {
                LogUtil.e(
                    TAG,
                    "removePIPActivity failed: activity = $activity"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The counter moves only between register and unRegister. After unRegister it keeps its last
     * value.
     */
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun unRegister(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.e(
            TAG,
            "onActivityPaused: activity = $activity"
        )
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.e(
            TAG,
            "onActivityStarted: activity = $activity"
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.e(
            TAG,
            "onActivityDestroyed: activity = $activity"
        )
        // It compares the exact class name, so a subclass of that shell activity is still counted.
        if (activity.javaClass.name != "com.sondhitalk.asia.android.ShellActivity")
            initFlag--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtil.e(
            TAG,
            "onActivitySaveInstanceState: activity = $activity"
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.e(
            TAG,
            "onActivityCreated: activity = $activity"
        )
        if (activity.javaClass.name != "com.sondhitalk.asia.android.ShellActivity")
            initFlag++
        LogUtil.e(
            TAG,
            "onActivityCreated: activity = $activity , $initFlag"
        )
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.e(
            TAG,
            "onActivityResumed: activity = $activity"
        )
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.e(
            TAG,
            "onActivityStopped: activity = $activity"
        )
    }

}
