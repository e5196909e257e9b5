/*
 * Room DAO storing the logged-in main shop (MShopInfo) and a sub shop (ShopItem). Each insert
 * replaces the row on a key conflict, and each query returns the row with the lowest id, or null.
 */
package com.obraro.base.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.obraro.base.entities.MShopInfo
import com.obraro.base.entities.ShopItem

@Dao
interface LoginShopInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: MShopInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubShop(bean: ShopItem)

    @Query("DELETE FROM MShopInfo")
    suspend fun deleteMShopInfo()

    @Query("DELETE FROM ShopItem")
    suspend fun deleteSubShopInfo()

    @Query("SELECT * FROM MShopInfo ORDER BY mShopId ASC LIMIT 1")
    suspend fun queryInfo(): MShopInfo?

    @Query("SELECT * FROM ShopItem ORDER BY shopId ASC LIMIT 1")
    suspend fun querySubShopInfo(): ShopItem?

    @Transaction
    suspend fun deleteFromAllTables() {
        // @Transaction runs both deletes in one transaction, so a failure in the second rolls back
        // the first.
        deleteMShopInfo()
        deleteSubShopInfo()
    }
}
