/*
 * Hosts the navigation host and the bottom navigation bar, and switches screens when a bottom item
 * is tapped. Most items swap in a whole navigation graph, while supply pushes one destination onto
 * the current graph. The listener reads navController, so onCreate must assign it before
 * bindBottomMenuListener runs. doLogout clears the session and restarts at the splash screen,
 * which uses the session to choose the next screen.
 */
package com.bravolin.abm_driver.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.platform.session.SessionManager
import com.google.android.material.bottomnavigation.BottomNavigationView

class ContainerActivity : AppCompatActivity() {
    private lateinit var navController : NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        navController = this.findNavController(R.id.nav_host_fragment)

        // Forces light mode for the app whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        bindBottomMenuListener()
    }

    private fun bindBottomMenuListener() {
        this.findViewById<BottomNavigationView>(R.id.bottomNav)
            .setOnNavigationItemSelectedListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_checklist -> {
                        // setGraph resets the back stack to the new graph's start destination, so
                        // back never returns to the previous tab's screens.
                        navController.setGraph(R.navigation.nav_graph_checklist)
                        true
                    }

                    R.id.action_lines -> {
                        navController.setGraph(R.navigation.nav_graph_lines)
                        true
                    }

                    R.id.action_messages -> {
                        navigateToNotificationsScreen()
                        true
                    }

                    // Pushed on top of the current screen, so its popBackStack returns there.
                    R.id.action_supply -> {
                        navController.navigate(R.id.supplyFragment)
                        true
                    }

                    else -> true
                }
            }
    }

    fun doLogout() {
        val sessionManager = SessionManager(this)

        // The splash screen checks sessionExists to pick its next screen, so the session is
        // cleared before it starts.
        sessionManager.destroySession()

        startActivity(Intent(this, SplashScreenActivity::class.java))
        // Finishing removes this activity, so back from the next screen cannot return to a
        // logged-out container.
        finish()
    }

    /**
     * Used by the messages item and open to outside callers; it replaces the current graph and
     * back stack just as the other tab switches do.
     */
    fun navigateToNotificationsScreen() {
        this.navController.setGraph(R.navigation.nav_graph_notifications)
    }
}
