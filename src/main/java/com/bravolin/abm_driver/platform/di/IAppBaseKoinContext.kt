/*
 * Implementers supply a context and modules, and koinContext exposes the container built from
 * them.
 */
package com.bravolin.abm_driver.platform.di

import android.content.Context
import org.koin.core.Koin
import org.koin.core.module.Module

interface IAppBaseKoinContext {

    val context: Context

    val modules: List<Module>
    val koinContext: Koin
}
