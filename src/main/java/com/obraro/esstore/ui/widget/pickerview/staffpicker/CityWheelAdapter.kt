package com.obraro.esstore.ui.widget.pickerview.staffpicker

import com.obraro.esstore.logic.entities.http.CityClassItem
import com.contrarywind.adapter.WheelAdapter

class CityWheelAdapter<T>(private val items: List<T>) :WheelAdapter<T> {

    // City items are matched by area name; anything else by equality
    override fun indexOf(o: T): Int {
        if(o is CityClassItem) {
            for(i in items.indices)
                if ((items[i] as CityClassItem).areaName == o.areaName)
                    return i
            return 0
        }
        return items.indexOf(o)
    }

    override fun getItemsCount(): Int = items.size

    // City items are shown by their area name
    override fun getItem(index: Int): T  = if(items[index] is CityClassItem) (items[index] as CityClassItem).areaName as T else items[index]
}
