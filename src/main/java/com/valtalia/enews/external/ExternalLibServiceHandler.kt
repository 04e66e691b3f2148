/*
 * Keeps a process-wide registry of LibServiceHandler objects: a list of general handlers plus one
 * optional handler for the main activity. Handlers are added first, and then initialize sets each
 * one up with a Context and passes it to AnalyticsService. A handler added after initialize has
 * run is not set up by that run. Lookups by type scan the list in insertion order and match
 * subclasses and implementors as well as the exact class.
 */
package com.valtalia.enews.external

import android.content.Context
import android.util.Log

import com.valtalia.enews.external.serviceapi.LibServiceHandler
import com.valtalia.enews.util.AnalyticsService

/**
 * Registry of external library service handlers.
 */
object ExternalLibServiceHandler {
    private var mainActivityServiceHandler: LibServiceHandler? = null
    /**
     * Insertion order decides which handler getLibServiceOfType returns, and adding the same
     * handler twice keeps both entries.
     */
    private val mLibServiceHandlers = ArrayList<LibServiceHandler>()

    init {
        Log.d(ExternalLibServiceHandler::class.java.name,"ExternalLibServiceHandler instance created...")
    }

    fun addService(pLibServiceHandler: LibServiceHandler) {
        mLibServiceHandlers.add(pLibServiceHandler)
    }

    /**
     * Replaces any earlier main activity handler, and passing null clears it.
     */
    fun addServiceForMainActivity(libServiceHandler: LibServiceHandler?) {
        this.mainActivityServiceHandler = libServiceHandler
    }

    fun dumpServices(tag: String = ExternalLibServiceHandler::class.java.simpleName) {
        val sl: List<String> = mLibServiceHandlers.map { it.javaClass.name }
        Log.d(tag, "Currently registered services: $sl mainActivityServiceHandler=${mainActivityServiceHandler?.javaClass?.name}")
    }

    /**
     * Returns an empty list, not null, when no handler matches.
     */
    fun <T> getLibServiceListOfType(typeClass: Class<T>): List<T>? {
        val serviceList = ArrayList<T>()
        mLibServiceHandlers.forEach { if (typeClass.isAssignableFrom(it.javaClass)) serviceList.add(typeClass.cast(it)) }
        return serviceList
    }

    fun <T> getLibServiceOfType(typeClass: Class<T>): T? {
        // The first match wins: if two registered handlers fit the type, the one added earlier is
        // returned. A miss logs the registered class names and returns null.
        val service = mLibServiceHandlers.find { typeClass.isAssignableFrom(it.javaClass) }
        if (service == null) {
            val typeName = typeClass.simpleName
            val count = mLibServiceHandlers.map{it.javaClass.simpleName}
            Log.w(ExternalLibServiceHandler::class.java.simpleName, "Service of type $typeName not found. Registered handlers=$count")
        }
        return service?.let { typeClass.cast(it) }
    }

    /**
     * Sets up the main activity service and all registered services.
     */
    fun initialize(pContext: Context) {
        mainActivityServiceHandler?.let {
            // The main activity handler gets the application context, while the general handlers
            // below get the context exactly as passed in.
            it.setupService(pContext.applicationContext)
            AnalyticsService.setMainActivityService(mainActivityServiceHandler)
        }

        mLibServiceHandlers.forEach {
            it.setupService(pContext)
            AnalyticsService.setAnalytics(it)

        }
    }
}
