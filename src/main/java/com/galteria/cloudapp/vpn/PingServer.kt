/*
 * Runs the system ping once with a 2-second deadline and returns the delay in ms from its output,
 * or -1 on failure.
 */
package com.galteria.cloudapp.vpn

import com.galteria.cloudapp.utils.log
import com.galteria.cloudapp.utils.read

/**
 * ping服务器
 */
fun pingServer(ip: String): Int {
    log("start ping ---> ip: ${ip}", "VpnManager")

    var result = -1
    try {
        val proc = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-w", "2", ip))
        // waitFor blocks the calling thread until ping exits.
        proc.waitFor()
        if (proc.exitValue() == 0) {
            try {
                val content: String? = read(proc.inputStream)
                // Only the integer digits match, so "time=23.4 ms" yields 23; a non-zero exit, no
                // match or any thrown error leaves -1.
                val regex = Regex("time=[0-9]+")
                result = regex.find(content ?: "")?.value?.split("=")?.get(1)?.toInt() ?: -1
            } catch (e: Exception) {

            }
        }
        // Ends the process and closes its pipes, whatever the exit value.
        proc.destroy()
    } catch (e : Throwable){
        e.printStackTrace()
    }
    log("end ping --->  ip: ${ip}, delay: $result", "VpnManager")
    return result
}
