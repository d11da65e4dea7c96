package com.bravolin.abm_driver.platform.arq

import android.view.View

/**
 * Visibility rules the generated bindings apply to views from a ComponentState: each view is
 * shown in its state and hidden in every other one.
 */
private fun View.showWhen(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}

fun showOnSuccess(view: View, state: ComponentState<*>?) = view.showWhen(state is ComponentState.Success)

fun showOnLoadingFromEmpty(view: View, state: ComponentState<*>?) =
    view.showWhen(state == ComponentState.Loading.FromEmpty)

fun showOnSuccessWithNotEmptyData(view: View, state: ComponentState<*>?) =
    view.showWhen(state is ComponentState.Success && (state.result as? Collection<*>)?.isNotEmpty() == true)

fun showOnSuccessWithEmptyData(view: View, state: ComponentState<*>?) =
    view.showWhen(state is ComponentState.Success && (state.result as? Collection<*>)?.isEmpty() == true)

fun showOnError(view: View, state: ComponentState<*>?) = view.showWhen(state is ComponentState.Error)

fun showOnLoadingOrInitializing(view: View, state: ComponentState<*>?) =
    view.showWhen(state is ComponentState.Loading || state == ComponentState.Initializing)
