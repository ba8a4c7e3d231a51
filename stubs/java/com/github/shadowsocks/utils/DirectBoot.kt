// Stand-in for shadowsocks' direct boot helper; the stand-in service counts no traffic.
package com.github.shadowsocks.utils

object DirectBoot {
    fun flushTrafficStats() = Unit
}
