package com.bravolin.abm_driver.platform.arq

import android.content.Context
import android.net.Uri

object Utils {
    /**
     * Reads the whole content behind a content or file URI.
     */
    fun imageUriToByteArray(context: Context, uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
}
