package com.smartadserver.android.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smartadserver.android.library.components.remotelogger.AdEventLogger;
import com.smartadserver.android.library.coresdkdisplay.components.openmeasurement.SCSOpenMeasurementManager;
import com.smartadserver.android.library.exception.SASAdDisplayException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.model.SASFormatType;
import com.smartadserver.android.library.model.SASKeywordBiddingAdElement;

import ads.AdCreative;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;
import mraid.MraidController;
import request.AdRequest;
import util.MainThreadHandler;
import viewability.ViewabilityState;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>SASInterstitial manages the display of fullscreen advertisements into interstitial placements of your application.</p>
 *
 * Its show() method shows a transparent activity containing the interstitial view containing the fullscreen advertisement.<br>
 * The SASInterstitial also comes with an optional listener, allowing you to receive call backs when the ad is loaded, displayed, failed to load or dismissed.
 */
public class SASInterstitial {

	/**
	 * Tag used for log.
	 */
	public static final String TAG = "d";

	/**
	 * This HashMap is used to keep pending interstitial views in memory until
	 * the transparent activity holding them retrieves them.
	 */
	public static HashMap<Long, InterstitialView> pendingInterstitials = new HashMap<>();

	/**
	 * Expiration time for this interstitial.
	 */
	public long expirationTime;

	/**
	 * Indicates whether the Interstitial is currently showing or not.
	 */
	public boolean showing = false;

	/**
	 * The View object containing fullscreen advertisement material.
	 */
	public final InterstitialView view;

	/**
	 * The interface used to handle Interstitial call backs.
	 */
	public InterstitialListener listener;
	public SASAdPlacement placement;

	/**
	 * Create a new SASInterstitial object with the given context.
	 * The given context is necessary to query for the current {@link android.view.WindowManager}.
	 *
	 * @param context the context of the application.
	 * @param placement the placement of the interstitial, must not be null.
	 */
	public SASInterstitial(Context context, SASAdPlacement placement) {
		// A null placement is rejected before the view is built.
		if(placement==null){throw new IllegalArgumentException("The SASAdPlacement object can not be null");}
		this.placement=placement;
		view = createView(context);
	}

	public InterstitialView createView(Context context) {
		return new InterstitialView(context);
	}

	/**
	 * Return the status of this fullscreen advertisement.
	 *
	 * @return The current status of this Interstitial.
	 */
	public SASAdStatus getStatus() {
		SASAdStatus status = SASAdStatus.NOT_AVAILABLE;

		// Order sets precedence: loading wins over showing, and showing wins over ready or
		// expired. NOT_AVAILABLE is returned only when there is no ready element.
		if(view.getAdViewController().isLoading()){
			status=SASAdStatus.LOADING;
		}else if(isShowing()) {
			status=SASAdStatus.SHOWING;
		} else if(view.readyElement!=null) {
			if(System.currentTimeMillis()<expirationTime) {
				status=SASAdStatus.READY;
			} else {
				status=SASAdStatus.EXPIRED;
			}
		}

		return status;
	}

	/**
	 * Return the {@link ViewGroup} object containing this fullscreen advertisement.
	 *
	 * @return This Interstitial's {@link ViewGroup}.
	 */
	public ViewGroup getView() {
		return view;
	}

	/**
	 * Is this Interstitial ready to be shown ?
	 *
	 * @return True if this Interstitial ready to be shown. False otherwise
	 */
	public boolean isReady() {
		// Needs both a completed load and an unexpired TTL.
		return view.readyElement!=null&&System.currentTimeMillis()<expirationTime;
	}

	/**
	 * Return whether this fullscreen is visible to the user.
	 *
	 * @return true if it is showing
	 */
	public final synchronized boolean isShowing() {
		return showing;
	}

	/**
	 * Releases this interstitial.
	 */
	public void release() {
		view.onDestroy();
	}

	/**
	 * Set the interstitial event listener.
	 *
	 * @param listener the interstitial event listener
	 */
	public synchronized void setListener(InterstitialListener listener) {
		this.listener = listener;
	}

	/**
	 * Set the Interstitial's showing status.
	 *
	 * @param showing True if it is showing. False otherwise.
	 */
	public final synchronized void setShowing(boolean showing) {
		this.showing = showing;
	}

	/**
	 * Show this fullscreen ad if it has already been loaded using loadAd() and is not already visible.
	 * Shows a transparent activity containing the interstitial view.<br>
	 * If no ad is ready or the fullscreen ad has expired, the listener is notified that the ad failed to show
	 * and a new fullscreen ad must be loaded using loadAd() before display.
	 */
	public void show() {
		if(!isShowing()){
			view.show(true);
		}
	}

	/**
	 * The interface used to receive the interstitial call backs.
	 */
	public interface InterstitialListener {
		void onInterstitialAdClicked(SASInterstitial interstitial);

		void onInterstitialAdDismissed(SASInterstitial interstitial);

		void onInterstitialAdFailedToLoad(SASInterstitial interstitial, Exception exception);

		void onInterstitialAdFailedToShow(SASInterstitial interstitial, Exception exception);

		void onInterstitialAdLoaded(SASInterstitial interstitial, SASAdElement adElement);

		void onInterstitialAdShown(SASInterstitial interstitial);

		void onInterstitialAdVideoEvent(SASInterstitial interstitial, int event);
	}

	/**
	 * This class is the view that is displayed by the {@link SASInterstitial} object.
	 *
	 */
	public class InterstitialView extends AdViewBase {

		public InterstitialLoadListener readyElement=null;

		//attributes used when the ad is fully displayed in the activity
		//contains the parent of the interstitialView container
		public FrameLayout expandParent = null;
		//handle to the activity
		public SASInterstitialActivity activity = null;

		public Timer timer;

		public boolean keywordBidding =false;

		// whether this interstitial view has been shown
		public boolean shown=false;

		public AdEventLogger remoteLogger = null;

		public InterstitialView(Context context) {
			super(context);
			addStateChangeListener(stateListener);
			adLoadListener = new AdLoadListener() {
				@Override
				public void adLoadingCompleted(SASAdElement adElement) {
					synchronized (SASInterstitial.this) {
						setCustomerFeedbackButtonVisible(true);

						if(listener !=null) {
							listener.onInterstitialAdLoaded(SASInterstitial.this, adElement);
						}
					}
				}

				@Override
				public void adLoadingFailed(Exception exception) {
					synchronized (SASInterstitial.this) {
						setCustomerFeedbackButtonVisible(false);

						if(listener !=null) {
							listener.onInterstitialAdFailedToLoad(SASInterstitial.this, exception);
						}
					}
					// Failure also ends any transparent activity that is holding this view.
					closeActivity();
				}
			};

			// set view as fullscreen view if context is an activity
			if (getContext() instanceof Activity) {
				Activity activity = (Activity) getContext();
				Display display = activity.getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getRealSize(size);
				int width = size.x;
				int height = size.y;
				measure(
						MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
				layout(0, 0, width, height);
			}
		}

		// an AdStateListener on waiting states
		public final AdStateListener stateListener = new InterstitialStateListener(this, SASInterstitial.this);

		// An AdLoadListener used to process loading events and to display the interstitial when needed.
		public class InterstitialLoadListener implements AdLoadListener {

			//the internal listener to be fired when the loading is done.
			public AdLoadListener listener;
			public RuntimeException error;

			public InterstitialLoadListener(AdLoadListener listener){
				this.listener = listener;
			}

			@Override
			public void adLoadingCompleted(SASAdElement adElement) {
				SCSLog.getSharedInstance().logDebug(TAG,"adLoadingCompleted in interstitial");

				// keep ready element of interstitial
				readyElement=this;
				// An ad counts as keyword bidding when it has a selected mediation ad or is a
				// SASKeywordBiddingAdElement. This later changes show, shown and dismiss handling.
				SASAdElement loadedAdElement = getCurrentAdElement();
				if(loadedAdElement!=null) {
					keywordBidding = loadedAdElement.getSelectedMediationAd() != null || loadedAdElement instanceof SASKeywordBiddingAdElement;
				}

				long adTTL = adElement.getTimeToLive();
				// Expiry is counted from the moment loading completed. For example, a TTL of 60000
				// ms means isReady() turns false one minute later.
				expirationTime = System.currentTimeMillis() + adTTL;
				notifyLoaded(adElement);
			}

			//fire the internal listener
			public final void notifyLoaded(SASAdElement adElement) {
				// A RuntimeException thrown by the outer listener is kept in error, not passed on.
				// expandAndWait() rethrows it only after the expand and the timer setup are done.
				try {
					if(listener!=null){
						listener.adLoadingCompleted(adElement);
					}
				} catch (RuntimeException e) {
					//store the error that has been thrown, it is thrown later by expandAndWait()
					error=e;
				}
			}

			@Override
			public void adLoadingFailed(Exception e) {
				if(listener!=null){
					listener.adLoadingFailed(e);
				}
			}

			//Wait the view to be ready to display and potentially expand.
			//Rethrows the error stored by notifyLoaded(), if any.
			public void expandAndWait(boolean displayNow) throws SASAdDisplayException {
				// check if valid loading context
				FrameLayout parentViewGroup = getExpandParentView();
				// Without keyword bidding, the ad needs a parent to expand into. A mediated or
				// keyword-bidding ad may have none.
				if ( (!keywordBidding && parentViewGroup == null)) {
					throw new SASAdDisplayException(
							"Interstitial view could not be displayed. Ensure either that the parent Activity is passed to its constructor or that this interstitial is part of the UI hierarchy ");
				}

				if(displayNow) {
					SASAdElement currentAdElement = displayedAdElement;
					if(currentAdElement !=null) {
						notifyLoaded(currentAdElement);
					}
				}

				//Expand the view and add it to the parent ViewGroup
				MraidController mraidController = getMRAIDController();
				executeOnUIThread(new Runnable() {
					@Override
					public void run() {
						setVisibility(VISIBLE);
					}
				});
				// if we need to wait the view appears or if we just need to expand it, we actually need to synchronize
				// on the state change received by the "stateListener" of this AdViewBase class.
				synchronized (stateListener) {
					String currentState = mraidController.getState();
					// Waits only when a state is known and the view is not yet expanded. A null
					// state skips both the expand and the wait.
					if (currentState != null && !"expanded".equals(currentState)) {
						mraidController.expand();

						try {
							stateListener.wait();
						} catch(InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

				if("expanded".equals(mraidController.getState())){
					SASAdElement currentAdElement = displayedAdElement;
					final int adDuration = currentAdElement != null ? currentAdElement.getAdDuration() : 0;
					if (adDuration>0) {
						final int updateFrequency = 250;
						timer = new Timer();
						// The countdown only runs while the MRAID view is viewable. Each 250 ms
						// tick takes 250 off the remainder. With adDuration 1000 the remainder
						// goes 750, 500, 250, 0, -250, so autoClose runs on the fifth viewable
						// tick (about 1250 ms). The task then cancels its own timer.
						timer.scheduleAtFixedRate(new TimerTask() {
							int remaining = adDuration;

							@Override
							public void run() {
								if (getMRAIDController().isViewable()) {
									remaining -= updateFrequency;
								}
								if (remaining < 0) {
									// Skips autoClose if a close is already in progress, but the
									// timer is cancelled either way.
									if (!isClosing()) {
										executeOnUIThread(new Runnable() {
											@Override
											public void run() {
												autoClose();
											}
										});
									}
									timer.cancel();
								}
							}
						}, updateFrequency, updateFrequency);
					}
				}

				//may have been set by notifyLoaded()
				RuntimeException storedError = error;
				if(storedError!=null){
					throw storedError;
				}
			}
		}

		// specific listener for interstitial that handles state switching between wait, expanding and releasing it when closing it
		public class InterstitialStateListener implements AdStateListener {

			public final InterstitialView view;
			public final SASInterstitial interstitial;

			public InterstitialStateListener(InterstitialView view, SASInterstitial interstitial) {
				this.view = view;
				this.interstitial = interstitial;
			}

			@Override
			public synchronized void onStateChanged(AdStateEvent event) {
				switch (event.getType()) {
					// Expanded. Runs on the listener's own monitor, which is the one
					// expandAndWait() waits on.
					case 0:
						// state when the fullscreen ad has been expanded
						// release the waiting thread
						synchronized (this) {
							notifyAll();
						}
						synchronized (this.interstitial) {
							// For keyword-bidding ads the shown callback is not fired from here.
							if(!view.keywordBidding){
								view.onAdShown(false);
							}
						}
						break;

					case 2:
						// ad has been closed
						this.interstitial.setShowing(false);
						// kill activity if it exists
						this.view.closeActivity();
						// The dismiss callback is posted to the main thread. For keyword-bidding
						// ads it only fires if the view was marked shown.
						MainThreadHandler.getHandler().post(() -> {
							synchronized (interstitial) {
								if((!view.keywordBidding || view.shown)&&interstitial.listener != null) {
									interstitial.listener.onInterstitialAdDismissed(interstitial);
								}
							}
						});
						break;
				}
			}
		}


		@Override
		public SASFormatType getExpectedFormatType() {
			return SASFormatType.INTERSTITIAL;
		}


		public void onAdShown(boolean displayNow) {
			this.shown = displayNow;
			if(listener !=null) {
				listener.onInterstitialAdShown(SASInterstitial.this);
			}

			AdEventLogger logger = remoteLogger;
			if(logger !=null) {
				logger.logAdShown(placement, getExpectedFormatType(), displayedAdElement);
			}
		}

		//Loads an ad on the given placement, unless an ad is already ready to be shown.
		@Override
		public void loadAd(
				SASAdPlacement placement, AdLoadListener listener, boolean skipLoadQueue, AdRequest callback, String debugReason) {
			//prevent reloading an already loaded ad on the same placement
			SASAdElement currentAdElement = getCurrentAdElement();

			remoteLogger = new AdEventLogger(
					false, placement
			);

			// While a ready ad exists, no new request is made. On the same placement the loaded
			// callback is replayed. On another placement the listener gets a failure. Both are
			// reported only if a listener is set.
			if (SASInterstitial.this.isReady()&&currentAdElement!=null) {
				synchronized (SASInterstitial.this) {
					if(SASInterstitial.this.listener !=null) {
						if(placement.equals(this.currentPlacement)) {
							SASInterstitial.this.listener.onInterstitialAdLoaded(SASInterstitial.this, currentAdElement);
						} else {
							IllegalStateException ex = new IllegalStateException("An ad was already loaded on a different placement,you need to show it before trying to load a new one");
							SASInterstitial.this.listener.onInterstitialAdFailedToLoad(SASInterstitial.this, ex);
						}
					}
				}
				return;
			}
			// currentPlacement only changes when a real load starts. The skipLoadQueue argument is
			// not used, and false is always passed on.
			this.currentPlacement = placement;
			super.loadAd(placement, new InterstitialLoadListener(listener), false, callback, debugReason);
		}

		@Override
		public void showContentView(View contentView) {
			//nothing to do for interstitials
		}

		/**
		 * Shows the interstitial, in a new transparent activity or in the current one.
		 * Notifies the listener of the failure if no ad is ready.
		 * @param waitOnReady true to display the interstitial in a new transparent activity when possible
		 */
		public void show(boolean waitOnReady) {
			if(!SASInterstitial.this.isReady()) {
				notifyShowFailed(new SASAdDisplayException(
						"No interstitial ad to show or the ad has expired.You need to call loadAd() first"));
			} else {
				setShowing(true);
				SASAdElement currentAdElement = getCurrentAdElement();
				boolean fullScreenDisplay=false;

				if(currentAdElement !=null) {
					fullScreenDisplay = currentAdElement.isDisplayInterstitialViewOnCurrentActivity();
				}

				// A transparent activity is used only when waitOnReady is set, the ad does not ask
				// for the current activity, and the ad is not keyword bidding.
				if(!waitOnReady || (fullScreenDisplay ) || keywordBidding ) {
					showWhenReady();
				} else {
					//Go display the interstitial in a new transparent activity
					Intent intent = new Intent(getContext(),SASInterstitialActivity.class);
					// Needed to start an activity from a context that may not be an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Identity hash used as the key under which the transparent activity finds
					// this view through the "InterstitialId" extra. The entry stays in
					// pendingInterstitials until removed elsewhere.
					long key = System.identityHashCode(this);
					SASInterstitial.pendingInterstitials.put(key,this);
					// Saved so closeActivity() can put the view back into its original container.
					expandParent=getExpandParentContainer();
					intent.putExtra("InterstitialId", key);
					getContext().startActivity(intent);
				}
			}
		}

		/**
		 * Displays the interstitial when ready. The interstitial must have loaded a fullscreen ad before being "ready".
		 */
		public final void showWhenReady() {
			synchronized (handlerLock) {
				Handler handler = this.handler;
				// With no handler, nothing is posted, and the show neither happens nor fails.
				if (handler != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								InterstitialLoadListener loadListener = readyElement;
								if(loadListener==null){
									throw new SASAdDisplayException("No interstitial are ready to be displayed.");
								}
								loadListener.expandAndWait(false);

								if(keywordBidding){
									SASAdElement currentAdElement = getCurrentAdElement();
									if ( currentAdElement != null) {
										AdCreative selectedMediationAdapterItem = currentAdElement.getSelectedMediationAd();
										if (selectedMediationAdapterItem != null) {
											selectedMediationAdapterItem.notifyDisplayed();
										}
									}
								} else {
									//release references to this Ad
									releaseViews();
								}
							} catch (SASAdDisplayException e) {
								notifyShowFailed(e);
							}
							// Cleared after every attempt, whether it worked or failed, so a
							// second show needs a new load.
							readyElement=null;
						}
					});
				}
			}
		}

		/**
		 * Closes the interstitial activity. The interstitial view is added back to its original parent view group
		 */
		public final void closeActivity() {
			Activity currentActivity = activity;
			if(currentActivity!=null){
				// put back the interstitial view in the original parent
				// close the activity
				activity = null;
				setExpandParentContainer(expandParent);
				currentActivity.finish();
			}
		}

		/**
		 * Releases the views of the ad to release their references.
		 */
		public void releaseViews() {
			//prevent memory leak
			super.releaseWebView();
			super.releaseVideoView();
		}

		public final void cancelTimer() {
			Timer currentTimer = timer;
			if(currentTimer!=null) {
				currentTimer.cancel();
				SCSLog.getSharedInstance().logDebug(TAG,"cancel timer");
			}
		}

		public final synchronized void notifyShowFailed(Exception e) {
			synchronized (SASInterstitial.this) {
				if(listener !=null) {
					listener.onInterstitialAdFailedToShow(SASInterstitial.this, e);
				}

				if(isShowing()) {
					setShowing(false);
					// Only closes if the interstitial was marked showing. A failure before show()
					// just notifies the listener.
					requestClose();
				}
			}
		}


		//----------------------------------------------------------------------------------------------
		// OVERRIDES
		//----------------------------------------------------------------------------------------------
		@Override
		public synchronized void onVideoEvent(int event) {
			super.onVideoEvent(event);
			if(listener !=null) {
				listener.onInterstitialAdVideoEvent(SASInterstitial.this, event);
			}
		}

		@Override
		public void setupCloseButton(String color, int duration, int position, int closeDelay, int countdownStyle, boolean showLoader, boolean showCountdown, boolean allowSkip, String ctaUrl, boolean try1) {
			// The last flag is always forced to false for interstitials.
			super.setupCloseButton(color, duration, position, closeDelay, countdownStyle, showLoader, showCountdown, allowSkip, ctaUrl, false);
		}

		@Override
		public void setVideoView(View video) {
			//nothing to do for interstitials
		}

		/**
		 * A no-op so the base class cannot drop the web view. Only releaseViews() frees it.
		 */
		@Override
		public void releaseWebView() {
			//only released through releaseViews()
		}

		@Override
		public void releaseVideoView() {
			//only released through releaseViews()
		}

		@Override
		public void onViewabilityChanged(ViewabilityState viewability) {
			SASAdElement adElement = displayedAdElement;
			if(adElement != null && adElement.getSelectedMediationAd() != null) {
				// For mediated ads, measured viewability is replaced. The ad counts as fully
				// visible only while expanded and as hidden otherwise.
				if ("expanded".equals(getMRAIDController().getState())) {
					//pixel and time are ignored on interstitial
					viewability = new ViewabilityState(true, 1.0, new Rect());
				} else {
					viewability = new ViewabilityState(false, 0.0, new Rect());
				}
			}
			super.onViewabilityChanged(viewability);
		}


		@Override
		public boolean isInterstitial() {
			return true;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			cancelTimer();
		}

		@Override
		public void onCloseButtonPressed() {
			super.onCloseButtonPressed();
			requestClose();
		}

		@Override
		public void close() {
			if (displayedAdElement != null) {
				SCSOpenMeasurementManager.AdViewSession openMeasurementAdSession = SCSOpenMeasurementManager.getInstance().getAdViewSession(getMeasuredAdView());
				if (openMeasurementAdSession != null) {
					openMeasurementAdSession.finishSession();
				}
			}

			synchronized (handlerLock) {
				Handler handler = this.handler;
				if(handler!=null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The base close runs on the handler thread. The waiters on
							// stateListener are then woken, so a pending expandAndWait() does not
							// stay blocked.
							InterstitialView.super.close();
							synchronized (stateListener) {
								stateListener.notifyAll();
							}
							cancelTimer();
						}
					});
				}
			}
		}

		@Override
		public synchronized void onAdClicked() {
			super.onAdClicked();
			if(listener !=null) {
				listener.onInterstitialAdClicked(SASInterstitial.this);
			}
			AdEventLogger logger = remoteLogger;
			if(logger !=null) {
				logger.logAdClicked(placement, getExpectedFormatType(), displayedAdElement);
			}
		}

		@Override
		public void reset() {
			readyElement=null;
			super.reset();
			shown = false;
			synchronized (stateListener) {
				// notify() wakes just one thread waiting in expandAndWait().
				stateListener.notify();
			}

		}

		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b){
			// Always passes changed as true, so the base layout runs on every pass.
			super.onLayout(true, l, t, r, b);
		}

	}
}
