/*
 * Room DAO for userinfo rows: inserts replace conflicting rows, and reads order by bodyId.
 */
package com.obraro.base.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obraro.base.entities.UserInfo

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: UserInfo)

    @Query("DELETE FROM userinfo")
    suspend fun deleteAllUser()

    @Query("SELECT * FROM userinfo ORDER BY bodyId ASC LIMIT 1")
    suspend fun queryUser(): UserInfo?


    @Query("SELECT * FROM userinfo ORDER BY bodyId DESC")
    suspend fun loadAll(): MutableList<UserInfo>


    /**
     * Pages are 1-based and ordered by bodyId descending: currentPage 2 with pageSize 10 skips 10
     * rows and returns up to 10, and a page past the end gives an empty list.
     */
    @Query("SELECT * FROM userinfo ORDER BY bodyId DESC limit (:currentPage-1)*:pageSize,:pageSize")
    suspend fun loadData(currentPage: Int,pageSize: Int): MutableList<UserInfo>?
}
