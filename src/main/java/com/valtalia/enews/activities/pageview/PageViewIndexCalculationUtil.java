package com.valtalia.enews.activities.pageview;

import android.util.Log;

import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.util.AnalyticsService;

public class PageViewIndexCalculationUtil {

    private static final String TAG = PageViewIndexCalculationUtil.class.getName();

    /**
     * Returns an offset page number derived from the given page index.  This computes natural
     * page numbering based on the real page number, discriminating between physical and spread
     * pages.
     *
     * @param issue
     * @param page
     * @return The page numbering at the page index, starting at 1
     */
    public static int calculatePageNumberFromIndex(Issue issue, Page page) {
        // Skips dummy and interstitial pages. Spreads before the target add 2 and the target adds
        // 1, so cover, a spread, then the target gives 1 + 2 + 1 = 4. If the page is never
        // counted, the count for the whole issue is returned.
        int pageNumber = 0;
        for (int n = 0; n < issue.getPages().size(); n++) {
            Page currPage = issue.getPages().get(n);
            if (!currPage.isDummy() && !issue.isInterstitialPage(currPage)) {
                if (currPage.isSpread() && currPage != page) {
                    pageNumber += 2;  // Account for multiple pages in a spread
                } else {
                    pageNumber++;
                }
                if (currPage == page) break;
            }
        }
        return pageNumber;
    }

    /**
     * Returns whether the specified Page is either the cover or an explicitly
     * flagged single page (all explicitly flagged spans are the same in portrait
     * and landscape).  Depeding on whether the cover page aligns to the first
     * page of a spread, it will either appear as a single portrait that is
     * part of its partner spread in the landscape stack or it will appear taking
     * up a single landscape page index.  In either case the cover and the last
     * page in the stack (if there is an odd number of pages) need special
     * consideration when deciding whether a landscape page index maps to one
     * or two portrait page indexes.
     *
     * @param issue
     * @param page
     * @return True if the page is the cover or a single page that should map to
     * one landscape page index.  False if not.
     */
    public static boolean fillsWholeLandscapeSheet(Issue issue, Page page) {
        // The cover and the last span always stand alone on a landscape sheet, as do spreads,
        // pages flagged single, and dummies.
        boolean isFirst = page.getIndex() == 0;
        boolean isLast = page.getIndex() == (issue.getSpans().size() - 1);
        return isFirst || page.isSpread() || page.getPresentAsSingle() || isLast || page.isDummy();
    }

    /**
     * Landscape to portrait index mapping can change based on the orientation of the
     * first page of each spread.  Spreads that are not aligned to the left and single
     * pages map to one portrait index.  All other spreads map to two portrait indexes.
     * Returns the portrait index of the first page on the landscape sheet that holds
     * the given portrait index.
     *
     * @param issue
     * @param portraitIndex index in portrait repliac
     * @return The portrait index at which the containing landscape sheet starts
     */
    public static int getLandscapePageIndexForPortraitPageIndex(Issue issue, int portraitIndex) {
        // Returns -1 for a negative index. Reads spans up to portraitIndex, so the index must be
        // below the span count. With the cover alone and pages 1-2 paired, portrait 2 gives 1.
        int sheetStartIndex = -1;
        int next;
        for (int i = 0; i <= portraitIndex; i = next) {
            boolean fillsWhole = fillsWholeLandscapeSheet(issue, issue.getSpans().get(i).getPage(0));
            next = fillsWhole ? i + 1 : i + 2;
            sheetStartIndex = i;
        }
        return sheetStartIndex;
    }

    /**
     * Landscape to portrait index mapping can change based on the orientation of the
     * first page of each spread.  Spreads that are not aligned to the left and single
     * pages map to one portrait index.  All other spreads map to two portrait indexes.
     * Calculates the landscape page index based on the given portrait index using this
     * algorithm.
     *
     * @param portraitIndex index in portrait replica
     * @return The corresponding landscape replica index
     */
    public static int landscapePageIndexForPortraitPageIndex(Issue issue, int portraitIndex) {
        // Counts sheets up to the one holding portraitIndex. With the cover alone and pages 1-2
        // and 3-4 paired, portrait 2 gives 1 and portrait 3 gives 2. Returns -1 for a negative
        // index; the same span bound applies.
        int landscapeIndex = -1;
        int i = 0;
        while (i <= portraitIndex) {
            boolean fillsWhole = fillsWholeLandscapeSheet(issue, issue.getSpans().get(i).getPage(0));
            i += fillsWhole ? 1 : 2;
            landscapeIndex++;
        }
        return landscapeIndex;
    }

    /**
     * Landscape to portrait index mapping can change based on the orientation of the
     * first page of each spread.  Spreads that are not aligned to the left and single
     * pages map to one portrait index.  All other spreads map to two portrait indexes.
     * Calculates the portrait page index based on the given landscape index using this
     * algorithm.
     *
     * @param landscapeIndex A landscape replica index
     * @return The corresponding portrait replica index
     */
    public static int portraitPageIndexForLandscapePageIndex(Issue issue, int landscapeIndex) {
        // Walks landscapeIndex sheets from the start and returns the first portrait index of the
        // next one. With the layout above, landscape 2 gives 3 and landscape 0 gives 0. Reads the
        // page list, not the spans.
        int portraitIndex = 0;
        for (int i = 0; i < landscapeIndex; i++) {
            try {
                Page currPage = issue.getPages().get(portraitIndex);
                boolean fillsWhole = fillsWholeLandscapeSheet(issue, currPage);
                portraitIndex += fillsWhole ? 1 : 2;
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                Log.e(TAG, "Got exception for " + issue.getDataState().getCCIObjectsJsonUrl()
                        + " Publication name : " + issue.getPublicationName() + " Publication date : "
                        + issue.getDate(), indexOutOfBoundsException);
                AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0",
                        "Got IndexOutOfBoundsException for " + issue.getDataState().getCCIObjectsJsonUrl()
                                + " Publication name : " + issue.getPublicationName() + " Publication date : "
                                + issue.getDate(), indexOutOfBoundsException);
                // Past the last page, the result is clamped to the last page index after the
                // failure is logged and reported.
                if (portraitIndex >= issue.getPages().size()) {
                    Log.w(TAG, "Got some exception for index calculation , re-calculated now as : " + Integer.toString(issue.getPages().size() - 1));
                    return issue.getPages().size() - 1;
                }
            }
        }
        return portraitIndex;
    }
}
