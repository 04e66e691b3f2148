package com.selvivex.oauth

/**
 * VerificationFailedException is an exception which is raised to indicate a failed verification.
 */
class VerificationFailedException : Exception("User Verification failed")
