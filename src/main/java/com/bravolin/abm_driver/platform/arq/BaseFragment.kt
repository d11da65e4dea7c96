/*
 * Base fragment with Koin access and helpers that show an "Erro" dialog, optionally leaving the
 * screen afterwards.
 */
package com.bravolin.abm_driver.platform.arq

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.platform.di.AppKoinComponent

open class BaseFragment : Fragment(), AppKoinComponent {

    protected fun showErrorDialogAndPopBack(message: String){
        // requireContext throws when the fragment is detached, so call this only while it is
        // attached.
        AlertDialog(requireContext()).showSimpleDialog("Erro", message, {
            // Runs inside the dialog callback, so leaving waits on the dialog.
            findNavController().popBackStack()
        })
    }

    protected fun showErrorDialog(message: String){
        AlertDialog(requireContext()).showSimpleDialog("Erro", message)
    }


}
