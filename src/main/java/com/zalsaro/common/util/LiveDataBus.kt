package com.zalsaro.common.util

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events by key: one MutableLiveData per key, so whoever sets a key's value reaches every
 * observer of that key, and an observer that comes later gets the last value.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    @Synchronized
    fun with(key: String): MutableLiveData<Any?> = bus.getOrPut(key) { MutableLiveData() }

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
