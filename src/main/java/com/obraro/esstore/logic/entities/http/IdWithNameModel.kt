package com.obraro.esstore.logic.entities.http

/**
 * @Desc 带名字的id
 * */
data class IdWithNameModel(
    var Id: String,
    var Name: String
)
