package com.bravolin.abm_driver.platform.arq

/**
 * Marker for the one-shot events a view model sends to its screen.
 */
interface ViewCommand
