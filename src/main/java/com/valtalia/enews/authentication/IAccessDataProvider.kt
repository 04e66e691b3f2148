package com.valtalia.enews.authentication

/**
 * Supplies the data shown in the access dialog (set on CCIAccessProtocolManager; nothing reads it yet).
 */
interface IAccessDataProvider
