/*
 * Collects the text form of each address on every interface that is up and is neither loopback nor
 * virtual.
 */
package util

import java.net.NetworkInterface

fun listLocalHosts():List<String>{
    val ret= arrayListOf<String>()
    val netInterfaces = NetworkInterface.getNetworkInterfaces()
    for (netInterface in netInterfaces) {
        if (!netInterface.isLoopback && !netInterface.isVirtual && netInterface.isUp) {
            for (inetAddress in netInterface.inetAddresses) {
                // Wildcard and loopback addresses are also dropped here.
                if (!(inetAddress.isLoopbackAddress || inetAddress.isAnyLocalAddress)){
                    ret.add(inetAddress.hostAddress)
                }
            }
        }
    }
    return ret
}
