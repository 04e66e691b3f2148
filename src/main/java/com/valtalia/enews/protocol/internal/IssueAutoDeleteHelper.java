/*
 * Decides which downloaded issues may be removed automatically and deletes them through
 * IssueManager. deleteOldIssues walks every issue data state and deletes each one that
 * isIssueEligibleForDelete accepts; eligibility combines the embed kit settings with the issue's
 * download time, state and lock flag.
 */
package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.logger.TimberUtils;

import java.util.List;

import timber.log.Timber;

class IssueAutoDeleteHelper {
    private static final String TAG = IssueAutoDeleteHelper.class.getCanonicalName();
    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    public static final int ISSUE_AUTO_DELETE_CHECKING_INTERVAL = (int) (10 * 60 * 1000L); // 10 mins before checking auto delete again

    public IssueAutoDeleteHelper() {
    }

    /**
     * Gets all the issuesIds of the issues that are eligible for auto delete and delete them
     */
    public static synchronized void deleteOldIssues() {
        // Synchronized on the class, so two calls never run their loops at the same time.
        List<CCIIssueDataState> dataStates = IssueManager.getInstance().getIssueDataStates();
        for (CCIIssueDataState issue : dataStates) {
            if (isIssueEligibleForDelete(issue)) {
                IssueManager.getInstance().delete(issue.getIssueIdentifier());
                Timber.d(TimberUtils.processTimberLogMessage("Issue deleted as expired : " + issue.getIssueIdentifier()));
            }
        }
    }

    public static boolean isIssueEligibleForDelete(final CCIIssueDataState issue) {
        final CCISettingsManager settingsManager = CCISettingsManager.INSTANCE;
        boolean isDeleteEnabled = settingsManager.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled() ;
        boolean isAutoRemovalOfPaperEedition = settingsManager.getCCIEmbedKitSettings().getDaysBeforeIssueAutoDelete() != 0;
        boolean isTimeStampValid = issue.getTimestampWhenDownloaded() != 0;
        boolean isIssueLocked = issue.getLockedFromAutoDelete();
        boolean isIssueChecked = !isIssueLocked;
        // Whole days since download, by integer division: with a 7-day setting, an issue 8.5 days
        // old gives 8 and qualifies, one 6.9 days old gives 6 and does not.
        boolean isIssueReadyToDelete = (((System.currentTimeMillis() - issue.getTimestampWhenDownloaded()) / (24 * 60 * 60 * 1000) >= settingsManager.getCCIEmbedKitSettings().getDaysBeforeIssueAutoDelete()));
        // All must hold: auto delete enabled, a non-zero day setting (zero turns removal off), not
        // downloading, a recorded download time (zero means none), and not locked from auto
        // delete.
        boolean isEligibleForDelete = isDeleteEnabled
                && isAutoRemovalOfPaperEedition
                && issue.getDownloadState() != IssueDownloadState.DOWNLOADING && isTimeStampValid
                && isIssueChecked
                && isIssueReadyToDelete;
        return isEligibleForDelete;
    }

    public static boolean isSufficientNumberOfIssueSavedForDelete(){
        final CCISettingsManager settingsManager = CCISettingsManager.INSTANCE;
        final List<CCIIssueDataState> dataStates = IssueManager.getInstance().getIssueDataStates();
        // True once the stored count reaches the setting, for example 5 issues with a setting of
        // 5.
        return (dataStates.size() >= settingsManager.getCCIEmbedKitSettings().getNumberOfIssueSavedBeforeAutoDelete());
    }
}
