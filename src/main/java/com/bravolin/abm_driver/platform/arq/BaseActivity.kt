/*
 * Gives extending activities AppCompat behaviour plus AppKoinComponent access.
 */
package com.bravolin.abm_driver.platform.arq

import androidx.appcompat.app.AppCompatActivity
import com.bravolin.abm_driver.platform.di.AppKoinComponent

abstract class BaseActivity : AppCompatActivity(), AppKoinComponent
