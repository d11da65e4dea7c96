/*
 * Drives the driver checklist screen: each interaction passed to handleUserInteraction goes to one
 * handler, which calls one use case and publishes the outcome as LiveData state or as a one-shot
 * command. The vehicle and checklist lists move through ComponentState from Loading to Success or
 * Error. Starting and answering depend on earlier steps. A checklist must be selected before
 * StartChecklist, because its id is read from selectedChecklist. StartChecklist must succeed
 * before AnswerChecklist, because the answer is sent against the id of the stored start response.
 */
package com.bravolin.abm_driver.presentation.driver.checklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.domain.checklist.entity.StartCheckListResponse
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.domain.checklist.interactions.AnswerCheklistUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.GetChecklistListUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.GetDriverVehiclesUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.StartCheklistUseCase
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.UserInteraction

import okhttp3.MultipartBody

class ChecklistViewModel(
    private val getChecklistListUseCase: GetChecklistListUseCase,
    private val startCheklistUseCase: StartCheklistUseCase,
    private val getDriverVehiclesUseCase: GetDriverVehiclesUseCase,
    private val answerCheklistUseCase: AnswerCheklistUseCase
):BaseViewModel() {


    /**
     * Starts as Initializing, so observers get a value before any load has run.
     */
    private val _checklistList = MutableLiveData<ComponentState<List<ChecklistItemDTO>>>(ComponentState.Initializing)
    val checklistList: LiveData<ComponentState<List<ChecklistItemDTO>>> = _checklistList

    private val _driverVehicles = MutableLiveData<ComponentState<List<VehicleDTO>>>(ComponentState.Initializing)
    val driverVehicles: LiveData<ComponentState<List<VehicleDTO>>> = _driverVehicles

    /**
     * Has no initial value and stays empty until a start succeeds; its id is what answers are sent
     * against.
     */
    private val _checklistStart = MutableLiveData<StartCheckListResponse>()
    val checklistStart: LiveData<StartCheckListResponse> = _checklistStart

    /**
     * Set only by SetSelectedChecklistItem and read by handleStartChecklist for the checklist id.
     */
    private val _selectedChecklist = MutableLiveData<ChecklistItemDTO>()
    val selectedChecklist: LiveData<ChecklistItemDTO> = _selectedChecklist

    private val _selectedChecklistAnswer = MutableLiveData<ComponentState<ChecklistItemDTO>>(ComponentState.Initializing)
    val selectedChecklistAnswer: LiveData<ComponentState<ChecklistItemDTO>> = _selectedChecklistAnswer

    override suspend fun handleUserInteraction(interaction: UserInteraction) {
        // Used as a statement with no else branch, so any interaction not listed here does
        // nothing.
        when (interaction) {
            is ChecklistInteraction.GetVehicles -> this.handleGetDriverVehicles()
            is ChecklistInteraction.GetChecklistList -> this.handleGetChecklistList()
            is ChecklistInteraction.SetSelectedChecklistItem -> this.setSelectedChecklist(interaction.item)
            is ChecklistInteraction.StartChecklist -> this.handleStartChecklist(interaction.vehicle)
            is ChecklistInteraction.AnswerChecklist -> this.handleAnswerChecklist(interaction.answer, interaction.photos, interaction.signature)
        }
    }

    private fun setSelectedChecklist(item: ChecklistItemDTO) {
        _selectedChecklist.value=item
    }

    private suspend fun handleStartChecklist(vehicle: VehicleDTO) {
        // The !! throws if no checklist was selected first, so SetSelectedChecklistItem has to
        // come before StartChecklist.
        val result=startCheklistUseCase.execute(vehicle, _selectedChecklist.value!!.id)
        // On failure no start response is published; the screen is told to show the error and
        // leave, so nothing is answered against an earlier start.
        if(result is Result.Success){
            _checklistStart.value=result.result
        }else if(result is Result.Failure){
            this.sendCommand(ChecklistCommand.ErrorStartChecklist)
        }
    }

    private suspend fun handleAnswerChecklist(answer: AnswerChecklistDTO, photos: List<MultipartBody.Part>, signature: MultipartBody.Part) {
        // Loading is turned on before the request and turned off in both result branches. It is
        // cleared before the success or error command is sent, so the indicator is gone before the
        // screen navigates back or shows the error.
        this.sendCommand(ChecklistCommand.ShowSendingChecklistLoading(true))
        // Both !! throw if no start has succeeded or the start response carries no id.
        val result = answerCheklistUseCase.execute(_checklistStart.value!!.id!!,answer,photos,signature)
        if(result is Result.Success){
            this.sendCommand(ChecklistCommand.ShowSendingChecklistLoading(false))
            this.sendCommand(ChecklistCommand.SuccessChecklistAndNavigateBack)
        }else if(result is Result.Failure){
            this.sendCommand(ChecklistCommand.ShowSendingChecklistLoading(false))
            this.sendCommand(ChecklistCommand.ErrorChecklist)
        }
    }

    private suspend fun handleGetDriverVehicles() {

        // Each load first resets the state to Loading.FromEmpty, so a reload replaces any earlier
        // Success or Error until the new result arrives.
        _driverVehicles.value = ComponentState.Loading.FromEmpty
        val result=getDriverVehiclesUseCase.execute()
        if(result is Result.Success){
            _driverVehicles.value=ComponentState.Success(result.result)
        }else if(result is Result.Failure){
            // The throwable is passed on as it is, so the view decides how to show the failure.
            _driverVehicles.value= ComponentState.Error(result.throwable)
        }
    }

    private suspend fun handleGetChecklistList() {

        // Same sequence as the vehicle load: reset to loading, then replace with Success or Error
        // from the use case result.
        _checklistList.value=ComponentState.Loading.FromEmpty
        val result= getChecklistListUseCase.execute()
        if(result is Result.Success){
            _checklistList.value= ComponentState.Success(result.result)
        }
        else if(result is Result.Failure){
            _checklistList.value=ComponentState.Error(result.throwable)
        }
    }

}
