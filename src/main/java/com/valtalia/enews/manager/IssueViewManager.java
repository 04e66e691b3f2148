/*
 * Opens issues and articles in the reader by building VIEW intents for ReaderActivity or starting
 * the article page activity, and can first download an issue from an epub URL. Every download
 * entry point forwards to one private method. It shows a non-cancelable progress dialog, starts
 * the download through IssueManager and reacts to its callbacks. Initialization enables the cancel
 * button; failures either show an error dialog or just dismiss the progress dialog. openIssue
 * picks the start page and article and dispatches to one of the show methods on the UI thread. The
 * activity is held through a weak reference and checked again before UI work in the failure and
 * open callbacks, and one lazily created instance is shared through getInstance.
 */
package com.valtalia.enews.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valtalia.enews.activities.LastIssuePage;
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_;
import com.valtalia.enews.api.CCIIssueViewManager;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.exception.ContentNotFoundException;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.internal.IssueDownloadCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.ReaderActivity;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.logger.TimberUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import timber.log.Timber;

import app.resources.StringIds;

public final class IssueViewManager implements CCIIssueViewManager {

	//==============================================================================================
	//	Constants
	//==============================================================================================

	private static final String TAG = IssueViewManager.class.getName();

	//==============================================================================================
	//	Variables
	//==============================================================================================

	private static CCIIssueViewManager issueViewManagerInstance = null;

	//==============================================================================================
	//	Constructors
	//==============================================================================================

	private IssueViewManager(){

	}

	//==============================================================================================
	//	Getters / Setters
	//==============================================================================================

	/**
	 * Gets tag
	 * @return Log tag
	 */
	public static String getTag(){
		return TAG;
	}

	//==============================================================================================
	//	Static Methods
	//==============================================================================================

	/**
	 * @return returns IssueViewManager instance
	 */
	public static CCIIssueViewManager getInstance(){

		if(null == issueViewManagerInstance) {

			issueViewManagerInstance = new IssueViewManager();
		}

		return issueViewManagerInstance;
	}

	//==============================================================================================
	//	Methods
	//==============================================================================================

	/**
	 * Closes reader view
	 * @param ctx - context, can be activity instance
	 */
	@Override
	public void closeReaderView(Context ctx) {

		// Sent through LocalBroadcastManager, so only receivers registered with it in this process
		// for this action get it.
		Intent closeIntent = new Intent("com.stibodx.action.close_reader");

		LocalBroadcastManager.getInstance(ctx).sendBroadcast(closeIntent);
	}

	/**
	 * Shows article in reader
	 * @param articleId - ID of the article to show
	 * @param issueModel - issue model for which we show article
	 * @param activity - current activity
	 * @throws ContentNotFoundException - throws if no article was found
	 */
	@Override
	public void showArticleInReader(String articleId, Issue issueModel, Activity activity, String parentActivity) throws ContentNotFoundException {

		// A missing article becomes ContentNotFoundException, which the download flow below
		// catches to fall back to showing the whole issue.
		Article article = issueModel.getArticle(articleId);

		if(null == article) {

			throw new ContentNotFoundException("No article with ID found " + articleId);
		}

		// The current article is stored on the issue model before either activity starts; only the
		// issue ID and parent travel in the intent.
		issueModel.setCurrentArticle(article);

		if(null != article.getId()) {

			// CLEAR_TOP with SINGLE_TOP makes Android reuse an existing article page activity on
			// the back stack instead of stacking a new one.
			NewArticlePageActivity_.IntentBuilder_ intent = NewArticlePageActivity_.intent(activity);

			intent.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.issueId(issueModel.getId()).parentActivity(parentActivity).start();
		}
		else {

			// Without an article ID this sends the same intent as showIssueInArticleViewMode.
			Intent intentArticleView =  new Intent();

			intentArticleView.setClass(activity, ReaderActivity.class);
			intentArticleView.setAction("com.valtalia.enews.reader.action.VIEW");
			intentArticleView.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issueModel.getId());
			intentArticleView.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
			intentArticleView.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, ViewMode.ARTICLE.name());
			activity.startActivity(intentArticleView);
		}
	}

	/**
	 * Shows issue in reader
	 * @param issueModel - IssueModel to show
	 * @param activity - activity instance
	 */
	@Override
	public void showIssueInArticleViewMode(Issue issueModel, Activity activity, String parentActivity) {

		Intent intentArticleView =  new Intent();

		intentArticleView.setClass(activity, ReaderActivity.class);
		intentArticleView.setAction("com.valtalia.enews.reader.action.VIEW");
		intentArticleView.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issueModel.getId());
		intentArticleView.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
		intentArticleView.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, ViewMode.ARTICLE.name());
		activity.startActivity(intentArticleView);
	}

	/**
	 * Shows issue in reader
	 * @param issueModel - IssueModel to show
	 * @param activity - activity instance
	 */
	@Override
	public void showIssueInPageViewMode(Issue issueModel, Activity activity, String parentActivity) {

		Intent intent =  new Intent();

		intent.setAction("com.valtalia.enews.reader.action.VIEW");
		intent.setClass(activity, ReaderActivity.class);
		intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issueModel.getId());
		intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
		// Same extras as article mode except that the view mode is PAGE.
		intent.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, ViewMode.PAGE.name());
		activity.startActivity(intent);
	}

	/**
	 * Shows issue in reader view
	 * @param issueModel - Issue to show
	 * @param activity - Activity instance
	 */
	@Override
	public void showIssueInReaderView(Issue issueModel, Activity activity, String parentActivity) {

		Intent intentIssueView = new Intent();

		intentIssueView.setAction("com.valtalia.enews.reader.action.VIEW");
		intentIssueView.setClass(activity, ReaderActivity.class);
		intentIssueView.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issueModel.getId());
		intentIssueView.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);

		// Issues without an enabled article index open page by page; otherwise they open in
		// article mode.
		if(!issueModel.enabledArticleIndex()) {

			intentIssueView.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, ViewMode.PAGE.name());
		}
		else {

			intentIssueView.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, ViewMode.ARTICLE.name());
		}

		activity.startActivity(intentIssueView);
	}

	/**
	 * Starts issue downloading with callback and shows issue once it is downloaded.
	 * If the article html file name given after article= in epubUrl matches an article, that article is opened.
	 * See also {@link CCISettingsManager#getCCIEmbedKitSettings()}
	 *
	 * @param activityRef - weak reference for activity where it is called and reference
	 */
	@Override
	public void startIssueDownloadAndShowIssueInReaderView(String epubUrl, WeakReference<Activity> activityRef,
														   String returnMessageToParent) {
		// The last argument is passed on as the parent activity; with no mode, showIssue uses the
		// URL's article parameter or falls back to showIssueInReaderView.
		startIssueDownloadAndShowIssueInReaderView(epubUrl, activityRef, returnMessageToParent, null, null, null);

	}

	@Override
	public void startIssueDownloadAndShowIssueInReaderView(String epubUrl, WeakReference<Activity> activityRef, String parentActivity, ViewMode mode) {
		// Forwards with no article or page identifier, so PAGE and ARTICLE modes keep the page
		// found from the URL.
		startIssueDownloadAndShowIssueInReaderView(epubUrl, activityRef, parentActivity, mode, null, null);
	}

	/**
	 *
	 * @param articleIdentifier - article ID that will be opened if mode is {@see ViewMode.ARTICLE}
	 * @param pageIdentifier - page ID that will be opened if mode is {@see ViewMode.PAGE}
	 */
	private void startIssueDownloadAndShowIssueInReaderView(String epubUrl, WeakReference<Activity> activityRef,
															final String parentActivity, final ViewMode mode,
															final String articleIdentifier, final String pageIdentifier) {

		// activityRef.get() is dereferenced here without a null check, so the caller must pass a
		// reference to a live activity.
		final ProgressDialog progressDialog = new ProgressDialog(activityRef.get());
		progressDialog.setTitle(StringIds.downloading_initial_title);
		progressDialog.setMessage(activityRef.get().getString(StringIds.downloading_message));
		progressDialog.setCanceledOnTouchOutside(false);
		// Back and outside touches cannot close the dialog; only the callbacks below dismiss it.
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);

		final DownloadOnClickListener cancelClickListener = new DownloadOnClickListener();
		progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,
				activityRef.get().getResources().getString(StringIds.downloading_cancel), cancelClickListener);
		progressDialog.show();
		// Cancel stays disabled until downloadInitialized hands the issue ID to the listener,
		// since before that it has nothing to delete.
		progressDialog.getButton(ProgressDialog.BUTTON_NEGATIVE).setEnabled(false);

		// Shown while showIssue launches the reader and dismissed once the launch call returns.
		final AlertDialog showIssueDialog = new AlertDialog.Builder(activityRef.get()).
				setTitle(StringIds.opening_title).
				setMessage(StringIds.opening_message).
				setCancelable(false).create();

		// Kept as a builder so each failure path can set its own message before showing it; the OK
		// button only closes the dialog.
		final AlertDialog.Builder downloadFailedDialog = new AlertDialog.Builder(activityRef.get()).
				setTitle(StringIds.download_failed_title).
				setPositiveButton(StringIds.download_failed_ok, (dialog, which) -> {});

		// Turns the epub URL into an HTTP URL, then into the object JSON URL, then takes the issue
		// ID from it; used for the state check and log lines.
		final String issueId = InternalURLHandler.issueIdFromIssueUrl(InternalURLHandler.cciObjectJsonUrlFromHttpUrl(InternalURLHandler.httpUrlfromEPub(epubUrl)));
		// True when IssueManager has no state for the issue or its state is neither DOWNLOADING
		// nor DOWNLOADED; it is captured before the download starts.
		boolean freshDownload = IssueManager.getInstance().getIssueDataState(issueId) == null
				|| (IssueManager.getInstance().getIssueDataState(issueId).getDownloadState() != IssueDownloadState.DOWNLOADING
				&& IssueManager.getInstance().getIssueDataState(issueId).getDownloadState() != IssueDownloadState.DOWNLOADED);

		((IssueManager) IssueManager.getInstance()).startBackgroundDownload(epubUrl, 0, Collections.EMPTY_MAP,
				new IssueDownloadCallback() {

					@Override
					public void downloadRequested(String obsoleteIssueId) {

					}

					@Override
					public void downloadInitialized(Issue newIssueModel) {

						// From here on, pressing Cancel deletes this issue through the listener.
						cancelClickListener.setIssueId(newIssueModel.getId());
						progressDialog.setTitle(StringIds.downloading_title);
						progressDialog.getButton(ProgressDialog.BUTTON_NEGATIVE).setEnabled(true);
					}

					@Override
					public void downloadFailed(final String issueId,
											   final CCIeNewsErrorInformation errorInfo) {
						// The error dialog appears only when the embed settings allow it and the
						// activity still exists; otherwise the failure is only logged and the
						// progress dialog closed.
						if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().shouldShowDownloadFailedUI()
								&& activityRef.get() != null) {
							((Activity) activityRef.get()).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Checked again on the UI thread because the activity may have
									// finished between posting and running.
									if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
										String message = errorInfo.getErrorDescription() + "\n" + errorInfo.getRecoverySuggestion();
										showDownloadingPostOpenFailed(issueId, message);
									}
								}
							});
						}
						else {
							Timber.d(TimberUtils.processTimberLogMessage("Download was failed for issue : " + issueId));
							if (activityRef.get() != null) {
								progressDialog.dismiss();
							}
						}
					}

					@Override
					public void downloadInitializationFailed(String issueId) {
					}

					@Override
					public void downloadStarted(String issueId) {
					}

					@Override
					public void downloadCompleted(Issue aIssueModel) {
					}

					@Override
					public void downloadInitializationFailed(String profileId,
															 final CCIeNewsErrorInformation errorInfo) {
						Log.e(TAG, " Download initialization failed for :" + errorInfo.getErrorDescription());
						if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().shouldShowDownloadFailedUI()
								&& activityRef.get() != null) {
							((Activity) activityRef.get()).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (activityRef.get() != null && ((Activity) activityRef.get()).isFinishing() == false) {
										String message = errorInfo.getErrorDescription() + "\n" + errorInfo.getRecoverySuggestion();
										// Unlike downloadFailed, this message carries no issue ID.
										showDownloadingFirstPageFailed(message);
									}
								}
							});
						}
						else {
							// issueId here is the one derived from the URL above, since this
							// callback's own parameter is named profileId.
							Timber.d(TimberUtils.processTimberLogMessage("Download was failed for issue : " + issueId));
							if (activityRef.get() != null) {
								progressDialog.dismiss();
							}
						}
					}

					@Override
					public void openIssue(final Issue aIssueModel) {
						// Dialog and activity work runs on the UI thread; if the activity is
						// already gone, nothing is shown and the progress dialog stays open.
						if (activityRef.get() != null) {
							((Activity) activityRef.get()).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
										Log.d(TAG, "run: showIssue : " + issueId);
										showIssue(aIssueModel, freshDownload);
									}
								}
							});
						}
					}

					private void showIssue(Issue aIssueModel, boolean freshDownload) {

						progressDialog.dismiss();

						showIssueDialog.show();
						// start counts page slots, a spread taking two; the loop turns it into an
						// index into the page list.
						int start = findPageIndex(epubUrl, aIssueModel);
						// Example: pages single, spread, single and start 3: slots go 0 to 1, then
						// 1 to 3, and at index 2 the count equals 3, so the index is 2. Start 2
						// falls inside the spread, is never hit and leaves 0.
						int currentPageIndex = 0;
						int nextLastPageOnSpread = 0;
						for (int index = 0; index < aIssueModel.getPages().size(); index++) {
							//count page slots (a spread takes two) until the requested page index is reached
							if (nextLastPageOnSpread == start) {
								currentPageIndex = index;
								break;
							} else {
								if (((Page) aIssueModel.getPages().get(index)).isSpread()) {
									nextLastPageOnSpread += 2;
								} else {
									nextLastPageOnSpread++;
								}
							}
						}
						// Set before the mode dispatch; the PAGE and ARTICLE branches may replace
						// it with an identifier-based page.
						aIssueModel.setCurrentPage(currentPageIndex);

						// Recorded after findPageIndex has run, so its last-opened check saw the
						// previously remembered issue.
						LastIssuePage.rememberIssue(aIssueModel.getId());

						// Whenever the query contains "article", the loop below overwrites this
						// value with the last part containing "article=", minus ".html". For
						// example, "page=2&article=a12.html" gives "a12".
						String articleHtmlFileName = Uri.parse(epubUrl).getQueryParameter("article");
						String query = Uri.parse(epubUrl).getQuery();
						if (query != null && query.contains("article")) {
							String[] queryParts = query.split("&");
							for (String part : queryParts) {
								if (part.contains("article=")) {
									articleHtmlFileName = part.split("=", 2)[1].replace(".html", "");
								}
							}
						}
						String articleId = null;
						// An empty name or "undefined" counts as no article.
						if (!TextUtils.isEmpty(articleHtmlFileName) && !articleHtmlFileName.equals("undefined")) {
							// Matching is by substring and the first hit wins, so the name "a1"
							// also matches a file "a12.html" if that article comes first.
							for (Article item : aIssueModel.getArticles()) {
								if (item.getHtmlFile() != null && item.getHtmlFile().contains(articleHtmlFileName)) {
									articleId = item.getId();
									break;
								}
							}
						}

						// With no mode, a matched article opens directly. If nothing matched, or
						// the article lookup throws, the issue opens in the mode chosen by
						// showIssueInReaderView.
						if (mode == null) {
							if (articleId != null) {
								try {
									showArticleInReader(articleId, aIssueModel, ((Activity) activityRef.get()), parentActivity);
								} catch (ContentNotFoundException e) {
									Log.w(TAG, "showIssue: " + e.getMessage(), e);
									showIssueInReaderView(aIssueModel, ((Activity) activityRef.get()), parentActivity);
								}
							} else {
								showIssueInReaderView(aIssueModel, ((Activity) activityRef.get()), parentActivity);
							}
                        }
                        else if (mode.ordinal() == ViewMode.PAGE.ordinal()) {

                        	// A page ID that the issue knows replaces the page computed from the
                        	// URL; an empty or unknown ID keeps that page.
                        	if (!TextUtils.isEmpty(pageIdentifier) && aIssueModel.getPageById(pageIdentifier) != null) {

                                aIssueModel.setCurrentPage(aIssueModel.getPageById(pageIdentifier));
                            }

                            showIssueInPageViewMode(aIssueModel, ((Activity) activityRef.get()), parentActivity);
                        }
                        else {
							// A known article ID becomes the current article, and its page the
							// current page if it has one, before the article opens. Otherwise the
							// issue opens in article mode.
							if (!TextUtils.isEmpty(articleIdentifier) && aIssueModel.getArticleById(articleIdentifier) != null) {

                            	Article article = aIssueModel.getArticleById(articleIdentifier);
								if(article != null) {
									aIssueModel.setCurrentArticle(articleIdentifier);
									if (article.getPage() != null) {
										aIssueModel.setCurrentPage(article.getPage());
									}
								}
								try {
									showArticleInReader(articleIdentifier, aIssueModel, ((Activity) activityRef.get()), parentActivity);
								} catch (ContentNotFoundException e) {
									Log.w(TAG, "showIssue: " + e.getMessage(), e);
									showIssueInArticleViewMode(aIssueModel, ((Activity) activityRef.get()), parentActivity);
								}
							} else {
								showIssueInArticleViewMode(aIssueModel, ((Activity) activityRef.get()), parentActivity);
							}
                        }

						// Dismissed right after the start call returns; the launched activity is
						// not waited for.
						showIssueDialog.dismiss();

					}

					// Uses a page number embedded in the URL first, then the remembered page if
					// this issue was the last one opened, and 0 otherwise.
					private int findPageIndex(String targetPage, Issue aIssueModel) {
						if (InternalURLHandler.containsPageNumber(targetPage)) {
							return InternalURLHandler.pageIndexFromPublicationUrl(targetPage);
						} else if (LastIssuePage.isLastOpenedIssue(aIssueModel.getId())) {
							return LastIssuePage.lastOpenPage();
						}
						return 0;
					}

					//==============================================================================================

					private void showDownloadingFirstPageFailed(final String message) {

						progressDialog.dismiss();
						downloadFailedDialog.setMessage(message);

						downloadFailedDialog.show();
					}

					private void showDownloadingPostOpenFailed(final String issue, final String message) {

						// Prefixes the issue ID, e.g. issue "X" and message "M" give "X : M".
						final String aMessage = issue + " : " + message;
						downloadFailedDialog.setMessage(aMessage);

						progressDialog.dismiss();
						downloadFailedDialog.show();
					}

				});
	}

	@Override
	public void startIssueDownloadAndShowArticleInReaderView(String obsoleteIssueId, WeakReference<Activity> activityRef,
															 final String parentActivity, final String articleIdentifier) {
		// The first argument is forwarded as the epub URL that the download and issue ID
		// derivation use.
		startIssueDownloadAndShowIssueInReaderView(obsoleteIssueId, activityRef, parentActivity, ViewMode.ARTICLE, articleIdentifier, null);
	}

	@Override
	public void startIssueDownloadAndShowPageInReaderView(String obsoleteIssueId, WeakReference<Activity> activityRef,
														  final String parentActivity, final String pageIdentifier) {
		startIssueDownloadAndShowIssueInReaderView(obsoleteIssueId, activityRef, parentActivity, ViewMode.PAGE, null, pageIdentifier);
	}

	//==============================================================================================
	//	Inner Classes
	//==============================================================================================

	/**
	 * Dialog's button click listener class
	 */
	public class DownloadOnClickListener implements DialogInterface.OnClickListener {

		//==============================================================================================
		//	Variables
		//==============================================================================================

		private String mId = null;

		/**
		 * Private, so only this class creates listeners and supplies their issue ID.
		 */
		private DownloadOnClickListener() {}

		//==============================================================================================
		//	Setters / Getters
		//==============================================================================================

		/**
		 * Sets issue ID
		 * @param id - issue ID
		 */
		public void setIssueId(String id){

			this.mId = id;
		}

		//==============================================================================================
		//	Methods
		//==============================================================================================

		/**
		 * Called when dialog button is clicked. Deletes the issue if the negative button was clicked.
		 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {

			//delete issue if negative button clicked
			if(DialogInterface.BUTTON_NEGATIVE == which){

				// A null or blank ID deletes nothing.
				if((null != this.mId) && (!this.mId.trim().isEmpty())){

					IssueManager.getInstance().delete(this.mId);
				}
			}
		}
	}

}
