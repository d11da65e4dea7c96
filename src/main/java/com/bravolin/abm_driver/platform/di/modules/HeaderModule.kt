/*
 * Koin definitions that build MainHeaderViewModel from two use cases, which the factory entries
 * create anew on each lookup.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.domain.notification.interactions.GetNotificationsUseCase
import com.bravolin.abm_driver.domain.session.interactions.GetCurrentSessionUseCase
import com.bravolin.abm_driver.platform.components.header.MainHeaderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class HeaderModule {
    val module = module {

        // View Models
        viewModel {
            // Each get() takes its type from the parameter it fills, so Koin resolves it through
            // the matching factory below.
            MainHeaderViewModel(
                getCurrentSessionUseCase = get(),
                getNotificationsUseCase = get()
            )
        }


        // Use Cases
        factory { GetCurrentSessionUseCase(get()) }
        factory { GetNotificationsUseCase(get()) }
    }
}
