/*
 * Carries one notification's ids, title, body, image URL, integer read flag, update time, and
 * optional item, JSON and uuid fields.
 */
package com.notification

data class NotificationDataEntity(
    val id: Int = 0,
    val notification_id: String?,
    val title: String,
    val body: String,
    val imageUrl: String,
    var is_read : Int = 0,
    val updated_at: Long,
    val item_id: Int=0,
    val json_data: String? = null,
    val uuid: String? = null,
    val type: Int = 0,
)
