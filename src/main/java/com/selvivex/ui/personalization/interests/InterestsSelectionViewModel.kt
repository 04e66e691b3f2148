/*
 * Builds the list of interest rows shown on a selection screen and passes section-item actions on
 * as effects. The effect controller merges two mutation sources: user actions go through
 * handleSectionAction, and each emission of the interest provider's observable is rebuilt into a
 * grouped list. For each such emission, the remote name order is fetched while it is still
 * missing, the selected region's ressort is removed, items are sorted by that order, and a title
 * row is inserted wherever the section changes. The reducer only replaces listItems.
 */
package com.selvivex.ui.personalization.interests

import androidx.lifecycle.viewModelScope

import at.florianschuster.control.createEffectController

import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.TagInterestSectionItem
import com.selvivex.data.model.remote.patron.toInterestItem
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.ui.sections.manager.handleSectionAction

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class InterestsSelectionViewModel(
  val interestProvider: InterestProvider,
  val regionProvider: RegionProvider,
  val patronApi: PatronApi
) : ControllerViewModel<InterestsSelectionViewModel.Action, InterestsSelectionViewModel.State, InterestsSelectionViewModel.Effect>() {

  // Remote interest order, fetched once and used to sort the local items by name
  private var remoteItems: List<InterestItem>? = null

  override val controller =
    viewModelScope.createEffectController<Action, Mutation, State, Effect>(
      initialState = State(),
      mutator = { action ->
        when (action) {
          is Action.OnSectionItemAction -> handleSectionAction(
            action.action,
            tracker,
            interestProvider
          )
            .onEach {
              // Every value from handleSectionAction becomes an effect before the filter, so
              // results that are not Mutations still reach the view.
              emitEffect(Effect.HandleSectionEffect(it))
            }
            .filterIsInstance<Mutation>()
        }
      },
      reducer = { mutation, previousState ->
        when (mutation) {
          is Mutation.SetListItems -> {
            previousState.copy(
              listItems = mutation.items
            )
          }
        }
      },
      mutationsTransformer = { emissions ->
        merge(
          interestProvider.fetchRemoteAndGetAllInterestItemObservable().map { interestItem ->
            val list = mutableListOf<SectionItem>()
            var lastSection: String? = null

            if (remoteItems == null) {
              // Failures are swallowed, so the list is still built without remote sorting, and the
              // fetch is tried again on the next emission while remoteItems stays null.
              kotlin.runCatching {
                remoteItems = patronApi.getInterests().items.map { it.toInterestItem() }
              }
            }

            // The ressort of the selected region is not offered as an interest
            var filteredInterests: List<InterestItem> = interestItem.toMutableList().apply {
              removeAll {
                regionProvider.selectedRegion?.ressort?.id == it.id
              }
            }
            remoteItems?.let { orderList ->
              filteredInterests = sortInterestItemsByNameOrder(filteredInterests, orderList.map { it.name })
            }
            filteredInterests.forEach {
              // A title is added only when the section differs from the last one seen, so sections
              // A, A, B, A give titles A, B, A; items of one section must be adjacent after
              // sorting to share a heading.
              if (it.section != lastSection && it.section != null) {
                lastSection = it.section
                list.add(RessortSectionTitle(lastSection!!, "", "", "", null, null, false, null, "full"))
              }

              // Items with a null section get no row but stay in filteredInterests and count
              // toward countFavorite.
              if (it.section != null)
                list.add(
                  TagInterestSectionItem(it, placement = "full")
                )
            }
            Mutation.SetListItems(list, filteredInterests.count { it.favorite })
          },
          emissions
        )
      }
    )

  data class State(
    val listItems: List<SectionItem> = emptyList()
  )

  sealed class Mutation {
    data class SetListItems(val items: List<SectionItem>, val countFavorite: Int) : Mutation()
  }

  sealed class Effect {
    data class HandleSectionEffect(val effect: SectionItemEffect) : Effect()
  }

  sealed class Action {
    data class OnSectionItemAction(val action: SectionItemAction) : Action()
  }

  private fun sortInterestItemsByNameOrder(interestsList: List<InterestItem>, nameOrderList: List<String>): List<InterestItem> {
    // With duplicate names, associate keeps the last index.
    val orderMap = nameOrderList.withIndex().associate { (index, name) -> name to index }
    // Order [Sport, Kultur] sorts items Kultur, Politik, Sport into Sport (0), Kultur (1), Politik
    // (Int.MAX_VALUE). sortedBy is stable, so unlisted items keep their input order.
    return interestsList.sortedBy { orderMap[it.name] ?: Int.MAX_VALUE }
  }
}
