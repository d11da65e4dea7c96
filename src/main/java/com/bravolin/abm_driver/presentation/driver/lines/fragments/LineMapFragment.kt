/*
 * Shows a driving line on a Google map, with the route drawn as a polyline, markers for its stops,
 * and a driver marker that follows the device's location. When the view is created, the fragment
 * asks for the map asynchronously, starts location updates and binds to the view model's commands.
 * Once the map is ready, it is configured and line details are requested. The resulting
 * LineDetails command draws the route and markers. Location fixes then move and rotate the driver
 * marker and animate the camera. All drawing goes through googleMap, and calls made while it is
 * still null add nothing.
 */
package com.bravolin.abm_driver.presentation.driver.lines.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.databinding.FragmentLineMapBinding
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.platform.arq.BaseFragment
import com.bravolin.abm_driver.platform.arq.ViewCommand
import com.bravolin.abm_driver.platform.arq.extensions.bindCommand
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.presentation.driver.lines.LinesCommand
import com.bravolin.abm_driver.presentation.driver.lines.LinesInteraction
import com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LineMapFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Koin's sharedViewModel returns the instance held by the host activity, so line data and
     * commands are shared with the activity's other screens.
     */
    private val viewModel by sharedViewModel<LinesViewModel>()

    private var binding: FragmentLineMapBinding? = null

    /**
     * Stays null until onMapReady.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned only when startLocation finds the fine location permission granted, which is why
     * onDestroyView checks isInitialized.
     */
    private lateinit var locationManager: LocationManager
    /**
     * The driver marker is placed here until the first fix arrives. Any real fix differs from
     * (0,0), so the first fix always moves the camera.
     */
    private var driverLastPosition: LatLng = LatLng(0.0, 0.0)

    /**
     * Created by setMapMarkers. Until then, location fixes only update driverLastPosition and the
     * camera.
     */
    private var driverPositionMarker: Marker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The flag is set on the activity's window, so it applies to every screen of that activity
        // while set; it is cleared when the map's view is destroyed.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_line_map, container, false
        )
        // Lets LiveData used in the layout's expressions refresh with this fragment's lifecycle.
        binding?.lifecycleOwner = this
        binding?.vm = viewModel

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMap()
        startLocation()

        // Each command emitted by the view model is routed to handleCommand.
        bindCommand(viewModel) { command ->
            handleCommand(command)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The updates asked for in startLocation, and the screen kept on, end with the map's view.
        if (::locationManager.isInitialized) locationManager.removeUpdates(locationListener)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * This single listener is registered for both the network and GPS providers, so one
     * removeUpdates call stops both. Only onLocationChanged acts; the other callbacks just print.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            println("DEBUG 1")
            handleNewLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
            println("DEBUG 3")
        }

        override fun onProviderEnabled(provider: String) {
            println("DEBUG 2")
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            println("DEBUG 4")
        }
    }

    /**
     * For a fix at (-23.5, -46.6) with bearing 90, the marker moves there and turns to 90. Because
     * that differs from the last position, the camera animates there facing 90. A repeated
     * coordinate still updates the marker's rotation but leaves the camera alone.
     */
    fun handleNewLocation(loc: Location?) {
        if (loc != null) {

            val latLng = LatLng(loc.latitude, loc.longitude)

            driverPositionMarker?.position = latLng
            driverPositionMarker?.rotation = loc.bearing

            // LatLng compares by latitude and longitude values, so only a real change of
            // coordinates re-centres the map.
            if (driverLastPosition != latLng){
                driverLastPosition = latLng
                moveMapToLocation(latLng)
            }
        }
    }

    /**
     * Updates are requested only on API 23 and above, and only with fine location granted.
     * Otherwise nothing is requested and the driver marker stays where it is.
     */
    private fun startLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // The dialog cannot be dismissed by tapping outside it, so the only way out is the
            // button, which pops this screen.
            if (!isNetworkEnabled && !isGpsEnabled) {
                // No location provider available: warn and leave the screen
                AlertDialog(requireContext()).showSimpleDialog(
                    title = "Sem localização",
                    message = "Por favor, verifique se o GPS do seu dispositivo está ativo.",
                    positiveButtonCallback = { findNavController().popBackStack() },
                    cancelable = false
                )
            } else {
                // Minimum interval 10 ms and minimum distance 1 m. Fixes from either provider feed
                // the same listener and move the same marker.
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    10L,
                    1f,
                    locationListener
                )

                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    10L,
                    1f,
                    locationListener
                )
            }
        }
    }

    /**
     * Commands other than LineDetails are ignored here.
     */
    private fun handleCommand(command: ViewCommand) {
        when (command) {
            is LinesCommand.LineDetails -> setLineMap(command.line)
        }
    }

    private fun setupMap() {
        // If no SupportMapFragment has the id map, the cast yields null and no map is requested.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    /**
     * Binds the line to the layout first, then draws the route, then the markers.
     */
    private fun setLineMap(line: LineDetailDTO) {
        binding?.line = line
        setMapPolyline(line)
        setMapMarkers(line)
    }

    private fun setMapPolyline(line: LineDetailDTO){
        // Width is in pixels. Geodesic makes each segment follow the earth's curvature.
        val polyLineOptions = PolylineOptions().apply {
            width(15f)
            color(Color.RED)
            geodesic(true)
        }

        // Points are added in list order, so the polyline follows desenhoRota's sequence. A null
        // list gives an empty polyline.
        line.desenhoRota?.forEach {
            val route = LatLng(it.latitude!!, it.longitude!!)
            polyLineOptions.add(route)
        }

        googleMap?.addPolyline(polyLineOptions)
    }

    /**
     * Looks up a drawable by name at runtime and scales it without filtering. For example,
     * ("direction", 100, 100) gives a 100×100 px bitmap.
     */
    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", requireContext().packageName)), width, height, false)
    }

    private fun setMapMarkers(line: LineDetailDTO){
        // Flat makes the marker lie on the map surface, so its rotation stays aligned with the map
        // as the camera turns.
        driverPositionMarker = googleMap?.addMarker(MarkerOptions()
            .position(driverLastPosition)
            .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("direction", 100, 100)))
            .flat(true))

        line.pontosDeParada?.forEach {
            val route = LatLng(it.latitude!!, it.longitude!!)

            // Title and snippet carry the same text, e.g. "Inicial - 08:00".
            val stopMark = MarkerOptions()
                .title("${it.tipoPonto?.tipo} - ${it.horario}")
                .snippet("${it.tipoPonto?.tipo} - ${it.horario}").position(route)


            // Stops of type "Inicial" get a red pin, those of type "Final" a green one, and all
            // other stops keep the default marker.
            if (it.tipoPonto?.tipo == "Inicial"){
                stopMark.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_red))
            }else if (it.tipoPonto?.tipo == "Final"){
                stopMark.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_green))
            }

            googleMap?.addMarker(stopMark)

        }
    }

    private fun moveMapToLocation(location: LatLng) {
        // The current zoom is kept, and 18.5 is used only when there is no map. The bearing comes
        // from the marker's rotation, so the camera faces the direction of travel.
        val cameraPosition = CameraPosition.Builder().target(location)
            .zoom(googleMap?.cameraPosition?.zoom ?: 18.5f)
            .tilt(89f)
            .bearing(driverPositionMarker?.rotation ?: 0f).build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Lint is suppressed because isMyLocationEnabled needs a location permission that is not
     * checked in this method.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map

        if (map != null) {
            map.uiSettings?.setAllGesturesEnabled(true)
            map.uiSettings?.isCompassEnabled = true
            map.uiSettings?.isMapToolbarEnabled = true
            map.uiSettings?.isTiltGesturesEnabled = true
            // Caps how far out the user can zoom. The zoom reused by moveMapToLocation therefore
            // never falls below 15.
            map.setMinZoomPreference(15f)
            map.isMyLocationEnabled = true

            // The details are requested only after the map is stored, so the resulting LineDetails
            // command can draw on it.
            viewModel.interact(LinesInteraction.GetLineDetails)
        }
    }
}
