package com.selmemex.mobilesdk.model.tcfcommands

import android.content.Context
import androidx.preference.PreferenceManager
import com.selmemex.mobilesdk.MobileSdk
import com.selmemex.mobilesdk.database.DatabaseManager
import com.selmemex.mobilesdk.util.constants.TcfPreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tcf.common.logging.ext.logDebug
import tcf.common.logging.ext.logError
import tcf.consent.sdk.api.callback.TcfCallback
import tcf.consent.sdk.prefs.TcfPreferences
import tcf.consent.sdk.restrictions.model.PublisherRestrictionsImpl
import tcf.consent.sdk.tcstring.ConsentDecoder

class TCDataHandler {

    // Keys are the 1-based positions in the bit string
    fun parseBinary(bits: String?, filter: IntArray?): Map<String, Boolean> {
        // Only the character '1' counts as true, and anything else maps to false. With no filter,
        // "101" gives {"1"=true,"2"=false,"3"=true}. With filter [2,5] on "011", the result is
        // {"2"=true,"5"=false}, because an id past the end maps to false instead of indexing out
        // of range. Ids must be at least 1, which executeCommand checks before any filtered call
        // reaches here.
        return when {
            bits.isNullOrEmpty() -> emptyMap()
            filter == null || filter.isEmpty() -> bits.toList().mapIndexed { i, c -> (i + 1).toString() to (c == '1') }.toMap()
            else -> filter.associate { it.toString() to ((it <= bits.length) && (bits[it - 1] == '1')) }
        }
    }

    /**
     * Returns purpose id mapped to (vendor id mapped to restriction type), taken from the stored
     * TC string and re-decoded on each call.
     */
    fun parsePublisherRestrictions(
        filter: IntArray?,
        preferences: TcfPreferences?
    ): Map<String, Map<String, Int>> {
        val decodedString = if (preferences?.tcString() != null) ConsentDecoder().decode(preferences.tcString()!!) else null
        // The cast expects the decoder's restriction object to be PublisherRestrictionsImpl.
        // Inside getTcData, any exception here is caught and makes the whole result null.
        val tcConsents = decodedString?.publisherRestrictions?.let { (it as PublisherRestrictionsImpl).restrictionEntries() }
        if (tcConsents.isNullOrEmpty()) {
            return emptyMap()
        }

        // associate keeps the last entry when two entries share a purpose id, so earlier vendor
        // maps for that purpose are dropped.
        return tcConsents.associate { entry ->

            entry.purposeId.toString() to

                    (entry.vendors?.let { vendors ->

                        vendors.filter {
                            // A null filter keeps every vendor. executeCommand passes null rather
                            // than an empty array, so an empty filter never reaches this line from
                            // it.
                            filter == null || filter.contains(it.toInt())

                        }.associate {

                            // restriction type 3 when the entry carries none
                            it.toInt().toString() to (entry.restrictionType ?: 3)
                        }

                    } ?: emptyMap<String, Int>())
        }
    }

/**
 * Checks the callback type, the GDPR state and the requested vendor ids in that order, then
 * delegates to getTcData. Success is reported as whether a result was built.
 */
suspend fun executeCommand(callback: Any?, args: Any?, context: Context?) {
    // Both helpers use the application context. A null context leaves both null, and getTcData
    // then returns its gdprApplies-false result.
    val preferences = context?.let { TcfPreferences(PreferenceManager.getDefaultSharedPreferences(context.applicationContext)) }
    val databaseManager = context?.let { DatabaseManager(context.applicationContext)}
    // A callback of any other type ends the call after logging, since there is nothing to send a
    // result to.
    val callbackFunction = callback as? TcfCallback ?: run {
        logError("__tcfapi: getTCFData unexpected callback type.")
        return
    }

    // An unknown GDPR state reports failure to the callback. With a null context,
    // preferences is null and this check is passed, so the result reports gdprApplies false.
    if(preferences?.subjectToGdpr() == -1) {
        logError("__tcfapi: GDPR applies is unknown.")
        callbackFunction.sendResult(null, false)
        return
    }

    // args that is not an IntArray is treated like no filter, so unfiltered data is returned.
    val vendorIds = args as? IntArray
    if (vendorIds == null || vendorIds.isEmpty()) {
        // getTcData returns null when building fails, and that null is sent with success
        // false.
        val result = getTcData(databaseManager, preferences)
        callbackFunction.sendResult(result, result != null)
        logDebug("__tcfapi: Sent callback for getTCFData.")
    } else {

        // A single id of zero or below fails the whole request, and no partial result is sent.
        val invalidData = vendorIds.filter { it <= 0 }
        if (invalidData.isNotEmpty()) {
            callbackFunction.sendResult(null, false)
            logError("__tcfapi: Invalid number found in getTCData parameters.")
            return
        } else {
            val result = getTcData(databaseManager, preferences, vendorIds)
            callbackFunction.sendResult(result, result != null)
            logDebug("__tcfapi: Sent callback for filtered getTCFData.")
        }
    }
}

/**
 * Reads the simple flags on the caller's dispatcher, decodes the TC string and reads the database
 * on IO, then builds the model on Default. The result leaves through tcData.
 */
suspend fun getTcData(
    databaseManager: DatabaseManager?,
    preferences: TcfPreferences?,
    filter: IntArray? = null,
):TCData? {
    val tcString = preferences?.tcString()
    // These three values are fixed for every response.
    val tcfPolicyVersion = 2
    val cmpId = 3
    val cmpVersion = 1
    // Only a stored value of exactly 1 counts as applying; 0, -1 or null preferences all take the
    // early return.
    val gdprApplies = preferences?.subjectToGdpr() == 1

    // The short result fills only the policy version, CMP fields and gdprApplies. The TC string
    // and every consent section stay null.
    if (!gdprApplies) {
        //Final TCData result with gdpr false
        return TCData(
            null,
            tcfPolicyVersion,
            cmpId,
            cmpVersion,
            gdprApplies,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }

    // Both statuses come from MobileSdk defaults, not from anything stored in preferences.
    val eventStatus = MobileSdk.defaultEventStatus
    val cmpStatus = MobileSdk.defaultCmpStatus
    val isServiceSpecific = true
    // Each flag is true only when the stored int equals 1; a missing key or null preferences gives
    // false.
    val useNonStandardStacks =
        (preferences?.getInt(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_USE_NON_STANDARD_STACKS_KEY.value) == 1)
    val publisherCC = preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PUBLISHER_CC_KEY.value)
    val purposeOneTreatment =
        (preferences?.getInt(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PURPOSE_ONE_TREATMENT_KEY.value) == 1)
    // Stays null if anything in the IO block throws, which executeCommand reports as failure.
    var tcData: TCData? = null

    withContext(Dispatchers.IO) {
        try {
            // Each call decodes the TC string again, so one request decodes it three times,
            // counting parsePublisherRestrictions.
            val allowedVendors = parseOOBData(true, filter, databaseManager, preferences)
            val disclosedVendors = parseOOBData(false, filter, databaseManager, preferences)
            val outOfBand = OutOfBand(allowedVendors, disclosedVendors)

            //Coroutine for model building
            withContext(Dispatchers.Default) {
                // Purpose, special-feature and publisher-purpose maps ignore the vendor filter.
                // Only vendor consents, vendor legitimate interests, restrictions and out-of-band
                // maps use it.
                val purposeConsents: PairConsents =
                    PairConsents(
                        parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PURPOSE_CONSENTS_KEY.value), null),
                        parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PURPOSE_LEGITIMATE_INTERESTS_KEY.value), null)

                    )

                val vendorConsents: PairConsents =
                    PairConsents(
                        parseBinary(
                            preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_VENDOR_CONSENTS_KEY.value),
                            filter
                        ),
                        parseBinary(
                            preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_VENDOR_LEGITIMATE_INTERESTS_KEY.value),
                            filter
                        )
                    )

                val specialFeatures =
                    parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_SPECIAL_FEATURES_OPT_INS_KEY.value), null)

                val publisherTC =
                    Publisher(
                        parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PUBLISHER_CONSENT_KEY.value), null),
                        parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PUBLISHER_LEGITIMATE_INTERESTS_KEY.value), null),
                        PairConsents(
                            parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PUBLISHER_CUSTOM_PURPOSES_CONSENTS_KEY.value), null),
                            parseBinary(preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS_KEY.value), null)
                        ),
                        parsePublisherRestrictions(filter, preferences)
                    )

                val addRefsString = preferences?.getString(preferences.sharedPreferences, TcfPreferenceKey.IABTCF_ADDTLCONSENT_KEY.value)

                //Final TCData result from Coroutine
                tcData = (TCData(
                    tcString,
                    tcfPolicyVersion,
                    cmpId,
                    cmpVersion,
                    gdprApplies,
                    eventStatus,
                    cmpStatus,
                    isServiceSpecific,
                    useNonStandardStacks,
                    publisherCC,
                    purposeOneTreatment,
                    outOfBand,
                    purposeConsents,
                    vendorConsents,
                    specialFeatures,
                    publisherTC,
                    "",
                    addRefsString,
                ))
            }


        } catch (error: Exception) {
            // The exception is logged and swallowed, so tcData keeps its null and no partial model
            // is returned.
            logError("Get TCData parsing error: ${error.localizedMessage}.")
        }
    }

    return tcData
}

/**
 * The allowedVendors flag picks which decoded segment to read: true for allowed vendors, false for
 * disclosed vendors.
 */
suspend fun parseOOBData(
    allowedVendors: Boolean,
    filter: IntArray?,
    databaseManager: DatabaseManager?,
    preferences: TcfPreferences?
): Map<String, Boolean> {
    val vendorList = if (preferences?.tcString() != null) ConsentDecoder().decode(preferences.tcString()!!) else null
    val vendorsOOB = if (allowedVendors) {
        vendorList?.allowedVendors?.ids()
    } else {
        vendorList?.disclosedVendors?.ids()
    }

    // A missing or empty segment returns an empty map even when a filter is given, so requested
    // ids are absent rather than false.
    if(vendorsOOB.isNullOrEmpty()) {
        return emptyMap()
    }

    return if (filter == null || filter.isEmpty()) {
        // Without a filter, the keys are the out-of-band vendors the database returns, and a null
        // databaseManager gives an empty map. Database ids [1,2] with segment [2] give
        // {"1"=false,"2"=true}.
        databaseManager?.getOutOfBandVendors()?.associate {
            it.toString() to vendorsOOB.contains(it)
        } ?: emptyMap()
    } else {
        // With a filter, every requested id becomes a key, true only when the decoded segment
        // contains it.
        filter.associate {
            it.toString() to vendorsOOB.contains(it)
        }
    }
}
}
