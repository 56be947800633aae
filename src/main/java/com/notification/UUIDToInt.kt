package com.notification

import java.util.UUID

/**
 * Maps any id string (e.g. a OneSignal UUID) to a stable non-negative Int.
 */
object UUIDToInt {
    fun getUniqueId(id: String): Int =
        UUID.nameUUIDFromBytes(id.toByteArray(Charsets.UTF_8)).hashCode() and Int.MAX_VALUE
}
