/*
 * Shows a vendor's device storage disclosures one at a time and pages through them with the D-pad
 * left and right keys. A key listener on the scroll view moves the disclosure formatter and the
 * view model's scrollPosition together, sets switcher animations by direction, then calls refresh.
 * refresh redraws the arrows, the domain-and-age text and the summary subtitle from the
 * formatter's current disclosure. The binding exists only between onCreateView and onDestroyView,
 * so every later access goes through a null check.
 */
package io.didomi.sdk

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * [Fragment] to display the device storage disclosures of a vendor, one at a time
 */
internal class DeviceStorageDisclosureFragment2 : Fragment() {

    /**
     * Non-null only while the view exists; the key handler and update methods use safe calls on
     * it, so they do nothing once the view is gone.
     */
    private var binding: TvDeviceStorageDisclosureDetailBinding? = null
    /**
     * Both models are lateinit, so reading either before it is assigned throws; onViewCreated and
     * the key handler read them.
     */
    lateinit var model: VendorDetailsViewModel
    lateinit var disclosuresModel: DeviceStorageDisclosureFormatter

    companion object {
        /**
         * Factory for the description switcher; each TextView it creates uses the fragment's
         * context and the large text style.
         */
        private fun makeLargeTextView(fragment: DeviceStorageDisclosureFragment2): View {
            return TextView(fragment.context).also {
                it.setTextAppearance(R.style.DidomiTVTextLarge)
            }
        }

        private fun makeActionTextView(parent: DeviceStorageDisclosureFragment2): View {
            return TextView(parent.context).also {
                it.setTextAppearance(R.style.DidomiTVTextAction)
            }
        }

        /**
         * Returns true for every left or right key-up, even at an edge where nothing moves, so
         * those keys are consumed; key-down events and other keys return false.
         */
        private fun onKey(
            parent: DeviceStorageDisclosureFragment2,
            @Suppress("UNUSED_PARAMETER") v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only react on key up
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_UP) {
                // At position 0 there is nothing before, so the key is swallowed without change.
                if (parent.disclosuresModel.getCurrentPosition() > 0) {
                    parent.disclosuresModel.previous()
                    // Decremented in step with the formatter so the view model's position matches
                    // the shown disclosure.
                    parent.model.scrollPosition--

                    // set different animations when going backwards
                    parent.binding?.switcherCtvDeviceStorageDisclosureDetailSubtitle?.run {
                        // Set before refresh calls setText, so the new text enters from the left
                        // and the old one leaves to the right.
                        setInAnimation(
                            context,
                            R.anim.didomi_text_enter_from_left_alpha
                        )
                        setOutAnimation(context, R.anim.didomi_text_exit_to_right_alpha)
                    }

                    parent.binding?.switcherCtvDeviceStorageDisclosureDetailDescriptionLegal?.run {
                        setInAnimation(
                            context,
                            R.anim.didomi_text_enter_from_left_alpha
                        )
                        setOutAnimation(context, R.anim.didomi_text_exit_to_right_alpha)
                    }

                    parent.refresh()
                }
                return true
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
                val disclosures = parent.disclosuresModel.getDisclosuresList()

                // A null list blocks paging; with 3 items, positions 0 and 1 advance, while at
                // position 2 the check 2 < 2 fails.
                if (disclosures != null && parent.disclosuresModel.getCurrentPosition() < disclosures.size - 1) {
                    parent.disclosuresModel.next()
                    parent.model.scrollPosition++

                    // set different animations when going forward
                    parent.binding?.switcherCtvDeviceStorageDisclosureDetailSubtitle?.run {
                        setInAnimation(
                            context,
                            R.anim.didomi_text_enter_from_right_alpha
                        )
                        setOutAnimation(context, R.anim.didomi_text_exit_to_left_alpha)
                    }

                    parent.binding?.switcherCtvDeviceStorageDisclosureDetailDescriptionLegal?.run {
                        setInAnimation(
                            context,
                            R.anim.didomi_text_enter_from_right_alpha
                        )
                        setOutAnimation(context, R.anim.didomi_text_exit_to_left_alpha)
                    }

                    parent.refresh()
                }
                return true
            } else {
                return false
            }
        }
    }

    private val keyListener = View.OnKeyListener { v, keyCode, event ->
        onKey(
            this,
            v,
            keyCode,
            event
        )
    }

    private fun updateArrows() {
        this.binding?.run {
            val disclosuresAmount = disclosuresModel.getDisclosuresList()?.size ?: 0

            // Zero or one disclosure, including a null list counted as 0, gives nothing to page,
            // so both arrows are hidden.
            if (disclosuresAmount in 0..1) {
                imageCtvDeviceStorageDisclosureDetailLeftArrowImage.visibility = View.INVISIBLE
                imageCtvDeviceStorageDisclosureDetailRightArrowImage.visibility = View.INVISIBLE
            } else when (disclosuresModel.getCurrentPosition()) {
                0 -> { // first
                    imageCtvDeviceStorageDisclosureDetailRightArrowImage.visibility = View.VISIBLE
                    imageCtvDeviceStorageDisclosureDetailLeftArrowImage.visibility = View.INVISIBLE
                }
                // Branches are tried in order: with 2 items, position 0 matches the first branch
                // and shows only the right arrow, while position 1 matches here and shows only the
                // left arrow.
                disclosuresAmount - 1 -> { // last
                    imageCtvDeviceStorageDisclosureDetailRightArrowImage.visibility = View.INVISIBLE
                    imageCtvDeviceStorageDisclosureDetailLeftArrowImage.visibility = View.VISIBLE
                }
                else -> {
                    imageCtvDeviceStorageDisclosureDetailRightArrowImage.visibility = View.VISIBLE
                    imageCtvDeviceStorageDisclosureDetailLeftArrowImage.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Arrows first, then both switcher texts, all read from the formatter's current position.
     */
    private fun refresh() {
        updateArrows()
        updateDisclosure()
        updateTitle()
    }

    private fun updateDisclosure() {
        // With no current disclosure the description is left unchanged.
        this.disclosuresModel.getCurrentDisclosure()?.let { disclosure ->
            val domainAndAge = this.disclosuresModel.getDomainAndAge(disclosure)
            this.binding?.switcherCtvDeviceStorageDisclosureDetailDescriptionLegal?.setText(domainAndAge)
        }
    }

    private fun updateTitle() {
        this.binding?.switcherCtvDeviceStorageDisclosureDetailSubtitle?.setText(this.disclosuresModel.getDisclosureSummary())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, ahead of the view callbacks that read the models.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding =
            TvDeviceStorageDisclosureDetailBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding?.scrollCtvDeviceStorageDisclosureDetail?.setOnKeyListener(null)
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding?.apply {
            scrollCtvDeviceStorageDisclosureDetail.setOnKeyListener(keyListener)
            // The factories give each switcher the TextViews it swaps between.
            switcherCtvDeviceStorageDisclosureDetailDescriptionLegal.setFactory { makeLargeTextView(this@DeviceStorageDisclosureFragment2) }
            switcherCtvDeviceStorageDisclosureDetailSubtitle.setFactory { makeActionTextView(this@DeviceStorageDisclosureFragment2) }
            // Enables CHANGING transitions so the container animates its size when the text length
            // differs between disclosures.
            layoutCtvDeviceStorageDisclosureDetailContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // The title is set once here; refresh only updates the subtitle and description.
            textCtvDeviceStorageDisclosureDetailTitle.text = disclosuresModel.getDataStorageTitle()
        }

        // First draw for the formatter's current position, before any key is pressed.
        refresh()
    }
}
