/*
 * Contract for the feedback screen: the view forwards the rating and the send action, and the view
 * model reports success or failure back.
 */
package com.selvivex.ui.feedback.activity

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface FeedbackMvvm {
	interface View : MvvmView {
		fun submitFeedbackFailed()

		fun submitFeedbackSuccessful()
	}

	interface ViewModel : StateMvvmViewModel<View, FeedbackViewModel.State> {
		val validator: FeedbackValidator
		fun submitFeedback()
		fun setRating(rating: Float)
	}
}
