package com.obraro.esstore.logic.entities.http

data class SubStoreBoardResponseBean(var DataInfo: List<ShopKPIStatItem>)
