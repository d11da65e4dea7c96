/*
 * Robolectric tests for logging in, logging out and the stored session. They cover how the splash
 * routes with or without a session, what a login stores, the dialog shown for a wrong password,
 * the header's cut name and unread badge, and logout back to LoginActivity. Two tests work below
 * the screens: one builds DoLoginUseCase over the Retrofit client or over a DriverApi proxy that
 * always throws, and one writes an unreadable session straight into the shared preferences.
 * SessionManager is created afresh in each test, and what it reports comes from those preferences.
 */
package com.bravolin.abm_driver

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.bravolin.abm_driver.data.DriverApi
import com.bravolin.abm_driver.data.DriverRepositoryImpl
import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.domain.login.errors.LoginException
import com.bravolin.abm_driver.domain.login.interactions.DoLoginUseCase
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.RetrofitClient
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.session.SessionManager
import com.bravolin.abm_driver.presentation.ContainerActivity
import com.bravolin.abm_driver.presentation.SplashScreenActivity
import com.bravolin.abm_driver.presentation.login.LoginActivity
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * This is a getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun header(container: ContainerActivity, id: Int) = container.findViewById<TextView>(id)

    /**
     * The header is filled after the container opens, so a test reading it without this wait could
     * see an empty name.
     */
    private fun headerAfterLogIn(email: String, password: String): ContainerActivity {
        val container = logInAs(email, password)
        waitFor("the header") { header(container, R.id.userFullname).text.isNotEmpty() }
        return container
    }

    @Test
    fun storedSessionRoutesToContainer() {
        // Any token works here, because the test only checks where the splash goes and makes no
        // API call.
        SessionManager(app).createSession(Session(null, "any", null))
        val splash = launchSplash().get()
        next(splash, ContainerActivity::class.java)
    }

    @Test
    fun logInStoresSessionAndOpensContainer() {
        val login = logIn(ANA, ANA_PASSWORD)
        // A successful login finishes LoginActivity and stores the user and a non-empty token from
        // the login answer.
        assertTrue(login.isFinishing)
        val session = SessionManager(app).getSession()!!
        assertEquals("Ana Paula de Souza Martins", session.user!!.nome)
        assertTrue(session.token!!.isNotEmpty())
        next(login, ContainerActivity::class.java)
    }

    @Test
    fun wrongPasswordShowsDialogAndStaysOnLogin() {
        val login = logIn(ANA, "wrong")
        assertEquals("Erro", dialogTitle())
        assertEquals("E-mail ou senha incorretos.", dialogMessage())
        // A refused login must leave the activity open and store no session.
        assertFalse(login.isFinishing)
        assertFalse(SessionManager(app).sessionExists())
    }

    @Test
    fun headerShowsCutNameAndBadgeAndBellOpensMessages() {
        val container = headerAfterLogIn(ANA, ANA_PASSWORD)
        // The name "Ana Paula de Souza Martins" keeps its first 18 characters followed by "...".
        // The 18-character "Carla Mendes Rocha" also gains "...", while the 17-character "Bruno
        // Lima Santos" stays whole.
        assertEquals("Ana Paula de Souza...", header(container, R.id.userFullname).text.toString())
        waitFor("the badge") { header(container, R.id.notificationCountText).visible() }
        // Two unread messages give the plural text. One message gives "1 nova mensagem!", and none
        // hides both the badge and the bell.
        assertEquals("2 novas mensagens!", header(container, R.id.notificationCountText).text.toString())
        container.findViewById<View>(R.id.notificationIcon).performClick()
        // The check is on the nav host's graph id, not on a fragment, after the bell is tapped.
        assertEquals(R.id.nav_graph_notifications, container.findNavController(R.id.nav_host_fragment).graph.id)
    }

    @Test
    fun nameOf18CharactersIsCutAndOneMessageIsSingular() {
        val container = headerAfterLogIn("carla@frota.test", "linha789")
        assertEquals("Carla Mendes Rocha...", header(container, R.id.userFullname).text.toString())
        waitFor("the badge") { header(container, R.id.notificationCountText).visible() }
        assertEquals("1 nova mensagem!", header(container, R.id.notificationCountText).text.toString())
    }

    @Test
    fun nameOf17CharactersStaysWholeAndNoMessageHidesBadge() {
        val container = headerAfterLogIn("bruno@frota.test", "rota456")
        assertEquals("Bruno Lima Santos", header(container, R.id.userFullname).text.toString())
        // settle is used instead of waitFor because the badge is expected to stay hidden, so there
        // is no change to wait for.
        settle()
        assertFalse(header(container, R.id.notificationCountText).visible())
        assertFalse(container.findViewById<View>(R.id.notificationIcon).visible())
    }

    @Test
    fun logOutDestroysSessionAndReturnsToLogin() {
        val container = headerAfterLogIn(ANA, ANA_PASSWORD)
        container.findViewById<View>(R.id.btnLogout).performClick()
        assertEquals("Sair", dialogTitle())
        // Confirming the "Sair" dialog clears the session and finishes the container. The splash
        // it opens then finds no session and moves on to LoginActivity.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(SessionManager(app).sessionExists())
        assertTrue(container.isFinishing)
        val splash = next(container, SplashScreenActivity::class.java)
        next(splash, LoginActivity::class.java)
    }

    @Test
    fun unauthorizedLoginIsLoginExceptionOtherHttpErrorsStayAsTheyAre() {
        stub
        val sessions = SessionManager(app)
        // The use case is wired over the real Retrofit service, so the wrong password reaches the
        // HTTP server, and its refusal comes back as LoginException.UnauthorizedException.
        val real = DoLoginUseCase(DriverRepositoryImpl(RetrofitClient.buildService(DriverApi::class.java), sessions))
        val refused = runBlocking { real.execute(LoginRequestDTO(ANA, "wrong")) } as Result.Failure
        assertSame(LoginException.UnauthorizedException, refused.throwable)

        // This is an HTTP 500 with an empty body, used to show that other HTTP errors are not
        // mapped to a login error.
        val serverError = HttpException(Response.error<Any>(500, "".toResponseBody()))
        // The dynamic proxy implements every DriverApi method by throwing serverError, so any call
        // the repository makes fails the same way.
        val failingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverApi::class.java)) { _, _, _ -> throw serverError } as DriverApi
        val failed = runBlocking { DoLoginUseCase(DriverRepositoryImpl(failingApi, sessions)).execute(LoginRequestDTO(ANA, ANA_PASSWORD)) } as Result.Failure
        // assertSame requires the very same exception object inside Result.Failure, not a wrapped
        // or mapped one.
        assertSame(serverError, failed.throwable)
    }

    @Test
    fun unreadableStoredSessionStillCountsAsExisting() {
        // This writes text that is not JSON under the session key; commit finishes the write
        // before SessionManager reads it.
        app.getSharedPreferences(SessionManager.SESSION_KEY_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(SessionManager.SESSION_KEY, "{not json").commit()
        val sessions = SessionManager(app)
        // sessionExists is true while getSession returns null for this text, and the splash routes
        // on existence alone.
        assertTrue(sessions.sessionExists())
        assertNull(sessions.getSession())
        next(launchSplash().get(), ContainerActivity::class.java)
    }
}
