/*
 * Binds an activity to LiveData and view-model commands: bindData observes with the activity as
 * lifecycle owner, bindState reuses it for ComponentState, and bindCommand runs commandObserver in
 * the activity's lifecycle scope.
 */
package com.bravolin.abm_driver.platform.arq.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.ViewCommand
import com.bravolin.abm_driver.platform.arq.commandObserver
import kotlinx.coroutines.launch

fun <T> AppCompatActivity.bindData(
    observable: LiveData<T>,
    block: (T) -> Unit
) {
    lifecycleScope.launch {
        // Owned by the activity, so updates stop when it is destroyed; each call adds another
        // observer.
        observable.observe(this@bindData) {
            block(it)
        }
    }
}

fun <T> AppCompatActivity.bindState(
    observable: LiveData<ComponentState<T>>,
    block: (ComponentState<T>) -> Unit
) {
    bindData(observable, block)
}

fun AppCompatActivity.bindCommand(
    viewModel: BaseViewModel,
    block: (ViewCommand) -> Unit
) {
    lifecycleScope.launch {
        commandObserver(this@bindCommand, viewModel, block)
    }
}
