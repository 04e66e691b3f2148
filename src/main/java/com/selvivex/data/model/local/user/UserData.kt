/*
 * Holds a user's names, contact details and birthdate as mutable, unvalidated strings.
 */
package com.selvivex.data.model.local.user

class UserData (var forename: String,
                var surname: String,
                var username: String,
                var email: String,
                var phone: String,
                var birthdate: String)
