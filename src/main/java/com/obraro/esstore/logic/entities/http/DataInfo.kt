package com.obraro.esstore.logic.entities.http

data class DataInfo(var TopSale:List<NameWithValueModel>,
                    val BottomSale:List<NameWithValueModel>) {
}
