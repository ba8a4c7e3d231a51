// Stand-in for the shadowsocks service's binder interface; the app calls none of its members.
package com.github.shadowsocks.aidl

interface IShadowsocksService
