/*
 * Pairs a nullable numeric id with a nullable type label string.
 */
package com.bravolin.abm_driver.domain.lines.entity

data class PointType (
    val id: Number?,
    val tipo: String?
)
