/*
 * Binds a fragment to LiveData and view-model commands: bindData observes with the fragment as
 * lifecycle owner, bindState reuses it for ComponentState, and bindCommand runs commandObserver in
 * the fragment's lifecycle scope.
 */
package com.bravolin.abm_driver.platform.arq.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.ViewCommand
import com.bravolin.abm_driver.platform.arq.commandObserver
import kotlinx.coroutines.launch

fun <T> Fragment.bindData(
    observable: LiveData<T>,
    block: (T) -> Unit
) {
    lifecycleScope.launch {
        // Owned by the fragment rather than its view, so updates continue until the fragment is
        // destroyed.
        observable.observe(this@bindData) {
            block(it)
        }
    }
}

fun <T> Fragment.bindState(
    observable: LiveData<ComponentState<T>>,
    block: (ComponentState<T>) -> Unit
) {
    bindData(observable, block)
}

fun Fragment.bindCommand(
    viewModel: BaseViewModel,
    block: (ViewCommand) -> Unit
) {
    lifecycleScope.launch {
        commandObserver(this@bindCommand, viewModel, block)
    }
}
