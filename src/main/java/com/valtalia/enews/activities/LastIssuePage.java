/*
 * Keeps the last remembered issue id and page number in process-wide static fields, so callers can
 * check whether an issue was the last one opened.
 */
package com.valtalia.enews.activities;

public class LastIssuePage {

    private static String issueId;
    private static int page;

    public static boolean isLastOpenedIssue(String issueId) {
        // A null argument throws here, while an issue id that was never remembered only makes this
        // return false.
        return issueId.equals(LastIssuePage.issueId);
    }

    public static int lastOpenPage() {
        return page;
    }

    public static void rememberIssue(String issueId) {
        LastIssuePage.issueId = issueId;
    }

    public static void rememberPage(int pageNumber) {
        page = pageNumber;
    }
}
