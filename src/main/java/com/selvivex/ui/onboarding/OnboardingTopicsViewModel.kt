/*
 * Drives the onboarding topics step. loadInterests fetches interests remotely and delivers them on
 * the main thread to setInterests. setInterests drops interests that are a region's ressort,
 * stores the rest for areTopicsChecked and hands them to the view. Selection changes go straight
 * to the interest provider, and buttonEnabled is recomputed only when a list arrives. The first
 * button press loads interests; later presses navigate onward.
 */
package com.selvivex.ui.onboarding

import android.content.res.Resources
import androidx.databinding.Bindable

import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

@PerFragment
class OnboardingTopicsViewModel @Inject constructor(
    private val regionProvider: RegionProvider,
    private val interestProvider: InterestProvider,
    private val res: Resources
) : RxBaseViewModel<OnboardingTopicsMvvm.View>(), OnboardingTopicsMvvm.ViewModel {

    @get:Bindable
    override var loading by NotifyPropertyChangedDelegate(false, BR.loading)
        internal set

    @get:Bindable
    override var clickedFollowTopics: Boolean by NotifyPropertyChangedDelegate(
        false,
        BR.clickedFollowTopics
    )
        internal set

    @get:Bindable
    override var buttonEnabled: Boolean by NotifyPropertyChangedDelegate(true, BR.buttonEnabled)
        internal set

    override val toolbarTitle: String get() = res.getString(R.string.onboarding_topics)

    /**
     * Filtered list from the last setInterests call that found regions; while it is null,
     * areTopicsChecked returns false.
     */
    private var interests: List<InterestItem>? = null

    override fun loadInterests() {
        loading = true

        interestProvider.fetchRemoteAndGetAllInterestItemObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::setInterests,
                ::onError
            )
            .addTo(compositeDisposable)
    }

    override fun setInterests(interests: List<InterestItem>) {
        // Interests that belong to a region's ressort are not offered as topics
        regionProvider.getRegions()?.let { list ->
            val ressortIds = list.map { it.ressort.id }
            // Example: with ressort ids [a] and interests [a, b, c], only [b, c] remain.
            val interestsWithOutRegions = interests.filter { it.id !in ressortIds }

            this.interests = interestsWithOutRegions
            view?.displayInterests(interestsWithOutRegions)
        }
        if (loading) loading = false

        buttonEnabled = areTopicsChecked()
        view?.setUpButtonNext()
    }

    /**
     * True if any interest the provider marks selected has an id in the stored list; e.g. against
     * stored [b, c], selected [b] gives true, while selected [a] gives false because a was
     * filtered out.
     */
    override fun areTopicsChecked(): Boolean {
        return interests
            ?.run {
                interestProvider
                    .selectedInterests
                    .any { selected ->
                        map { it.id }
                            .contains(selected.id)
                    }
            } ?: false
    }


    override fun onHomeButtonClick() {
        view?.onBackClick()
    }

    override fun onButtonClick() {
        when {
            // The first press only records the click and starts loading; navigation happens from
            // the second press on.
            clickedFollowTopics -> view?.onNextClick()
            else -> {
                clickedFollowTopics = true
                loadInterests()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        Timber.e(throwable)
        // On failure the loading state ends and any previously stored interests are kept.
        if (loading) loading = false
    }

    override fun onInterestItemSelectChanged(itemId: String, isChecked: Boolean) {
        // Ids the provider does not find are ignored.
        interestProvider.getById(itemId)?.let { item ->
            interestProvider.updateCheckedState(item, isChecked)
        }
    }


    override fun setClickedFollowTopics() {
        clickedFollowTopics = true
    }

}
