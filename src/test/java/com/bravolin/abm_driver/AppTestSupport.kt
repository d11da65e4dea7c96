package com.bravolin.abm_driver

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bravolin.abm_driver.platform.di.AppFragmentKoinContext
import com.bravolin.abm_driver.presentation.SplashScreenActivity
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.FleetApiStub

/** The API stand-in, started once per test JVM (the app's Retrofit client is built once too). */
val stub: FleetApiStub by lazy {
    FleetApiStub().start().also { System.setProperty("abm.api.base.url", it.baseUrl) }
}

/** Runs the main looper until [condition] holds (answers arrive from OkHttp's threads). */
fun waitFor(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** Lets answers that may still come arrive (to see that nothing more happens). */
fun settle() = repeat(20) { waitFor { true }; Thread.sleep(20) }

/**
 * Launches the app as the launcher does, the device answering the location request with
 * [granted] already given. Robolectric gives each test a new Application, while the app's Koin
 * container lives as long as the process (this JVM), so its Context is pointed at this test's.
 */
fun launchSplash(granted: Boolean = true): ActivityController<SplashScreenActivity> {
    stub
    if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    AppFragmentKoinContext.koinContext.loadModules(listOf(module(override = true) {
        single<Context> { RuntimeEnvironment.getApplication() }
    }))
    return splash
}

/** Builds the activity that [from] started, as the system would. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
    if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")

fun dialogTitle(): String = latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() ?: ""

/** A dialog shown since [before] (a progress dialog shown meanwhile does not count). */
fun newDialogSince(before: Dialog?) =
    ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing && it !is android.app.ProgressDialog } == true

/** Runs [action], then waits for the dialog that it opens. */
fun dialogAfter(what: String, action: () -> Unit) {
    val before = ShadowDialog.getLatestDialog()
    action()
    waitFor(what) { newDialogSince(before) }
}

fun dialogMessage(): String = latestDialog().findViewById<TextView>(android.R.id.message).text.toString()

fun clickDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    (latestDialog() as AlertDialog).getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks row [position] of the latest list dialog. */
fun clickDialogItem(position: Int) {
    val list = (latestDialog() as AlertDialog).listView
    list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    shadowOf(Looper.getMainLooper()).idle()
}

fun View.visible() = visibility == View.VISIBLE

/** Launches the app and types a log-in into its login screen; returns that screen once answered. */
fun logIn(email: String, password: String): com.bravolin.abm_driver.presentation.login.LoginActivity {
    val splash = launchSplash().get()
    val login = next(splash, com.bravolin.abm_driver.presentation.login.LoginActivity::class.java)
    login.findViewById<TextView>(R.id.inputEmail).text = email
    login.findViewById<TextView>(R.id.inputPassword).text = password
    val before = ShadowDialog.getLatestDialog()
    login.findViewById<View>(R.id.btnLogin).performClick()
    waitFor("the login answer") { login.isFinishing || newDialogSince(before) }
    return login
}

/** Logs in as a driver of the stand-in's data and returns the container it opens. */
fun logInAs(email: String, password: String): com.bravolin.abm_driver.presentation.ContainerActivity =
    next(logIn(email, password), com.bravolin.abm_driver.presentation.ContainerActivity::class.java)

const val ANA = "ana.souza@frota.test"
const val ANA_PASSWORD = "onibus123"

/** The screen shown in the container's navigation host, once it is a [T]. */
fun <T : androidx.fragment.app.Fragment> screen(container: Activity, type: Class<T>): T {
    var found: T? = null
    waitFor(type.simpleName) {
        val host = (container as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
        found = host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
        found != null
    }
    return found!!
}

/** Taps a bottom-navigation item. */
fun tapTab(container: Activity, item: Int) {
    container.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav).selectedItemId = item
    shadowOf(Looper.getMainLooper()).idle()
}

/** One bound row per item of [list], made by its own adapter. */
@Suppress("UNCHECKED_CAST")
fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> {
    val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
