/*
 * Shows the driver's lines as a list in which each row highlights the weekdays that line runs on.
 * After the view is created, renderLinesList is subscribed to the view model's driverLinesList
 * state and a request for the driver's lines is sent. A Success state fills the recycler, and an
 * Error state shows a fixed message. Tapping a row stores that line's id and company in the view
 * model and then opens the line detail screen.
 */
package com.bravolin.abm_driver.presentation.driver.lines.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentLinesBinding
import com.bravolin.abm_driver.databinding.ItemLineBinding
import com.bravolin.abm_driver.domain.lines.entity.LineDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.arq.extensions.createBindingRecyclerView
import com.bravolin.abm_driver.platform.arq.extensions.navigateWithAnim
import com.bravolin.abm_driver.presentation.driver.lines.LinesInteraction
import com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

class LinesFragment: BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so the screen opened
     * after a row tap gets the same instance and the selection stored here.
     */
    internal val viewModel by sharedViewModel<LinesViewModel>()

    /**
     * Holds a value only between onCreateView and onDestroyView, which is why renderLinesList
     * reaches it through ?. calls.
     */
    private var binding: FragmentLinesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lines, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update. The
        // view's owner lets go of the binding when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.vm = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view tree, so a state that arrives after this point changes
        // nothing on screen.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is made before the request, so renderLinesList is attached by the time
        // the view model publishes the result.
        bindState(viewModel.driverLinesList, ::renderLinesList)
        viewModel.interact(LinesInteraction.RequestDriverLines)
    }

    private fun renderLinesList(lines: ComponentState<List<LineDTO>>) {
        // Any state other than Success or Error leaves the list and the error text as they are.
        when (lines) {
            is ComponentState.Success -> binding?.linesList?.createBindingRecyclerView(
                items = lines.result,
                bindingInflater = {parent, layoutInflater -> ItemLineBinding.inflate(layoutInflater, parent, false)},
                bindView = { item, bind, _ ->

                    bind.item = item

                    setWeekdayItem(bind.monday, item.diasSemana, Calendar.MONDAY)
                    setWeekdayItem(bind.tuesday, item.diasSemana, Calendar.TUESDAY)
                    setWeekdayItem(bind.wednesday, item.diasSemana, Calendar.WEDNESDAY)
                    setWeekdayItem(bind.thursday, item.diasSemana, Calendar.THURSDAY)
                    setWeekdayItem(bind.friday, item.diasSemana, Calendar.FRIDAY)
                    setWeekdayItem(bind.saturday, item.diasSemana, Calendar.SATURDAY)
                    setWeekdayItem(bind.sunday, item.diasSemana, Calendar.SUNDAY)

                    bind.root.setOnClickListener {
                        // The selection is stored before navigating so the detail screen can read
                        // it, and a null company is passed on as an empty string.
                        viewModel.interact(LinesInteraction.SetSelectedLine(item.id!!, item.empresa ?: ""))
                        findNavController().navigateWithAnim(R.id.goToLineDetail)
                    }
                },
            )
            is ComponentState.Error -> binding?.errorText?.text = "Falha ao consultar linhas."
        }
    }

    // Highlights the weekday label when its day number (1 = Sunday ... 7 = Saturday) is in the list
    internal fun setWeekdayItem(dayLabel: TextView, days: List<Int>, day: Int) {
        // For example, with days = [2, 4] the Monday label (Calendar.MONDAY = 2) gets the primary
        // tint and the Tuesday label (3) gets the disabledBg tint.
        if(days.contains(day)) {
            dayLabel.backgroundTintList = ColorStateList.valueOf(this.resources.getColor(R.color.primary))
        } else {
            dayLabel.backgroundTintList = ColorStateList.valueOf(this.resources.getColor(R.color.disabledBg))
        }
    }

}
