package com.bravolin.abm_driver.platform.arq

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs each interaction on the main thread (up to its first suspension before interact returns)
 * and sends commands to the screen through a SingleLiveEvent.
 */
abstract class BaseViewModel : ViewModel() {
    private val commands = SingleLiveEvent<ViewCommand>()
    val commandObservable: LiveData<ViewCommand> = commands

    abstract suspend fun handleUserInteraction(interaction: UserInteraction)

    fun interact(interaction: UserInteraction) {
        viewModelScope.launch { handleUserInteraction(interaction) }
    }

    protected fun sendCommand(command: ViewCommand) {
        commands.value = command
    }
}
