package com.selvivex.ui.article

interface ArticleFragmentMvvm {
    interface ViewModel {
        companion object{
            /**
             * Compile-time constant, so it can be used in when branches.
             */
            const val REQUEST_CODE_EC_LOCK = 7467
        }
    }
}
