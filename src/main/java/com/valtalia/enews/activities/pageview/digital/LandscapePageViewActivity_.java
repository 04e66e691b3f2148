/*
 * Binds this activity through the AndroidAnnotations API. onCreate first installs this activity's
 * own view-change notifier, registers itself, reads the intent extras into issueId and
 * parentActivity, and runs the parent onCreate. It then restores the previous notifier and sets
 * the layout. Setting the content view fires onViewChanged, which looks up the views, wires the
 * slider click and calls setup. IntentBuilder_ builds the intents that carry the two extras this
 * activity reads.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.reader.SectionTabLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.HashMap;
import java.util.Map;

public final class LandscapePageViewActivity_
	extends LandscapePageViewActivity
	implements HasViews, OnViewChangedListener
{

	/**
	 * injectExtras_ reads these keys and IntentBuilder_ writes them, so the three must stay in
	 * step.
	 */
	public static final String ISSUE_ID_EXTRA = "issueId";
	public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Keyed by class; getBean returns null for a class that was never put.
	 */
	private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	/**
	 * Every setContentView overload notifies the listener, so onViewChanged rebinds the view
	 * fields whichever overload is used.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_ .notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_ .notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_ .notifyViewChanged(this);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		injectExtras_();
	}

	/**
	 * A key missing from the extras leaves that field unchanged, and afterGettingExtraValues runs
	 * even when there are no extras at all.
	 */
	private void injectExtras_() {
		Bundle extras_ = this.getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(ISSUE_ID_EXTRA)) {
				issueId = extras_.getString("issueId");
			}
			if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
				parentActivity = extras_.getString("parentActivity");
			}
		}
		afterGettingExtraValues();
	}

	@SuppressWarnings("unchecked")
	public <T>T getBean(Class<T> beanClass) {
		return(T) beans_.get(beanClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return(T) findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier swaps in this activity's notifier and returns the old one, so the
		// listener registration in init_ lands here. It is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
		// Runs after the notifier is restored, and still reaches onViewChanged because
		// setContentView notifies through this instance's own notifier field.
		setContentView(LayoutIds.pageview);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each known menu id runs its handler and returns true to consume the event; any other id
		// falls through to the superclass.
		int itemId = item.getItemId();
		if (itemId == ViewIds.showArticleView) {
			showArticleViewSelected();
			return true;
		}
		if (itemId == ViewIds.addBookmark) {
			addBookmarkSelected();
			return true;
		}
		if (itemId == ViewIds.openArchive) {
			openArchiveSelected();
			return true;
		}
		if (itemId == ViewIds.toggleFitToWidthMenu) {
			toggleFitToWidthMenuSelected();
			return true;
		}
		if (itemId == ViewIds.cropPageImage) {
			cropPageImageSelected();
			return true;
		}
		if (itemId == ViewIds.contentShare) {
			contentShareSelected();
			return true;
		}
		if (itemId == ViewIds.toggleThumbnails) {
			toggleThumbnailsSelected();
			return true;
		}
		if (itemId == ViewIds.backButton) {
			backButtonSelected();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager));
		actionBarGestureView = hasViews.internalFindViewById(ViewIds.actionbar_gesture_detector);
		pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper));
		indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator));
		pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab));
		View view_slider_button_image = hasViews.internalFindViewById(ViewIds.slider_button_image);
		// The slider click handler is attached only when the layout contains that view.
		if (view_slider_button_image!= null) {
			view_slider_button_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					LandscapePageViewActivity_.this.slidingButtonClicked();
				}
			});
		}
		// Both fields refer to the same gesture view. setup() runs last, after every view field
		// has been assigned.
		actionbarGestureDetector = actionBarGestureView;
		setup();
	}

	public <T>void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reading the extras lets a new intent replace issueId and parentActivity.
		super.setIntent(newIntent);
		injectExtras_();
	}

	public static class IntentBuilder_
		extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, LandscapePageViewActivity_.class);
		}

		/**
		 * Uses the fragment's activity as the context and keeps the fragment, so startForResult
		 * can deliver the result to that fragment.
		 */
		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), LandscapePageViewActivity_.class);
			fragmentSupport_ = fragment;
		}

		public IntentBuilder_ issueId(String issueId) {
			return super.extra("issueId", issueId);
		}

		public IntentBuilder_ parentActivity(String parentActivity) {
			return super.extra("parentActivity", parentActivity);
		}

		@Override
		public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
			if (fragmentSupport_!= null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new org.androidannotations.api.builder.PostActivityStarter(context);
		}

	}

}
