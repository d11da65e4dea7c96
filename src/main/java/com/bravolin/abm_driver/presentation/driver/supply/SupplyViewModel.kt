/*
 * Drives the supply screen by turning its interactions into observable state and one-shot
 * commands. Vehicle lists and odometer readings are published as ComponentState LiveData, while
 * reporting a supply is answered with SupplyCommand events. handleUserInteraction routes each
 * interaction to a private handler that calls exactly one use case. The handler then maps
 * Result.Success or Result.Failure to the matching state or command. Loading the vehicle list also
 * resets the odometer state.
 */
package com.bravolin.abm_driver.presentation.driver.supply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.domain.checklist.interactions.GetDriverVehicleOdometroUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.GetDriverVehiclesUseCase
import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import com.bravolin.abm_driver.domain.supply.interactions.ReportSupplyUseCase
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.UserInteraction

class SupplyViewModel(
    val getDriverVehiclesUseCase: GetDriverVehiclesUseCase,
    val reportSupplyUseCase: ReportSupplyUseCase,
    val getDriverVehicleOdometroUseCase: GetDriverVehicleOdometroUseCase
): BaseViewModel() {

    /**
     * Moves from Initializing to Loading.FromEmpty to Success or Error on every vehicle request; a
     * reload drops the previous list while loading.
     */
    private val _driverVehicles = MutableLiveData<ComponentState<List<VehicleDTO>>>(ComponentState.Initializing)
    val driverVehicles: LiveData<ComponentState<List<VehicleDTO>>> = _driverVehicles

    /**
     * Holds the odometer result for the vehicle picked on the current visit. Each vehicle-list
     * request (the start of a visit) clears it to Initializing, and each odometer request first
     * resets it to Loading.
     */
    private val _selectedVehicleOdometro = MutableLiveData<ComponentState<VehicleDTO>>(ComponentState.Initializing)
    val selectedVehicleOdometro: LiveData<ComponentState<VehicleDTO>> = _selectedVehicleOdometro




    /**
     * Only the three SupplyInteraction types are handled; any other UserInteraction matches no
     * branch and is silently ignored.
     */
    override suspend fun handleUserInteraction(interaction: UserInteraction) {
        when(interaction) {

            is SupplyInteraction.GetVehicles -> {
                handleGetDriverVehicles()
            }

            is SupplyInteraction.GetVehicleOdometro -> {
                handleGetVehicleOdometro(interaction.idVehicle)
            }

            is SupplyInteraction.ReportSupply -> {
                handleReportSupply(interaction.supplyDTO)
            }

        }
    }

    /**
     * The spinner is turned on before the use case call and turned off on both outcomes. It is
     * hidden before the success or error command, so the view is never left showing loading after
     * it navigates back or shows the error.
     */
    private suspend fun handleReportSupply(supplyDTO: SupplyDTO) {
        sendCommand(SupplyCommand.ShowSendingSupplyLoading(show = true))
        val result = reportSupplyUseCase.execute(supplyDTO)
        if(result is Result.Success) {
            sendCommand(SupplyCommand.ShowSendingSupplyLoading(show = false))
            sendCommand(SupplyCommand.SuccessSupplyAndNavigateBack)
        } else if(result is Result.Failure) {
            sendCommand(SupplyCommand.ShowSendingSupplyLoading(show = false))
            sendCommand(SupplyCommand.ErrorSupply)
        }
    }




    /**
     * Uses Loading.FromEmpty rather than a state that keeps old data, so a previously picked
     * vehicle's reading disappears while the new one loads.
     */
    private suspend fun handleGetVehicleOdometro(idVehicle: Number) {
        _selectedVehicleOdometro.value = ComponentState.Loading.FromEmpty
        val result = getDriverVehicleOdometroUseCase.execute(idVehicle)
        if(result is Result.Success) {
            _selectedVehicleOdometro.value = ComponentState.Success(result = result.result)
        } else if(result is Result.Failure) {
            _selectedVehicleOdometro.value = ComponentState.Error(error = result.throwable)
        }
    }

    /**
     * Clearing the odometer before loading the list means a reading fetched for an earlier
     * selection is not shown next to a freshly loaded list.
     */
    private suspend fun handleGetDriverVehicles() {
        _selectedVehicleOdometro.value = ComponentState.Initializing
        _driverVehicles.value = ComponentState.Loading.FromEmpty
        val result = getDriverVehiclesUseCase.execute()
        if(result is Result.Success) {
            _driverVehicles.value = ComponentState.Success(result = result.result)
        } else if(result is Result.Failure) {
            _driverVehicles.value = ComponentState.Error(error = result.throwable)
        }
    }






}
