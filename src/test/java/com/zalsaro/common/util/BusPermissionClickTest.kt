package com.zalsaro.common.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.zalsaro.common.views.viewExpand.clickDelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** LiveDataBus delivery, PermissionUtils' callback branches and the debounced click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusPermissionClickTest {

    @Test
    fun busDeliversByKeyAndKeepsTheLastValue() {
        val seen = mutableListOf<String>()
        LiveDataBus.get().with("event", String::class.java).observeForever { seen.add(it) }
        LiveDataBus.get().with("event").value = "startPostVodEvent"
        LiveDataBus.get().with("other").value = "ignored"
        assertEquals(listOf("startPostVodEvent"), seen)

        val late = mutableListOf<String>()
        LiveDataBus.get().with("event", String::class.java).observeForever { late.add(it) }
        assertEquals(listOf("startPostVodEvent"), late)
    }

    private class Outcome : PermissionUtils.PermissionCheckCallBack {
        var result = ""
        override fun onHasPermission() { result = "granted" }
        override fun onUserHasAlreadyTurnedDown(vararg permission: String) { result = "asked again:" + permission.joinToString() }
        override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) { result = "never ask:" + permission.joinToString() }
    }

    @Test
    fun permissionCallbacksFollowGrantAndRationale() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val camera = Manifest.permission.CAMERA
        val storage = Manifest.permission.READ_EXTERNAL_STORAGE
        val both = arrayOf(camera, storage)

        Outcome().also { PermissionUtils.checkMorePermissions(activity, both, it); assertEquals("never ask:$camera, $storage", it.result) }

        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera)
        Outcome().also { PermissionUtils.onRequestMorePermissionsResult(activity, both, it); assertEquals("asked again:$storage", it.result) }
        Outcome().also {
            PermissionUtils.onRequestPermissionResult(activity, storage, intArrayOf(PackageManager.PERMISSION_DENIED), it)
            assertEquals("asked again:$storage", it.result)
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage)
        Outcome().also { PermissionUtils.checkMorePermissions(activity, both, it); assertEquals("granted", it.result) }
        Outcome().also {
            PermissionUtils.onRequestPermissionResult(activity, camera, intArrayOf(PackageManager.PERMISSION_GRANTED), it)
            assertEquals("granted", it.result)
        }
    }

    @Test
    fun clickDelayIgnoresQuickRepeats() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.clickDelay { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(550)
        view.performClick()
        assertEquals(2, clicks)
    }
}
