/*
 * Builds its own Koin container the first time koinContext is read, from the context and module
 * list a subclass supplies. It uses koinApplication, so the container is kept apart from any
 * global Koin.
 */
package com.bravolin.abm_driver.platform.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

abstract class AppBaseKoinContext : IAppBaseKoinContext {

    private lateinit var appContext: Context

    override val koinContext: Koin
        get() = koin

    @Synchronized
    fun init(
        context: Context,
    ) {
        // A second call throws. The lazy koin block calls init itself, so a direct call to init
        // before koinContext is first read makes that block fail.
        if (this::appContext.isInitialized) error("Already initialized!")
        appContext = context.applicationContext
    }

    /**
     * Runs once, on the first read of koinContext, so context and modules must be ready by then.
     * Only errors are logged.
     */
    private val koin: Koin by lazy {
        init(context)
        koinApplication {
            androidLogger(Level.ERROR)
            androidContext(context)
            modules(
                this@AppBaseKoinContext.modules
            )
        }.koin
    }
}
