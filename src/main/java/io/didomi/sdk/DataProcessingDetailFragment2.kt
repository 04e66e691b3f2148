/*
 * Shows one data processing item on a TV screen and lets the remote's left and right keys step
 * through the ordered list held by purposesModel. The first item comes from the fragment arguments
 * and goes into model.selectedItem. Each step moves purposesModel's index, copies that item into
 * model, and refreshes the subtitle and description switchers and the arrows. The key listener,
 * switcher factories and layout transition are wired in onViewCreated, and onDestroyView drops the
 * listener and the binding.
 */
package io.didomi.sdk

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import javax.inject.Inject

class DataProcessingDetailFragment2 : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so calls
     * outside that window do nothing.
     */
    private var binding: TvDataProcessingDetailBinding? = null

    @Inject
    internal lateinit var purposesModel: PurposesViewModel2

    @Inject
    internal lateinit var model: PurposeDescriptionText

    /**
     * Acts only on key release. An ACTION_UP of left or right is consumed even when no move
     * happens, while the matching ACTION_DOWN and all other keys return false and pass on.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        // Handle the key events on View.OnKeyListener.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    // Animations are set before navigateToCurrentItem because the switchers'
                    // setText plays the current in and out animations. Left enters from the left
                    // and exits to the right, and the right branch mirrors this.
                    if (purposesModel.moveToPreviousPurpose()) {
                        binding?.switcherCtvDataProcessingDetailSubtitle?.apply {
                            setInAnimation(context, R.anim.didomi_text_enter_from_left_alpha)
                            setOutAnimation(context, R.anim.didomi_text_exit_to_right_alpha)
                        }
                        binding?.switcherCtvDataProcessingDetailDescription?.apply {
                            setInAnimation(context, R.anim.didomi_text_enter_from_left_alpha)
                            setOutAnimation(context, R.anim.didomi_text_exit_to_right_alpha)
                        }
                        navigateToCurrentItem()
                    }
                    true
                } else {
                    false
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (purposesModel.moveToNextPurpose()) {
                        binding?.switcherCtvDataProcessingDetailSubtitle?.apply {
                            setInAnimation(context, R.anim.didomi_text_enter_from_right_alpha)
                            setOutAnimation(context, R.anim.didomi_text_exit_to_left_alpha)
                        }
                        binding?.switcherCtvDataProcessingDetailDescription?.apply {
                            setInAnimation(context, R.anim.didomi_text_enter_from_right_alpha)
                            setOutAnimation(context, R.anim.didomi_text_exit_to_left_alpha)
                        }
                        navigateToCurrentItem()
                    }
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    private fun updateArrowVisibility() {
        binding?.apply {
            val itemSize = purposesModel.getDataProcessingOrdered().size
            val selectedIndex = purposesModel.selectedIndexValue
            // With 0 or 1 items both arrows are hidden. Otherwise the first index hides the left
            // arrow and the last index hides the right one; for example, 3 items at index 1 show
            // both.
            if (itemSize in 0..1) {
                imageCtvDataProcessingDetailLeftArrowImage.visibility = View.INVISIBLE
                imageCtvDataProcessingDetailRightArrowImage.visibility = View.INVISIBLE
            } else if (selectedIndex == 0) {
                imageCtvDataProcessingDetailRightArrowImage.visibility = View.VISIBLE
                imageCtvDataProcessingDetailLeftArrowImage.visibility = View.INVISIBLE
            } else if (selectedIndex == itemSize - 1) {
                imageCtvDataProcessingDetailRightArrowImage.visibility = View.INVISIBLE
                imageCtvDataProcessingDetailLeftArrowImage.visibility = View.VISIBLE
            } else {
                imageCtvDataProcessingDetailRightArrowImage.visibility = View.VISIBLE
                imageCtvDataProcessingDetailLeftArrowImage.visibility = View.VISIBLE
            }
        }
    }

    private fun updateViews() {
        updateName()
        updateDescription()
        updateArrowVisibility()
    }

    /**
     * Copies the item at purposesModel's index into model, then redraws the texts and arrows from
     * it.
     */
    private fun navigateToCurrentItem() {
        val models = purposesModel.getDataProcessingOrdered()
        val index = purposesModel.selectedIndexValue
        if (index in 0..models.size) {
            model.selectedItem = models[index]
        }

        // Update the title, description and arrows
        updateViews()
    }

    private fun updateDescription() {
        binding?.switcherCtvDataProcessingDetailDescription?.setText(model.buildDescriptionSpannable())
    }

    private fun updateName() {
        binding?.switcherCtvDataProcessingDetailSubtitle?.setText(model.itemName)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so whatever the component does with this fragment happens
        // first. The @Inject lateinit fields are read from onViewCreated and the key listener
        // onward.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        return TvDataProcessingDetailBinding.inflate(layoutInflater, parent, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the key listener before the binding is released, so the scroll view stops
        // calling back into this fragment.
        binding?.scrollCtvDataProcessingDetail?.setOnKeyListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the type-checked getParcelable, and older versions use the
        // deprecated overload. Both read the key written by newInstance.
        val dataProcessing = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data_processing", DataProcessing::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<DataProcessing>("data_processing")
        }

        // A missing argument makes view creation fail with a Throwable instead of showing an empty
        // screen.
        model.selectedItem = dataProcessing ?: throw Throwable("DataProcessing is invalid")

        binding?.also {
            it.scrollCtvDataProcessingDetail.setOnKeyListener(keyListener)
            // Factories are set before updateViews runs, because the switchers' setText writes
            // into the child views these factories create.
            it.switcherCtvDataProcessingDetailDescription.setFactory { createLargeTextView() }
            it.switcherCtvDataProcessingDetailSubtitle.setFactory { createActionTextView() }
            // Lets the container animate its own size changes when the switched texts change
            // length.
            it.layoutCtvDataProcessingDetailContainer.layoutTransition.enableTransitionType(
                LayoutTransition.CHANGING
            )
            it.textCtvDataProcessingDetailTitle.text = model.getAdditionalDataProcessingText()
        }

        updateViews()
    }

    private fun createActionTextView(): View {
        return TextView(context).also {
            it.setTextAppearance(R.style.DidomiTVTextAction)
        }
    }

    private fun createLargeTextView(): View {
        return TextView(context).also {
            it.setTextAppearance(R.style.DidomiTVTextLarge)
        }
    }

    companion object {
        /**
         * Stores the item under the same key that onViewCreated reads back.
         */
        fun newInstance(dataProcessing: DataProcessing): DataProcessingDetailFragment2 {
            return DataProcessingDetailFragment2().apply {
                val bundle = Bundle()
                bundle.putParcelable("data_processing", dataProcessing)
                arguments = bundle
            }
        }
    }
}
