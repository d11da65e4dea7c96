/*
 * Shows the app's main header: the signed-in user's name, a notification count with its icon, and
 * a logout button. The fragment gets its view model from the host activity's scope through Koin,
 * watches the session and notification states, then asks the view model to load both. Only Success
 * states change the views. Taps on the notification icon, and a confirmed logout, are passed to
 * the host ContainerActivity.
 */
package com.bravolin.abm_driver.platform.components.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentMainHeaderBinding
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.presentation.ContainerActivity
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class MainHeaderFragment : BaseFragment() {

    private var binding: FragmentMainHeaderBinding? = null
    /**
     * Built lazily on first use. Koin scopes it to the host activity, so other fragments of that
     * activity get the same instance.
     */
    private val viewModel: MainHeaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainHeaderViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_main_header,
            container,
            false
        )
        // This lets the layout's own data-binding expressions follow the view model's LiveData.
        binding?.lifecycleOwner = this
        binding?.vm = viewModel
        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindState(viewModel.currentSession) { setCurrentUser(it) }
        bindState(viewModel.userNotifications) { setUserNotifications(it) }
        // Each request fills the matching state that the observers above are already watching.
        viewModel.interact(MainHeaderInteraction.GetCurrentSession)
        viewModel.interact(MainHeaderInteraction.GetUserNotifications)
        setBindings()
    }

    /**
     * Initializing and Error states leave the views as they are. For example, 3 shows "3 novas
     * mensagens!", 1 shows "1 nova mensagem!", and 0 hides both the text and the icon.
     */
    private fun setUserNotifications(notifications: ComponentState<List<NotificationDTO>>) {
        if (notifications is ComponentState.Success) {
            val notificationCount = notifications.result.size
            if (notificationCount > 0) {
                binding?.notificationCountText?.visibility = View.VISIBLE
                binding?.notificationIcon?.visibility = View.VISIBLE
                if (notificationCount > 1) binding?.notificationCountText?.text = "$notificationCount novas mensagens!" else binding?.notificationCountText?.text =
                    "$notificationCount nova mensagem!"
            } else {
                binding?.notificationCountText?.visibility = View.GONE
                binding?.notificationIcon?.visibility = View.GONE
            }
        }
    }

    private fun setCurrentUser(session: ComponentState<Session>) {
        // A session without a user shows an empty name rather than leaving the old text.
        if (session is ComponentState.Success) {
            val user = session.result.user
            setUsername(user?.nome ?: "")
        }
    }

    // Long names are cut to 18 characters followed by an ellipsis
    private fun setUsername(name: String) {
        binding?.userFullname?.let {
            // The test is >=, so a name of exactly 18 characters also gets the ellipsis even
            // though nothing is removed.
            it.text = if (name.length >= 18) "${name.substring(0, 18)}..." else name
        }
    }

    private fun setBindings() {
        binding?.notificationIcon?.setOnClickListener {
            // If the host is any other activity, the tap does nothing.
            if (requireActivity() is ContainerActivity)
                (requireActivity() as ContainerActivity).navigateToNotificationsScreen()
        }

        // Logout runs only from the dialog's confirm action, which hands it to the host activity's
        // doLogout.
        binding?.btnLogout?.setOnClickListener {
            val alertDialog = AlertDialog(requireContext())
            alertDialog.showConfirmDialog(
                "Sair",
                "Você tem certeza que deseja sair?",
                "Sair",
                {
                    (requireActivity() as ContainerActivity).doLogout()
                }
            )
        }
    }
}
