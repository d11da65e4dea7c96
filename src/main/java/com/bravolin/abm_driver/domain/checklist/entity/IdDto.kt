/*
 * Wraps one non-null Int id, used as the usuario field of StartChecklistDTO.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class IdDto (
    val id: Int
)
