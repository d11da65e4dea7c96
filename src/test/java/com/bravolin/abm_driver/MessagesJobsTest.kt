/*
 * Robolectric tests for the driver's messages. Three tests drive the messages tab of the
 * container, reached after a login or from a stored session, and wait for the list, the empty text
 * or the error text to appear before asserting. The other three feed a payload straight into
 * NotificationMessagingService and inspect what the system NotificationManager then holds. The tab
 * tests share messagesScreen, and the push tests share deliver, which creates the service, calls
 * onMessageReceived once and returns the manager.
 */
package com.bravolin.abm_driver

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.notification.NotificationMessagingService
import com.bravolin.abm_driver.platform.session.SessionManager
import com.bravolin.abm_driver.presentation.ContainerActivity
import com.bravolin.abm_driver.presentation.SplashScreenActivity
import com.bravolin.abm_driver.presentation.driver.notifications.fragments.NotificationsListFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {

    /**
     * The tab is tapped first; requireView then throws, failing the test, if the fragment found
     * has no view.
     */
    private fun messagesScreen(container: ContainerActivity): View {
        tapTab(container, R.id.action_messages)
        return screen(container, NotificationsListFragment::class.java).requireView()
    }

    @Test
    fun messagesTabListsTheDriversMessages() {
        val view = messagesScreen(logInAs(ANA, ANA_PASSWORD))
        val list = view.findViewById<RecyclerView>(R.id.notificationsList)
        // The adapter being set marks the end of the load; asserting earlier could see an empty
        // RecyclerView.
        waitFor("the messages") { list.adapter != null }
        assertTrue(list.visible())
        // Both texts must appear in this order, read from each row's notificationMsg view.
        assertEquals(
            listOf("A linha 101 sai 10 minutos mais cedo amanhã.", "Lembre-se de preencher o checklist de saída."),
            rows(list).map { it.text(R.id.notificationMsg) })
    }

    @Test
    fun noMessagesShowsEmptyText() {
        // This account is expected to have no messages, so the empty text shows and the list stays
        // hidden.
        val view = messagesScreen(logInAs("bruno@frota.test", "rota456"))
        val empty = view.findViewById<View>(R.id.emptyText)
        waitFor("the empty text") { empty.visible() }
        assertEquals("Você não possui mensagens.", view.text(R.id.emptyText))
        assertFalse(view.findViewById<View>(R.id.notificationsList).visible())
    }

    @Test
    fun failingCallShowsError() {
        // A session with token "expired" and no user is stored, so the splash skips login and the
        // container calls the API with a token it refuses, making the messages load fail.
        SessionManager(RuntimeEnvironment.getApplication()).createSession(Session(null, "expired", null))
        val view = messagesScreen(next(launchSplash().get(), ContainerActivity::class.java))
        val error = view.findViewById<View>(R.id.errorText)
        waitFor("the error") { error.visible() }
        assertEquals("Falha ao carregar mensagens.", view.text(R.id.errorText))
    }

    private fun deliver(vararg payload: Pair<String, String>): NotificationManager {
        val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
        // Each pair is put into the Bundle as a string extra, and the RemoteMessage wraps that
        // Bundle.
        service.onMessageReceived(RemoteMessage(Bundle().apply { payload.forEach { putString(it.first, it.second) } }))
        return RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Test
    fun pushMessageShowsNotificationThatOpensTheSplash() {
        // Unlike dataOnlyMessageShowsNothing, this payload carries gcm.n.* keys, and exactly one
        // notification must be posted on the default_channel_notification channel.
        val manager = deliver("gcm.n.e" to "1", "gcm.n.title" to "Aviso", "gcm.n.body" to "Linha 101 atrasada")
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("default_channel_notification", notification.channelId)
        assertEquals("Aviso", shadowOf(notification).contentTitle)
        assertEquals("Linha 101 atrasada", shadowOf(notification).contentText)
        // savedIntent is the Intent inside the notification's PendingIntent, so a tap starts
        // SplashScreenActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun pushWithoutTitleUsesNovaMensagem() {
        // There is no gcm.n.title key, so the title falls back to "Nova mensagem".
        val manager = deliver("gcm.n.e" to "1", "gcm.n.body" to "Sem título")
        assertEquals("Nova mensagem", shadowOf(shadowOf(manager).allNotifications.single()).contentTitle)
    }

    @Test
    fun dataOnlyMessageShowsNothing() {
        // A plain data key with no gcm.n.* keys must post no notification at all.
        val manager = deliver("linha" to "101")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
