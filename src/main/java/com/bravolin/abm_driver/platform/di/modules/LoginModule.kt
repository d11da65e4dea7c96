/*
 * Koin bindings for login: the view model and its two use cases, whose constructor arguments Koin
 * resolves by type from loaded definitions.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.domain.login.interactions.DoLoginUseCase
import com.bravolin.abm_driver.domain.session.interactions.CreateSessionUseCase
import com.bravolin.abm_driver.presentation.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class LoginModule {
    val module = module {
        viewModel { LoginViewModel(get(), get()) }
        // factory yields a new instance on every lookup rather than a shared singleton.
        factory { DoLoginUseCase(get()) }
        factory { CreateSessionUseCase(get()) }
    }
}
