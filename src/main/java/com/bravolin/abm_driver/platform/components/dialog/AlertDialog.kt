/*
 * Wraps MaterialAlertDialogBuilder to show Portuguese-labelled dialogs on the given Context: a
 * one-button notice, a confirm/cancel prompt, and three pick-one lists. Each method builds and
 * shows a new dialog. Choices reach the caller only through the lambdas passed in, which run from
 * the dialog's own click handlers.
 */
package com.bravolin.abm_driver.platform.components.dialog

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertDialog(private val context: Context) {

    fun showSimpleDialog(
        title: String,
        message: String,
        positiveButtonCallback: (() -> Unit)?=null,
        cancelable: Boolean=true
    ) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton("Ok") { dialog, _ ->
                positiveButtonCallback?.let {
                    it()
                }
                dialog.dismiss()
            }
            .show()
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        positiveButtonTitle: String,
        positiveButtonCallback: () -> Unit,
        negativeButtonCallback: (() -> Unit)?=null
    ) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
                // Unlike the simple dialog, dismissal here happens before the optional callback
                // runs.
                negativeButtonCallback?.let {
                    it()
                }
            }
            .setPositiveButton(positiveButtonTitle)
            { _, _ ->
                 positiveButtonCallback()
            }
            .show()
    }

    fun showDialogVehicles(
        vehicles: Array<String>,
        cancelCallback: () -> Unit,
        selectedCallback: ((Int) -> Unit)?
    ) {
        MaterialAlertDialogBuilder(context).apply {
            setTitle("Selecione um veículo")
            // The dialog is not cancelable, so the only ways out are picking an item or pressing
            // Cancel, which always calls cancelCallback.
            setCancelable(false)
            setNegativeButton("Cancelar"){ dialog, _ ->
                dialog.dismiss()
                cancelCallback()
            }
            setItems(vehicles)
            { dialog, position ->
                dialog.dismiss()
                // position is the zero-based index into vehicles; for example, tapping the second
                // name passes 1, and the caller maps it back to its own data.
                selectedCallback?.invoke(position)
            }
            show()
        }
    }

    fun showDialogChecklistItens(
        itens: Array<String>?,
        selectedCallback: ((String?) -> Unit)?
    ) {
        MaterialAlertDialogBuilder(context).apply {
            setTitle("Selecione uma opção")
            setCancelable(false)
            // This Cancel only closes the dialog, and selectedCallback is not called, so the
            // caller gets no signal that the list was cancelled.
            setNegativeButton("Cancelar"){ dialog,_ ->
                 dialog.dismiss()
            }
            setItems(itens)
            { dialog, position ->
                dialog.dismiss()
                 // Passes the tapped string itself rather than its index; the value is null only
                 // when itens is null.
                 selectedCallback?.invoke(itens?.get(position))
            }
            show()
        }
    }

    fun showDialogFuelType(
        cancelCallback: () -> Unit,
        selectedCallback: ((String) -> Unit)?
    ){
        val itens = listOf("Gasolina", "Diesel", "Etanol" ,"GNV")
        MaterialAlertDialogBuilder(context).apply {
            setTitle("Selecione um tipo de combustível")
            setCancelable(false)
            setNegativeButton("Cancelar"){ dialog, _ ->
                dialog.dismiss()
                cancelCallback()
            }
            setItems(itens.toTypedArray())
            { dialog, position ->
                dialog.dismiss()
                // position indexes the same list given to setItems, so tapping the second row
                // passes "Diesel".
                selectedCallback?.invoke(itens[position])
            }
            show()
        }
    }
}
