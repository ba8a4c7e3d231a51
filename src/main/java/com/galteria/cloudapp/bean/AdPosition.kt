/*
 * Named ad slot with candidate ids; sortByPriority reorders them in place, highest priority first.
 */
package com.galteria.cloudapp.bean

class AdPosition {
    lateinit var position: String
        private set
    lateinit var ids: Array<AdId>
        private set

    fun sortByPriority() {
        if (ids.size > 1) {
            ids.sortByDescending { it.priority }
        }
    }
}
