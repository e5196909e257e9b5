package com.obraro.esstore.ui.activity

import java.util.Calendar

/**
 * Lists every year from the first four characters of [startYear] up to the current year.
 */
internal fun YearListFactory(startYear: String): List<String> {
                val list = arrayListOf<String>()
                val startYearInt = startYear.substring(0, 4).toInt()
                val nowYear = Calendar.getInstance()[Calendar.YEAR]

                if (startYearInt <= nowYear) {
                    (startYearInt..nowYear).forEach { y ->
                        list.add(y.toString())
                    }
                }

                return list
            }
