/*
 * Exposes DriverRepository to Koin, backed by DriverRepositoryImpl over a Retrofit DriverApi
 * service and a SessionManager.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.data.DriverApi
import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.data.DriverRepositoryImpl
import com.bravolin.abm_driver.platform.RetrofitClient
import com.bravolin.abm_driver.platform.session.SessionManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

class MainModule() {

    val module = module {
        // factory builds a new repository and a new SessionManager on each lookup;
        // androidContext() needs the Android context registered with Koin at startup.
        factory { 
            DriverRepositoryImpl(
                RetrofitClient.buildService(DriverApi::class.java),
                SessionManager(androidContext())
            )
        } bind DriverRepository::class
    }
}
