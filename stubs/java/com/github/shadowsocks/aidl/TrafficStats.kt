// Stand-in for shadowsocks' traffic counters; the app reads none of them.
package com.github.shadowsocks.aidl

class TrafficStats
