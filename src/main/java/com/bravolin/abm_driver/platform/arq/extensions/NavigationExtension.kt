/*
 * Navigates to a destination with no arguments, using slide_left and fadeout when entering and
 * fadein and slide_right when popped back.
 */
package com.bravolin.abm_driver.platform.arq.extensions

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.bravolin.abm_driver.R

fun NavController.navigateWithAnim(@IdRes destination: Int) {
    this.navigate(
        destination,
        null,
        NavOptions.Builder().setEnterAnim(R.anim.slide_left).setExitAnim(R.anim.fadeout)
            .setPopEnterAnim(R.anim.fadein).setPopExitAnim(R.anim.slide_right).build()
    )
}
