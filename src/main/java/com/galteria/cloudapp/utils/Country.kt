/*
 * Lists the server countries, each with a display label and a flag drawable. The labels are looked
 * up through Int.get when the enum is first used, so they stay in the language active at that
 * moment.
 */
package com.galteria.cloudapp.utils

import com.galteria.cloudapp.R

enum class Country(val label: String, val flagResource: Int) {
    UnitedStates(R.string.united_states.get,R.drawable.united_states),
    UnitedKingdom(R.string.united_kingdom.get,R.drawable.united_kingdom),
    Singapore(R.string.singapore.get,R.drawable.singapore),
    Japan(R.string.japan.get,R.drawable.japan),
    Germany(R.string.germany.get,R.drawable.germany),
    France(R.string.france.get,R.drawable.france),
    Australia(R.string.australia.get,R.drawable.australia),
    Fastest(R.string.fastest.get,R.drawable.fastest)
}
