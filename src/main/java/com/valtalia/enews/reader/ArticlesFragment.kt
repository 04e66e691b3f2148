/*
 * Hosts the reader's article list and, when the layout has a second pane, the article page beside
 * it; without that pane, picking an article opens a separate article page activity. setup loads
 * the issue for the navigation argument issueId, replaces a dummy current article, and inserts
 * child fragments tagged with their class simple names, which onArticleSelected and
 * setUpFullScreenController later look up. The issue's currentArticle is shared state: selection
 * changes it, and pause saves it for non-digital issues. The fragment also serves as
 * MediaFullScreenController's container, adding media and a close button to content_frame and
 * removing them with the dark overlay. setup or setupViews must run before onResume and onPause,
 * which dereference issue with !!.
 */
package com.valtalia.enews.reader

import android.animation.LayoutTransition
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.valtalia.enews.R
import com.valtalia.enews.activities.narticleview.NewArticleEvents
import com.valtalia.enews.activities.narticleview.NewArticleListFragment
import com.valtalia.enews.activities.narticleview.NewArticleListFragment_
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_
import com.valtalia.enews.activities.narticleview.NewArticlePageFragment
import com.valtalia.enews.activities.narticleview.NewArticlePageFragment_
import com.valtalia.enews.activities.narticleview.mediafullscreen.FullScreenViewContainer
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.manager.CCIArticleManager
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.AnalyticsService
import com.valtalia.enews.util.SystemInformationUtil
import com.google.android.material.bottomnavigation.BottomNavigationView

open class ArticlesFragment : Fragment(), NewArticleEvents, FullScreenViewContainer {

    val TAG: String = ArticlesFragment::class.simpleName!!

    /**
     * Set only by setupIssue; stays null until setup runs.
     */
    private var issue: Issue? = null

    val args: ArticlesFragment_Args by navArgs()

    var articleListFragment: NewArticleListFragment? = null

    var articlePageFragment: NewArticlePageFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not retained, so the issue is reloaded through setup when the fragment is recreated.
        retainInstance = false
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        swapPotentialDummyArticle()
        // The group name of the current article labels the event, falling back to "Reader
        // navigation" when there is no issue, article or group.
        AnalyticsHelper.reportEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitReaderView,
            CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList,
            SystemInformationUtil.getEnvironmentInformation(requireActivity()),
            issue?.currentArticle?.group?.name ?: "Reader navigation",
            0.0f
        )
    }

    override fun onPause() {
        // Only non-digital issues remember the last article; it is the id that CCIArticleManager
        // restores from on a later setupIssue.
        if (!issue!!.isDigital) {
            CCIArticleManager.setLastSelectedArticleInfo(issue!!.currentArticle.id)
        }
        super.onPause()
    }

    /**
     * Marks the articles tab as checked in the activity's bottom navigation, when that view
     * exists, before building the content.
     */
    fun setupViews() {
        val navigationView = requireActivity().findViewById<BottomNavigationView>(R.id.reader_bottom_navigation)
        val menuItem = navigationView?.menu?.findItem(R.id.navigation_articles)
        menuItem?.isChecked = true
        setup()
    }

    /**
     * The view must already exist, because the page pane is added only when view holds
     * articlePageFragmentContainer, which is the two-pane layout.
     */
    open fun setup() {
        setupIssue()
        addArticleListFragment()
        if (view?.findViewById<FrameLayout>(R.id.articlePageFragmentContainer) != null) {
            addArticlePageFragment()
        }
    }

    /**
     * replace rather than add, so calling setup again swaps the list fragment instead of stacking
     * a second one.
     */
    private fun addArticleListFragment() {
        val newArticleListFragment = NewArticleListFragment_
            .builder()
            .init(args.issueId)
            .build()
        // The tag must match the lookup in onArticleSelected.
        childFragmentManager.beginTransaction().replace(
            R.id.articleListFragmentContainer,
            newArticleListFragment,
            NewArticleListFragment::class.simpleName
        )
            .commit()
    }

    private fun addArticlePageFragment() {
        val newArticlePageFragment = NewArticlePageFragment_
            .builder()
            .issueId(args.issueId)
            .build()
        // Tagged with the class simple name so onArticleSelected and setUpFullScreenController can
        // find it.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.articlePageFragmentContainer,
                newArticlePageFragment,
                NewArticlePageFragment::class.simpleName
            )
            .commit()
    }

    override fun onArticleSelected(pArticle: Article, forceUpdate: Boolean) {
        // Set before either branch, so the shared issue already holds the new article whichever
        // path runs.
        issue!!.currentArticle = pArticle
        // No article page container: show the article in its own activity
        if (view?.findViewById<FrameLayout>(R.id.articlePageFragmentContainer) == null) {
            // The activity receives only issueId and parentActivity, not the article itself.
            NewArticlePageActivity_
                .intent(requireActivity())
                .issueId(args.issueId)
                .parentActivity(args.parentActivity)
                .start()
            return
        }

        // In two-pane mode the list updates its selection, passing forceUpdate on, and the page
        // fragment shows pArticle; a missing fragment is skipped.
        val fragment =
            childFragmentManager.findFragmentByTag(NewArticleListFragment::class.simpleName)
        (fragment as? NewArticleListFragment)?.select(forceUpdate)
        (childFragmentManager.findFragmentByTag(NewArticlePageFragment::class.simpleName) as? NewArticlePageFragment)?.select(
            pArticle
        )
    }

    override fun addToFullScreen(viewToAdd: View) {
        val frameLayout =
            (view?.findViewById<View>(R.id.content_frame) as? FrameLayout)
        (viewToAdd.parent as? ViewGroup)?.removeAllViews()
        // The LayoutTransition animates the media and the close button as they enter.
        frameLayout?.layoutTransition = LayoutTransition()
        frameLayout?.addView(viewToAdd)

        val button = ImageButton(requireContext()).apply {
            id = R.id.article_image_full_screen_close_button
            setLayoutParams(
                FrameLayout.LayoutParams(100, 100).apply {
                    gravity = Gravity.TOP or Gravity.RIGHT
                }
            )
            background = AppCompatResources.getDrawable(requireContext(), android.R.drawable.ic_menu_close_clear_cancel)
            tag = "closeButton"
            contentDescription = getString(R.string.close_this_article_button_text)

        }
        // Closing removes the close button and asks the controller to end full screen, which
        // removes the dark overlay in removeFromFullScreen.
        button.setOnClickListener {
            frameLayout?.removeCloseButton()
            MediaFullScreenController.requestNormalSizeViewContainerToStopFullScreen()
        }
        // Requires content_frame; the button is added after the media so it is drawn on top.
        frameLayout!!.addView(button)

    }

    private fun ViewGroup.removeCloseButton() {
        val button = findViewById<View>(R.id.article_image_full_screen_close_button)

        removeView(button)
    }

    /**
     * Removes the dark overlay, found by its controller tag, and then the media view itself.
     */
    override fun removeFromFullScreen(viewToRemove: View?) {
        val frameLayout =
            (view?.findViewById<View>(R.id.content_frame) as? FrameLayout)
        frameLayout
            ?.findViewWithTag<View>(MediaFullScreenController.FULL_SCREEN_DARK_OVERLAY_TAG)
            ?.let { frameLayout.removeView(it) }
        frameLayout?.removeView(viewToRemove)
    }

    override fun setUpFullScreenController() {
        // Only the two-pane layout has this fragment; otherwise the controller is not set up.
        val articlePageFragment =
            childFragmentManager.findFragmentByTag(NewArticlePageFragment::class.simpleName) as? NewArticlePageFragment
        articlePageFragment?.let {
            MediaFullScreenController
                .setup(this, it.normalSizeViewContainer
                )
        }
    }

    /**
     * While media is full screen, back leaves full screen instead of leaving the screen.
     */
    open fun onBackPressed() {
        if (MediaFullScreenController
                .isMediaFullScreenNow()
        ) MediaFullScreenController
            .requestNormalSizeViewContainerToStopFullScreen() else requireActivity().onBackPressed()
    }

    /**
     * A dummy current article is replaced by the first article of the issue; an empty article list
     * makes that index throw, which this catch does not handle.
     */
    private fun swapPotentialDummyArticle() {
        var currentArticle : Article? = null
        try {
            currentArticle = issue!!.currentArticle
            if (currentArticle.isDummy) {
                issue!!.currentArticle = issue!!.articles[0]
            }
        } catch (exception: NullPointerException) {
            // Names the first null it finds, in the order issueId, then the issue itself, then
            // currentArticle.
            val nullName = if (args.issueId == null) "IssueId" else
                if (issue != null && currentArticle == null) "currentArticle" else "Issue"
            // Example: issue null with issueId "42" gives "Issue42 is null in
            // NewArticleViewActivity"; with an issue loaded, its publication name and date follow
            // the null name instead.
            val errString = nullName +
                    (if (issue == null) (if (args.issueId != null) args.issueId else "") else (issue!!.publicationName + " Date : " + issue!!.date)) + " is null in NewArticleViewActivity"
            Log.e(TAG, "$nullName is null", exception)

            AnalyticsService.onCustomEventFromCCISdk(
                "0",
                errString,
                exception
            )

            // Logged and reported, then rethrown, so callers still fail.
            throw exception
        }
    }

    open fun setupIssue() {
        issue = IssueManager.getInstance().get(args.issueId)
        swapPotentialDummyArticle()
        // initial article data
        if (issue != null && !issue!!.isDigital) {
            // Non-digital issues restore the group and article positions CCIArticleManager holds.
            CCIArticleManager.initWithIssue(
                issue,
                CCIArticleManager.selectedGroupPos,
                CCIArticleManager.selectedArticleIndex
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        // Releases the controller before the fragment is torn down, since
        // setUpFullScreenController gave it this fragment as container.
        MediaFullScreenController.cleanUP()
        super.onDestroy()
    }
}
