package com.bravolin.abm_driver.platform.arq

/**
 * Marker for the requests a screen sends to its view model through BaseViewModel.interact.
 */
interface UserInteraction
