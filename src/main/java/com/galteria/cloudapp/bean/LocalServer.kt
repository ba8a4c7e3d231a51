/*
 * Server entry pairing an IP with a descriptive tag. It turns the tag into a display label and
 * flag icon, and tracks whether the user picked it, for a radio-style list.
 */
package com.galteria.cloudapp.bean

import com.galteria.cloudapp.R
import com.galteria.cloudapp.utils.Country

class LocalServer(val ip: String, private val tar: String) {
    /**
     * Set by the list owner; getSelectIcon reads it to choose the checked or unchecked radio icon.
     */
    var selected = false

    /**
     * Tests the tag against country names in this fixed order, and the first match wins, so a tag
     * containing two names gets the earlier one. A matched label is the country label plus the
     * tag's text from its last space onward: a tag ending in " 2" gives that label followed by "
     * 2".
     */
    fun formatResource(): Pair<String, Int> {
        return when {
            tar.contains(Country.Australia.name) -> {
                Pair(
                    Country.Australia.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.Australia.flagResource
                )
            }

            tar.contains(Country.UnitedStates.name) -> {
                Pair(
                    Country.UnitedStates.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.UnitedStates.flagResource
                )
            }

            tar.contains(Country.UnitedKingdom.name) -> {
                Pair(
                    Country.UnitedKingdom.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.UnitedKingdom.flagResource
                )
            }

            tar.contains(Country.Japan.name) -> {
                Pair(
                    Country.Japan.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.Japan.flagResource
                )
            }

            tar.contains(Country.France.name) -> {
                Pair(
                    Country.France.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.France.flagResource
                )
            }

            tar.contains(Country.Singapore.name) -> {
                Pair(
                    Country.Singapore.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.Singapore.flagResource
                )
            }

            tar.contains(Country.Germany.name) -> {
                Pair(
                    Country.Germany.label + tar.substring(tar.lastIndexOf(" ")),
                    Country.Germany.flagResource
                )
            }

            // Both the Fastest entry and any tag with no known country show the Fastest label and
            // flag, with no suffix.
            tar.contains(Country.Fastest.name) -> {
                Pair(Country.Fastest.label, Country.Fastest.flagResource)
            }

            else -> {
                Pair(Country.Fastest.label, Country.Fastest.flagResource)
            }
        }

    }

    fun getSelectIcon(): Int {
        return if (selected) {
            R.drawable.ic_radioboxpress
        } else {
            R.drawable.ic_radiobox
        }
    }
}
