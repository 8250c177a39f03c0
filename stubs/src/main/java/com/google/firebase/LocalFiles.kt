// Part of the Firebase stand-ins in these stubs: their local files are read from the directory that the
// system property "compass.firebase.dir" names when it is set, else from the copies bundled with the stubs
// (classpath firebase-local/).
package com.google.firebase

import java.io.File

internal object LocalFiles {
    /** The bytes of [name] (a path under that folder), or null when there is no such file. */
    fun read(name: String): ByteArray? {
        val dir = System.getProperty("compass.firebase.dir")
        return if (dir != null) File(dir, name).takeIf { it.isFile }?.readBytes()
        else LocalFiles::class.java.classLoader?.getResourceAsStream("firebase-local/$name")?.use { it.readBytes() }
    }
}
