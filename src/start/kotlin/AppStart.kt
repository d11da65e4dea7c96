/*
 * The app's start on this machine: Robolectric is its host. Starts the fleet API stand-in of
 * stubs/ on 127.0.0.1, points the app's base-URL setting at it, grants the location permission as
 * the device's answer, launches SplashScreenActivity as the launcher does and prints the screen it
 * reaches (activity and visible texts). With -Dstart.email and -Dstart.password it types them into
 * the login screen, taps the button and prints the screen that follows. Not a test.
 */
import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.presentation.SplashScreenActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.FleetApiStub
import kotlin.system.exitProcess

@RunWith(org.robolectric.RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val api = FleetApiStub().start()
        System.setProperty("abm.api.base.url", api.baseUrl)
        println("API stand-in at ${api.baseUrl}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        var screen: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        screen = follow(screen)
        print(screen)
        val email = System.getProperty("start.email", "")
        if (email.isNotEmpty()) {
            println("Typing $email into the login screen and tapping ${screen.findViewById<Button>(R.id.btnLogin).text}")
            screen.findViewById<EditText>(R.id.inputEmail).setText(email)
            screen.findViewById<EditText>(R.id.inputPassword).setText(System.getProperty("start.password", ""))
            screen.findViewById<Button>(R.id.btnLogin).performClick()
            val end = System.currentTimeMillis() + 15000
            while (!screen.isFinishing && ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            screen = follow(screen)
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            print(screen)
        }
        println("API stand-in recorded: ${api.log}")
        api.stop()
    }

    private fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: return from
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun print(activity: Activity) {
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  | $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  | $it") }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.let { "[$it]" } ?: "" }).filter { it.isNotEmpty() }
        else -> emptyList()
    }
}

fun main() {
    val result = JUnitCore().run(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
