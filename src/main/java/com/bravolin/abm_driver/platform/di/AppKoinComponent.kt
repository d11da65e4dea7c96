/*
 * Makes Koin lookups in implementers resolve from the AppFragmentKoinContext container rather than
 * the global one.
 */
package com.bravolin.abm_driver.platform.di

import org.koin.core.Koin
import org.koin.core.KoinComponent

interface AppKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return AppFragmentKoinContext.koinContext
    }
}
