/*
 * Shows the driver's notifications as a list, using a view model shared with the hosting activity.
 * onCreateView inflates the layout with data binding. onViewCreated then subscribes to the view
 * model's state before asking it to load, so every state change reaches setUserNotifications. A
 * non-empty result fills the RecyclerView, an empty one sets the empty-state text, and an error
 * sets the error text.
 */
package com.bravolin.abm_driver.presentation.driver.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentNotificationsListBinding
import com.bravolin.abm_driver.databinding.ItemNotificationListBinding
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.arq.extensions.createBindingRecyclerView
import com.bravolin.abm_driver.presentation.driver.notifications.NotificationsInteraction
import com.bravolin.abm_driver.presentation.driver.notifications.NotificationsViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationsListFragment : BaseFragment() {

    /**
     * Nullable because it is only assigned in onCreateView, so every later access goes through
     * safe calls.
     */
    private var binding: FragmentNotificationsListBinding? = null
    /**
     * Koin's sharedViewModel scopes the instance to the activity, so other fragments there share
     * the same state.
     */
    private val viewModel: NotificationsViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications_list,
            container,
            false
        )
        binding?.vm = viewModel
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding?.lifecycleOwner = this
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before the interact call ensures the resulting state is delivered to
        // setUserNotifications.
        bindState(viewModel.userNotifications) { setUserNotifications(it) }
        viewModel.interact(NotificationsInteraction.GetUserNotifications)
    }

    private fun setUserNotifications(notifications: ComponentState<List<NotificationDTO>>) {
        if (notifications is ComponentState.Success) {
            // An empty success shows the message instead of building the list.
            if (notifications.result.isNotEmpty()) {
                // Each item binding receives its NotificationDTO through the notification
                // variable.
                binding?.notificationsList?.createBindingRecyclerView(
                    items = notifications.result,
                    bindingInflater = { parent, layoutInflater ->
                        ItemNotificationListBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    },
                    bindView = { item, notificationsItem, _ ->
                        notificationsItem.notification = item
                    })
            } else
                binding?.emptyText?.text = "Você não possui mensagens."
        } else if (notifications is ComponentState.Error)
            // Initializing matches neither branch, so the views stay as they are until a result
            // arrives.
            binding?.errorText?.text = "Falha ao carregar mensagens."
    }
}
