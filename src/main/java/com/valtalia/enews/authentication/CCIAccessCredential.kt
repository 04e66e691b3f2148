/*
 * Holds the user id and password passed to validation and login.
 */
package com.valtalia.enews.authentication

class CCIAccessCredential(
    var userId: String,
    var pass: String,
)
