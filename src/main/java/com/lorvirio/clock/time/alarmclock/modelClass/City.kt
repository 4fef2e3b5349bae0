package com.lorvirio.clock.time.alarmclock.modelClass

import app.city.CityPatterns
import java.text.Collator
import java.util.Locale
import java.util.TimeZone

/**
 * A world-clock city. Search compares upper-cased names with spaces and punctuation removed
 * (see removeSpecialCharacters).
 */
data class City(
    val id: String?,
    val index: Int,
    val indexString: String?,
    val name: String,
    val phoneticName: String,
    val timeZone: TimeZone
) {
    private val searchName: String
        get() = removeSpecialCharacters(name.uppercase(Locale.ROOT))

    /** True when the name starts with the query (already upper-cased and stripped by the caller). */
    fun matches(upperCaseQueryNoSpecialCharacters: String): Boolean =
        searchName.startsWith(upperCaseQueryNoSpecialCharacters)

    /** Orders cities by name in the current locale's collation. */
    class NameComparator : Comparator<City> {
        private val collator = Collator.getInstance()

        override fun compare(first: City, second: City): Int = collator.compare(first.name, second.name)
    }

    companion object {
        fun removeSpecialCharacters(text: String): String = CityPatterns.PATTERN.matcher(text).replaceAll("")
    }
}
