/*
 * Screen where a driver records a fuel fill-up, driven by a view model through states and
 * commands. On view creation it asks for the driver's vehicles. A successful list opens a picker;
 * picking stores the vehicle and asks for its odometer, and that answer fills the vehicle and
 * odometer fields. The finish button reads the typed fields, the picked fuel type and both tank
 * sliders and sends them as one report. The view model then answers with commands that show a
 * loading dialog, an error or a success dialog that leaves the screen. The odometer handler and
 * the finish handler both read selectedVehicle, which only the picker sets, so a vehicle must be
 * picked before either runs.
 */
package com.bravolin.abm_driver.presentation.driver.supply.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentSupplyBinding
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.DecimalTextWatcher
import com.bravolin.abm_driver.platform.arq.MoneyTextWatcher
import com.bravolin.abm_driver.platform.arq.ViewCommand
import com.bravolin.abm_driver.platform.arq.extensions.bindCommand
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.presentation.driver.supply.SupplyCommand
import com.bravolin.abm_driver.presentation.driver.supply.SupplyInteraction
import com.bravolin.abm_driver.presentation.driver.supply.SupplyViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SupplyFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes the view model to the hosting activity, so its state is shared
     * with other fragments of that activity and outlives this view.
     */
    private val viewModel: SupplyViewModel by sharedViewModel()
    /**
     * Holds the latest successful vehicle list; picker indices map into it because the picker
     * names are built from it in the same order.
     */
    private lateinit var vehiclesList: List<VehicleDTO>
    private lateinit var selectedVehicle: VehicleDTO
    /**
     * Kept so the hide command can dismiss the dialog opened by the show command; it stays null
     * until the first show.
     */
    private var supplyLoadingDialog: ProgressDialog? = null
    /**
     * Set in onCreateView; every later view access goes through safe calls on it.
     */
    var binding: FragmentSupplyBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentSupplyBinding>(
            inflater,
            R.layout.fragment_supply,
            container,
            false
        ).also {
            // The lifecycle owner lets the layout's bound observable data update, and vm exposes
            // the view model to layout expressions.
            it.lifecycleOwner = this@SupplyFragment
            it.vm = viewModel
        }
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the flow: the list this asks for arrives through the driverVehicles state bound
        // below, which opens the vehicle picker.
        viewModel.interact(SupplyInteraction.GetVehicles)
        bindCommand(viewModel) { cmd ->
            handleCommand(cmd)
        }
        bindState(viewModel.driverVehicles) { driverVehicles ->
            setVehiclesList(driverVehicles)
        }
        // The odometer lookup started from the picker reports back here.
        bindState(viewModel.selectedVehicleOdometro) {
            setVehicle(it)
        }
        bindSliders()
        bindButton()
        bindFuelType()
        // bindButton later strips the currency symbol and turns commas into dots in these two
        // texts before parsing them as numbers.
        binding?.inputValueSupply?.addTextChangedListener(MoneyTextWatcher(binding?.inputValueSupply))
        binding?.inputQuantity?.addTextChangedListener(DecimalTextWatcher(binding?.inputQuantity))
    }

    /**
     * On success only odometro is taken from the lookup result; the name, plate and id stay those
     * of the picked list entry.
     */
    private fun setVehicle(vehicle: ComponentState<VehicleDTO>) {
        when (vehicle) {
            is ComponentState.Success -> {
                // selectedVehicle was set by this visit's vehicle picker before the request; an
                // earlier visit's answer was cleared when this visit asked for the vehicle list.
                selectedVehicle.odometro = vehicle.result.odometro
                binding?.inputVehicle?.setText(selectedVehicle.veiculo?.trim())
                binding?.inputOdometro?.setText(selectedVehicle.odometro?.toString())
            }
            is ComponentState.Error -> {
                // Without an odometer no report can be built, so dismissing this dialog pops back
                // to the previous screen.
                AlertDialog(requireContext()).showSimpleDialog(
                    "Erro", "Falha ao consultar veículo.", { findNavController().popBackStack() }, false
                )
            }
        }
    }

    private fun bindFuelType() {
        // The first callback leaves the screen when the picker is dismissed; the second writes the
        // chosen type into the field that the finish button sends as tipoCombustivel.
        binding?.inputFuelType?.setOnClickListener{
            AlertDialog(requireContext()).showDialogFuelType({
                findNavController().popBackStack()
            }){
                binding?.inputFuelType?.setText(it)
            }
        }
    }

    private fun bindButton() {
        binding?.btnFinish?.setOnClickListener{
            val autoSupplyValue = binding?.inputValueSupply?.text?.toString()
            val autoSupplyQuantity = binding?.inputQuantity?.text?.toString()
            val autoSupplyFuelType = binding?.inputFuelType?.text?.toString()
            val autoSupplyPayment = binding?.inputPayment?.text?.toString()

            // All four text fields must be non-empty; the sliders are not checked, so their
            // current values are always sent.
            if (!autoSupplyValue.isNullOrEmpty() && !autoSupplyFuelType.isNullOrEmpty() && !autoSupplyPayment.isNullOrEmpty() && !autoSupplyQuantity.isNullOrEmpty()){
                // Example parse: "R$ 150,75" becomes "150.75" and then 150.75, and a quantity of
                // "42,5" becomes 42.5.
                viewModel.interact(
                    SupplyInteraction.ReportSupply(
                        supplyDTO = SupplyDTO(
                            odometro = selectedVehicle.odometro,
                            idVeiculo = selectedVehicle.idBaseCliente,
                            veiculo = selectedVehicle.veiculo,
                            placa = selectedVehicle.placa,
                            capacidadeTanqueAntes = binding?.tanqueAntesSlider?.value,
                            capacidadeTanqueApos = binding?.tanqueAposSlider?.value,
                            valorAbastecimento = autoSupplyValue.replace("R$", "").replace(",", ".").trim().toDouble(),
                            quantidadeLitros = autoSupplyQuantity.replace(",", ".").trim().toDouble(),
                            tipoCombustivel = autoSupplyFuelType,
                            pagamento = autoSupplyPayment,
                        )
                    )
                )
            } else {
                // Shown when any of the four fields is empty; in that case nothing is sent.
                AlertDialog(requireContext()).showSimpleDialog(
                    "Erro", "Falha ao enviar Checklist."
                )
            }
        }
    }

    /**
     * Handles one-off commands from the view model; a command of any other type matches no branch
     * and is ignored.
     */
    private fun handleCommand(cmd: ViewCommand) {
        val dialog = AlertDialog(requireContext())
        when (cmd) {
            is SupplyCommand.ErrorSupply -> {
                dialog.showSimpleDialog(
                    "Erro", "Falha ao enviar Abastecimento."
                )
            }
            is SupplyCommand.SuccessSupplyAndNavigateBack -> {
                // Dismissing the success dialog leaves the screen, ending the report flow.
                dialog.showSimpleDialog(
                    "Sucesso", "Abastecimento enviado com sucesso!", { findNavController().popBackStack() }, false
                )
            }
            is SupplyCommand.ShowSendingSupplyLoading -> {
                // Show and hide come as a pair around the send; hiding dismisses only the most
                // recently shown dialog.
                if (cmd.show) {
                    supplyLoadingDialog = ProgressDialog.show(
                        requireContext(),
                        "",
                        "Processando abastecimento, por favor aguarde...",
                        true
                    )
                } else {
                    // The safe call makes a hide before any show do nothing.
                    supplyLoadingDialog?.dismiss()
                }
            }
        }
    }

    private fun bindSliders() {
        // The before slider shows a plain percent both in its popup label and in the text below
        // it.
        binding?.tanqueAntesSlider?.let {
            it.setLabelFormatter(PercentLabelFormatter)
            it.addOnChangeListener { _, value, _ ->
                binding?.tanqueSliderValue?.text = "${value.toInt()}%"
            }
        }

        binding?.tanqueAposSlider?.let {
            // The after slider's popup and text agree: 75.0 shows "75%", and 100 shows the
            // full-tank text.
            it.setLabelFormatter(FullTankLabelFormatter)
            it.addOnChangeListener { _, value, _ ->
                val intValue = value.toInt()
                binding?.tanqueAposSliderValue?.text =
                    if (intValue < 100)
                        "$intValue%"
                    else
                        "Tanque cheio"
            }
        }
    }

    private fun setVehiclesList(driverVehicles: ComponentState<List<VehicleDTO>>) {
        when (driverVehicles) {
            is ComponentState.Success -> {
                // Stored so the picker callback can turn the chosen index back into a vehicle.
                vehiclesList = driverVehicles.result
                val vehiclesNamesList: ArrayList<String> = ArrayList()
                driverVehicles.result.forEach { vehicle ->
                    vehiclesNamesList.add("Veículo: ${vehicle.veiculo ?: ""}")
                }
                AlertDialog(requireContext()).showDialogVehicles(vehiclesNamesList.toTypedArray(), {
                    // Dismissing the picker leaves the screen, since no report can be made without
                    // a vehicle.
                    findNavController().popBackStack()
                }) {
                    // Set before the request, whose answer reads it and may come back at once.
                    selectedVehicle = vehiclesList[it]
                    viewModel.interact(
                        SupplyInteraction.GetVehicleOdometro(vehiclesList[it].idBaseCliente ?: 0)
                    )
                }
            }
            is ComponentState.Error -> {
                // Without the list no vehicle can be picked, so, as when the odometer lookup
                // fails, dismissing returns to the previous screen.
                AlertDialog(requireContext()).showSimpleDialog(
                    "Erro", "Falha ao consultar veículos.", { findNavController().popBackStack() }, false
                )
            }
        }
    }
}
