package com.bravolin.abm_driver.platform.arq

/**
 * The state of one screen component: Initializing, then Loading.FromEmpty, then Success or Error.
 */
abstract class ComponentState<out T> {
    object Initializing : ComponentState<Nothing>()

    open class Loading : ComponentState<Nothing>() {
        object FromEmpty : Loading()
    }

    class Success<out T>(val result: T) : ComponentState<T>()

    class Error(val error: Throwable) : ComponentState<Nothing>()
}
