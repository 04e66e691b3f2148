package com.valtalia.enews.activities.pageview;

import android.util.Log;

import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;

import java.util.Stack;

/**
 * NavigationHistoryController keeps track of page navigation history
 * for an Issue, taking into account the differences in replica nature
 * (portrait and landscape).
 */
public class NavigationHistoryController {

    private static final String TAG = NavigationHistoryController.class.getName();

    /**
     * Holds portrait page indexes, with the most recent on top. In landscape each entry is the
     * first portrait index of its sheet. Adjacent duplicates are never pushed, but a page
     * revisited later appears again.
     */
    private Stack<Integer> mPageNavigationHistoryStack = new Stack<Integer>();
    private Issue mIssue;
    private String mIssueId;

    private boolean mIsPortrait = false;

    private boolean mIsEnabled = false;

    /**
     * -1 means no page is pending for updateNavigationHistoryIfNedded. For a printed replica in
     * landscape it holds a landscape index, otherwise a portrait one.
     */
    private int mCurrentPageIndex = -1;

    //region internal methods

    /**
     * This method calculates the page index before it is kept in history
     *
     * @param index - The page index to convert for the current orientation.
     * @return The page index to keep in the history stack
     */
    private int calculatePageIndex(int index) {
        int retVal = index;
        // Only printed replicas in landscape convert the index; digital issues and portrait keep
        // it as is.
        if (!mIssue.isDigital() && !mIsPortrait) {
            retVal = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(mIssue, index);
        }
        return retVal;
    }

    /**
     * Landscape and portrait indexes can change depending on the composition of
     * the Issue.  This method is used when the replica is switched between
     * landscape and portrait modes to rearrange the indexes in the navigation
     * history stack.
     */
    private void rearrangeReplicaIndexes() {
        Stack<Integer> tempStack = new Stack<>();
        Page page;

        // mIsPortrait still holds the orientation being left, because setOrientation updates it
        // after this runs.
        for (int n = 0; n < mPageNavigationHistoryStack.size(); n++) {
            int index = mPageNavigationHistoryStack.get(n);

            // Clamp indexes that lie beyond the last span
            if (index >= mIssue.getSpans().size()) {
                // The index lookups below read spans up to this index, so it must stay below the
                // span count.
                index = mIssue.getSpans().size() - 1;
            }

            Log.d(TAG, "current index value;" + index);
            // Leaving portrait, each entry collapses to the first portrait index of its sheet.
            // With the cover alone and pages 1-2 sharing a sheet, [0, 1, 2] becomes [0, 1] because
            // updateTempStack drops the repeated 1.
            if (mIsPortrait) {
                int landscapeIndex = PageViewIndexCalculationUtil.getLandscapePageIndexForPortraitPageIndex(mIssue, index);
                Log.d(TAG, "landscape index value:" + landscapeIndex + " for portrait index:" + index);
                this.updateTempStack(tempStack, landscapeIndex);
            } else {
                page = mIssue.getPages().get(index);
                if (PageViewIndexCalculationUtil.fillsWholeLandscapeSheet(mIssue, page)) {
                    Log.d(TAG, "portrait index value:" + index + " for landscape index:" + index);
                    this.updateTempStack(tempStack, index);
                } else {
                    // Leaving landscape, a two-page sheet expands to both portrait indexes, so an
                    // entry 1 becomes 1 and 2.
                    int secondPortraitIndex = index + 1;
                    Log.d(TAG, "portrait index value:" + index + " and " + secondPortraitIndex + " for landscape index:" + index);
                    this.updateTempStack(tempStack, index);
                    this.updateTempStack(tempStack, secondPortraitIndex);
                }
            }
        }

        if (!tempStack.isEmpty()) {
            // When leaving portrait, the top entry is dropped if it lies on the same sheet as the
            // current page, since the landscape view now shows that sheet.
            int currentLandscapeIndex = PageViewIndexCalculationUtil.getLandscapePageIndexForPortraitPageIndex(mIssue, mIssue.getCurrentPage().getIndex());
            int topStackLandscapeIndex = tempStack.peek();
            if ((currentLandscapeIndex == topStackLandscapeIndex) && mIsPortrait) {
                int removedPageIndex = tempStack.pop();
                Log.d(TAG, "removing last index from stack because of same current index in landscape mode:" + removedPageIndex);
            }
        }

        mPageNavigationHistoryStack.clear();
        mPageNavigationHistoryStack.addAll(tempStack);
    }

    /**
     * recalculates current page index depending on the orientation
     */
    private void recalculateCurrentPageIndex() {
        // mIsPortrait is still the old orientation, so portrait converts to a landscape index and
        // landscape to a portrait one. -1 stays -1 in both directions.
        if (mIsPortrait) {
            mCurrentPageIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(mIssue, mCurrentPageIndex);
        } else if (mCurrentPageIndex != -1) {
            mCurrentPageIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(mIssue, mCurrentPageIndex);
        }
    }

    /**
     * If history stack is empty or last element in the stack is not the same, push to the stack
     *
     * @param page
     */
    private void updateHistoryStack(Page page) {
        if (page != null && mIsEnabled) {
            int index = page.getIndex();
            // In a landscape printed replica the page index is a landscape index; the stack stores
            // the first portrait index of that sheet instead.
            if (!mIssue.isDigital() && !mIsPortrait) {
                index = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(mIssue, index);
            }

            // Pushes only when the stack is empty or the top differs, so staying on one page
            // records it once.
            if ((!mPageNavigationHistoryStack.isEmpty() && mPageNavigationHistoryStack.peek() != index) || mPageNavigationHistoryStack.size() == 0) {
                Log.d(TAG, "storing in history with page index: " + index);
                this.mPageNavigationHistoryStack.push(index);
            }
        }
    }

    /**
     * Same as {@link #updateHistoryStack}, but operating on a temporary stack
     *
     * @param stack
     * @param index
     */
    private void updateTempStack(Stack<Integer> stack, int index) {
        if ((!stack.isEmpty() && stack.peek() != index) || stack.size() == 0) {
            Log.d(TAG, "restoring in history with page index: " + index);
            stack.push(index);
        }
    }

    //endregion

    /**
     * Returns and removes the last navigation point in history, or -1 if there is no history
     *
     * @return - lastIndex in navigation history.
     */
    public int getLastHistory() {
        // -1 signals empty history. A real entry is removed, so each call moves one step back.
        int lastIndex = -1;

        if (hasHistory()) {
            lastIndex = mPageNavigationHistoryStack.pop();
        }

        return lastIndex;
    }

    /**
     * Fetches the Issue id from the navigation history
     *
     * @return The navigation history Issue id
     */
    public String getNavigationHistoryIssueId() {
        String navHistoryIssueId = null;
        if (mIssue != null) {
            navHistoryIssueId = mIssue.getId();
        }
        return navHistoryIssueId;
    }

    /**
     * Checks whether there are elements in the navigation history stack
     *
     * @return True if history has elements.  False if not.
     */
    public boolean hasHistory() {
        return !mPageNavigationHistoryStack.isEmpty();
    }

    /**
     * Loads the Issue for mIssueId from the IssueManager
     */
    public void init() {
        mIssue = IssueManager.getInstance().get(mIssueId);
    }

    /**
     * Sets the mIsEnabled flag for storing page history, reloads the Issue and clears the history
     *
     * @param issueId - The Issue id to initialize the session with
     */
    public void reset(String issueId, boolean enabled) {
        mIsEnabled = enabled;
        this.mIssueId = issueId;
        this.mIssue = null;
        init();
        mPageNavigationHistoryStack.clear();
        // Orientation falls back to landscape and no page is pending.
        mIsPortrait = false;
        mCurrentPageIndex = -1;
    }

    /**
     * setCurrentPageIndex sets the mCurrentPageIndex variable to the current page index
     *
     * @param index
     */
    public void setCurrentPageIndex(int index) {
        mCurrentPageIndex = this.calculatePageIndex(index);
    }

    /**
     * Set whether the orientation is portrait or landscape and, if it is a printed
     * replica, recalculate the index history
     *
     * @param isPortrait - Is the current orientation portrait?
     */
    public void setOrientation(boolean isPortrait) {
        // Only printed replicas remap indexes, and only on a real change. Both steps must run
        // before mIsPortrait is updated, because they read it as the orientation being left.
        // mIssue must be loaded.
        if (!mIssue.isDigital() && (isPortrait != mIsPortrait) && mIsEnabled) {
            recalculateCurrentPageIndex();
            this.rearrangeReplicaIndexes();
        }
        mIsPortrait = isPortrait;
    }

    /**
     * Call this method to force an update the navigation history
     */
    public void updateNavigationHistory() {
        updateHistoryStack(mIssue.getCurrentPage());
    }

    /**
     * updateNavigationHistoryIfNedded updates the history if
     * mCurrentPageIndex != -1, meaning the current page if different from the one
     * represented by the page index; and it at the same time sets mCurrentPageIndex=-1.
     * This avoids updating the history stack twice.
     */
    public void updateNavigationHistoryIfNedded() {
        // Converted through calculatePageIndex so it is in the same index space as
        // mCurrentPageIndex.
        int index = this.calculatePageIndex(mIssue.getCurrentPage().getIndex());

        // Records the page left behind only if a page was pending and the view has moved off it.
        if (mCurrentPageIndex != -1 && mCurrentPageIndex != index) {
            updateHistoryStack(mIssue.getPages().get(mCurrentPageIndex));
        }
        // Cleared unconditionally so a second call cannot push the same page twice.
        mCurrentPageIndex = -1;
    }
}
