/*
 * Room database type whose only accessor, cacheDao, returns a LocationDao.
 */
package com.zalmenex.client.data.local.room

import androidx.room.RoomDatabase
import app.data.dao.LocationDao

abstract class AppDatabase: RoomDatabase(){
    abstract fun cacheDao(): LocationDao
}
