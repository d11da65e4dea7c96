/*
 * Koin definitions for LinesViewModel and the two use cases it takes; each factory builds a new
 * use case per lookup, from a dependency this module does not define itself.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.domain.lines.interactions.GetDriverLinesUseCase
import com.bravolin.abm_driver.domain.lines.interactions.GetLineDetailUseCase
import com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class LinesModule {
    val module = module {

        // View Models
        viewModel {
            LinesViewModel(
                getDriverLinesUseCase = get(),
                getLineDetailUseCase = get()
            )
        }

        // Use Cases
        factory { GetDriverLinesUseCase(get()) }
        factory { GetLineDetailUseCase(get()) }
    }
}
