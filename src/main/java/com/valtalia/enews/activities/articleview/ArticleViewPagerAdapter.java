/*
 * Creates one ArticlePageWebView per pager position, loading the issue's page file for that
 * article. Live views are kept in a SparseArray keyed by position so they can be reloaded or asked
 * to report analytics. Views enter the array in instantiateItem before loading and leave it in
 * destroyItem after being destroyed.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.model.Issue;

public class ArticleViewPagerAdapter extends PagerAdapter {

    private Issue issue;
    /**
     * Holds only the positions the pager currently has instantiated.
     */
    private SparseArray<ArticlePageWebView> activeWebViews = new SparseArray<>();

    private Activity parentActivity;

    private static final String NOART="NOART";
    public ArticleViewPagerAdapter(Issue issue, Activity parentActivity) {
        this.issue = issue;
        this.parentActivity =parentActivity;
    }

    @Override
    public int getCount() {
        return issue.getArticles().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ArticlePageWebView webView = new ArticlePageWebView(parentActivity);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new ArticlePageWebClient(issue,position));
        // Must be stored before loadPage, which fetches the view from activeWebViews by position.
        activeWebViews.put(position, webView);

        // load it
        loadPage(position);

        container.addView(webView);
        return webView;
    }

    private void loadPage(int position) {

        ArticlePageWebView webView = activeWebViews.get(position);
        // set starting size
        webView.getSettings().setTextZoom(FontSizeHandler.currentFontSize());

        // A position without resources gets no URL and stays blank until reloadPage or
        // reloadActivePages loads it again.
        String pageFilename = issue.hasResourcesForArticle(position) ? (String) issue.getArticlePageFiles().get(position) : null;

        if (pageFilename != null) {
            String articleLocation = "file://" + issue.getFile(pageFilename).getPath();
            Log.i(getClass().getName(), "Now Loading '" + articleLocation + "'");
            webView.loadUrl(articleLocation);
        } else {
            Log.i(getClass().getName(), "Page not ready yet");
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ArticlePageWebView view = (ArticlePageWebView)object;
        container.removeView(view);
        view.destroy();

        activeWebViews.remove(position);
    }

    public void reloadActivePages() {
        // Iterating with keyAt reloads only instantiated positions, each picking up the current
        // font size as its text zoom.
        for (int i = 0; i < activeWebViews.size(); i++) {
            int key = activeWebViews.keyAt(i);
            loadPage(key);
        }
    }

    /**
     * Indices the pager has not instantiated, or has already destroyed, are ignored.
     */
    public void reloadPage(int index) {
        if (activeWebViews.get(index)!= null) {
            loadPage(index);
        }
    }

    // for recording screen being viewed
    public void notifySelectedArticleView(int selectedArticlePosition) {


        // Notifies view
        if (selectedArticlePosition>=issue.getArticles().size()) {
            // A position at or past the article count, e.g. 5 with 5 articles, is tracked as
            // NOART.
            AnalyticsServiceManager.INSTANCE.trackArticleView(NOART);
        } else if (issue.getCurrentArticle().getIndex()!=-1) {
            // The view is picked by the issue's current article index, not by the position
            // argument; index -1 or a position not yet instantiated reports nothing, and the
            // client still reports only once its page has loaded.
            if (activeWebViews.get(issue.getCurrentArticle().getIndex())!=null) {
                activeWebViews.get(issue.getCurrentArticle().getIndex()).notifyAnalyticsServiceForSelectedArticleView();
            }
        }
    }
}
