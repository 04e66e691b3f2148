package com.selvivex.pianoabohublibandroid.init

/**
 * Piano refused the purchase because the store subscription already belongs to another account;
 * code is Piano's error code.
 */
class SubscriptionOwnedByAnotherUserException(val code: Int) :
    Exception("Subscription is owned by another user (code $code)")
