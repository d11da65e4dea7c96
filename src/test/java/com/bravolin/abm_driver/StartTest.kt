/*
 * Robolectric tests for the splash's start-up choices around the location permission. With the
 * permission granted and no session, the splash finishes and opens LoginActivity. Without the
 * permission, it shows a "Localização" dialog: the positive button requests ACCESS_FINE_LOCATION,
 * and the negative button closes the app.
 */
package com.bravolin.abm_driver

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import com.bravolin.abm_driver.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun grantedPermissionAndNoSessionOpensLogin() {
        val splash = launchSplash(granted = true).get()
        assertTrue(splash.isFinishing)
        next(splash, LoginActivity::class.java)
    }

    @Test
    fun refusedPermissionShowsToastAndFinishes() {
        val splash = launchSplash(granted = false).get()
        assertEquals("Localização", dialogTitle())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // The refusal is fed back by hand with the request's own code and permissions, so the
        // splash's result handler runs as if the system had answered.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Sem permissão para acessar a localização do dispositivo.", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun cancellingThePermissionDialogClosesTheApp() {
        val splash = launchSplash(granted = false).get()
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        // Cancelling must neither start another screen nor ask for the permission.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertNull(shadowOf(splash).lastRequestedPermission)
    }
}
