/*
 * Writes the object into an in-memory byte array and reads a new graph back from it, so the copy
 * shares no objects with the source. use closes both streams. A non-Serializable member makes the
 * write throw.
 */
package com.evdano.moysklad.mobile.common

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Deep copies through Java serialization: the object and everything it references must be
 * Serializable. Null gives null.
 */
object CopyCenter {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> deepCopy(obj: T): T {
        if (obj == null) return obj
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
    }
}
