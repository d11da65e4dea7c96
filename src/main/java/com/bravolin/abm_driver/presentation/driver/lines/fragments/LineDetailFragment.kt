/*
 * Shows the details of the line selected in a shared LinesViewModel and lets the driver start it.
 * The fragment observes the selected-line state. On success it stores the line, binds it to the
 * layout and fills a timeline of its stop points; on error it shows a fixed message. One button
 * goes to the line map. The other asks for confirmation and then opens Google Maps navigation to
 * the stop marked as initial, using the stored line. The binding exists only between onCreateView
 * and onDestroyView, so later code reaches it through safe calls.
 */
package com.bravolin.abm_driver.presentation.driver.lines.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentLineDetailBinding
import com.bravolin.abm_driver.databinding.ItemTimelineBinding
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.domain.lines.entity.StopPointDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.arq.extensions.createBindingRecyclerView
import com.bravolin.abm_driver.platform.arq.extensions.navigateWithAnim
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LineDetailFragment : BaseFragment() {

    private var binding: FragmentLineDetailBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the selected line comes from the
     * same instance that other fragments of that activity use.
     */
    private val viewModel: LinesViewModel by sharedViewModel()
    /**
     * Assigned only on a Success state. Confirming navigation before that does nothing.
     */
    private lateinit var lineDetails: LineDetailDTO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_line_detail,
                container,
                false
            )
        // Using the view's lifecycle lets observable values in the layout update while the view
        // lives and stop when it is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.vm = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps a fragment on the back stack from holding a destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state emitted for the selected line goes to setLineDetail.
        bindState(viewModel.selectedLineDetails) { setLineDetail(it) }

        bindNavigateToInitialPointButton()
        bindStartLineButton()

    }


    //region Bindings
    private fun bindStartLineButton() {
        binding?.btnStartLine?.setOnClickListener {
            // This works even before the line details load, because it does not read lineDetails.
            findNavController().navigateWithAnim(R.id.goToLineMap)
        }
    }

    private fun bindNavigateToInitialPointButton() {
        binding?.btnNavigateToStartPoint?.setOnClickListener {
            // The confirm callback uses the first stop whose type is "Inicial". For example,
            // latitude -23.5 and longitude -46.6 give "google.navigation:q=-23.5,-46.6". Setting
            // the package limits the intent to the Google Maps app.
            AlertDialog(requireContext()).showConfirmDialog(
                title = "Navegar até ponto inicial",
                message = "Você será redirecionado para o Google Maps com uma rota traçada até o ponto inicial. \n\nApós chegar ao ponto inicial, você deve retornar ao aplicativo para iniciar a linha.",
                positiveButtonTitle = "Navegar",
                positiveButtonCallback = {
                    if (!::lineDetails.isInitialized) return@showConfirmDialog
                    val initialPoint = lineDetails.pontosDeParada?.firstOrNull {
                        // If no stop point has type "Inicial", there is no destination and
                        // nothing is launched.
                        it.tipoPonto?.tipo == "Inicial"
                    } ?: return@showConfirmDialog

                    val navigationIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("google.navigation:q=${initialPoint.latitude},${initialPoint.longitude}")
                    )
                    navigationIntent.setPackage("com.google.android.apps.maps")
                    requireActivity().startActivity(navigationIntent)
                }
            )
        }
    }
    //endregion

    private fun setLineDetail(line: ComponentState<LineDetailDTO>) {
        when (line) {
            is ComponentState.Success -> {
                // The line is stored so the navigation callback can read its stop points later.
                lineDetails = line.result
                binding?.line = line.result
                renderTimelineList(line.result.pontosDeParada)
            }

            is ComponentState.Error -> {
                // Only the error text changes. Any previously bound line and timeline stay on
                // screen.
                binding?.errorText?.apply {
                    text = "Falha ao consultar detalhes da linha."
                }
            }

            else -> {}
        }
    }

    private fun renderTimelineList(points: List<StopPointDTO>?) {
        // A null stop list renders an empty timeline. A stop without an address shows "-", while
        // its time is shown as given.
        binding?.timelineList?.createBindingRecyclerView(
            items = points ?: listOf(),
            bindingInflater = { parent, layoutInflater ->
                ItemTimelineBinding.inflate(layoutInflater, parent, false)
            },
            bindView = { item, binding, _ ->
                binding.pointAddress.text = item.endereco ?: "-"
                binding.pointTime.text = item.horario
            }
        )
    }
}
