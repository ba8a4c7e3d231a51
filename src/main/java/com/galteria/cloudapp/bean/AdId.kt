/*
 * One ad unit id with its priority, parsed from position JSON.
 */
package com.galteria.cloudapp.bean

class AdId {
    lateinit var id: String
        private set
    var priority = 0
        private set
}
