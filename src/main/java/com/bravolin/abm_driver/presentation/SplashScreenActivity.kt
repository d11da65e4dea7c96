/*
 * Serves as the entry screen. It requires fine location permission before it routes the user on.
 * Once the permission is held, handleStartDestination opens ContainerActivity if a session exists
 * and LoginActivity if not, then finishes. If the permission is missing, routing waits for
 * onRequestPermissionsResult, and a denial or a dismissed dialog closes the app screen instead.
 * onCreate also fills KoinInitializer with the context and the feature modules, and does this
 * whichever permission path is taken.
 */
package com.bravolin.abm_driver.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.platform.di.KoinInitializer
import com.bravolin.abm_driver.platform.di.modules.ChecklistModule
import com.bravolin.abm_driver.platform.di.modules.HeaderModule
import com.bravolin.abm_driver.platform.di.modules.LinesModule
import com.bravolin.abm_driver.platform.di.modules.LoginModule
import com.bravolin.abm_driver.platform.di.modules.MainModule
import com.bravolin.abm_driver.platform.di.modules.NotificationsModule
import com.bravolin.abm_driver.platform.di.modules.SupplyModule
import com.bravolin.abm_driver.platform.session.SessionManager
import com.bravolin.abm_driver.presentation.login.LoginActivity

class SplashScreenActivity : AppCompatActivity() {
    /**
     * This only needs to differ from the activity's other request codes so that
     * onRequestPermissionsResult can recognise its own result.
     */
    private val REQUEST_CODE_ASK_PERMISSIONS = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        this.supportActionBar?.hide()

        setContentView(R.layout.activity_splash_screen)

        askForLocationPermission()

        initKoin()
    }

    /**
     * Confirming opens the system permission prompt, whose answer arrives in
     * onRequestPermissionsResult, and declining finishes the activity without routing. This is
     * reached only from the API 23+ branch, where Activity.requestPermissions exists.
     */
    private fun permissionDialog() {
        AlertDialog(
            this
        ).showConfirmDialog(
            "Localização",
            "Precisamos da sua localização para garantir o melhor uso do app e o funcionamento correto de todas as " +
                    "funcionalidades.",
            "Confirmar",
            positiveButtonCallback = {
                this.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_CODE_ASK_PERMISSIONS
                )
            },
            negativeButtonCallback = {
                finish()
            }
        )
    }

    private fun askForLocationPermission() {
        // Below API 23, permissions are granted at install time, so the check is skipped and
        // routing happens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val checkLocationPermission = ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (checkLocationPermission != PackageManager.PERMISSION_GRANTED) {
                permissionDialog()

                // Returning here defers routing until the permission result arrives.
                return
            }
        }

        handleStartDestination()
    }

    /**
     * This only assigns the context and module list on KoinInitializer, and it rebuilds the list
     * every time onCreate runs.
     */
    private fun initKoin() {
        KoinInitializer.context = this
        KoinInitializer.modules = (
            mutableListOf(
                MainModule().module,
                LoginModule().module,
                HeaderModule().module,
                LinesModule().module,
                ChecklistModule().module,
                NotificationsModule().module,
                SupplyModule().module
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are passed on to super unchanged.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // An interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                handleStartDestination()
            else {
                // With no location access the app does not continue, so the user is told why
                // before the screen closes.
                Toast.makeText(this,
                    "Sem permissão para acessar a localização do dispositivo.",
                    LENGTH_SHORT
                ).show()

                finish()
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun handleStartDestination() {
        // SessionManager gets the application context here, while doLogout in ContainerActivity
        // passes the activity.
        if(SessionManager(this.application).sessionExists())
            startActivity(Intent(this, ContainerActivity::class.java))
        else
            startActivity(Intent(this, LoginActivity::class.java))

        // Finishing keeps the splash off the back stack, so back from the next screen does not
        // show it again.
        finish()
    }
}
