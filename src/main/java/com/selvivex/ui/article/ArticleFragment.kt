/*
 * Shows one article: it inflates a header layout picked by the article's detail template, builds
 * the body views through FlexModuleBuilder and mirrors ArticleFragmentControllerViewModel's state
 * onto the toolbar, the loaders, the paywall web view and the "read more" teaser. Data flows one
 * way: onCreate collects the view model's state and effects and turns them into view changes, and
 * user input goes back as Actions passed to viewModel.dispatch. Access checks run through
 * startComposer, whose PianoComposeResult events are sent back as OnAccessResult or
 * OnAiAccessResult. Page tracking is armed in onResume and fired once per resume in showContent,
 * and again from onBackStackChanged when this article returns to the front. Reading-finished
 * tracking uses a scroll listener that is attached only after the body has been built.
 * onViewCreated must run before showContent because it creates the layout params that showContent
 * force-unwraps.
 */
package com.selvivex.ui.article

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.model.local.article.DetailTemplate
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ArticleElementDto
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.data.model.remote.patron.contentElements
import com.selvivex.databinding.FragmentArticleBinding
import com.selvivex.databinding.ItemArticleHeaderAiViewBinding
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.dialog.BulletPointDialogFragment
import com.selvivex.ui.article.dialog.SummaryDialogFragment
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.article.diashow.detail.DiashowActivity
import com.selvivex.ui.article.flexmodule.FlexModuleBuilder
import com.selvivex.ui.article.singleimage.SingleImageActivityArgs
import com.selvivex.ui.article.video.VideoActivity
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.billing.CancelCheckoutManager
import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.PianoInteractionAction
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.UrlHandler
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.getColorInt
import com.selvivex.util.launchWhenCreatedCancelWhenDestroyed
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.parseHtml
import com.selvivex.util.parseHtmlSpanned
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.showCommentScreen
import com.selvivex.util.startComposer
import com.selvivex.util.viewBindingWithOnDestroy
import dagger.hilt.android.AndroidEntryPoint
import io.quasarel.player.PlayerSettings
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter
import reactivecircus.flowbinding.android.view.clicks
import timber.log.Timber

/**
 * Implements OnScrollChangedListener for the scroll view, which drives reading-finished tracking,
 * and OnBackStackChangedListener for the activity's fragment manager, which drives view and leave
 * tracking.
 */
@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment(R.layout.fragment_article),
  ViewTreeObserver.OnScrollChangedListener,
  FragmentManager.OnBackStackChangedListener {

  /**
   * Names the header AI button that updateAiButton should highlight. Only shortStory and summary
   * change a button's colour there; passing listen resets both btnSoon and btnSimple to grey.
   */
  enum class AiButton {
    listen,
    shortStory,
    summary
  }

  companion object {
    const val EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID"
  }

  /**
   * Scoped to this fragment, so state and effects survive view recreation but are dropped together
   * with the fragment.
   */
  internal val viewModel: ArticleFragmentControllerViewModel by viewModels()
  /**
   * Lazy, so the NavController is looked up on first use, when the fragment is already attached to
   * its nav host.
   */
  internal val navController by lazy {
    this.findNavController()
  }
  val binding by viewBindingWithOnDestroy(FragmentArticleBinding::bind) { }
  @Inject
  lateinit var prefDataRepo: PrefDataRepo
  @Inject
  lateinit var galleryManager: GalleryManager
  @Inject
  lateinit var contentItemManager: ContentItemManager
  @Inject
  lateinit var tracker: Tracker
  @Inject
  lateinit var elroNexManager: ElroNexManager
  @Inject
  lateinit var sizeClassHelper: WindowSizeClassHelper
  @Inject
  lateinit var targetStringFormatter: TargetStringFormatter

  /**
   * Set to true by onShowContentComplete once the body exists; onScrollChanged reports
   * FINISH_READING a single time and then clears it, and onResume re-adds the scroll listener only
   * while it is still true.
   */
  private var trackReadingFinished = false

  /**
   * Both are created in onViewCreated and handed to FlexModuleBuilder.setLayoutParams with !!, so
   * showContent throws if it runs before onViewCreated.
   */
  private var llpMargin: LinearLayout.LayoutParams? = null
  private var llpNoMargin: LinearLayout.LayoutParams? = null

  /**
   * Replaced on every showContent call that has content. GDPR consent changes refresh its views
   * and onDestroyView destroys it.
   */
  private var flexModuleBuilder: FlexModuleBuilder? = null
  /**
   * Cancelled before each rebuild so that an older build cannot append its views to the container
   * after it has been cleared.
   */
  private var buildJob: Job? = null
  /**
   * Holds the click collectors of the current header; setHeaderData cancels it before re-binding
   * so clicks are never dispatched twice for the same header.
   */
  private var headerClicksJob: Job? = null

  /**
   * At most one composer flow is collected at a time, because startComposer cancels this job
   * before starting a new one.
   */
  var composerJob: Job? = null

  /**
   * Makes the "left view" trackChartBeat call happen once per visit. onPause and the back-stack
   * "left" branch both set it, and it is cleared only when this article returns to the front at
   * its recorded position.
   */
  private var leftViewTracked = false
  /**
   * The first back-stack check that finds this article on top only records its position; every
   * later one counts as a return to the article.
   */
  private var firstLoadingDone = false
  /**
   * Limits OnPaywallTermImpression to one dispatch between pauses; onPause resets it.
   */
  var accessCheckDone = false
  /**
   * Cleared in every onResume so that the next showContent reports the page display again.
   */
  private var articlePageTracked = false

  /**
   * Snapshot taken from the tracker when the body build finishes; reported once the
   * recommendations title is fully on screen.
   */
  var articleRecommendationSectionItemList: List<SectionItem> = listOf()

  /**
   * Found in the built body by onShowContentComplete. Whether recosView is null decides which
   * finish-reading rule onScrollChanged applies.
   */
  private var recosView: View? = null
  private var moreView: View? = null

  /**
   * Index of this fragment in the activity's fragment list at first appearance, used to tell a
   * return of this instance from another fragment with the same tag.
   */
  private var backStackPosition: Int = 0

  /**
   * Bounce decorator on the scroll view; it exists only while the read-more teaser is shown and is
   * detached when the teaser goes away.
   */
  private var overScrollDecor: IOverScrollDecor? = null

  /**
   * Completes the file-chooser callback that FlexModuleBuilder stored in the view model. A
   * cancelled pick, or an OK result without data, delivers null; an OK result with a data string
   * delivers a one-element Uri array. The callback is cleared afterwards so it is answered only
   * once.
   */
  private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (viewModel.filePathCallback == null) {
      return@registerForActivityResult
    }
    val dataString = result.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.dataString
    val results = dataString?.let { arrayOf(Uri.parse(it)) }
    viewModel.filePathCallback?.onReceiveValue(results)
    viewModel.filePathCallback = null
  }

  /**
   * With replay 0 a result reaches only collectors active at emission. With no collector the map
   * is dropped; otherwise up to two maps are buffered so tryEmit does not suspend.
   */
  private val permissionResultFlow: MutableSharedFlow<Map<String, Boolean>> =
    MutableSharedFlow(replay = 0, extraBufferCapacity = 2)
  /**
   * Permission results are forwarded into permissionResultFlow, which FlexModuleBuilder receives
   * read-only through asSharedFlow.
   */
  val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
    permissionResultFlow.tryEmit(map)
  }

  /**
   * Every collector below is started with launchIn(this) inside the
   * launchWhenResumedCancelWhenPaused block, so they all share that block's scope and end
   * together.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    launchWhenResumedCancelWhenPaused {
      // Assumes the bookmark action is the first item of menu_article, which the MenuProvider
      // inflates in onViewCreated. distinctUntilChanged swaps the icon only when the flag actually
      // flips.
      viewModel.state.map { it.isBookmarked }.distinctUntilChanged().onEach { isBookmarked ->
        val item = binding.appbar.toolbar.menu.getItem(0)
        val icon =
          if (isBookmarked) R.drawable.baseline_bookmark_24
          else R.drawable.outline_bookmark_border_24
        item.setIcon(icon)
      }.launchIn(this)

      // When commenting is disabled the item is also tinted grey_400; a null tint list restores
      // the drawable's own colours.
      viewModel.state.map { it.isCommentingEnabled }.distinctUntilChanged().onEach { isCommentingEnabled ->
        with(binding.appbar.toolbar.menu.findItem(R.id.action_comment)) {
          isEnabled = isCommentingEnabled
          @Suppress("MagicNumber")
          if (isEnabled) {
            icon?.let { DrawableCompat.setTintList(it, null) }
          } else {
            icon?.let { DrawableCompat.setTintList(it, ColorStateList.valueOf(resources.getColor(R.color.grey_400))) }
          }
        }
      }.launchIn(this)

      // The header is torn down and re-inflated only when the article value changes, not on every
      // state emission.
      viewModel.state.filter { it.article != null }.map { it.article }.distinctUntilChanged().filterNotNull()
        .onEach { article ->
          setUpArticleHeader(article.detailTemplate)
        }.launchIn(this)

      // Runs only when the playing flag changes. The listen button shows a red icon with an
      // almost_black stroke while audio plays and grey_500 for both otherwise, and the player
      // container is reloaded with the article's audio id.
      viewModel.state.distinctUntilChanged { old, new ->
        old.audioPlayerPlaying == new.audioPlayerPlaying
      }.filter { it.article != null }.onEach {
        binding.headerContainer.findViewById<MaterialButton>(R.id.btnListen)?.let { btn ->
          btn.iconTint = if (it.audioPlayerPlaying) {
            ContextCompat.getColorStateList(requireContext(), R.color.red)
          } else {
            ContextCompat.getColorStateList(requireContext(), R.color.grey_500)
          }
          btn.strokeColor = if (it.audioPlayerPlaying) {
            ContextCompat.getColorStateList(requireContext(), R.color.almost_black)
          } else {
            ContextCompat.getColorStateList(requireContext(), R.color.grey_500)
          }
        }
        if (it.article?.audioId != null) {
          val audioId = it.article?.audioId ?: ""
          val settings = PlayerSettings(projectId = "YOUR_PROJECT_ID".toIntOrNull(), contentId = audioId)
          binding.playerViewContainer.load(settings)
        }
      }.launchIn(this)

      // Pairs each playing state with the previous one to react when playback starts
      val audioPlaying = viewModel.state.distinctUntilChanged { old, new ->
        old.audioPlayerPlaying == new.audioPlayerPlaying
      }.map { it.audioPlayerPlaying }
      // zip pairs each value with the next one. For example, the sequence false, true, false gives
      // (false, true) and (true, false), and only (false, true) passes the filter, so the
      // bullet-point and short-story highlights are cleared each time playback starts.
      audioPlaying.zip(audioPlaying.drop(1)) { wasPlaying, isPlaying -> wasPlaying to isPlaying }
        .filter { (wasPlaying, isPlaying) -> !wasPlaying && isPlaying }
        .map { AiButton.listen }
        .onEach { updateAiButton(it, false) }
        .launchIn(this)

      // Rebuilds the body whenever the recommendations-enriched content list changes. A null list
      // is skipped, and showContent suspends inside onEach.
      viewModel.state.filter { it.article != null }.distinctUntilChanged { old, new ->
        old.contentWithRecommendations == new.contentWithRecommendations
      }.filter { it.contentWithRecommendations != null }.onEach { data ->
        val article = data.article ?: return@onEach
        showContent(data.contentWithRecommendations.orEmpty(), article)
      }.launchIn(this)

      viewModel.state.map { it.isLoading }.distinctUntilChanged().onEach { visible ->
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
      }.launchIn(this)

      // The body is hidden both when the teaser is shown and when the user has no access, so a
      // visible teaser always covers the body.
      viewModel.state.map { it.showReadMore || !it.userHasAccess }.distinctUntilChanged().onEach { contentHidden ->
        binding.contentContainer.visibility = if (!contentHidden) View.VISIBLE else View.GONE
      }.launchIn(this)

      // isInAbsoluteStart is fixed to false, so only the end side can overscroll. isInAbsoluteEnd
      // requires a visible teaser and a scroll view that cannot scroll further down
      // (canScrollVertically(1) false), so the drag-release ReadMore only fires at the bottom of
      // the teaser.
      viewModel.state.map { it.showReadMore }.distinctUntilChanged().onEach { showReadMore ->
        binding.layoutReadMore.visibility = if (showReadMore) View.VISIBLE else View.GONE
        if (showReadMore) {
          val scrollview = binding.scrollview
          overScrollDecor = VerticalOverScrollBounceEffectDecorator(object : IOverScrollDecoratorAdapter {
            override fun getView(): View = scrollview

            override fun isInAbsoluteStart(): Boolean = false

            override fun isInAbsoluteEnd(): Boolean =
              binding.layoutReadMore.visibility == View.VISIBLE && !scrollview.canScrollVertically(1)
          }).apply {
            setOverScrollStateListener { _, oldState, newState ->
              // bounce back after dragging past the end of the article
              if (newState == 3 && oldState == 2) {
                viewModel.dispatch(ArticleFragmentControllerViewModel.Action.ReadMore)
              }
            }
          }
        } else {
          removeOverscrollBehavior()
        }
      }.launchIn(this)

      // On each article change the header texts are re-bound and the teaser label is picked by
      // content type: DIASHOW leads to the gallery, VIDEO leads to the video, and anything else
      // gets the plain "read more" text.
      viewModel.state.filter { it.article != null }.distinctUntilChanged { old, new ->
        old.article == new.article
      }.onEach { data ->
        setHeaderData(binding.headerContainer, state = data)
        binding.tvReadMore.text = getString(
          when (data.article?.contentType) {
            ContentType.DIASHOW -> {
              R.string.article_go_to_gallery
            }
            ContentType.VIDEO -> {
              R.string.article_go_to_video
            }
            else -> {
              R.string.article_read_more
            }
          }
        )
        // The ad header appears only for the three advertorial templates, and its label comes from
        // fields.label.
        binding.adHeader.visibility = if (data.article?.detailTemplate == DetailTemplate.AdvertorialArticle ||
          data.article?.detailTemplate == DetailTemplate.FullscreenAdvertorialArticle ||
          data.article?.detailTemplate == DetailTemplate.NativeAdvertorialArticle
        ) {
          View.VISIBLE
        } else {
          View.GONE
        }
        binding.adLabel.text = data.article?.fields?.label
      }.launchIn(this)

      // A premium article shows the blocking loader until the view model has an access request
      // result.
      viewModel.state.map { it.isPremium && it.accessRequestResult == null }.distinctUntilChanged().onEach { visible ->
        binding.blockingLoadingIndicator.visibility = if (visible) View.VISIBLE else View.GONE
      }.launchIn(this)

      viewModel.state.map { it.errorLoadingArticle }.distinctUntilChanged().onEach { hasError ->
        binding.noData.container.visibility = if (hasError) View.VISIBLE else View.GONE
      }.launchIn(this)

      // take(1) handles the web embed for the first state that carries an article. A later call
      // does nothing, because the inflated stub no longer has a parent.
      viewModel.state.filter { it.article != null }.take(1).onEach { handleWebEmbedArticle() }.launchIn(this)

      viewModel.effects.onEach { effect ->
        when (effect) {
          is ArticleFragmentControllerViewModel.Effect.ShowComments -> {
            effect.data?.let {
              navController.showCommentScreen(it)
            }
          }
          ArticleFragmentControllerViewModel.Effect.ShowCommentsNotEnabledError -> {
            Snackbar.make(binding.coordinatorLayout, getString(R.string.comments_disabled), Snackbar.LENGTH_SHORT)
              .show()
          }
          is ArticleFragmentControllerViewModel.Effect.OpenShareIntent -> {
            effect.createChooser?.let { startActivity(it) }
          }
          is ArticleFragmentControllerViewModel.Effect.HandleUrl -> {
            // Leaves the article screen first and then opens the URL with the same NavController,
            // so the target replaces the article instead of stacking above it.
            navController.navigateUp()
            UrlHandler(navController).openUrl(effect.url)
          }
          ArticleFragmentControllerViewModel.Effect.OpenGallery -> {
            navController.navigateUp()
            requireContext().startActivity(
              Intent(
                requireContext(),
                DiashowActivity::class.java
              ).apply {
                // setPackage keeps the explicit intent inside this app's own package.
                setPackage(requireContext().packageName)
              }
            )
          }
          is ArticleFragmentControllerViewModel.Effect.LaunchImage -> {
            // Uses whichever header image the current header layout has (standard or fullscreen)
            // as the shared element named "image" for the transition.
            val options = requireActivity().let {
              val view = binding.headerContainer.findViewById<View>(R.id.header_image)
                ?: binding.headerContainer.findViewById<View>(R.id.header_image_fullscreen)
              ActivityOptionsCompat.makeSceneTransitionAnimation(it, view, "image")
            }
            navController.navigate(R.id.singleImageActivity, SingleImageActivityArgs(null, effect.id).toBundle(), null, ActivityNavigatorExtras(options))
          }
          is ArticleFragmentControllerViewModel.Effect.LaunchVideo -> {
            // VideoActivity and FreeHtmlActivity both read their arguments from a bundle nested
            // under the "_args" extra.
            val bundle = Bundle().apply { putInt("EXTRA_VIDEO_CONTENT_ITEM_ID", effect.id) }
            requireContext().startActivity(Intent(context, VideoActivity::class.java).apply {
              setPackage(requireContext().packageName)
              putExtra("_args", bundle)
            })
          }
          is ArticleFragmentControllerViewModel.Effect.RequestAccess -> {
            // effect.feature is passed as the AI access check, which picks the "ki-features"
            // variant in startComposer when it is not null.
            startComposer(effect.contentItemDto, effect.paidContentFlow, effect.hasForm, effect.isFormVC, effect.feature)
          }
          is ArticleFragmentControllerViewModel.Effect.OpenFreeHtmlArticle -> {
            // The article is popped only after FreeHtmlActivity has been started from the
            // NavController's context.
            val bundle = Bundle().apply {
              putString(FreeHtmlActivity.EXTRA_TITLE, " ")
              putInt(FreeHtmlActivity.EXTRA_FREEHTML_ARTICLE_ID, effect.id)
            }

            navController.context.startActivity(Intent(navController.context, FreeHtmlActivity::class.java).apply {
              setPackage(requireContext().packageName)
              putExtra("_args", bundle)
            })
            navController.navigateUp()
          }
          is ArticleFragmentControllerViewModel.Effect.ShowBulletPointsDialog -> {
            // The first lambda opens the feedback screen and the second clears the highlight on
            // dismiss; the button is highlighted right after show is called.
            BulletPointDialogFragment(
              effect.items,
              {
                navController.navigate(R.id.feedbackFragment)
              },
              {
                updateAiButton(AiButton.shortStory, true)
              }
            ).show(requireActivity().supportFragmentManager, "ModalBottomSheetDialog")
            updateAiButton(AiButton.shortStory, false)
          }
          is ArticleFragmentControllerViewModel.Effect.OpenShortStory -> {
            // Mirrors the bullet-point dialog: btnSimple is highlighted while the summary is open
            // and greyed again by the dismiss lambda.
            SummaryDialogFragment(
              effect.summary,
              {
                updateAiButton(AiButton.summary, true)
              }
            ).show(requireActivity().supportFragmentManager, "ModalBottomSheetDialogSummary")
            updateAiButton(AiButton.summary, false)
          }
        }
      }.launchIn(this)

      binding.noData.tvRetry.clicks().onEach {
        viewModel.dispatch(ArticleFragmentControllerViewModel.Action.Retry)
      }.launchIn(this)

      // Tapping the teaser dispatches the same ReadMore action as the overscroll release.
      binding.layoutReadMore.clicks().map { ArticleFragmentControllerViewModel.Action.ReadMore }
        .onEach { viewModel.dispatch(it) }.launchIn(this)

      // Refreshes consent-dependent module views; if no body has been built yet, flexModuleBuilder
      // is null and nothing happens.
      GDPRManager.consentChangedObservable.onEach {
        flexModuleBuilder?.updateConsentViews()
      }.launchIn(this)
    }

    // Collected in a separate scope from the block above, so a cancelled checkout always triggers
    // a reload through Retry.
    launchWhenCreatedCancelWhenDestroyed {
      CancelCheckoutManager.cancelCheckoutObservable.onEach {
        viewModel.dispatch(ArticleFragmentControllerViewModel.Action.Retry)
      }.launchIn(this)
    }
  }

  /**
   * Fills whatever header views the inflated layout provides. Each lookup is nullable because the
   * header layouts differ by template. Called by setUpArticleHeader after inflation and again by
   * the article-change collector.
   */
  private fun setHeaderData(view: View, state: ArticleFragmentControllerViewModel.State) {

    val kicker = view.findViewById<TextView>(R.id.article_kicker)
    kicker?.let { tv ->
      tv.text = parseHtml(state.article?.kicker ?: "")
    }
    val kickerLayout = view.findViewById<View>(R.id.kicker_layout)
    kickerLayout?.let { tv ->
      tv.visibility = if (!state.article?.kicker.isNullOrBlank()) View.VISIBLE else View.GONE
    }
    val title = view.findViewById<TextView>(R.id.article_title)
    title?.let {
      it.text = parseHtml(state.article?.title ?: "")
      it.visibility = if (!state.article?.title.isNullOrBlank()) View.VISIBLE else View.GONE
    }
    val descriptionText = view.findViewById<TextView>(R.id.article_lead)
    descriptionText?.let {
      // The prefix is the upper-cased label plus ". " when the article is not an ad template and
      // the label is not empty; for example, the label "Opinion" gives "OPINION. " in front of the
      // lead. In every other case the prefix is empty.
      val label = state.article?.fields?.label?.uppercase()
        ?.takeIf {
          state.article?.isAdTemplate == false && it.isNotEmpty()
        }
        ?.let { "$it. " } ?: ""

      val prefix = SpannableStringBuilder.valueOf(label)

      val builder = SpannableStringBuilder()
        .append(prefix)
        .append(parseHtmlSpanned(state.article?.lead ?: ""))

      // Colours only the prefix range 0 until prefix.length in grey_500, so the lead keeps its own
      // styling.
      builder.setSpan(
        ForegroundColorSpan(getColorInt(R.color.grey_500)),
        0,
        prefix.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )

      it.text = SpannedString.valueOf(builder)

      // Visibility depends on the lead alone, so a label without a lead is never shown.
      it.visibility = if (!state.article?.lead.isNullOrBlank()) View.VISIBLE else View.GONE
    }
    val authorDate = view.findViewById<TextView>(R.id.tv_author_date)
    authorDate?.let {
      val authorAndDate = state.article?.authorAndDate(requireActivity()) ?: SpannableStringBuilder()
      it.text = authorAndDate
    }

    // The header image, its subtitle and its caption are all hidden when headerImageUrl yields
    // null or empty. The alt text becomes the content description only when the image is shown and
    // the alt is not blank.
    val imageUrl = state.article?.headerImageUrl(context)
    val headerImageHidden = imageUrl.isNullOrEmpty()
    val imageSubtitleHidden = state.article?.image?.byline.isNullOrEmpty()
    val headerImage = view.findViewById<ImageView>(R.id.header_image) ?: view.findViewById(R.id.header_image_fullscreen)
    headerImage?.let { imageView ->
      val description = if (!headerImageHidden) {
        val text = state.article?.image?.alt
        if (!text.isNullOrBlank()) {
          state.article?.image?.alt
        } else {
          null
        }
      } else {
        null
      }
      imageView.contentDescription = description
      imageView.visibility = if (headerImageHidden) View.GONE else View.VISIBLE
      Glide.with(imageView.context)
        .load(imageUrl)
        .into(imageView)
    }

    val imageSubtitle = view.findViewById<TextView>(R.id.image_subtitle)
    imageSubtitle?.let {
      // Shows the photo prefix followed by the byline, and only when both the image and the byline
      // are present.
      it.text = it.resources.getString(R.string.photo_prefix) + parseHtml(
        state.article?.image?.byline ?: ""
      )
      it.visibility =
        if (headerImageHidden || imageSubtitleHidden) {
          View.GONE
        } else {
          View.VISIBLE
        }
    }

    val imageTitleText = state.article?.imageCaption().orEmpty()
    val imageTitle = view.findViewById<TextView>(R.id.image_title)
    imageTitle?.let {
      it.text = imageTitleText
      it.visibility = if (imageTitleText.isNotBlank() && !headerImageHidden) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }

    // Uses the first author's image, shown only when showAuthor() is true and the URL is not
    // blank.
    val authorImgUrl = state.article?.authors?.firstOrNull()?.image ?: ""

    val showAuthor = state.article?.showAuthor() ?: false
    val authorImg = view.findViewById<ImageView>(R.id.iv_author_image)
    authorImg?.let {
      Glide.with(it.context)
        .load(authorImgUrl)
        .into(it)
      it.visibility = if (showAuthor && authorImgUrl.isNotBlank()) View.VISIBLE else View.GONE
    }

    view.findViewById<ImageView>(R.id.ivPremium)?.let {
      it.visibility = if (state.article?.fields?.isPremium == true) View.VISIBLE else View.GONE
    }

    // Replaces the previous click collectors. Both header-image and play-icon clicks dispatch
    // OnHeaderImageClick, and all collectors end with this job or with the view lifecycle.
    headerClicksJob?.cancel()
    headerClicksJob = viewLifecycleOwner.lifecycleScope.launch {
    headerImage?.let { imageView ->
      imageView.clicks().map { ArticleFragmentControllerViewModel.Action.OnHeaderImageClick }
        .onEach { viewModel.dispatch(it) }.launchIn(this)
    }
    view.findViewById<ImageView>(R.id.ivPlay)?.let {
      it.clicks().map { ArticleFragmentControllerViewModel.Action.OnHeaderImageClick }
        .onEach { action -> viewModel.dispatch(action) }.launchIn(this)
    }

    // Each AI button is shown only when its source field is set: non-empty bulletpoints for
    // btnSoon, an audioId for btnListen and a shortstory for btnSimple. btnSoon dispatches
    // OnBulletPointsClick, btnSimple OnShortStoryClick and btnListen OnAudioListenClick.
    view.findViewById<View>(R.id.ai_view)?.let { v ->
      ItemArticleHeaderAiViewBinding.bind(v)?.let {
        it.btnSoon.visibility =
          if (state.article?.bulletpoints?.isNotEmpty() == true)
            View.VISIBLE
          else
            View.GONE
        it.btnListen.visibility =
          if (!state.article?.audioId.isNullOrBlank())
            View.VISIBLE
          else
            View.GONE
        it.btnSimple.visibility =
          if (!state.article?.shortstory.isNullOrBlank())
            View.VISIBLE
          else
            View.GONE

        it.btnSimple.clicks().map { ArticleFragmentControllerViewModel.Action.OnShortStoryClick }
          .onEach { action -> viewModel.dispatch(action) }.launchIn(this)
        it.btnListen.clicks().map { ArticleFragmentControllerViewModel.Action.OnAudioListenClick }
          .onEach { action -> viewModel.dispatch(action) }.launchIn(this)
        it.btnSoon.clicks().map { ArticleFragmentControllerViewModel.Action.OnBulletPointsClick }
          .onEach { action -> viewModel.dispatch(action) }.launchIn(this)
      }
    }
    }
  }

  /**
   * Clears the previous header and inflates the layout for the template. Fullscreen templates
   * share the fullscreen layout and both advertorial templates share the advertorial layout; null
   * or any other template falls back to the standard header.
   */
  private fun setUpArticleHeader(detailTemplate: DetailTemplate?) {
    binding.headerContainer.removeAllViews()
    val headerLayoutId = when (detailTemplate) {
      DetailTemplate.FullscreenArticle -> R.layout.item_article_header_fullscreen
      DetailTemplate.FullscreenAdvertorialArticle -> R.layout.item_article_header_fullscreen
      DetailTemplate.AdvertorialArticle -> R.layout.item_article_header_advertorial_standard
      DetailTemplate.NativeAdvertorialArticle -> R.layout.item_article_header_advertorial_standard
      DetailTemplate.OpinionArticle -> R.layout.item_article_header_opinion
      DetailTemplate.VideoArticle -> R.layout.item_article_header_video
      DetailTemplate.WithoutImageArticle -> R.layout.item_article_header_no_image
      else -> R.layout.item_article_header_standard
    }
    // With attachToRoot set to true, inflate returns the root, so view is headerContainer itself
    // and the lookups below search the whole new header.
    val view = LayoutInflater.from(context)
      .inflate(headerLayoutId, binding.headerContainer, true)

    // Tablets get margin_default as an extra start offset on header image margins; phones get
    // zero.
    val headerPaddingStart = if (sizeClassHelper.isTabletPortrait() || sizeClassHelper.isTabletLandscape()) {
      resources.getDimensionPixelSize(R.dimen.margin_default)
    } else {
      resources.getDimensionPixelSize(R.dimen.zero)
    }
    // In tablet landscape the side padding is 15% of the display height; for example, 1600 px
    // gives (1600 × 0.15).roundToInt() = 240 px on each side. Tablet portrait uses a fixed
    // dimension and phones use zero.
    val headerTabletsLandscapePadding = if (sizeClassHelper.isTabletLandscape()) {
      val displayMetrics = DisplayMetrics().also { requireActivity().windowManager.defaultDisplay.getMetrics(it) }
      val displayHeight = displayMetrics.heightPixels

      (displayHeight * 0.15).roundToInt()
    } else if (sizeClassHelper.isTabletPortrait()) {
      resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
    } else {
      resources.getDimensionPixelSize(R.dimen.zero)
    }
    // Used only for the advertorial head, which gets it on top of the tablet padding.
    val headerFullscreenPadding = resources.getDimensionPixelSize(R.dimen.margin_default)

    // Text blocks get horizontal padding, and image and divider margins grow on both sides on top
    // of their XML values. The additions are safe from build-up only because the header is freshly
    // inflated on each call.
    when (headerLayoutId) {
      R.layout.item_article_header_fullscreen -> {
        view.findViewById<View>(R.id.article_lead)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.author_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        (view.findViewById<View>(R.id.divider)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding,
            it.bottomMargin
          )
        }
      }

      R.layout.item_article_header_advertorial_standard -> {
        view.findViewById<View>(R.id.layout_article_head)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding + headerFullscreenPadding)
        }
        (view.findViewById<View>(R.id.header_image)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.bottomMargin
          )
        }
        view.findViewById<View>(R.id.image_title)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.image_subtitle)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.article_lead)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.author_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
      }

      R.layout.item_article_header_no_image -> {
        view.findViewById<View>(R.id.header_container)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
      }

      R.layout.item_article_header_opinion -> {
        view.findViewById<View>(R.id.header_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        (view.findViewById<View>(R.id.header_image)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.bottomMargin
          )
        }
        view.findViewById<View>(R.id.image_title)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.image_subtitle)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        (view.findViewById<View>(R.id.divider)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding,
            it.bottomMargin
          )
        }
        view.findViewById<View>(R.id.article_lead)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
      }

      R.layout.item_article_header_standard -> {
        view.findViewById<View>(R.id.header_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        (view.findViewById<View>(R.id.header_image)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.bottomMargin
          )
        }
        view.findViewById<View>(R.id.image_title)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.image_subtitle)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.author_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        (view.findViewById<View>(R.id.divider)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding,
            it.bottomMargin
          )
        }
      }

      R.layout.item_article_header_video -> {
        (view.findViewById<View>(R.id.header_image)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding + headerPaddingStart,
            it.bottomMargin
          )
        }
        view.findViewById<View>(R.id.image_title)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.image_subtitle)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.header_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        view.findViewById<View>(R.id.author_layout)?.let {
          it.setPaddingHorizontal(headerTabletsLandscapePadding)
        }
        (view.findViewById<View>(R.id.divider)?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
          it.setMargins(
            it.leftMargin + headerTabletsLandscapePadding,
            it.topMargin,
            it.rightMargin + headerTabletsLandscapePadding,
            it.bottomMargin
          )
        }
      }
    }

    // Once the scroll view has been measured, the fullscreen image is sized to its height. The
    // listener removes itself on first use, so this runs once per inflation. For the fullscreen
    // advertorial the ad header height is subtracted; for example, a 2000 px scroll view with a
    // 120 px ad header gives 1880 px. Returning true lets the frame draw.
    this@ArticleFragment.view?.let { rootView: View ->
      rootView.findViewById<ImageView>(R.id.header_image_fullscreen)?.let { image ->
        binding.scrollview.viewTreeObserver.addOnPreDrawListener(@Suppress("LateinitUsage")
        object : ViewTreeObserver.OnPreDrawListener {
          override fun onPreDraw(): Boolean {
            binding.scrollview.viewTreeObserver.removeOnPreDrawListener(this)
            image.layoutParams.height =
              if (detailTemplate == DetailTemplate.FullscreenAdvertorialArticle) {
                binding.scrollview.height - resources.getDimension(R.dimen.article_ad_header_height).toInt()
              } else {
                binding.scrollview.height
              }
            return true
          }
        })
      }
    }
    // requestLayout applies the changed margins and padding; the header is then bound with the
    // view model's current state.
    view.requestLayout()
    setHeaderData(view, viewModel.currentState)
  }

  /**
   * Page tracking uses tracker.trackingContentItemDto, not articleData. If that is null nothing is
   * reported, but the flag is still set for this resume.
   */
  internal suspend fun showContent(content: List<ArticleElementDto>, articleData: ContentItemDto) {
    if (!articlePageTracked) {
      tracker.trackingContentItemDto?.let {
        tracker.trackView(it)
        Timber.tag("dasfasefasef").d("showContent: ${it.id}")
        tracker.trackArticlePageDisplay(it, content.contentElements())
        tracker.trackChartBeat(it)
      }
      articlePageTracked = true
    }

    // An empty list only logs an error and leaves any previously built body in place.
    if (content.isNotEmpty()) {
      with(binding.contentContainer) {
        buildJob?.cancel()
        removeAllViews()
        // The builder receives callbacks that bridge to this fragment: the file chooser stores its
        // ValueCallback in the view model before launching the picker, and permission requests go
        // through requestPermissionLauncher with the answers returned on permissionResultFlow.
        this@ArticleFragment.flexModuleBuilder = FlexModuleBuilder(requireActivity(), binding.contentContainer, targetStringFormatter, galleryManager, contentItemManager, tracker, navController, { valueCallback, intent ->
          viewModel.filePathCallback = valueCallback
          fileChooserLauncher.launch(intent)
        }, permissionResultFlow.asSharedFlow(), { perms ->
          requestPermissionLauncher.launch(perms)
        })
          .setImagePadding(if (sizeClassHelper.isTabletLandscape() || sizeClassHelper.isTabletPortrait()) this@ArticleFragment.resources.getDimensionPixelSize(R.dimen.margin_default) else 0)
          .setModules(content)
          .setLayoutParams(llpNoMargin!!, llpMargin!!)
          .setContentItem(articleData)
          .setLiveStreamUrl(articleData.tags?.firstOrNull()?.uri)

        // viewLifecycleOwner throws IllegalStateException when no view exists. In that case the
        // build falls back to the fragment's lifecycleScope, and a second failure is only logged.
        runCatching {
          buildJob = viewLifecycleOwner.lifecycleScope.launch {
            // build receives the job's scope; a null result still completes, so the view model
            // always hears OnFlexModulesBuild.
            val views = flexModuleBuilder?.build(this)
            if (views == null) {
              onShowContentComplete()
              return@launch
            }
            // Views are appended in the order the builder returns them.
            for (view in views) {
              binding.contentContainer.addView(view)
            }

            onShowContentComplete()
          }
        }.onFailure {
          Timber.e(it)
          // fall back to the fragment's own lifecycle scope
          runCatching {
            buildJob = lifecycleScope.launch {
              val views = flexModuleBuilder?.build(this)
              if (views == null) {
                onShowContentComplete()
                return@launch
              }
              for (view in views) {
                binding.contentContainer.addView(view)
              }

              onShowContentComplete()
            }
          }.onFailure { error ->
            Timber.e(error)
          }
        }
      }
    } else {
      Timber.e(Throwable("No content in article: ${articleData.id}"))
    }
  }

  /**
   * Called once a build finishes. It notifies the view model, locates the section titles,
   * snapshots the recommendations, arms reading-finished tracking, attaches the scroll listener
   * and hides the teaser.
   */
  private fun onShowContentComplete() {
    viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnFlexModulesBuild)

    recosView = binding.contentContainer.findViewById(R.id.recommendationsSectionTitle)
    moreView = binding.contentContainer.findViewById(R.id.moreTopicSectionTitle)

    articleRecommendationSectionItemList = tracker.getArticleRecommendationSectionItems()
    trackReadingFinished = true

    binding.scrollview.viewTreeObserver.addOnScrollChangedListener(this)

    binding.layoutReadMore.visibility = View.GONE
  }

  /**
   * The variant string is chosen in order: "ki-features" when an AI check is given, then "vc" for
   * a VC form, then "paid", else "". For example, hasForm true with isFormVC false and
   * paidContentFlow false gives "". A missing item is sent with the id string "null", and inline
   * offers are shown in freemiumWebview.
   */
  private fun startComposer(contentItem: ContentItemDto?, paidContentFlow: Boolean, hasForm: Boolean, isFormVC: Boolean, aiAccessCheck: AiFeature? = null) {
    // Captured by the collector below. Offer impressions set it, and later StartLogin or
    // StartRegister events in the same flow pass it on for navigation tracking.
    var area: GeneralNavigationArea? = null

    composerJob?.cancel()
    composerJob = requireActivity().startComposer(contentItem?.id?.toString() ?: "null", tracker, contentItem, if (aiAccessCheck != null) "ki-features" else if (isFormVC) "vc" else if (paidContentFlow) "paid" else "", prefDataRepo = prefDataRepo, inlineWebViewProvider = { _, _ -> binding.freemiumWebview }).onEach {
      // Results are handled here only for form, paid or AI checks; ShowRecommendations, further
      // down, is handled in every case.
      if (hasForm || paidContentFlow || aiAccessCheck != null) {
        when (it) {
          is PianoComposeResult.TrackElroNex -> {
            elroNexManager.trackEvent(it.event)
          }
          is PianoComposeResult.StartingController -> {
            binding.freemiumWebview.visibility = View.VISIBLE
          }
          is PianoComposeResult.NonSite -> {
            // For a form flow that is not yet the VC variant, a NonSite result restarts the
            // composer with isFormVC set to true. That call cancels composerJob, which is this
            // very collection, before the new one starts.
            if (aiAccessCheck != null) {
              viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnAiAccessResult(true, aiAccessCheck))
            } else
              if (hasForm && !isFormVC) {
                startComposer(contentItem, paidContentFlow, hasForm, true)
              } else {
                // Access is granted and the inline web view is hidden; a gallery article goes
                // straight to ReadMore.
                viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnAccessResult(true))
                binding.freemiumWebview.visibility = View.INVISIBLE
                if (contentItem?.contentType == ContentType.DIASHOW) {
                  viewModel.dispatch(ArticleFragmentControllerViewModel.Action.ReadMore)
                }
              }
          }
          is PianoComposeResult.PCError -> Timber.tag("ComposeFlow").d(it.exception.toString())
          is PianoComposeResult.RefreshUserStatus -> {
            Timber.d("Not Implemented yet")
          }
          is PianoComposeResult.StartIAP -> {
            (requireActivity() as MainActivity).startIAP(it.androidParams)
          }
          is PianoComposeResult.StartLogin -> {
            launchLogin(contentItem, "login", area)
          }
          is PianoComposeResult.StartRegister -> {
            launchLogin(contentItem, "register", area)
          }
          is PianoComposeResult.LoginwallOfferImpression -> {
            area = GeneralNavigationArea.LOGWALL
          }
          is PianoComposeResult.RegwallOfferImpression -> {
            area = GeneralNavigationArea.REGWALL
          }
          is PianoComposeResult.PaywallTermImpression -> {
            // A paywall term means access is denied. The impression itself is reported at most
            // once until the next onPause.
            if (aiAccessCheck != null) {
              viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnAiAccessResult(false, aiAccessCheck))
            } else {
              viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnAccessResult(false))
            }
            if (!accessCheckDone) {
              viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnPaywallTermImpression)
              accessCheckDone = true
            }
          }
          is PianoComposeResult.Close -> {
            binding.freemiumWebview.visibility = View.INVISIBLE
          }
          is PianoComposeResult.OnHandleUrl -> {
            UrlHandler(navController).openUrl(it.url)
          }
          else -> {
            /* no-op */
          }
        }
      }
      // The collection runs in the fragment's lifecycleScope, so it outlives a destroyed view
      // until the fragment itself is destroyed.
      if (it is PianoComposeResult.ShowRecommendations) {
        viewModel.dispatch(
          ArticleFragmentControllerViewModel.Action.OnShowRecommendationsEvent(
            it.widgetId,
            it.experienceId,
            it.trackingID
          )
        )
      }
    }.launchIn(lifecycleScope)
  }

  /**
   * A ViewStub leaves its parent when inflated, so the parent check lets this run only once. If
   * the inflated view is a WebView, it loads the article lead as HTML with a null base URL.
   */
  private fun handleWebEmbedArticle() {
    if (binding.viewStubEmbedWebView.parent != null) {
      binding.viewStubEmbedWebView.setOnInflateListener { _, inflated ->
        launchWhenResumedCancelWhenPaused {
          val html = viewModel.currentState.article?.lead ?: return@launchWhenResumedCancelWhenPaused
          (inflated as? WebView)?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
      }
      binding.viewStubEmbedWebView.inflate()
    }
  }

  /**
   * Navigation is tracked only when an offer impression has set area, using the label that matches
   * the widget id. The result goes to the activity because the activity starts AuthActivity with
   * the request code.
   */
  private fun launchLogin(contentItemDto: ContentItemDto?, pianoWidgetId: String, area: GeneralNavigationArea?) {
    if (area != null) {
      tracker.trackPianoNavigationSelection(area, if (pianoWidgetId == "login") "einloggen" else "registrieren")
    }
    requireActivity().startActivityForResult(AuthActivity.newInstance(contentItemDto, true, pianoWidgetId), ArticleFragmentMvvm.ViewModel.REQUEST_CODE_EC_LOCK)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding.appbar.ivBack) {
      visibility = View.VISIBLE
      setOnClickListener {
        navController.navigateUp()
      }
    }

    binding.appbar.toolbar.addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_article, menu)
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
          R.id.action_comment -> {
            viewModel.dispatch(ArticleFragmentControllerViewModel.Action.CommentsClick)
            true
          }
          R.id.action_share -> {
            viewModel.dispatch(ArticleFragmentControllerViewModel.Action.ShareArticleClick)
            true
          }
          R.id.action_bookmark -> {
            viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnBookmarkClick)
            true
          }
          else -> false
        }
      }
    })

    // Drops any views left from an earlier view instance before a new build.
    if (binding.contentContainer.childCount != 0) {
      binding.contentContainer.removeAllViews()
    }
    // Bottom spacing of 24 dp for both params; llpMargin also gets 16 dp on each side, while
    // llpNoMargin is full width.
    llpMargin = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    llpNoMargin = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    val defaultMargin = DpToPxConverter.convert(16, resources)
    val deviceLabelToImageMargin = DpToPxConverter.convert(24, resources)
    llpNoMargin?.setMargins(0, 0, 0, deviceLabelToImageMargin)
    llpMargin?.setMargins(defaultMargin, 0, defaultMargin, deviceLabelToImageMargin)

    // Same padding rule as the header: in tablet landscape, 15% of the display height on each side
    // (1600 px gives 240 px); in tablet portrait, a fixed dimension.
    if (sizeClassHelper.isTabletLandscape()) {
      val displayMetrics = DisplayMetrics().also { requireActivity().windowManager.defaultDisplay.getMetrics(it) }
      val displayHeight = displayMetrics.heightPixels

      val margin = 0.15
      val padding = (displayHeight * margin).roundToInt()

      binding.contentContainer.setPaddingHorizontal(padding)
    } else if (sizeClassHelper.isTabletPortrait()) {
      binding.contentContainer.setPaddingHorizontal(resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait))
    }

    // Clears the tracker's recommendation impressions and items so they start empty for the new
    // view.
    tracker.resetTrackedRecommendationImpressionsPositions()
    tracker.resetArticleRecommendationSectionItems()
    // Registered on the activity's fragment manager, and removed in both onDestroyView and
    // onDestroy.
    requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)
  }

  /**
   * Re-arms page tracking, and calls onBackStackChanged directly so the first appearance is
   * recorded and returns are tracked even when no back-stack change happened. The scroll listener
   * is re-added only while reading-finished has not been reported.
   */
  override fun onResume() {
    super.onResume()
    articlePageTracked = false
    viewModel.dispatch(ArticleFragmentControllerViewModel.Action.LifecycleEvent(Lifecycle.Event.ON_RESUME))
    onBackStackChanged()
    if (trackReadingFinished) {
      binding.scrollview.viewTreeObserver.addOnScrollChangedListener(this)
    }
  }

  /**
   * Reports leaving the page once, removes the scroll listener only while the observer is still
   * alive, and lets the paywall impression be reported again after the next resume.
   */
  override fun onPause() {
    super.onPause()
    if (!leftViewTracked) {
      viewModel.currentState.article?.let {
        tracker.trackChartBeat(it, true)
        leftViewTracked = true
      }
    }
    if (binding.scrollview.viewTreeObserver.isAlive) {
      binding.scrollview.viewTreeObserver.removeOnScrollChangedListener(this)
    }
    accessCheckDone = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
    flexModuleBuilder?.destroy()
    viewModel.dispatch(ArticleFragmentControllerViewModel.Action.OnViewDestroyed)
  }

  /**
   * Clears the tracker's shared article fields so later screens do not report this article.
   */
  override fun onDestroy() {
    requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
    super.onDestroy()
    tracker.articlePageDeeplink = null
    tracker.trackingContentItemDto = null
  }

  /**
   * The front fragment is matched by a tag equal to the article id string; for example, article 42
   * needs the tag "42". With no article the string is "null".
   */
  override fun onBackStackChanged() {
    val fragmentList = requireActivity().supportFragmentManager.fragments
    val currentFragment = fragmentList.lastOrNull()
    val currentPositionInBackstack = fragmentList.size - 1

    if (currentFragment?.tag == viewModel.currentState.article?.id.toString()) { // new fragment come to front
      // A later call counts as a return only when the last fragment with this tag sits at the
      // recorded index. It then resets leave tracking, makes this article the tracker's current
      // item and reports the view, the page display and the trackChartBeat visit.
      if (firstLoadingDone) {
        val currentArticleFragment = requireActivity().supportFragmentManager.fragments.lastOrNull { it.tag == viewModel.currentState.article?.id.toString() }
        if (requireActivity().supportFragmentManager.fragments.indexOf(currentArticleFragment) == backStackPosition) {
          leftViewTracked = false
          tracker.trackingContentItemDto = viewModel.currentState.article
          viewModel.currentState.article?.let { article ->
            tracker.trackingContentItemDto?.let {
              tracker.trackView(it)
              Timber.tag("dasfasefasef").d("backstack: ${it.id}")
              tracker.trackArticlePageDisplay(it, it.contentElements())
              tracker.trackChartBeat(it)
            }
          }
        }
        return
      } else {
        firstLoadingDone = true
        backStackPosition = currentPositionInBackstack
      }
    } else { // old fragment will be left
      if (!leftViewTracked) {
        viewModel.currentState.article?.let {
          tracker.trackChartBeat(it, true)
          leftViewTracked = true
        }
      }
    }
  }

  /**
   * When a recommendations title exists, reading counts as finished once that title is fully
   * visible, meaning its visible rect is as tall as the view; recommendations are then reported
   * too. Otherwise reading counts as finished when the scroll view cannot scroll further down.
   * Either way FINISH_READING fires once and the listener is removed.
   */
  override fun onScrollChanged() {
    if (recosView != null) {
      val rect = Rect()
      recosView?.let {
        if (it.getGlobalVisibleRect(rect) && it.height == rect.height() && trackReadingFinished) { // The recommendations of the topic are displayed (fully visible)

          tracker.trackArticleRecommendations(articleRecommendationSectionItemList)
          viewModel.currentState.article?.let { param -> tracker.trackPianoArticleInteraction(PianoInteractionAction.FINISH_READING, param) }
          trackReadingFinished = false
          try {
            binding.scrollview.viewTreeObserver.removeOnScrollChangedListener(this)
          } catch (e: Exception) {
            Timber.e("could not remove OnScrollChangedListener")
          }
        }
      }
    } else {
      try {
        if (!binding.scrollview.canScrollVertically(1) && trackReadingFinished) { // Article recommendations and layout element are not displayed
          viewModel.currentState.article?.let { param -> tracker.trackPianoArticleInteraction(PianoInteractionAction.FINISH_READING, param) }
          trackReadingFinished = false
          binding.scrollview.viewTreeObserver.removeOnScrollChangedListener(this)
        }
      } catch (e: Exception) {
        Timber.e("could not track reading finished and remove OnScrollChangedListener")
      }
    }
  }

  /**
   * Detaches the bounce effect from the scroll view; the field keeps its reference.
   */
  private fun removeOverscrollBehavior() {
    overScrollDecor?.let { overScrollDecorVal ->
      overScrollDecorVal.detach()
    }
  }

  /**
   * Highlights the chosen button with a red icon and an almost_black stroke unless isDismiss is
   * true; every other case greys it out. For example, (shortStory, false) highlights btnSoon and
   * greys btnSimple, while (listen, false) greys both.
   */
  private fun updateAiButton(btn: AiButton, isDismiss: Boolean) {
    val btnSoon = binding.headerContainer.findViewById<MaterialButton>(R.id.btnSoon)
    val btnListen = binding.headerContainer.findViewById<MaterialButton>(R.id.btnListen)
    val btnSimple = binding.headerContainer.findViewById<MaterialButton>(R.id.btnSimple)

    btnSoon.iconTint = if (btn == AiButton.shortStory && !isDismiss) {
      ContextCompat.getColorStateList(requireContext(), R.color.red)
    } else {
      ContextCompat.getColorStateList(requireContext(), R.color.grey_500)
    }
    btnSoon.strokeColor = if (btn == AiButton.shortStory && !isDismiss) {
      ContextCompat.getColorStateList(requireContext(), R.color.almost_black)
    } else {
      ContextCompat.getColorStateList(requireContext(), R.color.grey_500)
    }

    btnSimple.iconTint = if (btn == AiButton.summary && !isDismiss) {
      ContextCompat.getColorStateList(requireContext(), R.color.red)
    } else {
      ContextCompat.getColorStateList(requireContext(), R.color.grey_500)
    }
    btnSimple.strokeColor = if (btn == AiButton.summary && !isDismiss) {
      ContextCompat.getColorStateList(requireContext(), R.color.almost_black)
    } else {
      ContextCompat.getColorStateList(requireContext(), R.color.grey_500)
    }
  }
}
