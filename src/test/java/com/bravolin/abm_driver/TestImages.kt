package com.bravolin.abm_driver

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Shadows.shadowOf

/**
 * Test-only stand-in for the device's media store and gallery: images are files in a temporary
 * folder, inserted by MediaStore.Images.Media.insertImage or added by [add]. They are read back as
 * streams (the native image decoder here can't read a provider's file descriptor, and falls back
 * to a stream when the descriptor is refused).
 */
class TestImages : ContentProvider() {
    private val folder by lazy { File(System.getProperty("java.io.tmpdir"), "test-images-${System.nanoTime()}").apply { mkdirs() } }
    private var count = 0
    val deleted = mutableListOf<Uri>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val image = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("${++count}").build()
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(image) { file(image).inputStream() }
        return image
    }

    fun add(bytes: ByteArray): Uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null).also { file(it).writeBytes(bytes) }

    private fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        if (mode == "r") throw FileNotFoundException("read $uri as a stream")
        else ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri) = "image/jpeg"

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1.also { deleted += uri }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null

    companion object {
        fun register(): TestImages =
            Robolectric.buildContentProvider(TestImages::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
    }
}
