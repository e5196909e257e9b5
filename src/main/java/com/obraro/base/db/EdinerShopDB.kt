/*
 * Room database at version 3 in the file user.db, listing UserInfo as its entity and exposing two
 * DAOs; one instance is built lazily through DB.
 */
package com.obraro.base.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obraro.base.app.BaseApp
import com.obraro.base.db.dao.LoginShopInfoDao
import com.obraro.base.db.dao.UserInfoDao
import com.obraro.base.entities.UserInfo

/**
 * 保存登录数据的数据库对象
 */
@Database(entities = [UserInfo::class], version = 3)
@Deprecated("数据存储已转移到MySharedPreferences，不要再使用该数据库")
abstract class EdinerShopDB : RoomDatabase() {

    abstract fun getUserInfoDao(): UserInfoDao

    abstract fun getLoginShopInfoDao(): LoginShopInfoDao

    companion object {
        /**
         * Room runs this only when a version 2 file is opened as version 3, and it drops the
         * UserInfo table.
         */
        val MIGRATION_1_2 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 直接删除UserInfo表
                database.execSQL(
                    "drop table UserInfo"
                )
            }
        }

        /**
         * The database is built once, on first access; BaseApp.context must already be set, or the
         * !! throws a NullPointerException.
         */
        val DB by lazy {
            Room
                .databaseBuilder(BaseApp.context!!, EdinerShopDB::class.java, "user.db")
                .addMigrations(MIGRATION_1_2).build()
        }
    }
}
