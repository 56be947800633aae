/*
 * Bundles an FCM token with application, version and user identifiers as one mutable value.
 */
package com.notification

data class AppFCMApiData (
    var token:String,
    var application_id:String,
    var version_id:String,
    var user_uuid:String
)
