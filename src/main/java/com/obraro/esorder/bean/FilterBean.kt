package com.obraro.esorder.bean

class FilterBean(var FilterId:Int, var FilterName:String , var isCheck:Boolean) {
}
