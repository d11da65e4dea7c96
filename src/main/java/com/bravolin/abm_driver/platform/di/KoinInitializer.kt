/*
 * Holds the inputs for AppFragmentKoinContext. Reading either one before it is assigned throws.
 */
package com.bravolin.abm_driver.platform.di

import android.content.Context
import org.koin.core.module.Module

object KoinInitializer {
    lateinit var context: Context
    lateinit var modules: List<Module>
}
