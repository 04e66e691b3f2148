/*
 * Pager adapter with one ListView page per article group of an issue, the page count fixed by the
 * group names copied at construction. Each page built by instantiateItem is tracked in
 * mActiveListViews until destroyItem, so pageChanged and refreshListForArticle can refresh the
 * lists currently alive. Row clicks record the article in CCIArticleManager, report an analytics
 * event and pass the article to the events handler. pageChanged scrolls the affected lists to the
 * stored article and makes the issue's current article a member of the newly shown group.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.util.AnalyticsHelper;
import com.valtalia.enews.util.SystemInformationUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewArticleListPagerAdapter extends PagerAdapter {

    /**
     * May be null; clicks are then still recorded and reported but not forwarded.
     */
    private final NewArticleEvents mArticleEventHandler;
    private static final String TAG = NewArticleListPagerAdapter.class.getName();
    private List<String> mGroups = new ArrayList<String>();
    private Issue mIssue;
    private NewArticleEvents mEvents;
    /**
     * Added to in instantiateItem, removed from in destroyItem and cleared in destroy, so it holds
     * only pages the pager still shows.
     */
    private List<ListView> mActiveListViews = new ArrayList<ListView>();
    /**
     * A weak reference, so the adapter does not keep the activity alive; get() returns null once
     * the activity is collected.
     */
    private WeakReference<Activity> mActivityWeakReference;

    public NewArticleListPagerAdapter(WeakReference<Activity> activity, NewArticleEvents events, Issue issue) {
        mArticleEventHandler = events;
        mIssue = issue;
        // A copy, so later changes to the model's name list do not change getCount or the titles.
        mGroups = new ArrayList<String>(issue.getCCIArticleJsonModel().getGroupNames());
        mActivityWeakReference = activity;
    }

    public void destroy() {
        mActiveListViews.clear();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int pPagerPosition) {
        // The list adapter carries its group position, which pageChanged and refreshListForArticle
        // compare against.
        final NewArticleListAdapter adapter = new NewArticleListAdapter(mActivityWeakReference.get(), mIssue.getCCIArticleJsonModel().getArticlesInGroup(pPagerPosition), pPagerPosition);
        final CustomListView listView = new CustomListView(mActivityWeakReference.get());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.parseColor("#ffffff"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The clicked row position indexes this group's article list directly.
                Article article = mIssue.getCCIArticleJsonModel().getArticlesInGroup(pPagerPosition).get(position);
                CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
                ((NewArticleListAdapter) listView.getAdapter()).notifyDataSetChanged();
                reportEvent(article, CCIEventActionEnum.CCIEventActionEmbedKitArticleListCellClick, article.getIndex());
                if (mArticleEventHandler != null){
                    mArticleEventHandler.onArticleSelected(article, false);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                Log.d(TAG, "Article ListView onScrollStateChanged");
                // Reporting only when scrolling settles gives one event per drag rather than one
                // per scroll frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    float scrolledPercent = getScrolledPercent(listView);
                    reportEvent(mIssue, CCIEventContextEnum.CCIEventContextEmbedKitArticleListView, CCIEventActionEnum.CCIEventActionEmbedKitArticleListDragView, scrolledPercent);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        container.addView(listView);
        mActiveListViews.add(listView);
        return listView;
    }

    private float getScrolledPercent(CustomListView listView) {
        // Fraction of rows reached: last visible row 9 of 40 gives 9 / 40 = 0.225.
        return ((float) listView.getLastVisiblePosition() / (float) listView.getCount());
    }

    /**
     * Sets the first article of the group with position groupPos as the current active article
     * for the issue, unless the current article already belongs to that group
     */
    private void prioritizeDownloadingArticlesOfGroup(int groupPos) {
        // -1 means no group, and an empty group has no article to choose; both leave the issue's
        // current article unchanged.
        if (groupPos != -1) {
            List<Article> articles = mIssue.getCCIArticleJsonModel().getArticlesInGroup(groupPos);
            if (articles.size() > 0) {
                Article article;
                // If the current article of the issue belongs to the group which the user selected
                // don't change it
                if (mIssue.getCCIArticleJsonModel().getGroupPosByArticleId(mIssue.getCurrentArticle().getId()) != -1 &&
                        mIssue.getCCIArticleJsonModel().getGroupPosByArticleId(mIssue.getCurrentArticle().getId()) == groupPos) {
                    article = mIssue.getCCIArticleJsonModel().getCCIArticleModelById(mIssue.getCurrentArticle().getId());
                } else {
                    article = articles.get(0);
                }
                mIssue.setCurrentArticle(article);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Dropping the discarded list keeps later refreshes from touching views the pager has
        // removed.
        mActiveListViews.remove(object);
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    public int getGroupPosition(String name) {
        // Returns -1 when no group has that name.
        return mGroups.indexOf(name);
    }

    public List<String> getGroups() {
        return mGroups;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mGroups.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ListView itself, so identity comparison
        // suffices.
        return view == object;
    }

    public void pageChanged(boolean isScrollSelect, int groupPos) {
        // Update the active ListViews
        for (ListView listView : mActiveListViews) {
            NewArticleListAdapter adapter = (NewArticleListAdapter) listView.getAdapter();

            // On a user page change, only the list of the last selected group is touched, and only
            // when that group differs from the selected one: last 1 and selected 3 updates just
            // group 1's list; last 3 and selected 3 updates none.
            if (!isScrollSelect) {
                if (CCIArticleManager.INSTANCE.getLastSelectedGroupPos() == CCIArticleManager.INSTANCE.getSelectedGroupPos()
                        || adapter.getGroupPos() != CCIArticleManager.INSTANCE.getLastSelectedGroupPos()) {
                    continue;
                }
            }
            // Every list that reaches here scrolls to the same stored article index, whatever its
            // group.
            listView.smoothScrollToPosition(CCIArticleManager.INSTANCE.getSelectedArticleIndex());
            adapter.notifyDataSetChanged();
        }

        // The current active article should be an article that belongs to that group
        prioritizeDownloadingArticlesOfGroup(groupPos);
    }

    public void refreshListForArticle(Article article) {
        // An article found in no group gives -1, which matches no page's group position, so
        // nothing is refreshed.
        int groupPos = mIssue.getCCIArticleJsonModel().getGroupPosByArticleId(article.getId());
        for (ListView listView : mActiveListViews) {
            NewArticleListAdapter adapter = (NewArticleListAdapter) listView.getAdapter();
            if (adapter.getGroupPos() == groupPos) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void reportEvent(Issue issue, CCIEventContextEnum context, CCIEventActionEnum action, float scrolledPercent){
        // The scroll percent comes from getScrolledPercent; the activity reference supplies the
        // environment information.
        Notifier.readingEventOccurred(new CCIIssueEvent(context, action, issue.getIssueName(), scrolledPercent, Collections.EMPTY_MAP, SystemInformationUtil.getEnvironmentInformation(mActivityWeakReference.get()), new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId())));
    }

    private void reportEvent(Article article, CCIEventActionEnum action, float scrolledPos) {
        // Reports against the article view context, using the activity's base context for the
        // analytics call.
        AnalyticsHelper.Companion.reportArticleEvent(CCIEventContextEnum.CCIEventContextEmbedKitArticleView, action, article, mIssue, scrolledPos, Collections.emptyMap(), mActivityWeakReference.get().getBaseContext(), null);
    }
}
