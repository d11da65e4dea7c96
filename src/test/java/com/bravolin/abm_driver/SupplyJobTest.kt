/*
 * Robolectric tests for the fuel-supply form. Tapping the supply tab opens a vehicle dialog, and
 * picking a vehicle fills the form with that vehicle and its odometer. The tests send the form and
 * check the dialogs shown and the reports recorded in stub.supplies, comparing its size before and
 * after. The last test runs MoneyTextWatcher and DecimalTextWatcher on bare EditTexts.
 */
package com.bravolin.abm_driver

import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravolin.abm_driver.platform.arq.DecimalTextWatcher
import com.bravolin.abm_driver.platform.arq.MoneyTextWatcher
import com.bravolin.abm_driver.platform.session.SessionManager
import com.bravolin.abm_driver.presentation.ContainerActivity
import com.bravolin.abm_driver.presentation.driver.lines.fragments.LinesFragment
import com.bravolin.abm_driver.presentation.driver.supply.fragments.SupplyFragment
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SupplyJobTest {

    /** Logs in, taps "Abastecimento" and picks vehicle [vehicle] in the dialog; returns the form once filled. */
    private fun supplyForm(email: String, password: String, vehicle: Int) = supplyForm(logInAs(email, password), vehicle)

    /**
     * dialogAfter wraps the tap because the vehicle dialog appears as a result of it. The form
     * counts as ready only once inputOdometro is filled after the pick.
     */
    private fun supplyForm(container: ContainerActivity, vehicle: Int): Pair<ContainerActivity, View> {
        dialogAfter("the vehicle dialog") { tapTab(container, R.id.action_supply) }
        val view = screen(container, SupplyFragment::class.java).requireView()
        assertEquals("Selecione um veículo", dialogTitle())
        clickDialogItem(vehicle)
        waitFor("the odometer") { view.text(R.id.inputOdometro).isNotEmpty() }
        return container to view
    }

    /**
     * setText runs the field's text watchers, so typed money and decimal values are reformatted as
     * they would be on screen.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun reportsAFuelSupply() {
        val (container, view) = supplyForm(ANA, ANA_PASSWORD, 0)
        assertEquals("Ônibus 31 - Volvo B270F", view.text(R.id.inputVehicle))
        assertEquals("152340", view.text(R.id.inputOdometro))

        // Setting a slider's value updates its label: 42 shows "42%", while 100 on the after
        // slider shows "Tanque cheio".
        view.findViewById<Slider>(R.id.tanqueAntesSlider).value = 42f
        view.findViewById<Slider>(R.id.tanqueAposSlider).value = 100f
        assertEquals("42%", view.text(R.id.tanqueSliderValue))
        assertEquals("Tanque cheio", view.text(R.id.tanqueAposSliderValue))
        view.findViewById<View>(R.id.inputFuelType).performClick()
        clickDialogItem(1)
        view.type(R.id.inputPayment, "Cartão da frota")
        // The value "5000" is shown as "R$ 50,00" and sent as 50.0, and "12,5" litres is sent as
        // 12.5.
        view.type(R.id.inputValueSupply, "5000")
        view.type(R.id.inputQuantity, "12,5")
        assertEquals("R$ 50,00", view.text(R.id.inputValueSupply))

        val before = stub.supplies.size
        dialogAfter("the answer") { view.findViewById<View>(R.id.btnFinish).performClick() }
        assertEquals("Sucesso", dialogTitle())
        assertEquals("Abastecimento enviado com sucesso!", dialogMessage())
        // The progress dialog shown while sending must be dismissed by the time the answer
        // appears.
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().last()
        assertFalse(progress.isShowing)

        assertEquals(before + 1, stub.supplies.size)
        val sent = stub.supplies.last()
        // The report carries vehicle 31 as picked (name and plate too), the odometer shown, both
        // slider percentages, and "Diesel" from fuel item 1.
        assertEquals(152340, sent["odometro"].asInt)
        assertEquals(31, sent["idVeiculo"].asInt)
        assertEquals("Ônibus 31 - Volvo B270F", sent["veiculo"].asString)
        assertEquals("ABC1D23", sent["placa"].asString)
        assertEquals(42.0, sent["capacidadeTanqueAntes"].asDouble, 0.0)
        assertEquals(100.0, sent["capacidadeTanqueApos"].asDouble, 0.0)
        assertEquals(50.0, sent["valorAbastecimento"].asDouble, 0.0)
        assertEquals(12.5, sent["quantidadeLitros"].asDouble, 0.0)
        assertEquals("Diesel", sent["tipoCombustivel"].asString)
        assertEquals("Cartão da frota", sent["pagamento"].asString)

        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        screen(container, LinesFragment::class.java)
    }

    @Test
    fun emptyFieldShowsErrorAndSendsNothing() {
        val (_, view) = supplyForm(ANA, ANA_PASSWORD, 1)
        // Only the value is filled, so the screen shows an error dialog and sends nothing, leaving
        // the supplies count unchanged.
        view.type(R.id.inputValueSupply, "5000")
        val before = stub.supplies.size
        view.findViewById<View>(R.id.btnFinish).performClick()
        assertEquals("Erro", dialogTitle())
        assertEquals("Falha ao enviar Checklist.", dialogMessage())
        settle()
        assertEquals(before, stub.supplies.size)
    }

    @Test
    fun failingVehicleListShowsErrorAndGoesBack() {
        val container = logInAs(ANA, ANA_PASSWORD)
        // The stored token is replaced after login, so the vehicle-list call is refused.
        SessionManager(container).run { createSession(getSession()!!.copy(token = "expired")) }
        dialogAfter("the error") { tapTab(container, R.id.action_supply) }
        assertEquals("Falha ao consultar veículos.", dialogMessage())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        screen(container, LinesFragment::class.java)
    }

    @Test
    fun reportedOdometerIsTheVehiclesOdometerOnTheNextVisit() {
        // Vehicle 33's odometer is set to 45012 in the served data. The second visit then shows
        // the odometer that the first report sent back.
        stub.vehicle(33).addProperty("odometro", 45012)
        val before = stub.supplies.size
        fun send(view: View) {
            view.findViewById<View>(R.id.inputFuelType).performClick()
            clickDialogItem(0)
            view.type(R.id.inputPayment, "Dinheiro")
            view.type(R.id.inputValueSupply, "1")
            view.type(R.id.inputQuantity, "1")
            dialogAfter("the answer") { view.findViewById<View>(R.id.btnFinish).performClick() }
            assertEquals("Sucesso", dialogTitle())
            assertEquals(45012, stub.supplies.last()["odometro"].asInt)
            clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        }
        val (container, view) = supplyForm("bruno@frota.test", "rota456", 0)
        send(view)
        assertEquals(45012, stub.vehicle(33)["odometro"].asInt)
        screen(container, LinesFragment::class.java)

        val (_, again) = supplyForm(container, 0)
        assertEquals("45012", again.text(R.id.inputOdometro))
        send(again)
        assertEquals(before + 2, stub.supplies.size)
    }

    @Test
    fun moneyAndDecimalWatchersFormatWhatTheScreenParses() {
        // Money digits count as cents: "5" gives "R$ 0,05", "R$ 1234,567" gives "R$ 12345,67", and
        // text with no digits is cleared. For decimals, "." becomes ",", only the first comma
        // stays and letters are dropped, so "1,2,3a" gives "1,23".
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(MoneyTextWatcher(field))
        field.setText("5")
        assertEquals("R$ 0,05", field.text.toString())
        field.setText("R$ 1234,567")
        assertEquals("R$ 12345,67", field.text.toString())
        field.setText("R$ ")
        assertEquals("", field.text.toString())

        val litres = EditText(RuntimeEnvironment.getApplication())
        litres.addTextChangedListener(DecimalTextWatcher(litres))
        litres.setText("12.5")
        assertEquals("12,5", litres.text.toString())
        litres.setText("1,2,3a")
        assertEquals("1,23", litres.text.toString())
    }
}
