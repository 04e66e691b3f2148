/*
 * Hosts one fragment per horizontal span of a physical issue inside a ViewPager, and keeps the
 * fragments of the spans currently alive in activeSpans. The ViewPager calls instantiateItem and
 * destroyItem to queue fragment adds and removes into one shared transaction, and finishUpdate
 * commits it. setPrimaryItem tracks which span is on screen, and most queries and actions are
 * forwarded to that span's fragment. A vertical-position request for a span that does not exist
 * yet is held back and replayed when that span is created.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil;
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.span.BaseSpanFragment;
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment;
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment2;
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment_;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;

import com.valtalia.bookmark.data.BookmarkData;

import java.util.ArrayList;
import java.util.List;

public class HorizontalPageViewPagerAdapter extends PagerAdapter
implements PageComponentContainer {

	private ThumbnailPageViewController mThumbnailPageViewController;
	private FragmentManager fragmentManager;
	private PhysicalIssue physicalIssue;

	/**
	 * Shared by instantiateItem, destroyItem, finishUpdate and destroy, so every add and remove
	 * made during one pager update is committed together; null when nothing is queued.
	 */
	private FragmentTransaction currentTransaction;
	/**
	 * Stays 0 until setOrientationInfo is called, and 0 is not ORIENTATION_PORTRAIT, so getCount
	 * uses the non-portrait span count until then.
	 */
	private int orientationInfo;

	private SpanBundle currentSpanBundle = null;

	/**
	 * Holds at most one request; a later updatePager call for another span that is not live
	 * overwrites it.
	 */
	private Coordinates pendingUpdatePagerCoordinates = null;

	private List<SpanBundle> activeSpans = new ArrayList<SpanBundle>();

	public HorizontalPageViewPagerAdapter(FragmentManager fm, PhysicalIssue physicalIssue, ThumbnailPageViewController mThumbnailPageViewController) {

		this.fragmentManager = fm;
		this.physicalIssue = physicalIssue;
		this.mThumbnailPageViewController = mThumbnailPageViewController;
	}

	/**
	 * Does a linear search of the live spans and returns null when the position is not currently
	 * instantiated, for example one that is off-screen and already destroyed.
	 */
	private SpanBundle getSpanBundle(int position) {
		SpanBundle foundBundle = null;
		for (SpanBundle bundle : activeSpans) {
			if (bundle.horizontalIndex == position) {
				foundBundle = bundle;
				break;
			}
		}
		return foundBundle;
	}

	/**
	 * Returns false when the current fragment does not implement PageComponentContainer; the three
	 * other PageComponentContainer methods follow the same pattern.
	 */
	@Override
	public boolean canDoInnerScroll() {
		return currentSpanBundle.fragment instanceof PageComponentContainer
				? ((PageComponentContainer)  currentSpanBundle.fragment).canDoInnerScroll()
				: false;
	}

	public void destroy() {
		if (currentTransaction != null) {
			currentTransaction.commitAllowingStateLoss();
			currentTransaction = null;
		}

		if (mThumbnailPageViewController != null) {
			mThumbnailPageViewController.destroy();
			mThumbnailPageViewController = null;
		}

		fragmentManager = null;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		SpanBundle bundle = (SpanBundle) object;
		// The span leaves activeSpans at once, but its fragment is only removed when finishUpdate
		// commits the transaction.
		activeSpans.remove(bundle);

		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}
		currentTransaction.remove(bundle.fragment);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (currentTransaction != null) {
			currentTransaction.commitAllowingStateLoss();
			currentTransaction = null;
			// Running the commit synchronously attaches the new fragments now, so their views
			// exist when the ViewPager calls isViewFromObject; commitAllowingStateLoss keeps the
			// commit from throwing after the activity state has been saved.
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public int getCount() {
		return physicalIssue.getPhysicalSpanCount(orientationInfo == Configuration.ORIENTATION_PORTRAIT);
	}

	public int getCurrentIndexInSpan(int position) {
		SpanBundle bundle = getSpanBundle(position);
		if (bundle != null && bundle.fragment != null) {
			return bundle.fragment.getCurrentIndex();
		}

		// A position with no live span reports index 0.
		return 0;
	}

	@Override
	public JumpPolygon[] getCurrentJumpPolygons() {
		return currentSpanBundle.fragment instanceof PageComponentContainer
				? ((PageComponentContainer)  currentSpanBundle.fragment).getCurrentJumpPolygons()
				: new JumpPolygon[0];
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every item as gone makes notifyDataSetChanged destroy and rebuild all spans,
		// for example after getCount changes with orientation.
		return POSITION_NONE;
	}

	public Bitmap getPageSnapShot() {
		return currentSpanBundle.fragment.getPageSnapshot();
	}

	public String getShownPagePdfUrl() {
		return currentSpanBundle.fragment.getShownPagePdfUrl();
	}

	@Override
	public boolean hasWebViewInCurrentPage() {
		return currentSpanBundle.fragment instanceof PageComponentContainer
				? ((PageComponentContainer)  currentSpanBundle.fragment).hasWebViewInCurrentPage()
				: false;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		BaseSpanFragment fragment;

		// Digital issues get a SpanFragment_ and all other issues get a SpanFragment2, and each is
		// initialised with its position before it is queued.
		if (physicalIssue.getIssue().isDigital()) {
			fragment = new SpanFragment_();
		} else {
			fragment = new SpanFragment2();
		}

		fragment.init(physicalIssue, position, mThumbnailPageViewController);

		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}

		currentTransaction.add(container.getId(), fragment);

		SpanBundle bundle = new SpanBundle(fragment, position, physicalIssue.getSpanIndex(position));
		activeSpans.add(bundle);

		// Replays a request that updatePager stored earlier because this span was not live yet;
		// the bundle is already in activeSpans, so the replay finds it.
		if (pendingUpdatePagerCoordinates != null && pendingUpdatePagerCoordinates.horizontal == position) {
			updatePager(pendingUpdatePagerCoordinates);
			pendingUpdatePagerCoordinates = null;
		}

		// The bundle, not the fragment, is the ViewPager's key object; isViewFromObject and
		// setPrimaryItem cast it back.
		return bundle;
	}

	@Override
	public boolean isPageInteractionOnGoing() {
		return currentSpanBundle.fragment instanceof PageComponentContainer
				? ((PageComponentContainer)  currentSpanBundle.fragment).isPageInteractionOnGoing()
				: false;
	}

	/**
	 * Returns false as soon as the current span or any other live span is not ready.
	 */
	public boolean isPageReady() {

		boolean isPageReady = currentSpanBundle.fragment.isPageReady();
		if (!isPageReady) {
			return false;
		}

		// ok current span is ready, test also other active spans
		for (SpanBundle bundle : activeSpans) {
			if (bundle != currentSpanBundle) {
				if (!bundle.fragment.isPageReady()) {
					return false;
				}
				// As a side effect, each ready neighbour is given the current span's fit-to-width
				// state, so the display matches when the user swipes to it.
				bundle.fragment.showAsFitToWidth(currentSpanBundle.fragment.isFitToWidth());
				isPageReady = true;
			}
		}

		return isPageReady;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((SpanBundle) object).fragment.getView();
	}

	public void notifyAnalyticsServiceForPageView() {
		for (SpanBundle bundle : activeSpans) {
			bundle.fragment.notifyAnalyticsServiceForPageView();
		}
	}

	public BookmarkData prepareBookmarkData() {

		if (currentSpanBundle != null && currentSpanBundle.fragment != null) {
			return currentSpanBundle.fragment.prepareBookmarkData();
		} else {
			return null;
		}
	}

	public void reloadPage(Coordinates coordinates) {
		// Only non-digital issues in landscape convert the portrait page index into the landscape
		// span index before the lookup; other cases use the horizontal coordinate as given.
		if (orientationInfo == Configuration.ORIENTATION_LANDSCAPE && !physicalIssue.getIssue().isDigital()) {
			coordinates = new Coordinates(PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(physicalIssue.getIssue(), coordinates.horizontal), coordinates.vertical);
		}
		SpanBundle bundle = getSpanBundle(coordinates.horizontal);
		if (bundle != null) {
			bundle.fragment.reloadPage(coordinates.vertical);
		}
	}

	public void setOrientationInfo(int orientationInfo) {
		this.orientationInfo = orientationInfo;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		SpanBundle bundle = ((SpanBundle) object);
		if (bundle != currentSpanBundle) {
			if (currentSpanBundle != null) {
				currentSpanBundle.fragment.hidden();
			}

			currentSpanBundle = bundle;
			currentSpanBundle.fragment.shown();
		}
	}

	/**
	 * The current span toggles first, and its new state is then copied to every other live span.
	 */
	public void toggleFitToWidth() {
		currentSpanBundle.fragment.toggleFitToWidth();
		for (SpanBundle bundle : activeSpans) {
			if (bundle != currentSpanBundle) {
				bundle.fragment.showAsFitToWidth(currentSpanBundle.fragment.isFitToWidth());
			}
		}
	}

	/**
	 * A live span that is not a SpanFragment ignores the vertical position, and the request is not
	 * stored.
	 */
	public void updatePager(Coordinates coordinates) {
		SpanBundle bundle = getSpanBundle(coordinates.horizontal);
		if (bundle != null) {
			if (bundle.fragment instanceof SpanFragment) {
				((SpanFragment) bundle.fragment).updatePager(coordinates.vertical);
			}
			return;
		}

		pendingUpdatePagerCoordinates = coordinates;
	}

	public class SpanBundle {
		public BaseSpanFragment fragment;
		public int horizontalIndex;
		public int spanIndex;

		public SpanBundle(BaseSpanFragment fragment, int horizontalIndex, int spanIndex) {
			this.fragment = fragment;
			this.horizontalIndex = horizontalIndex;
			this.spanIndex = spanIndex;
		}
	}
}
