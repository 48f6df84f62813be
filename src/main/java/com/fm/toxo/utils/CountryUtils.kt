/*
 * Translates an integer country key into a mipmap icon resource id and a lowercase country name.
 * It uses two parallel when tables with the same eight keys. A null or unlisted key yields 0 for
 * the icon and an empty string for the name.
 */
package com.fm.toxo.utils

import com.fm.toxo.R

object CountryUtils {

    /**
     * Callers must check for 0 before using the result as a resource id. For example, 84 gives
     * icon_country_vietnam. A key added here also needs an entry in getCountryName to keep the two
     * tables in step.
     */
    fun getCountryIcon(country: Int?): Int {
        return when (country) {
            62 -> {
                R.mipmap.icon_country_indonesia
            }
            63 -> {
                R.mipmap.icon_country_philippines
            }
            91 -> {
                R.mipmap.icon_country_india
            }
            84 -> {
                R.mipmap.icon_country_vietnam
            }
            27 -> {
                R.mipmap.icon_country_south_africa
            }
            60 -> {
                R.mipmap.icon_country_malaysia
            }
            90 -> {
                R.mipmap.icon_country_turkey
            }
            57 -> {
                R.mipmap.icon_country_columbia
            }
            else -> 0
        }
    }

    /**
     * Uses the same keys as getCountryIcon. For example, 27 gives "south africa" and null gives
     * "".
     */
    fun getCountryName(country: Int?): String {
        return when (country) {
            62 -> {
                "indonesia"
            }
            63 -> {
                "philippines"
            }
            91 -> {
                "india"
            }
            84 -> {
                "vietnam"
            }
            27 -> {
                "south africa"
            }
            60 -> {
                "malaysia"
            }
            90 -> {
                "turkey"
            }
            57 -> {
                "columbia"
            }
            else -> ""
        }
    }

    private val countryMap by lazy { }

    fun getCountryMap() = countryMap
}
