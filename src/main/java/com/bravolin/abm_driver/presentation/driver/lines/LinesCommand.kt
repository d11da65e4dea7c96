/*
 * Defines the one command, which carries a LineDetailDTO for the lines screen's view.
 */
package com.bravolin.abm_driver.presentation.driver.lines

import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.platform.arq.ViewCommand

sealed class LinesCommand : ViewCommand {
    data class LineDetails(
        val line: LineDetailDTO
    ) : LinesCommand()
}
