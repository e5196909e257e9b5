package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class NameWithValueModel(
    var Name: String,
    var Value: BigDecimal
)
