/*
 * Builds a BookmarkViewModel from the application and repository it was given. A request for any
 * unrelated class throws IllegalArgumentException.
 */
package com.valtalia.bookmark.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valtalia.bookmark.repo.BookmarkRepository

@Suppress("UNCHECKED_CAST")
class BookmarkViewModelFactory(private val repository: BookmarkRepository,
                               private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and the unchecked
        // cast is covered by the Suppress annotation.
        if (modelClass.isAssignableFrom(BookmarkViewModel::class.java)) {
            return BookmarkViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
