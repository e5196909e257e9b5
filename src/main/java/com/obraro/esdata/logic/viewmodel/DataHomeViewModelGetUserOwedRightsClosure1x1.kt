/*
 * Wraps the repository's postGetUserMenuList call as a parameterless suspend function, reaching
 * the repository through the enclosing closure's model.
 */
package com.obraro.esdata.logic.viewmodel

import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.base.DataResponse

internal class DataHomeViewModelGetUserOwedRightsClosure1x1(
    private val closure: DataHomeViewModelGetUserOwedRightsClosure
) : suspend () -> DataResponse<RightsResponseBean> {

    override suspend fun invoke(): DataResponse<RightsResponseBean> {
        return closure.model.repository.postGetUserMenuList()
    }

}
