/*
 * Shows a feedback form with a 1–5 star rating, free text, an anonymous switch and a send button,
 * and turns the form into a success message once sending succeeds. User input becomes
 * FeedbackViewModel actions passed to dispatch. Views are redrawn from the view model's state, and
 * its one-off effects show a toast or the success view. All these streams are set up once in
 * onCreate inside launchWhenResumedCancelWhenPaused and collected in that block's scope. The
 * stars' accessibility info is set in onViewCreated.
 */
package com.selvivex.ui.feedback

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.databinding.FragmentFeedbackBinding
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setAccessibilityNode
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBinding
import com.selvivex.util.WindowSizeClassHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.checkedChanges
import reactivecircus.flowbinding.android.widget.textChanges

@AndroidEntryPoint
class FeedbackFragment :
    Hilt_FeedbackFragment(R.layout.fragment_feedback) {

    private val viewModel: FeedbackViewModel by viewModels()
    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every launchIn(this) below binds its collector to this block's scope, so all bindings
        // start and stop together.
        launchWhenResumedCancelWhenPaused {
            with(binding) {
                toolbarRef.apply {
                    toolbarTitle.text = getString(R.string.feedback)
                    ivBack.isVisible = true
                }
                // Center the content horizontally when the layout is wider than the tablet max width
                cl.post {
                    val maxWidth =
                        requireContext().resources.getDimension(R.dimen.horizontal_max_width_tablet_landscape)
                    // Padding splits the extra width evenly between the two sides. For example, a
                    // 1600 px wide layout with a 1200 px limit gets 200 px on each side. Layouts
                    // at or under the limit keep their padding.
                    if (binding.cl.width > maxWidth) {
                        val offset = (binding.cl.width - maxWidth) / 2
                        binding.cl.setPaddingHorizontal(offset.toInt())
                    }
                }
            }

            binding.toolbarRef.ivBack.clicks()
                .bind { requireActivity().onBackPressedDispatcher.onBackPressed() }
                .launchIn(this)

            // Sending needs a chosen rating and no request in flight. A rating of 0 keeps the
            // button disabled even when text has been entered.
            viewModel.state.distinctMap { it.ratingCount > 0 && !it.isLoading }
                .bind { binding.btnSendFeedback.isEnabled = it }
                .launchIn(this)

            viewModel.state.distinctMap { !it.isLoading }
                .bind {
                    binding.star1.isEnabled = it
                    binding.star2.isEnabled = it
                    binding.star3.isEnabled = it
                    binding.star4.isEnabled = it
                    binding.star5.isEnabled = it
                    binding.tfText.isEnabled = it
                    binding.textField.isEnabled = it
                    binding.switchAnonym.isEnabled = it
                }
                .launchIn(this)

            viewModel.effects
                .bind { effect ->
                    when (effect) {
                        is FeedbackViewModel.Effect.ShowInfo ->
                            Toast.makeText(requireContext(), effect.text, Toast.LENGTH_LONG).show()
                        FeedbackViewModel.Effect.ShowSuccess ->
                            showSuccess()
                    }
                }
                .launchIn(this)

            // Each star's click stream is mapped to its position, so tapping the third star
            // dispatches OnRatingChanged(3). Clicking the same star again dispatches the same
            // value again.
            merge(
                binding.star1.clicks().map { 1 },
                binding.star2.clicks().map { 2 },
                binding.star3.clicks().map { 3 },
                binding.star4.clicks().map { 4 },
                binding.star5.clicks().map { 5 }
            )
                .map { FeedbackViewModel.Action.OnRatingChanged(it) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            // Stars up to the rating are filled. For a rating of 4, stars 1–4 are filled and star
            // 5 is empty. The header face is sad for 1–2 and neutral for 3. It is the default face
            // for 0, 4 and 5.
            viewModel.state.distinctMap { it.ratingCount }
                .bind { rating ->
                    binding.star1.setImageResource(if (rating >= 1) R.drawable.ic_star_filled else R.drawable.ic_star)
                    binding.star2.setImageResource(if (rating >= 2) R.drawable.ic_star_filled else R.drawable.ic_star)
                    binding.star3.setImageResource(if (rating >= 3) R.drawable.ic_star_filled else R.drawable.ic_star)
                    binding.star4.setImageResource(if (rating >= 4) R.drawable.ic_star_filled else R.drawable.ic_star)
                    binding.star5.setImageResource(if (rating >= 5) R.drawable.ic_star_filled else R.drawable.ic_star)
                    binding.ivHeader.setImageResource(
                        when (rating) {
                            in 1..2 -> R.drawable.feedback_face_sad
                            3 -> R.drawable.feedback_face_neutral
                            else -> R.drawable.feedback_face_default
                        }
                    )
                }
                .launchIn(this)

            // Each toggle of the switch sends its new checked value to the view model.
            binding.switchAnonym.checkedChanges()
                .map { FeedbackViewModel.Action.OnAnonymousChanged(it) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            // The CharSequence is turned into a String, so the view model receives text that stays
            // fixed after later edits.
            binding.tfText.textChanges()
                .map { FeedbackViewModel.Action.OnTextChanged(it.toString()) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            binding.btnSendFeedback.clicks()
                .map { FeedbackViewModel.Action.OnSendClick }
                .bind(viewModel::dispatch)
                .launchIn(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each star is paired with the rating it stands for, so accessibility services can report
        // it as a radio button. The star is marked selected when the current rating equals that
        // number.
        listOf(binding.star1 to 1, binding.star2 to 2, binding.star3 to 3, binding.star4 to 4, binding.star5 to 5)
            .forEach { pair ->
                pair.first.setAccessibilityNode {
                    className = RadioButton::class.java.name
                    isSelected = viewModel.currentState.ratingCount == pair.second
                }
            }
    }

    /**
     * Hides every input and swaps the title and description for the success texts. Nothing in this
     * fragment shows the form again, so the success view stays until the fragment's views are
     * recreated.
     */
    private fun showSuccess() {
        binding.layoutRating.isVisible = false
        binding.textField.isVisible = false
        binding.tvAnonym.isVisible = false
        binding.switchAnonym.isVisible = false
        binding.btnSendFeedback.isVisible = false
        binding.tvTitle.text = getString(R.string.feedback_success_title)
        binding.tvDesc.text = getString(R.string.feedback_success_desc)
    }
}
