/*
 * Holds a company's nullable id and nome as a value type.
 */
package com.bravolin.abm_driver.domain.lines.entity

data class CompanyDTO (
    val id: Number?,
    val nome: String?
)
