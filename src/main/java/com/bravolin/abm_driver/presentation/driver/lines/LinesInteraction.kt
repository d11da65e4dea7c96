/*
 * Lists the user actions on the lines screen: request lines, get details, or select a line.
 */
package com.bravolin.abm_driver.presentation.driver.lines

import com.bravolin.abm_driver.platform.arq.UserInteraction

sealed class LinesInteraction : UserInteraction {
    object RequestDriverLines : LinesInteraction()

    object GetLineDetails : LinesInteraction()

    /**
     * A line is picked by its id together with its company.
     */
    data class SetSelectedLine(
        val lineId: Number, val company: String
    ) : LinesInteraction()
}
