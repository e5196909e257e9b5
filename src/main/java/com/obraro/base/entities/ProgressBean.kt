package com.obraro.base.entities

class ProgressBean {

    /**current progress*/
    var progress:Long=0
    /**total progress*/
    var total:Long=0
    /**filePath*/
    var filePath:String=""
    /**whether complete*/
    var isComplete:Boolean= true
}
