/*
 * Keeps notification rows in one SQLite table and reaches it through the inner Dao, which uses
 * this helper's readable and writable databases. Every query returns rows newest id first. Insert
 * and update write the same ten columns from an entity; the table picks id on insert, and update
 * uses id only to find the row.
 */
package com.notification

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Plain SQLite store of NotificationDataEntity rows; id is generated on insert.
 */
class ConfigDB private constructor(context: Context) :
    SQLiteOpenHelper(context, "config_notification.db", null, 1) {

    /**
     * One Dao per helper; NotificationDataDao returns this same object on every call.
     */
    private val dao = Dao()

    fun NotificationDataDao(): Dao = dao

    override fun onCreate(db: SQLiteDatabase) {
        // With schema version 1 this runs only when the file is first created. Because of the NOT
        // NULL columns, an entity with a null title, body or imageUrl is not stored, and insert
        // returns -1 instead of throwing.
        db.execSQL(
            "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, notification_id TEXT, " +
                "title TEXT NOT NULL, body TEXT NOT NULL, imageUrl TEXT NOT NULL, is_read INTEGER NOT NULL, " +
                "updated_at INTEGER NOT NULL, item_id INTEGER NOT NULL, json_data TEXT, uuid TEXT, type INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    inner class Dao {
        fun getAllNotifications(): List<NotificationDataEntity> = query(null, null)

        /**
         * Several rows may share a notification_id; since rows come in id-descending order, the
         * newest match is returned.
         */
        fun getNotificationByNotificationId(notificationId: String): NotificationDataEntity? =
            query("notification_id = ?", notificationId).firstOrNull()

        fun getNotificationById(id: Int): NotificationDataEntity? =
            query("id = ?", id.toString()).firstOrNull()

        fun insert(entity: NotificationDataEntity) {
            // values() leaves id out, so AUTOINCREMENT assigns it and the entity's own id is not
            // used here.
            writableDatabase.insert(TABLE, null, values(entity))
        }

        fun update(entity: NotificationDataEntity) {
            // Matches on entity.id; an id that is not stored changes no rows.
            writableDatabase.update(TABLE, values(entity), "id = ?", arrayOf(entity.id.toString()))
        }

        fun deleteNotificationById(id: Int) {
            writableDatabase.delete(TABLE, "id = ?", arrayOf(id.toString()))
        }

        /**
         * A null selection reads the whole table, and arg is wrapped in an array only when given.
         * The sequence stops when moveToNext returns false, and use closes the cursor once the
         * list is built.
         */
        private fun query(selection: String?, arg: String?): List<NotificationDataEntity> =
            readableDatabase.query(TABLE, null, selection, arg?.let { arrayOf(it) }, null, null, "id DESC")
                .use { c -> generateSequence { if (c.moveToNext()) entity(c) else null }.toList() }

        /**
         * Indexes are looked up by column name, so a missing column throws instead of reading the
         * wrong field.
         */
        private fun entity(c: Cursor) = NotificationDataEntity(
            id = c.getInt(c.getColumnIndexOrThrow("id")),
            notification_id = c.getString(c.getColumnIndexOrThrow("notification_id")),
            title = c.getString(c.getColumnIndexOrThrow("title")),
            body = c.getString(c.getColumnIndexOrThrow("body")),
            imageUrl = c.getString(c.getColumnIndexOrThrow("imageUrl")),
            is_read = c.getInt(c.getColumnIndexOrThrow("is_read")),
            updated_at = c.getLong(c.getColumnIndexOrThrow("updated_at")),
            item_id = c.getInt(c.getColumnIndexOrThrow("item_id")),
            json_data = c.getString(c.getColumnIndexOrThrow("json_data")),
            uuid = c.getString(c.getColumnIndexOrThrow("uuid")),
            type = c.getInt(c.getColumnIndexOrThrow("type"))
        )

        private fun values(e: NotificationDataEntity) = ContentValues().apply {
            put("notification_id", e.notification_id)
            put("title", e.title)
            put("body", e.body)
            put("imageUrl", e.imageUrl)
            put("is_read", e.is_read)
            put("updated_at", e.updated_at)
            put("item_id", e.item_id)
            put("json_data", e.json_data)
            put("uuid", e.uuid)
            put("type", e.type)
        }
    }

    companion object {
        private const val TABLE = "notification_data"

        fun create(context: Context): ConfigDB = ConfigDB(context)
    }
}
