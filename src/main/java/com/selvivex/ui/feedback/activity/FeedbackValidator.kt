/*
 * Checks that a feedback State has a non-empty subject and message. For each empty field it puts
 * the shared required-field text into the matching error property, which bound views observe.
 */
package com.selvivex.ui.feedback.activity

import com.selvivex.BR
import android.content.res.Resources

import com.selvivex.R
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.base.validation.BaseValidator
import com.selvivex.ui.base.validation.ValidationException
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerActivity
class FeedbackValidator(val res: Resources) : BaseValidator<FeedbackViewModel.State>() {

	@Transient
	var subjectError: String? by NotifyPropertyChangedDelegate("", BR.subjectError)

	@Transient
	var messageError: String? by NotifyPropertyChangedDelegate("", BR.messageError)

	@Throws(ValidationException::class)
	override fun validateState(state: FeedbackViewModel.State) {
		val requiredError = res.getString(R.string.validate_empty_hint)
		// Kotlin's Boolean and is not short-circuiting, so both fields are checked and both errors
		// are set even when the subject already fails.
		val valid = validateStringNotEmpty({ subjectError = it }, state.subject, requiredError)
			.and(validateStringNotEmpty({ messageError = it }, state.message, requiredError))
		if (!valid)
			throw ValidationException()
	}

}
