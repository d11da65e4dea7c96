/*
 * Lists the driver's checklists from a view model shared through Koin and opens the checklist
 * screen for a tapped item. After the view is created, the checklistList state is bound to
 * setChecklistList, and only then is GetChecklistList sent. A Success with items fills the
 * recycler view, while an empty Success or an Error only sets a text. Tapping a row first stores
 * that item as the selection in the view model, then navigates.
 */
package com.bravolin.abm_driver.presentation.driver.checklist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentChecklistListBinding
import com.bravolin.abm_driver.databinding.ItemChecklistListBinding
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.arq.extensions.createBindingRecyclerView
import com.bravolin.abm_driver.platform.arq.extensions.navigateWithAnim
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistInteraction
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChecklistListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so later code reaches the views only
     * through safe calls.
     */
    private var binding: FragmentChecklistListBinding? = null
    /**
     * Shared rather than scoped to this fragment, so the selection made here lives in a view model
     * that outlives this fragment.
     */
    internal val viewModel by sharedViewModel<ChecklistViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentChecklistListBinding>(
            inflater, R.layout.fragment_checklist_list, container, false
        )?.apply {
            // Without a lifecycle owner, LiveData bound in the layout would never update the
            // views. The view's owner lets go of the binding when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold on to them after its view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            this@ChecklistListFragment.bindState(checklistList) { setChecklistList(it) }
            interact(ChecklistInteraction.GetChecklistList)
        }
    }

    private fun setChecklistList(
        checklistList: ComponentState<List<ChecklistItemDTO>>
    ) {
        // Only Success and Error change the screen. Any other state leaves the views as they are.
        if (checklistList is ComponentState.Success) {
            if (checklistList.result.isNotEmpty())
                binding?.checklistList?.apply {
                    createBindingRecyclerView(items = checklistList.result,
                        bindingInflater = { parent, inflater ->
                            ItemChecklistListBinding.inflate(inflater, parent, false)
                        }, bindView = { checklistItem, bind, _ ->
                            bind.name = checklistItem.nomeCheckList
                            bind.root.setOnClickListener {
                                // The selection is stored before navigating, so it is already in
                                // the view model when the next screen opens.
                                viewModel.interact(ChecklistInteraction.SetSelectedChecklistItem(checklistItem))
                                findNavController().navigateWithAnim(R.id.goToChecklist)
                            }
                        })
                }
            else
                binding?.emptyText?.text = "Você não possui checklists."
        } else if (checklistList is ComponentState.Error)
            binding?.errorText?.text = "Falha ao carregar checklists."
    }
}
