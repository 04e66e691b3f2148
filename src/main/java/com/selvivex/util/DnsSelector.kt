package com.selvivex.util

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

/** Resolves via the system DNS and keeps only IPv4 addresses; an empty list on failure. */
class DnsSelector: Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            mutableListOf<InetAddress>().apply {
                Dns.SYSTEM.lookup(hostname).forEach {
                    // Inet6Address results are discarded, so a host with only IPv6 addresses
                    // resolves to an empty list.
                    if (it is Inet4Address) {
                        add(it)
                    }
                }
            }
        } catch (e: Throwable) {
            // Lookup failures are swallowed rather than rethrown.
            listOf()
        }
    }
}
