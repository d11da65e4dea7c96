/*
 * Robolectric tests of the lines tab: the driver's lines with their weekdays, the line detail with
 * its timeline, navigation to the starting stop and the line map. The helpers chain the path:
 * linesOf logs in and opens the tab, detailOf opens one row and waits for its timeline, and
 * navigateToStart confirms the navigation dialog and returns the intent that was started, or null.
 * For the map, GoogleMap and the static icon and camera factories are Mockito mocks,
 * ArgumentCaptor records the polyline and markers drawn, and location fixes come through
 * Robolectric's LocationManager shadow.
 */
package com.bravolin.abm_driver

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.session.SessionManager
import com.bravolin.abm_driver.presentation.ContainerActivity
import com.bravolin.abm_driver.presentation.driver.lines.fragments.LineDetailFragment
import com.bravolin.abm_driver.presentation.driver.lines.fragments.LineMapFragment
import com.bravolin.abm_driver.presentation.driver.lines.fragments.LinesFragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyInt
import org.mockito.Mockito.atLeastOnce
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinesJobsTest {

    private fun linesOf(email: String, password: String): Pair<ContainerActivity, List<View>> {
        val container = logInAs(email, password)
        // LinesFragment is the container's first screen (failingLinesCallShowsError finds it
        // without a tap), so the test moves to messages and back before reading the list.
        tapTab(container, R.id.action_messages)
        tapTab(container, R.id.action_lines)
        val list = screen(container, LinesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.linesList)
        waitFor("the lines") { list.adapter != null }
        return container to rows(list)
    }

    /**
     * A weekday view marks a running day by its background tint: primary when the line runs,
     * disabledBg when it does not.
     */
    private fun tint(row: View, id: Int) = row.findViewById<View>(id).backgroundTintList!!.defaultColor

    private fun detailOf(email: String, password: String, row: Int): Pair<ContainerActivity, LineDetailFragment> {
        val (container, rows) = linesOf(email, password)
        rows[row].performClick()
        val detail = screen(container, LineDetailFragment::class.java)
        // The timeline adapter being set marks the detail as loaded.
        waitFor("the line detail") { detail.requireView().findViewById<RecyclerView>(R.id.timelineList).adapter != null }
        return container to detail
    }

    private fun navigateToStart(container: ContainerActivity, detail: LineDetailFragment): Intent? {
        detail.requireView().findViewById<View>(R.id.btnNavigateToStartPoint).performClick()
        assertEquals("Navegar até ponto inicial", dialogTitle())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // nextStartedActivity is null when confirming started nothing, the case
        // lineWithoutInicialStopStartsNoNavigation checks.
        return shadowOf(container).nextStartedActivity
    }

    @Test
    fun linesListShowsTheDriversLinesWithWeekdays() {
        val (container, rows) = linesOf(ANA, ANA_PASSWORD)
        assertEquals(2, rows.size)
        val row = rows[0]
        assertEquals("Centro - Distrito Industrial", row.text(R.id.lineName))
        assertEquals("06:00", row.text(R.id.lineTime))
        assertEquals("Metalúrgica Horizonte", row.text(R.id.companyName))
        assertEquals("Praça da Sé, 100", row.text(R.id.lineAddress))
        val primary = container.getColor(R.color.primary)
        val disabled = container.getColor(R.color.disabledBg)
        listOf(R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday).forEach { assertEquals(primary, tint(row, it)) }
        listOf(R.id.saturday, R.id.sunday).forEach { assertEquals(disabled, tint(row, it)) }
        // The second line runs on Sunday (1) and Saturday (7) only.
        assertEquals(primary, tint(rows[1], R.id.sunday))
        assertEquals(primary, tint(rows[1], R.id.saturday))
        assertEquals(disabled, tint(rows[1], R.id.monday))
    }

    @Test
    fun failingLinesCallShowsError() {
        SessionManager(RuntimeEnvironment.getApplication()).createSession(Session(null, "expired", null))
        val container = next(launchSplash().get(), ContainerActivity::class.java)
        // No tab tap is needed, as LinesFragment is the first screen shown.
        val error = screen(container, LinesFragment::class.java).requireView().findViewById<View>(R.id.errorText)
        waitFor("the error") { error.visible() }
        assertEquals("Falha ao consultar linhas.", error.text(R.id.errorText))
    }

    @Test
    fun lineDetailShowsInfoAndTimelineAndNavigatesToInitialStop() {
        val (container, detail) = detailOf(ANA, ANA_PASSWORD, 0)
        val view = detail.requireView()
        // The texts can be filled later than the timeline adapter, so the test waits for the name
        // first.
        waitFor("the line's texts") { view.text(R.id.lineName).isNotEmpty() }
        assertEquals("Centro - Distrito Industrial", view.text(R.id.lineName))
        assertEquals("06:00", view.text(R.id.lineTime))
        assertEquals("Metalúrgica Horizonte", view.text(R.id.companyName))
        assertEquals("Praça da Sé, 100", view.text(R.id.lineAddress))
        val timeline = rows(view.findViewById(R.id.timelineList))
        // A stop without an address shows "-".
        assertEquals(listOf("Praça da Sé, 100", "-", "Av. Industrial, 2000"), timeline.map { it.text(R.id.pointAddress) })
        assertEquals(listOf("06:00", "06:20", "06:45"), timeline.map { it.text(R.id.pointTime) })

        val intent = navigateToStart(container, detail)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent asks the Google Maps package to navigate to the start stop's latitude and
        // longitude.
        assertEquals("google.navigation:q=-23.5505,-46.6333", intent.data.toString())
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun navigationTakesTheStopTypedInicialNotTheFirst() {
        // On this account's first line the stop typed Inicial is not the first one listed, and
        // navigation goes to it.
        val (container, detail) = detailOf("bruno@frota.test", "rota456", 0)
        assertEquals("google.navigation:q=-23.54,-46.61", navigateToStart(container, detail)!!.data.toString())
    }

    @Test
    fun lineWithoutInicialStopStartsNoNavigation() {
        val (container, detail) = detailOf(ANA, ANA_PASSWORD, 1)
        assertNull(navigateToStart(container, detail))
    }

    @Test
    fun failingDetailCallShowsError() {
        val (_, rows) = linesOf("carla@frota.test", "linha789")
        rows[0].performClick()
        // The rows were inflated for the list inside ContainerActivity, so their context is that
        // activity.
        val container = rows[0].context
        val error = screen(container as ContainerActivity, LineDetailFragment::class.java).requireView().findViewById<View>(R.id.errorText)
        waitFor("the error") { error.visible() }
        assertEquals("Falha ao consultar detalhes da linha.", error.text(R.id.errorText))
    }

    @Test
    fun lineMapDrawsRouteStopsAndFollowsTheDriver() {
        val (container, detail) = detailOf(ANA, ANA_PASSWORD, 0)
        detail.requireView().findViewById<View>(R.id.btnStartLine).performClick()
        val map = screen(container, LineMapFragment::class.java)

        val googleMap = mock(GoogleMap::class.java)
        // onMapReady reads uiSettings, so it answers a mock; every addMarker returns driverMarker,
        // whose moves are checked later.
        `when`(googleMap.uiSettings).thenReturn(mock(UiSettings::class.java))
        val driverMarker = mock(Marker::class.java)
        `when`(googleMap.addMarker(any())).thenReturn(driverMarker)
        val red = mock(BitmapDescriptor::class.java)
        val green = mock(BitmapDescriptor::class.java)
        // mockStatic replaces the static factory only inside use; each pin resource maps to its
        // own mock so stop icons can be told apart.
        mockStatic(BitmapDescriptorFactory::class.java).use { icons ->
            icons.`when`<BitmapDescriptor> { BitmapDescriptorFactory.fromResource(R.drawable.pin_red) }.thenReturn(red)
            icons.`when`<BitmapDescriptor> { BitmapDescriptorFactory.fromResource(R.drawable.pin_green) }.thenReturn(green)
            icons.`when`<BitmapDescriptor> { BitmapDescriptorFactory.fromBitmap(any()) }.thenReturn(mock(BitmapDescriptor::class.java))
            map.onMapReady(googleMap)
            // A condition that is already true idles the main looper once, enough for the route to
            // be drawn.
            waitFor("the route") { true }
        }

        val polyline = ArgumentCaptor.forClass(PolylineOptions::class.java)
        verify(googleMap).addPolyline(polyline.capture())
        assertEquals(Color.RED, polyline.value.color)
        assertEquals(4, polyline.value.points.size)
        // The route has four points and starts at the same point the navigation intent targets.
        assertEquals(LatLng(-23.5505, -46.6333), polyline.value.points[0])

        val markers = ArgumentCaptor.forClass(MarkerOptions::class.java)
        verify(googleMap, times(4)).addMarker(markers.capture())
        // The first marker is the driver's; the other three are the stops, titled with type and
        // time, the start with the red pin and the final stop with the green one.
        val stops = markers.allValues.drop(1)
        assertEquals(listOf("Inicial - 06:00", "Parada - 06:20", "Final - 06:45"), stops.map { it.title })
        assertEquals(red, stops[0].icon)
        assertEquals(green, stops[2].icon)

        // A GPS fix stamped with the current time, which simulateLocation delivers to the
        // listeners registered on the shadowed LocationManager.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -23.552; longitude = -46.637; time = System.currentTimeMillis() }
        // The fragment builds a new camera position for each fix, so CameraUpdateFactory is mocked
        // while the fix arrives.
        mockStatic(CameraUpdateFactory::class.java).use { camera ->
            camera.`when`<CameraUpdate> { CameraUpdateFactory.newCameraPosition(any()) }.thenReturn(mock(CameraUpdate::class.java))
            val locations = container.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locations).simulateLocation(fix)
            waitFor("the fix") { true }
        }
        // position = … is Kotlin's setter syntax for setPosition, so this checks that the marker
        // was moved to the fix.
        verify(driverMarker, atLeastOnce()).position = LatLng(-23.552, -46.637)

        // Leaving the map must unregister its location listener: the shadow reports no listeners
        // once back on the detail.
        container.onBackPressedDispatcher.onBackPressed()
        screen(container, LineDetailFragment::class.java)
        assertEquals(0, shadowOf(container.getSystemService(Context.LOCATION_SERVICE) as LocationManager).locationUpdateListeners.size)
    }

    @Test
    fun lineWithoutStopsShowsDetailAndMapWithoutTime() {
        // This account's second line has no stops, so neither the detail nor the map shows a time.
        val (container, detail) = detailOf("carla@frota.test", "linha789", 1)
        waitFor("the line's name") { detail.requireView().text(R.id.lineName) == "Linha nova" }
        assertEquals("", detail.requireView().text(R.id.lineTime))
        detail.requireView().findViewById<View>(R.id.btnStartLine).performClick()
        val map = screen(container, LineMapFragment::class.java)
        val googleMap = mock(GoogleMap::class.java)
        `when`(googleMap.uiSettings).thenReturn(mock(UiSettings::class.java))
        // Unstubbed static calls return null here, and the map still shows the line's name.
        mockStatic(BitmapDescriptorFactory::class.java).use {
            map.onMapReady(googleMap)
            waitFor("the line on the map") { map.requireView().text(R.id.lineName) == "Linha nova" }
        }
        assertEquals("", map.requireView().text(R.id.lineTime))
    }

    @Test
    fun mapWithoutLocationProviderWarnsAndGoesBack() {
        val (container, detail) = detailOf(ANA, ANA_PASSWORD, 0)
        val locations = container.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With both GPS and network providers off, the map warns with "Sem localização" and goes
        // back once the warning is confirmed.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        detail.requireView().findViewById<View>(R.id.btnStartLine).performClick()
        screen(container, LineMapFragment::class.java)
        assertEquals("Sem localização", dialogTitle())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        screen(container, LineDetailFragment::class.java)
    }
}
