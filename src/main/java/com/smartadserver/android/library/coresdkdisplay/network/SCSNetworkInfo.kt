/*
 * Classifies the current connection into a NetworkType and checks whether any usable network is
 * active, using ConnectivityManager and TelephonyManager. getNetworkType takes its context from
 * CoreUtils and first calls isWifiConnected. Only when Wi-Fi is absent does it read the telephony
 * data network type and map it to a cellular bucket. isConnected and isWifiConnected both inspect
 * the capabilities of the active network and give false when there is no active network or no
 * capabilities.
 */
package com.smartadserver.android.library.coresdkdisplay.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.smartadserver.android.library.coresdkdisplay.network.SCSNetworkInfo.NetworkType.*
import com.smartadserver.android.library.coresdkdisplay.util.CoreUtils

/**
 * Class to get information about the network and device
 */
object SCSNetworkInfo {

	/**
	 * Calculates network type.
	 *
	 * @return Returns the [NetworkType] representing the type of network we have.
	 */
	@Suppress("DEPRECATION")
	@JvmStatic
	fun getNetworkType(): NetworkType {
		// UNKNOWN is returned only when CoreUtils supplies no context, because every branch below
		// assigns WIFI or some cellular bucket.
		var type = NETWORK_CONNECTION_TYPE_UNKNOWN

		CoreUtils.getContext()?.let { context ->
			if (isWifiConnected(context)) {
				type = NETWORK_CONNECTION_TYPE_WIFI
			} else {
				var radioDataType: Int
				try {
					(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
						.also { telephonyManager -> radioDataType = telephonyManager.dataNetworkType }
				} catch (e: Throwable) {
					// Any failure leaves 0, which equals NETWORK_TYPE_UNKNOWN, so the when below
					// turns it into 2G.
					radioDataType = 0
				}

				// The checks run in order and each runs only while type is still UNKNOWN, so HSPA+
				// becomes H_PLUS and LTE becomes 4G before the table is consulted.
				if (type == NETWORK_CONNECTION_TYPE_UNKNOWN) {
					if (radioDataType == TelephonyManager.NETWORK_TYPE_HSPAP) {
						type = NETWORK_CONNECTION_TYPE_H_PLUS
					}
				}
				if (type == NETWORK_CONNECTION_TYPE_UNKNOWN) {
					if (radioDataType == TelephonyManager.NETWORK_TYPE_LTE) {
						type = NETWORK_CONNECTION_TYPE_4G
					}
				}
				if (type == NETWORK_CONNECTION_TYPE_UNKNOWN) {
					when (radioDataType) {
						// Any radio type not listed here ends as 2G through the else branch.
						TelephonyManager.NETWORK_TYPE_UNKNOWN -> type = NETWORK_CONNECTION_TYPE_2G
						TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS -> type =
							NETWORK_CONNECTION_TYPE_2G
						TelephonyManager.NETWORK_TYPE_UMTS -> type = NETWORK_CONNECTION_TYPE_3G
						TelephonyManager.NETWORK_TYPE_HSDPA,
							TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA -> type =
							NETWORK_CONNECTION_TYPE_3G_PLUS
						else -> type = NETWORK_CONNECTION_TYPE_2G
					}
				}
			}
		}
		return type
	}

	/**
	 * Checks if the network is connected.
	 *
	 * @return true if the network is accessible, false otherwise.
	 */
	@Suppress("DEPRECATION")
	@JvmStatic
	fun isConnected(context: Context): Boolean {
		val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// Returns true when the active network has Wi-Fi, cellular or Ethernet transport, and
		// false when the network or its capabilities are null.
		return try {
			cm.activeNetwork?.let { network ->
				cm.getNetworkCapabilities(network)?.let { networkCapabilities ->
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
							networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
							networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
				}
			}
		} catch (throwable: Throwable) {
			// An exception counts as connected, unlike in isWifiConnected.
			true
		} ?: false
	}

	/**
	 * Checks if the wifi is connected.
	 *
	 * @return true if the wifi interface is up, false otherwise.
	 */
	@Suppress("DEPRECATION")
	@JvmStatic
	fun isWifiConnected(context: Context): Boolean {
		val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return try {
			// Null network or capabilities and any exception all yield false.
			cm.activeNetwork?.let { network ->
				cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
			}
		} catch (throwable: Throwable) {
			false
		} ?: false
	}

	/**
	 * Enum class representing possible network connection type
	 */
	enum class NetworkType(val value: Int) {
		/**
		 * value carries the integer code for each type, from 0 up to 6 in declaration order.
		 */
		NETWORK_CONNECTION_TYPE_UNKNOWN(0),
		NETWORK_CONNECTION_TYPE_2G(1),
		NETWORK_CONNECTION_TYPE_3G(2),
		NETWORK_CONNECTION_TYPE_3G_PLUS(3),
		NETWORK_CONNECTION_TYPE_H_PLUS(4),
		NETWORK_CONNECTION_TYPE_4G(5),
		NETWORK_CONNECTION_TYPE_WIFI(6)
	}
}
