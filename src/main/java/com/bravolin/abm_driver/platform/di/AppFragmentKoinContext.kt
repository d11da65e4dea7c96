/*
 * Single shared container that reads its context and modules from KoinInitializer, which must be
 * assigned before the container's first use.
 */
package com.bravolin.abm_driver.platform.di

import android.content.Context
import org.koin.core.module.Module

object AppFragmentKoinContext : AppBaseKoinContext() {
    override val context: Context
        get() = KoinInitializer.context

    override val modules: List<Module>
        get() = KoinInitializer.modules
}
