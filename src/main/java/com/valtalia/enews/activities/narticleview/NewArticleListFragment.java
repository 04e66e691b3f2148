/*
 * Shows an issue's article groups as pages of a ViewPager, paired with a section tab strip whose
 * tabs come from the same group list, so a tab index equals a page index. Swiping a page selects
 * the matching tab, and tapping a tab moves the pager, records its first article and reports a
 * section event. The two skip flags stop each side's listener from reacting to the change the
 * other side makes in code. The issue must be set through init before setup builds the adapter,
 * and setup must run before onResume calls select. Download notifications for the same issue
 * refresh the list of the group that holds the article.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCISectionEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.ArticleDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.enews.util.SystemInformationUtil;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.resources.ArticleListStyleable;

public class NewArticleListFragment extends Fragment implements ArticleDownloadedListener {

    protected ViewPager articleListPagerView;
    protected SectionTabLayout articleListSectionTab;
    private NewArticleListPagerAdapter articleListViewAdapter;
    private boolean smart;
    private Issue issue;
    /// This flag is usefull for the moments when in code we are updating the tabs and we don't
    /// want the OnTabSelectedListener to be called
    private boolean mSkipOnTabSelectedListener = false;
    /// This flag is usefull for the moments when in code we are updating the pages and we don't
    /// want the OnPageSelectedListener to be called
    private boolean mSkipOnPageSelectedListener = false;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // Reads the fragment's XML attributes into smart, defaulting to false when the attribute
        // is absent; the TypedArray must be recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs,
                ArticleListStyleable.ArticleListFragment_);
        smart = a.getBoolean(ArticleListStyleable.ArticleListFragment__smart, false);
        a.recycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the adapter is released stops later downloads from reaching this
        // fragment; a download already posted still finds the adapter null and does nothing.
        Notifier.removeArticleDownloadedListener(this);
        articleListViewAdapter.destroy();
        articleListViewAdapter = null;
    }

    /**
     * Every other method dereferences issue, so this must run before setup and before any download
     * is reported.
     */
    public void init(String issueID) {
        issue = IssueManager.getInstance().get(issueID);
    }

    @Override
    public void articleDownloaded(final String issueID, final int index) {
        // Only downloads of this fragment's issue matter; runOnUiThread moves the list refresh
        // onto the UI thread whichever thread reports the download.
        if (issue.getId().equals(issueID)){
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // By the time the runnable runs, the activity may have been finished or
                    // released.
                    if (getActivity() == null || getActivity().isFinishing()){
                        return;
                    }
                    Article article = issue.getCCIArticleJsonModel().getCCIArticleModelByOriginalIndex(index);
                    if(articleListViewAdapter != null && article != null) {
                        // The fragment must still be attached, or refreshing its lists would touch
                        // views that are being torn down.
                        if (isAdded() && !isRemoving() && !isDetached()) {
                            articleListViewAdapter.refreshListForArticle(article);
                        }
                    }
                }
            });
        }
    }

    public void setup() {
        // The parent fragment must implement NewArticleEvents, or this cast throws; the adapter
        // forwards article clicks to it.
        articleListViewAdapter = new NewArticleListPagerAdapter(new WeakReference<Activity>(getActivity()), (NewArticleEvents) getParentFragment(), issue);
        articleListPagerView.setAdapter(articleListViewAdapter);
        // Building the tabs from the adapter's own group list keeps tab positions aligned with
        // pager positions.
        articleListSectionTab.createSectionTabsWithGroups(articleListViewAdapter.getGroups());
        articleListPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override //View pager
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                if (mSkipOnPageSelectedListener) {
                    return;
                }
                // Raising the tab flag means the select() below does not run the tab handler,
                // which would move the pager again, replace the current article and report a
                // section event.
                mSkipOnTabSelectedListener = true;
                // false marks a user page change, so pageChanged only touches the list of the
                // previously chosen group.
                articleListViewAdapter.pageChanged(false, position);
                articleListSectionTab.getTabAt(position).select();
                mSkipOnTabSelectedListener = false;
            }

        });
        articleListSectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mSkipOnTabSelectedListener) {
                    return;
                }

                // Holding this flag while the pager moves keeps onPageSelected from reselecting
                // the tab and calling pageChanged a second time.
                mSkipOnPageSelectedListener = true;

                // A tab jump always lands on the group's first article, which becomes both the
                // manager's selection and the issue's current article.
                Article article = issue.getCCIArticleJsonModel().getArticlesInGroup(tab.getPosition()).get(0);
                CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
                issue.setCurrentArticle(article);
                articleListPagerView.setCurrentItem(tab.getPosition());
                reportSectionEvent(CCIEventContextEnum.CCIEventContextEmbedKitArticleListView, CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation);

                mSkipOnPageSelectedListener = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });

        Notifier.addArticleDownloadedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resynchronises pager, tabs and lists with the group stored in
        // CCIArticleManager, with animation.
        select(true);
    }

    public void select(boolean animate) {
        // The stored group is clamped into range: with 5 pages a stored 7 becomes 0, and a stored
        // -1 becomes 0 while at least one page exists.
        int pos = CCIArticleManager.INSTANCE.getSelectedGroupPos();

        if (pos >= articleListViewAdapter.getCount()){
            pos = 0;
        } else if (pos == -1 && articleListViewAdapter.getCount() > 0){
            pos = 0;
        }

        // Calling setCurrentItem only on a real change avoids a redundant page change.
        if (articleListPagerView.getCurrentItem() != pos) {
            articleListPagerView.setCurrentItem(pos);
        }

        if (articleListSectionTab.getTabAt(pos) != null) {
            articleListSectionTab.selectTabByPos(pos);
            // the chosen article keeps its row marked; only a group put in range starts at its first
            if (pos != CCIArticleManager.INSTANCE.getSelectedGroupPos()) CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(pos, 0);
        }

        // pageChanged also makes the issue's current article belong to group pos.
        articleListViewAdapter.pageChanged(animate, pos);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void reportSectionEvent(CCIEventContextEnum context, CCIEventActionEnum action){
        // Section navigation carries no scroll position, so the percent is fixed at -1.
        float scrolledPercent = -1.0F;
        Page page = issue.getCurrentPage();
        EventPageInformation pageInformation = null;
        if (page != null) {
            pageInformation = new EventPageInformation(page.getSectionName(), page.getLayoutDesk(), page.getId(), page.getPageNo(), page.getName());
        } else {
            // Without a current page, every page field is an empty string and the section name is
            // also empty.
            pageInformation = new EventPageInformation("", "", "", "", "");
        }

        // requireContext throws if the fragment is no longer attached to a context.
        Notifier.sectionNavigated(new CCISectionEvent(context, action, page != null ? page.getSectionName() : "", scrolledPercent, Collections.EMPTY_MAP, SystemInformationUtil.getEnvironmentInformation(requireContext()), new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId()), pageInformation));
    }

}
