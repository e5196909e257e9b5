/*
 * Room DAO for offline StoreInfo rows: inserts replace rows with the same key, queryStore returns
 * the lowest id or null when empty, and loadAll lists the highest id first.
 */
package com.obraro.base.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obraro.base.db.table.StoreInfo

@Dao
interface StoreInfoDao {
    // 将同步回来的门店信息进行插入数据库
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: StoreInfo)

    // 删除本地所有门店数据
    @Query("DELETE FROM StoreInfo")
    suspend fun deleteAllStore()

    // 查询一条门店离线信息
    @Query("SELECT * FROM StoreInfo ORDER BY id ASC LIMIT 1")
    suspend fun queryStore(): StoreInfo?

    // 查询所有门店离线信息
    @Query("SELECT * FROM StoreInfo ORDER BY id DESC")
    suspend fun loadAll(): MutableList<StoreInfo>
}
