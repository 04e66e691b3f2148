/*
 * Pages through an issue's articles in a ViewPager and shows, in a WebView, a header built from an
 * HTML template for the current article. init must load the issue before onActivityCreated creates
 * the pager adapter from it. When a page is selected, the host is told first, so it sets the
 * issue's current article, and then the header is reloaded from that article. From
 * onActivityCreated until onDestroyView it listens to Notifier for article downloads, reloading
 * the downloaded page and the header on the UI thread.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.events.notification.ArticleDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.util.FileBatchIO;

import java.io.File;

public class ArticlePageFragment
        extends Fragment
        implements ArticleDownloadedListener {

    private Issue issue;
    private Events events;
    private ArticleViewPagerAdapter articleViewPagerAdapter;
    /**
     * Holds the article index whose header is shown, or -1 for none, so loadHeader can skip
     * reloading the same article.
     */
    private int lastLoadedHeader = -1;

    protected ViewPager pager;

    protected WebView articleHeader;

    @Override
    public void articleDownloaded(String issueId, final int articleIndex) {
        // Downloads for other issues are ignored.
        if (!issueId.equals(issue.getId())) {
            return;
        }

        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so the
        // views are only touched on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity().isFinishing()) {
                    return;
                }

                // A header skipped earlier for missing resources left lastLoadedHeader unchanged,
                // so this call can now load it.
                refreshHeader(ArticlePageFragment.this);
                viewPagerAdapterOf(ArticlePageFragment.this).reloadPage(articleIndex);
            }

        });
    }

    public void goToNextArticle() {
        int index = issue.getCurrentArticle().getIndex();
        // At the last article the index stays the same, so setCurrentItem does not change the
        // page.
        if (index < issue.getArticles().size() - 1) {
            index++;
        }
        pager.setCurrentItem(index);
    }

    public void goToPreviousArticle() {
        int index = issue.getCurrentArticle().getIndex();
        if (index > 0) {
            index--;
        }
        pager.setCurrentItem(index);
    }

    public void init(String issueId) {
        this.issue = IssueManager
                .getInstance()
                .get(issueId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Notifier.addArticleDownloadedListener(this);

        // JavaScript is enabled so the header template's scripts can run, and
        // ArticleViewHeaderWebClient receives this fragment.
        articleHeader.getSettings().setJavaScriptEnabled(true);
        articleHeader.setWebViewClient(new ArticleViewHeaderWebClient(this));

        articleViewPagerAdapter = new ArticleViewPagerAdapter(issue, getActivity());

        pager.setAdapter(articleViewPagerAdapter);
        // With state saving off the pager does not restore its own position. onResume sets it from
        // the issue's current article instead.
        pager.setSaveEnabled(false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            public void onPageSelected(int position) {
                // The order matters: the host must update the current article before refreshHeader
                // reads it, or the header would show the previous article.
                eventsOf(ArticlePageFragment.this).onArticleSelected(issueOf(ArticlePageFragment.this).getArticles().get(position));
                viewPagerAdapterOf(ArticlePageFragment.this).notifySelectedArticleView(position);
                refreshHeader(ArticlePageFragment.this);
            }
        });

        loadHeader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.events = (Events) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This mirrors the registration in onActivityCreated, so no downloads are delivered after
        // the view is gone.
        Notifier.removeArticleDownloadedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager follows the issue's current article, which the article list may have changed
        // while this fragment was paused.
        pager.setCurrentItem(issue.getCurrentArticle().getIndex());
    }

    public void reloadActiveArticles() {
        articleViewPagerAdapter.reloadActivePages();
    }

    public void select(Article article) {
        pager.setCurrentItem(article.getIndex());
    }

    public interface Events {
        void onArticleSelected(Article article);
    }

    public static ArticleViewPagerAdapter viewPagerAdapterOf(
            ArticlePageFragment articlePageFragment) {

        return articlePageFragment.articleViewPagerAdapter;
    }

    public static Events eventsOf(ArticlePageFragment articlePageFragment) {
        return articlePageFragment.events;
    }

    public static Issue issueOf(ArticlePageFragment articlePageFragment) {
        return articlePageFragment.issue;
    }

    public static void refreshHeader(ArticlePageFragment articlePageFragment) {
        articlePageFragment.loadHeader();
    }

    private void loadHeader() {
        Article article = issue.getCurrentArticle();

        // Repeated calls for the same article, such as from a page change and a download, load the
        // header only once.
        if (article.getIndex() == lastLoadedHeader) {
            return;
        }

        // Without resources nothing is loaded and lastLoadedHeader keeps its old value, so a later
        // call retries.
        if (issue.hasResourcesForArticle(article)) {

            lastLoadedHeader = article.getIndex();

            File file = issue.getFile(article.getArticleHeaderHtmlFile());

            // Page numbers are shown from 1: a page index of 0 fills {{page}} with "1". The group
            // name, group color and issue date replace their placeholders as they are.
            String articleHeaderMarkup = FileBatchIO.readText(file)
                    .replace(
                            "{{page}}",
                            "" + (article.getPage().getIndex() + 1))

                    .replace(
                            "{{group}}",
                            article.getGroup().getName())

                    .replace(
                            "{{groupcolor}}",
                            article.getGroup().getColor())

                    .replace(
                            "{{date}}",
                            issue.getUniformDate());

            // The base URL is the template file itself, so relative links in the markup resolve
            // beside it.
            articleHeader.loadDataWithBaseURL(
                    "file://" + file.getPath(),
                    articleHeaderMarkup,
                    "text/html",
                    "UTF-8",
                    null);
        }
    }
}
