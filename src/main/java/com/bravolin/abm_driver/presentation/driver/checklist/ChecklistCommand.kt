/*
 * Commands sent to the checklist view: success with navigation back, two separate error cases, and
 * a flag that shows or hides the sending-progress indicator.
 */
package com.bravolin.abm_driver.presentation.driver.checklist

import com.bravolin.abm_driver.platform.arq.ViewCommand

sealed class ChecklistCommand : ViewCommand {
    object SuccessChecklistAndNavigateBack : ChecklistCommand()
    object ErrorChecklist : ChecklistCommand()
    object ErrorStartChecklist : ChecklistCommand()
    data class ShowSendingChecklistLoading(val show: Boolean) : ChecklistCommand()
}
