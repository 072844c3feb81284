/*
 * Binds clients to this service through a binder whose service property hands back the running
 * TestService instance for direct calls.
 */
package com.zalsaro.common.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class TestService : Service() {
    inner class TestServiceBinder : Binder() {
        val service: TestService
            get() = this@TestService
    }

    override fun onBind(intent: Intent?): IBinder {
        return TestServiceBinder()
    }
}
