/*
 * Hosts the article pager and records whichever article the pager selects as the issue's current
 * article. issueId and parentActivity must be filled before onCreate runs, because onCreate loads
 * the Issue by that id. setup needs articlePageFragment to be assigned first, and it passes the
 * same id on to the fragment. Lifecycle and new-intent callbacks are forwarded to
 * AnalyticsService.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;

public class ArticlePageActivity
        extends Activity
        implements ArticlePageFragment.Events {

    ArticlePageFragment articlePageFragment;

    protected String issueId;

    protected String parentActivity;

    private Issue issue;

    @Override
    public void onArticleSelected(Article article) {
        // This writes to the Issue object shared through IssueManager. The fragment's loadHeader
        // and onResume read it back as the current article.
        this.issue.setCurrentArticle(article);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.issue = IssueManager.getInstance().get(issueId);
    }

    @Override
    public void onDestroy() {
        AnalyticsService.INSTANCE.activityDestroy(this);

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);

        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        AnalyticsService.INSTANCE.activityStop(this);
    }

    public void setup() {
        this.articlePageFragment.init(issueId);

        if (getActionBar() != null) {
            // The app icon follows the hide setting, while the up arrow is always shown.
            getActionBar().setDisplayShowHomeEnabled(!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isHideTopMenuAppIcon());
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void homeSelected() {
        Intent intent = new Intent();
        // parentActivity is used as an intent action limited to this app's package. CLEAR_TOP with
        // SINGLE_TOP brings back an existing instance and drops the activities above it instead of
        // stacking a new one.
        intent.setAction(parentActivity);
        intent.setPackage(getApplicationContext().getPackageName());
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        ArticlePageActivity.this.startActivity(intent);
    }
}
