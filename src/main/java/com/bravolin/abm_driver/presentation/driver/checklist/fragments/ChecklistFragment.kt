/*
 * Lets a driver pick a vehicle, answer a checklist built from the shared ChecklistViewModel,
 * attach photos and a signature, and send the result. Control starts in onViewCreated: the vehicle
 * request leads to a vehicle dialog, choosing one sends StartChecklist, and each checklistStart
 * value rebuilds the question rows in setChecklist. The rows write answers straight into the item
 * objects of checklistResponse, which the answer button later checks for mandatory answers and
 * sends. selectedChecklist must be delivered before checklistStart, since setChecklist reads that
 * lateinit field. Photos arrive through onActivityResult and build up in photosList until the
 * answer is sent.
 */
package com.bravolin.abm_driver.presentation.driver.checklist.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentChecklistBinding
import com.bravolin.abm_driver.databinding.ItemChecklistBinding
import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.domain.checklist.entity.ItemChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ResponseChecklist
import com.bravolin.abm_driver.domain.checklist.entity.StartCheckListResponse
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.Utils
import com.bravolin.abm_driver.platform.arq.ViewCommand
import com.bravolin.abm_driver.platform.arq.extensions.bindCommand
import com.bravolin.abm_driver.platform.arq.extensions.bindData
import com.bravolin.abm_driver.platform.arq.extensions.bindState
import com.bravolin.abm_driver.platform.arq.extensions.createBindingRecyclerView
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.platform.components.dialog.PictureChooseOptionDialog
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistCommand
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistInteraction
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.util.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ChecklistFragment : BaseFragment() {
    /**
     * Set in onCreateView and read through ?. or !! afterwards.
     */
    private var binding: FragmentChecklistBinding? = null
    private val viewModel by sharedViewModel<ChecklistViewModel>()
    /**
     * Filled by the selectedChecklist binding; setChecklist reads it, so reading it before the
     * first value throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedChecklist: ChecklistItemDTO
    /**
     * Answers from the started checklist, used to prefill rows that have no current answer.
     */
    var startChecklistResponse: StartCheckListResponse? = null
    private lateinit var selectedVehicle: VehicleDTO
    /**
     * Indexed by the position the vehicle dialog returns, so it must keep the same order as the
     * names array built from it.
     */
    private lateinit var vehiclesList: List<VehicleDTO>
    private var answerLoadingDialog: ProgressDialog? = null
    /**
     * Starts as an empty list and is then replaced by the same list object as
     * selectedChecklist.itemCheckListList. Writing respostaCheckList here therefore changes those
     * items. When that list is null this becomes null, and the mandatory check loop runs over
     * nothing.
     */
    private var checklistResponse: List<ItemChecklistDTO?>? = mutableListOf<ItemChecklistDTO?>()
    /**
     * One part is appended for each accepted image result, and the whole list is sent with the
     * answer.
     */
    private val photosList = mutableListOf<MultipartBody.Part>()

    // Request codes for the image picking results
    private val PICK_IMAGE_ACTION = 100
    /**
     * Both request codes are matched in onActivityResult to choose how the image is read.
     */
    private val TAKE_IMAGE_ACTION = 101

    override fun onCreateView(inflater: LayoutInflater,
                     container: ViewGroup?,
                     savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_checklist, container, false)
        // Lets LiveData used by the layout's bindings update the views while this fragment is
        // alive.
        binding?.lifecycleOwner = this
        binding?.vm = viewModel
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The vehicle state that comes back opens the vehicle dialog in setVehiclesList, and the
        // checklist starts from there.
        this.viewModel.interact(ChecklistInteraction.GetVehicles)
        this.bindData(this.viewModel.selectedChecklist)
        { selectedChecklist = it }
        // Each new start response rebuilds every question row.
        this.bindData(this.viewModel.checklistStart)
        {
            startChecklistResponse = it
            this.setChecklist()
        }
        this.bindState(this.viewModel.driverVehicles) { setVehiclesList(it) }
        this.bindCommand(this.viewModel) { handleCommand(it) }
        setSignaturePad()

        binding?.btnAddPhoto?.setOnClickListener { photoOptions() }

        // Checks run in order: the first mandatory item with no answer shows an error and stops,
        // then an empty signature stops. With three items where the second is mandatory and
        // unanswered, no signature check is reached.
        binding?.btnAnswer?.setOnClickListener {
            checklistResponse?.forEach {
                if (it != null) {
                    if (it.obrigatorio && it.respostaCheckList == null) {
                        AlertDialog(requireContext()).showSimpleDialog("Erro", "Responda todas as perguntas obrigatórias do checklist para continuar!")
                        return@setOnClickListener
                    }
                }
            }

            // The return inside also runs after the dialog is shown, so the send below is skipped.
            if (binding!!.signaturePad.isEmpty) AlertDialog(requireContext()).showSimpleDialog("Erro", "Insira sua assinatura para continuar!").also {
                return@setOnClickListener }

            // The signature bitmap is written to MediaStore to get a URI. It is then sent as a
            // separate "files" part, next to the photos. The part holds the bytes, so the image is
            // deleted from the shared gallery once they are read.
            val tempUri = getImageUri(requireContext(), binding?.signaturePad?.signatureBitmap)
            val finalFile = prepareFilePart("files", tempUri!!)
            requireContext().contentResolver.delete(tempUri, null, null)

            // Sends comments, maintenance text, the non-null answered items and email, plus the
            // photo parts and the signature part as separate arguments.
            this.viewModel.interact(ChecklistInteraction.AnswerChecklist(
                    AnswerChecklistDTO(
                        binding?.inputComments?.text?.toString(),
                        binding?.inputMaintenance?.text?.toString(),
                        checklistResponse?.filterNotNull(),
                        binding?.inputEmail?.text?.toString()
                    ),
                    photosList,
                    finalFile)
            )
        }
    }

    private fun setSignaturePad() {
        binding?.run {
            btnClearSignature.setOnClickListener {
                signaturePad.clear()
            }
        }
    }

    /**
     * Maps view model commands to dialogs. A start failure and a success both leave the screen by
     * popping the back stack from the dialog callback.
     */
    private fun handleCommand(command: ViewCommand) {
        val alert = AlertDialog(requireContext())

        when (command) {
            is ChecklistCommand.ErrorChecklist -> {
                alert.showSimpleDialog("Erro", "Falha ao enviar Checklist.")
            }
            is ChecklistCommand.ErrorStartChecklist -> {
                alert.showSimpleDialog("Erro", "Falha ao iniciar Checklist.", {
                    this.findNavController()
                            .popBackStack()
                }, false)
            }
            is ChecklistCommand.SuccessChecklistAndNavigateBack -> {
                alert.showSimpleDialog("Sucesso", "Checklist enviado com sucesso!", {
                    this.findNavController()
                            .popBackStack()
                }, false)
            }
            is ChecklistCommand.ShowSendingChecklistLoading ->
                if (command.show) answerLoadingDialog = ProgressDialog.show(requireContext(), "", "Processando checklist, por favor aguarde...", true) else answerLoadingDialog?.dismiss()
        }
    }

    /**
     * Only Success is handled; other states change nothing on screen.
     */
    private fun setVehiclesList(vehicles: ComponentState<List<VehicleDTO>>) {
        when (vehicles) {
            is ComponentState.Success -> {
                vehiclesList = vehicles.result
                val vehiclesListArray = vehicles.result.map {
                    // A null vehicle name becomes an empty string rather than being dropped, so
                    // positions still line up with vehiclesList.
                    it.veiculo ?: ""
                }.toMutableList()
                val alert = AlertDialog(requireContext())

                alert.showDialogVehicles(
                        vehiclesListArray.toTypedArray(),
                        {
                            // Closing the dialog without a choice leaves the screen.
                            this.findNavController().popBackStack()
                        },
                        {
                            // it is the chosen position in the names array.
                            selectedVehicle = vehiclesList[it]
                            binding?.vehicleText?.text = selectedVehicle.veiculo?.trim()

                            this.viewModel.interact(ChecklistInteraction.StartChecklist(selectedVehicle))
                        })
            }
        }
    }

    /**
     * The first callback takes a photo and the second opens the gallery.
     */
    private fun photoOptions() {
        val alert = PictureChooseOptionDialog(requireContext())
        alert.setOptionsButtonsCallback({
            openTakePhoto()
        }, {
            openGallery()
        })

        alert.showDialog()
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The chosen image comes back as a content URI in the result intent's data.
        startActivityForResult(Intent.createChooser(intent, "Selecionar imagem"), PICK_IMAGE_ACTION)
    }

    private fun openTakePhoto() {
        // With no output URI given, the camera returns only a small thumbnail bitmap in the result
        // extras under "data".
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_IMAGE_ACTION)
    }

    private fun setChecklist() {
        binding?.run {
            // If both saida and retorno are true, Retorno wins because it is set second. If
            // neither is true, the label keeps whatever text the layout gives it.
            if (selectedChecklist.saidaRetorno) {
                if (selectedChecklist.saida) { checklistType.text = "Tipo: Saída" }
                if (selectedChecklist.retorno) { checklistType.text = "Tipo: Retorno" }
            } else checklistType.visibility = View.GONE

            checklistResponse = selectedChecklist.itemCheckListList

            // A null item list gives no rows. Each row picks one of three layouts based on its
            // item.
            checklistQuestions.createBindingRecyclerView(items = selectedChecklist.itemCheckListList ?: listOf(),
            bindingInflater = {parent, inflater -> ItemChecklistBinding.inflate(inflater, parent, false)} ) { itemChecklistDTO, itemBinding, _ ->

                itemBinding.name = if(itemChecklistDTO?.obrigatorio == true) "${itemChecklistDTO.titulo}*" else itemChecklistDTO?.titulo
                // Because checklistResponse shares its items with this list, this is the item's
                // current answer, including one typed before the row was bound again.
                val finishItem = checklistResponse?.firstOrNull { it?.id == itemChecklistDTO?.id }?.respostaCheckList
                // Matched by item id against the answers of the started checklist.
                val startItem = startChecklistResponse?.respostaCheckListList?.firstOrNull { it.itemCheckList.id == itemChecklistDTO?.id }

                // Multiple choice with more than four options uses a select dialog, four or fewer
                // uses radio buttons, and anything else uses free text. An item with five options
                // gets the dialog.
                if (itemChecklistDTO!!.mutiplaEscolha) {
                    if (itemChecklistDTO.itens!!.size > 4) {
                        itemBinding.radioGroup.visibility = View.GONE
                        itemBinding.textInputLayout.visibility = View.GONE
                        itemBinding.checklistItemSelect.visibility = View.VISIBLE

                        if (finishItem != null)
                            itemBinding.checklistItemSelect.text = finishItem.resposta
                        // A start answer is used only while the item has none, so binding the row
                        // again keeps the driver's choice. It is also written into checklistResponse
                        // so the mandatory check passes without the driver touching the row.
                        else if (startItem != null) {
                            itemBinding.checklistItemSelect.text = startItem.resposta
                            checklistResponse?.firstOrNull { it?.id == itemChecklistDTO.id }?.respostaCheckList = ResponseChecklist(startItem.resposta)
                        } else itemBinding.checklistItemSelect.text = null

                        // setOnClickListener replaces the previous row's listener, so no clearing
                        // is needed here.
                        itemBinding.checklistItemSelect.setOnClickListener {
                            val alert = AlertDialog(checklistQuestions.context)
                            alert.showDialogChecklistItens(
                                    itemChecklistDTO.itens!!.toTypedArray(),
                                    {
                                        itemBinding.checklistItemSelect.text = it
                                        // Inside firstOrNull, it is the list item; the it passed
                                        // to ResponseChecklist is the option string chosen in the
                                        // dialog.
                                        checklistResponse?.firstOrNull { it?.id == itemChecklistDTO.id }?.respostaCheckList = ResponseChecklist(it)
                                    })
                        }
                    }
                    else {
                        // Clearing first means binding the row again does not add a second set of
                        // buttons, and checking them below calls no listener left from the row's
                        // previous item.
                        itemBinding.radioGroup.setOnCheckedChangeListener(null)
                        itemBinding.radioGroup.removeAllViews()
                        itemBinding.radioGroup.visibility = View.VISIBLE
                        itemBinding.checklistItemSelect.visibility = View.GONE
                        itemBinding.textInputLayout.visibility = View.GONE

                        // Counts options only to supply the fallback id below.
                        var pos = 0
                        itemChecklistDTO.itens?.forEach {
                            val radioButton = RadioButton(requireContext())
                            radioButton.text =  it
                            // The id is the item id, or pos + 1 when the item has no id,
                            // multiplied by a random draw from 0 to 9998; item 3 with a draw of
                            // 120 gives 360.
                            radioButton.id = ((itemChecklistDTO.id?.toInt() ?: (pos + 1)) * Random().nextInt(9999))
                            // The current answer takes precedence; the start answer is used only
                            // when there is none. These buttons are checked before the listener
                            // below is attached, so checking them writes nothing into
                            // checklistResponse.
                            if (finishItem != null) if (it == finishItem.resposta) radioButton.isChecked = true
                            if (finishItem == null && startItem != null) if (it == startItem.resposta) radioButton.isChecked = true
                            itemBinding.radioGroup.addView(radioButton)
                            pos++
                        }

                        // Reads the text of the checked button and stores it as this item's
                        // answer.
                        itemBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val selectedItem = group.findViewById<RadioButton>(checkedId)?.text.toString()
                            checklistResponse?.firstOrNull { it?.id == itemChecklistDTO.id }?.respostaCheckList = ResponseChecklist(selectedItem)
                        }
                    }
                } else {
                    // Free text row: only the text input is shown.
                    itemBinding.radioGroup.visibility = View.GONE
                    itemBinding.checklistItemSelect.visibility = View.GONE
                    itemBinding.textInputLayout.visibility = View.VISIBLE
                    // The watcher of the row's previous item goes first, so setting this item's
                    // text writes into no other item's answer.
                    (itemBinding.textInput.tag as? TextWatcher)?.let { itemBinding.textInput.removeTextChangedListener(it) }

                    // The current answer comes first, then the start answer, and otherwise the
                    // field is cleared. Each of these runs while no watcher is attached.
                    if (finishItem != null)
                        itemBinding.textInput.setText(finishItem.resposta)
                    else if (startItem != null) {
                        itemBinding.textInput.setText(startItem.resposta)
                        checklistResponse?.firstOrNull { it?.id == itemChecklistDTO.id }?.respostaCheckList = ResponseChecklist(startItem.resposta)

                    } else itemBinding.textInput.setText("")

                    // The watcher is stored in the view's tag so the next bind of this row can
                    // remove it.
                    itemBinding.textInput.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                            // Writes on every text change, so the answer always holds the full
                            // current text.
                            checklistResponse?.firstOrNull { it?.id == itemChecklistDTO.id }?.respostaCheckList = ResponseChecklist(cs.toString())
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int,
                                                       count: Int, after: Int) {
                        }

                        override fun afterTextChanged(s: Editable) {}
                    }.also { itemBinding.textInput.tag = it })
                }


            }
        }
    }

    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = File(fileUri.toString())
        val type = requireActivity().contentResolver.getType(fileUri)
        val requestFile: RequestBody =
                RequestBody.create(
                        type!!.toMediaTypeOrNull(),
                        Utils.imageUriToByteArray(requireContext(), fileUri)
                )
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    /**
     * Saves the bitmap to the shared image store and returns its URI as parsed from the returned
     * string, or null when there is no bitmap.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap?): Uri? {
        if (inImage != null) {
            // The current time in the title keeps the title of each saved image distinct.
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "profile_pic_${System.currentTimeMillis()}", null)
            return Uri.parse(path)
        } else {
            return null
        }
    }

    /**
     * Cancelled or failed picks add nothing. Each accepted image adds a preview and a part, in the
     * same order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val imageContainer = binding?.photosContainer
            val imageView = ImageView(requireContext())

            // Previews are 200 by 200 pixels with a 20 pixel left margin, laid out side by side in
            // the container.
            val lp = LinearLayout.LayoutParams(200, 200)
            lp.setMargins(20, 0, 0, 0)
            imageView.layoutParams = lp
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            when (requestCode) {
                PICK_IMAGE_ACTION -> {
                    imageView.setImageURI(data?.data)
                    imageContainer?.addView(imageView)
                    // The gallery URI is used directly for both the preview and the part.
                    photosList.add(prepareFilePart("files", data?.data!!))
                }
                TAKE_IMAGE_ACTION -> {
                    // The camera thumbnail is saved to get a URI, which then serves both the
                    // preview and the part.
                    val image = data?.extras?.get("data") as? Bitmap
                    val tempUri = getImageUri(requireContext(), image)
                    imageView.setImageURI(tempUri)
                    imageContainer?.addView(imageView)
                    photosList.add(prepareFilePart("files", tempUri!!))
                }
            }
        }
    }
}
