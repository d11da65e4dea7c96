package com.bravolin.abm_driver.platform.arq

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData whose values are events: each key receives each value at most once, so an observer
 * registered again under the same key does not get an event it already had.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val delivered = mutableMapOf<String, Int>()
    private var version = 0

    fun observe(key: String, owner: LifecycleOwner, observer: Observer<in T>) {
        delivered.getOrPut(key) { version }
        super.observe(owner, Observer { value ->
            if (delivered[key] != version) {
                delivered[key] = version
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }
}
