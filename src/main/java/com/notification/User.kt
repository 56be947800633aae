/*
 * Wraps a single nullable uuid for a user.
 */
package com.notification

data class User(
    val uuid: String?
    )
