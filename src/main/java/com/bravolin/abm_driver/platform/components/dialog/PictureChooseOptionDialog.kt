/*
 * Shows a dialog built from a custom layout with take-photo, choose-from-library and cancel
 * buttons. Each instance inflates one view and reuses it. The click listeners close the dialog
 * through the lateinit field that showDialog assigns. setOptionsButtonsCallback may run before or
 * after showDialog, because the listeners read that field only when clicked.
 */
package com.bravolin.abm_driver.platform.components.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bravolin.abm_driver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PictureChooseOptionDialog(private val context: Context) {

    /**
     * The view is inflated with no parent so it can be handed to the builder as the dialog's
     * content.
     */
    private var dialogView =  LayoutInflater.
                              from(context).
                              inflate( R.layout.dialog_picture_choose_option,
                                       null,
                                       false)

    private lateinit var dialog: androidx.appcompat.app.AlertDialog

    fun showDialog(){
        val builder = MaterialAlertDialogBuilder( context ).apply {
            setView( dialogView )
        }
        setCancelButton()
        // show() both displays the dialog and returns it; storing it here is what lets the button
        // listeners dismiss it.
        dialog = builder.show()
    }

    private fun setCancelButton(){

        val cancelButton  = dialogView.findViewById<TextView>(R.id.btnCancel)

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setOptionsButtonsCallback(takePhotoButton:      ()->Unit,
                                  chooseLibraryButton:  ()->Unit){

        val choosePictureButton = dialogView.findViewById<TextView>(R.id.btnChooseLibrary)

        // Each option runs the caller's lambda first, then closes the dialog.
        choosePictureButton.setOnClickListener {
            chooseLibraryButton()
            dialog.dismiss()
        }

        val takePictureButton = dialogView.findViewById<TextView>(R.id.btnTakePhoto)

        takePictureButton.setOnClickListener {
            takePhotoButton()
            dialog.dismiss()
        }
    }
}
