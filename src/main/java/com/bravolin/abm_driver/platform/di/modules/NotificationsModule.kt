/*
 * Registers NotificationsViewModel with Koin, its one constructor argument resolved by type from
 * another loaded definition.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.presentation.driver.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class NotificationsModule {
    val module = module {
        viewModel { NotificationsViewModel(get()) }
    }
}
