package com.galteria.cloudapp.conf

/**
 * Count of started but not yet stopped activities; zero means none is visible.
 */
object ActivityLife {
    @JvmField
    var lifes = 0
}
