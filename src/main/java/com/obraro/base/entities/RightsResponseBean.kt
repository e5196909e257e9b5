package com.obraro.base.entities

class RightsResponseBean(
        var MenuList:List<RightsItem>
)
