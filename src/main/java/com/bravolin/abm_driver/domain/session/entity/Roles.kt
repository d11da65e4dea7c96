/*
 * Role record with id, name and description, all nullable.
 */
package com.bravolin.abm_driver.domain.session.entity

data class Roles(
    val id: Number?,
    val name: String?,
    val description: String?,
)
