/*
 * Robolectric tests of the checklist tab that drive the whole app against the stub API: they act
 * on views, list rows and dialogs as a user would, then check both the screen and what the stub
 * recorded. The private helpers chain the path: checklistScreen taps the tab, checklistRows waits
 * for the list's adapter, openChecklist picks a checklist and a vehicle and waits for the
 * questions, sign draws a stroke and submit taps the answer button and waits for the dialog it
 * opens. bind and checkedAnswer bind question rows straight through the adapter to test how rows
 * are reused.
 */
package com.bravolin.abm_driver

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.session.SessionManager
import com.bravolin.abm_driver.presentation.ContainerActivity
import com.bravolin.abm_driver.presentation.driver.checklist.fragments.ChecklistFragment
import com.bravolin.abm_driver.presentation.driver.checklist.fragments.ChecklistListFragment
import com.github.gcacace.signaturepad.views.SignaturePad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChecklistJobsTest {

    private fun checklistScreen(container: ContainerActivity): View {
        tapTab(container, R.id.action_checklist)
        return screen(container, ChecklistListFragment::class.java).requireView()
    }

    private fun checklistRows(container: ContainerActivity): List<View> {
        val list = checklistScreen(container).findViewById<RecyclerView>(R.id.checklistList)
        // The test takes a set adapter as the sign that the list has loaded; rows then binds one
        // new row per item.
        waitFor("the checklists") { list.adapter != null }
        return rows(list)
    }

    /** Opens checklist [row], picks vehicle [vehicle] and returns the screen once its questions are shown. */
    private fun openChecklist(container: ContainerActivity, row: Int, vehicle: Int = 0): ChecklistFragment {
        // dialogAfter notes the latest dialog before the click, so only a dialog opened by this
        // click ends the wait.
        dialogAfter("the vehicle dialog") { checklistRows(container)[row].performClick() }
        val checklist = screen(container, ChecklistFragment::class.java)
        assertEquals("Selecione um veículo", dialogTitle())
        // Picking a row of the vehicle dialog starts the checklist on the stub; the questions list
        // gets its adapter only after that.
        clickDialogItem(vehicle)
        val questions = checklist.requireView().findViewById<RecyclerView>(R.id.checklistQuestions)
        waitFor("the questions") { questions.adapter != null }
        return checklist
    }

    /**
     * Each call creates and binds new rows, so what a row shows comes from the data the adapter
     * holds, not from any earlier row.
     */
    private fun questions(checklist: ChecklistFragment) = rows(checklist.requireView().findViewById(R.id.checklistQuestions))

    /** Binds question [position] into [row] (a new row by default), as the list does when it shows or reuses one. */
    @Suppress("UNCHECKED_CAST")
    private fun bind(checklist: ChecklistFragment, position: Int, row: RecyclerView.ViewHolder? = null): RecyclerView.ViewHolder {
        val list = checklist.requireView().findViewById<RecyclerView>(R.id.checklistQuestions)
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // With row given, position is bound into that existing holder, as RecyclerView does when
        // it recycles a row for another position.
        return (row ?: adapter.createViewHolder(list, 0)).also { adapter.bindViewHolder(it, position) }
    }

    private fun checkedAnswer(row: RecyclerView.ViewHolder): String? {
        val group = row.itemView.findViewById<RadioGroup>(R.id.radioGroup)
        // checkedRadioButtonId is -1 when nothing is checked; findViewById then returns null, and
        // so does this method.
        return group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString()
    }

    private fun sign(checklist: ChecklistFragment) {
        val pad = checklist.requireView().findViewById<SignaturePad>(R.id.signature_pad)
        // The strokes below are dispatched only once layout has given the pad a size.
        waitFor("the signature pad's size") { pad.width > 0 && pad.height > 0 }
        val t = SystemClock.uptimeMillis()
        // Four events 20 ms apart make one stroke: DOWN at x 10, MOVEs at 60 and 120, UP at 150,
        // each y being x / 2 (5 to 75); the last argument is the meta state.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 150f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, x / 2, 0)) }
        // The pad must hold a signature before any test relies on it.
        assertFalse(pad.isEmpty)
    }

    private fun submit(checklist: ChecklistFragment) {
        // Any new dialog ends the wait, a success message or a validation error alike, so callers
        // check dialogMessage themselves.
        dialogAfter("the answer") { checklist.requireView().findViewById<View>(R.id.btnAnswer).performClick() }
    }

    @Test
    fun checklistTabListsTheDriversChecklists() {
        val rows = checklistRows(logInAs(ANA, ANA_PASSWORD))
        // ANA's two checklists are listed in this order.
        assertEquals(listOf("Checklist de saída", "Vistoria semanal"), rows.map { it.text(R.id.checklistName) })
    }

    @Test
    fun noChecklistsShowsEmptyText() {
        // This account has no checklists in the stub's data, so emptyText is shown instead of
        // rows.
        val view = checklistScreen(logInAs("carla@frota.test", "linha789"))
        waitFor("the empty text") { view.findViewById<View>(R.id.emptyText).visible() }
        assertEquals("Você não possui checklists.", view.text(R.id.emptyText))
    }

    @Test
    fun failingListCallShowsError() {
        // Storing a session with token "expired" before launch sends the splash straight to
        // ContainerActivity, and the list call then fails.
        SessionManager(RuntimeEnvironment.getApplication()).createSession(Session(null, "expired", null))
        val view = checklistScreen(next(launchSplash().get(), ContainerActivity::class.java))
        waitFor("the error") { view.findViewById<View>(R.id.errorText).visible() }
        assertEquals("Falha ao carregar checklists.", view.text(R.id.errorText))
    }

    @Test
    fun answersAChecklistWithPhotosAndSignature() {
        // images supplies the URI handed to the fragment and records deletions, checked at the end
        // of the test.
        val images = TestImages.register()
        // A 4x4 PNG; its byte count is compared later with the first photo the stub received.
        val photo = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val container = logInAs(ANA, ANA_PASSWORD)
        val checklist = openChecklist(container, 0)
        val view = checklist.requireView()
        assertEquals("Ônibus 31 - Volvo B270F", view.text(R.id.vehicleText))
        assertEquals("Tipo: Saída", view.text(R.id.checklistType))
        // openChecklist has just started checklist 0, so the last start recorded belongs to it:
        // checklist 1, vehicle 31, user 7.
        val start = stub.starts.last()
        assertEquals(1, start.checklistId)
        assertEquals(31, start.request["idVeiculo"].asInt)
        assertEquals(7, start.request.getAsJsonObject("usuario")["id"].asInt)

        // Checklist 0 has three questions in this order: a radio question, a select question and a
        // free-text one.
        val (tyres, fuel, notes) = questions(checklist)
        (tyres.findViewById<RadioGroup>(R.id.radioGroup).getChildAt(0) as RadioButton).performClick()
        fuel.findViewById<View>(R.id.checklistItemSelect).performClick()
        // Row 2 of the select dialog is "1/2", which the select button then shows.
        clickDialogItem(2)
        assertEquals("1/2", fuel.text(R.id.checklistItemSelect))
        notes.findViewById<android.widget.EditText>(R.id.textInput).setText("Banco do motorista rasgado")

        view.findViewById<View>(R.id.btnAddPhoto).performClick()
        latestDialog().findViewById<View>(R.id.btnChooseLibrary).performClick()
        // No picker runs, so the results for request codes 100 (a URI from images) and 101 (a
        // bitmap in extra "data") are handed to onActivityResult directly.
        checklist.onActivityResult(100, Activity.RESULT_OK, Intent().setData(images.add(photo)))
        checklist.onActivityResult(101, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // One photo from each result, hence two views in photosContainer.
        assertEquals(2, view.findViewById<LinearLayout>(R.id.photosContainer).childCount)
        sign(checklist)
        view.findViewById<android.widget.EditText>(R.id.inputComments).setText("Tudo certo")

        submit(checklist)
        assertEquals("Checklist enviado com sucesso!", dialogMessage())
        // The single ProgressDialog shown while sending must be dismissed once the success dialog
        // appears.
        assertFalse(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single().isShowing)
        // The last three log entries, each keyed by the start's id, pin the order: photos, then
        // signature, then answer.
        assertEquals(listOf("fotos ${start.id}", "assinatura ${start.id}", "resposta ${start.id}"), stub.log.takeLast(3))
        assertEquals(2, start.photos.size)
        assertEquals(photo.size, start.photos[0].size)
        assertEquals("image/jpeg", start.signature!!.contentType)
        val answer = start.answer!!
        assertEquals("Tudo certo", answer["comentario"].asString)
        // Answers follow question order: the first radio option's text, the picked value and the
        // typed text.
        assertEquals(listOf("Sim", "1/2", "Banco do motorista rasgado"),
            answer.getAsJsonArray("itemCheckLists").map { it.asJsonObject.getAsJsonObject("respostaCheckList")["resposta"].asString })
        // The signature, the third image stored, leaves the shared gallery once it is read.
        assertEquals(listOf("3"), images.deleted.map { it.lastPathSegment })
        // Confirming the success dialog returns to the checklist list.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        screen(container, ChecklistListFragment::class.java)
    }

    @Test
    fun questionsRenderByTheirKind() {
        val checklist = openChecklist(logInAs(ANA, ANA_PASSWORD), 0)
        // Each row shows only its own kind of input, radio group, select button or text field, and
        // hides the others.
        val (two, five, text) = questions(checklist)
        assertEquals("Pneus calibrados?*", two.text(R.id.checklistName))
        assertEquals(2, two.findViewById<RadioGroup>(R.id.radioGroup).childCount)
        assertFalse(two.findViewById<View>(R.id.checklistItemSelect).visible())
        assertTrue(five.findViewById<View>(R.id.checklistItemSelect).visible())
        assertFalse(five.findViewById<View>(R.id.radioGroup).visible())
        assertEquals("Observações da cabine", text.text(R.id.checklistName))
        assertTrue(text.findViewById<View>(R.id.textInputLayout).visible())
        assertFalse(text.findViewById<View>(R.id.radioGroup).visible())
    }

    @Test
    fun unansweredMandatoryQuestionBlocksSubmit() {
        // Checklist 1 has no type, so checklistType is hidden; a signature is given but a
        // mandatory question is left open.
        val checklist = openChecklist(logInAs(ANA, ANA_PASSWORD), 1)
        assertFalse(checklist.requireView().findViewById<View>(R.id.checklistType).visible())
        sign(checklist)
        // Counting the log entries before submit shows that the refused submit sent no request.
        val sent = stub.log.size
        submit(checklist)
        assertEquals("Responda todas as perguntas obrigatórias do checklist para continuar!", dialogMessage())
        assertEquals(sent, stub.log.size)
    }

    @Test
    fun emptySignatureBlocksSubmit() {
        val checklist = openChecklist(logInAs(ANA, ANA_PASSWORD), 1)
        // With the mandatory answer typed in, the missing signature is what blocks the submit.
        questions(checklist)[0].findViewById<android.widget.EditText>(R.id.textInput).setText("152340 km")
        val sent = stub.log.size
        submit(checklist)
        assertEquals("Insira sua assinatura para continuar!", dialogMessage())
        assertEquals(sent, stub.log.size)
    }

    @Test
    fun startPrefillsTheAnswersLastSent() {
        TestImages.register()
        // This account sends checklist 0 with the second radio option, then starts the same
        // checklist again in a new launch.
        val first = openChecklist(logInAs("bruno@frota.test", "rota456"), 0)
        assertEquals("Tipo: Retorno", first.requireView().text(R.id.checklistType))
        (questions(first)[0].findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1) as RadioButton).performClick()
        sign(first)
        submit(first)
        assertEquals("Checklist enviado com sucesso!", dialogMessage())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)

        // The stored session lets the new launch skip login; the start is expected to prefill the
        // answer sent, "Não".
        val again = openChecklist(next(launchSplash().get(), ContainerActivity::class.java), 0)
        val row = bind(again, 0)
        assertEquals("Não", checkedAnswer(row))
        // The driver's change outlasts the row being bound again.
        (row.itemView.findViewById<RadioGroup>(R.id.radioGroup).getChildAt(0) as RadioButton).performClick()
        // Binding the same holder again must show the driver's choice, "Sim", not the prefilled
        // one, so the change is kept in the bound data.
        bind(again, 0, row)
        assertEquals("Sim", checkedAnswer(row))
    }

    @Test
    fun aRowReusedForOtherQuestionsKeepsEachAnswer() {
        val checklist = openChecklist(logInAs(ANA, ANA_PASSWORD), 1)
        // One holder bound in turn to questions 0, 1 and 2, as scrolling would do.
        val row = bind(checklist, 0)
        val input = row.itemView.findViewById<android.widget.EditText>(R.id.textInput)
        input.setText("152340 km")
        bind(checklist, 1, row)
        // Question 1 has no text input, so textInputLayout is hidden in that binding.
        assertFalse(row.itemView.findViewById<View>(R.id.textInputLayout).visible())
        bind(checklist, 2, row)
        // Question 2 starts empty although the holder's EditText last showed question 0's text.
        assertEquals("", input.text.toString())
        input.setText("Retrovisor trincado")
        // Fresh rows show each question's own answer, so typing into the reused row wrote only to
        // the question bound at that moment.
        assertEquals(listOf("152340 km", "", "Retrovisor trincado"), questions(checklist).map { it.text(R.id.textInput) })
    }

    @Test
    fun failingStartShowsErrorAndGoesBack() {
        val container = logInAs(ANA, ANA_PASSWORD)
        dialogAfter("the vehicle dialog") { checklistRows(container)[0].performClick() }
        // The token expires after the vehicle dialog opens but before a vehicle is picked, so only
        // the start call fails.
        SessionManager(container).run { createSession(getSession()!!.copy(token = "expired")) }
        dialogAfter("the error") { clickDialogItem(0) }
        assertEquals("Falha ao iniciar Checklist.", dialogMessage())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Confirming the error leaves the checklist screen for the list.
        screen(container, ChecklistListFragment::class.java)
    }

    @Test
    fun cancellingTheVehicleDialogGoesBack() {
        val container = logInAs(ANA, ANA_PASSWORD)
        dialogAfter("the vehicle dialog") { checklistRows(container)[0].performClick() }
        // The negative button cancels the vehicle choice and leaves the checklist screen.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        screen(container, ChecklistListFragment::class.java)
    }
}
