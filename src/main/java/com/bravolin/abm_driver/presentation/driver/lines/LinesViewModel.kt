/*
 * Backs the driver's lines screen: handleUserInteraction routes each interaction to loading the
 * driver's lines, loading one selected line's detail, or emitting a detail command. Each load
 * publishes ComponentState.Loading.FromEmpty, awaits its use case, then maps the Result to Success
 * or Error on observable LiveData. The detail command reads the last published detail state, so it
 * depends on SetSelectedLine having been handled first.
 */
package com.bravolin.abm_driver.presentation.driver.lines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravolin.abm_driver.domain.lines.entity.LineDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.domain.lines.interactions.GetDriverLinesUseCase
import com.bravolin.abm_driver.domain.lines.interactions.GetLineDetailUseCase
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.UserInteraction

class LinesViewModel(
    private val getDriverLinesUseCase: GetDriverLinesUseCase,
    private val getLineDetailUseCase: GetLineDetailUseCase
): BaseViewModel() {

    private val _driverLinesList: MutableLiveData<ComponentState<List<LineDTO>>> = MutableLiveData<ComponentState<List<LineDTO>>>(
        ComponentState.Initializing)
    val driverLinesList: LiveData<ComponentState<List<LineDTO>>> = _driverLinesList

    private val _selectedLineDetails: MutableLiveData<ComponentState<LineDetailDTO>> =  MutableLiveData<ComponentState<LineDetailDTO>>(
        ComponentState.Initializing)
    val selectedLineDetails: LiveData<ComponentState<LineDetailDTO>> = _selectedLineDetails

    /**
     * Set before the detail request starts and kept even when that request fails, so it can name a
     * line whose detail is an Error.
     */
    var selectedLineCompanyName: MutableLiveData<String> = MutableLiveData<String>()

    override suspend fun handleUserInteraction(interaction: UserInteraction) {
        // Interactions of any other type are silently ignored.
        when (interaction) {
            is LinesInteraction.RequestDriverLines -> requestDriverLines()
            is LinesInteraction.SetSelectedLine -> setSelectedLine(interaction.lineId, interaction.company)
            is LinesInteraction.GetLineDetails -> sendLineDetailsCommand()
            else -> {}
        }
    }

    // Sends nothing until the selected line details have been loaded successfully
    private suspend fun sendLineDetailsCommand() {
        sendCommand(
            LinesCommand.LineDetails(
                line = (_selectedLineDetails.value as? ComponentState.Success<LineDetailDTO>)?.result ?: return
            )
        )
    }
    private suspend fun setSelectedLine(lineId: Number, company: String) {
        // Replacing the previous detail with Loading means a GetLineDetails arriving during this
        // fetch sends nothing.
        _selectedLineDetails.value = ComponentState.Loading.FromEmpty
        selectedLineCompanyName.value = company
        val lineDetailsDataResult = getLineDetailUseCase.execute(lineId)
        // A Result that is neither Success nor Failure leaves the state at Loading.
        if (lineDetailsDataResult is Result.Success)
            _selectedLineDetails.value = ComponentState.Success(lineDetailsDataResult.result)
        else if(lineDetailsDataResult is Result.Failure)
            _selectedLineDetails.value = ComponentState.Error(lineDetailsDataResult.throwable)
    }

    private suspend fun requestDriverLines() {
        // The list is cleared to Loading on every request, including a refresh, rather than
        // keeping the old lines visible.
        _driverLinesList.value = ComponentState.Loading.FromEmpty
        val driverLinesDataResult = getDriverLinesUseCase.execute()
        if (driverLinesDataResult is Result.Success)
            _driverLinesList.value = ComponentState.Success(driverLinesDataResult.result)
        else if(driverLinesDataResult is Result.Failure)
            _driverLinesList.value = ComponentState.Error(driverLinesDataResult.throwable)
    }

}
