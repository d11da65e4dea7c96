package com.bravolin.abm_driver.platform.arq

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The key is the owner's class simple name, so owners of the same class share one key.
 */
fun commandObserver(lifecycle: LifecycleOwner, viewModel: BaseViewModel, block: (ViewCommand) -> Unit) {
    // The command stream is a SingleLiveEvent, which supports keyed observers
    (viewModel.commandObservable as SingleLiveEvent<ViewCommand>).observe(lifecycle::class.java.simpleName, lifecycle, Observer { viewCommand ->
        block(viewCommand)
    })
}
