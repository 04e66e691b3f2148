/*
 * Fetches an issue's cciobjects.json in the background, builds a new Issue from it and reports the
 * outcome to an IssueDownloadInitializationCallback on the main thread. The server is sent the
 * ETag cached from the last successful fetch, so an unchanged file comes back as Not Modified and
 * the cached Issue from IssueManager is reused. When the fetched issue is already marked
 * downloaded with a non-blank last-updated date, the server is asked for changed resources before
 * the new JSON is moved into place. Those files are deleted and their sizes are taken off the
 * issue's byte count so they are downloaded again.
 */
package com.valtalia.enews.protocol.http;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.internal.IssueDownloadInitializationCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.protocol.internal.IssueUpdateManager;
import com.valtalia.enews.settings.IConfigService;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * This class is responsible for downloading and
 * parsing the cciobjects.json.
 */
public class DownloadInitializer extends AsyncTask<Void,Void,DownloadInitializer.Result>
{
    private final String issueIdentifier;
    /**
     * Used as the request URL, stored on the new Issue, and passed back to the callback on
     * failure.
     */
    final String cciObjectsJsonUrl;
    HttpFileDownloader httpFileDownloader;
    /**
     * Relative to FileManager's root; each issue's JSON lands here first under its identifier and
     * moves into the issue folder only after it parses.
     */
    public static final String tempCciObjectsDirPath = "temp/cciobjects/";

    private final IssueDownloadInitializationCallback callback;
    /**
     * Request headers; replaced in the constructor by the protocol manager's headers for this
     * issue when the caller passes an empty map.
     */
    private Map<String, String> mHeader;

    /**
     * Execution of this task will return a new Issue instance
     * which needs further download actions for completion.
     * @param issueIdentifier The issue identifier, which is known by external caller.
     * @param cciObjectsJsonUrl The url where cciobjects.json can be fetched.
     * @param callback This callback is invoked after the task is executed.
     */
    public DownloadInitializer(
            String issueIdentifier,
            String cciObjectsJsonUrl,
            Map<String, String> headerData,
            IssueDownloadInitializationCallback callback)
    {
        this.issueIdentifier = issueIdentifier;
        this.cciObjectsJsonUrl = cciObjectsJsonUrl;
        this.mHeader = headerData;
        this.callback = callback;

        // If no header provider is registered, the empty map is kept and the request goes out
        // without extra headers.
        if ((headerData == Collections.EMPTY_MAP) || headerData.isEmpty() ) {
            //get headerData from the protocol manager
            if (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) {
                mHeader = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(issueIdentifier);
            }
        }

        httpFileDownloader=new HttpFileDownloader();
    }

    /**
     * Creates the shared temporary JSON directory and its parents if they are missing.
     */
    public static void cleanup()
    {
        FileManager.getInstance().getFile(tempCciObjectsDirPath).mkdirs();
    }

    /**
     * Runs on a worker thread. It returns one of three results: the cached issue on Not Modified,
     * a null issue with error information on HTTP or parse failure, or a freshly parsed issue on
     * success.
     */
    @Override
    public Result doInBackground(Void... param) {

        File targetFile = FileManager.getInstance().getFile(tempCciObjectsDirPath+ issueIdentifier);
        callback.downloadRequested(cciObjectsJsonUrl);
        HttpFileDownloader.Result httpFileDownloaderResult = httpFileDownloader.get(issueIdentifier, cciObjectsJsonUrl, getETag(), mHeader, targetFile);

        if (httpFileDownloaderResult instanceof HttpFileDownloader.NotModifiedResult){
            // IssueManager may hold no issue for this identifier, in which case onPostExecute
            // reports a failure whose message is "Not Modified".
            return new Result(IssueManager.getInstance().get(issueIdentifier), cciObjectsJsonUrl, "Not Modified");
        } 

        if (httpFileDownloaderResult instanceof HttpFileDownloader.FailedResult) {

            HttpFileDownloader.FailedResult failedResult = (HttpFileDownloader.FailedResult) httpFileDownloaderResult;
            CCIeNewsErrorInformation errorInformation = CCIeNewsNetworkingError.getErrorInformation(
                    CCIeNewsNetworkingError.CCIeNewsNetworkingErrorType.CCI_OBJECTS_JSON_DOWNLOAD_FAILED,
                    failedResult.responseCode, failedResult.exceptionMessage);

            return new Result(null, cciObjectsJsonUrl, errorInformation);

        }
        HttpFileDownloader.SuccesResult succesResult=((HttpFileDownloader.SuccesResult) httpFileDownloaderResult);
        try
        {
            // The issue as known before this refresh; it is used later only to look up sizes of
            // files that change events delete.
            Issue existingIssue = ((IssueManager) IssueManager.getInstance()).issueModified(issueIdentifier);
            FileManager.getInstance().getFile(issueIdentifier+"/OPS/").mkdirs();
            // Parses the downloaded temp file; a JSONException here skips every step below,
            // including storing the ETag.
            Issue nIssue = new Issue(issueIdentifier,cciObjectsJsonUrl,targetFile);

            // Get the online article url from the config service if available
            Object libServiceObject = ExternalLibServiceHandler.INSTANCE
                    .getLibServiceOfType(IConfigService.class);

            if (libServiceObject != null && libServiceObject instanceof IConfigService) {
                IConfigService service = (IConfigService) libServiceObject;
                String publicationId = InternalURLHandler.getPublicationIdFromObjectsJsonUrl(cciObjectsJsonUrl);
                String cciUrl = InternalURLHandler.getPublicationUrlFromObjectsJsonUrl(cciObjectsJsonUrl);
                String onlineArticleUrl = service.getPublicConfigStringForKey(cciUrl + "configs",
                        publicationId, ((IConfigService) libServiceObject).getONLINE_ARTICLE_URL_CONFIG_KEY());
                // A missing config value is stored as an empty string rather than null.
                if (onlineArticleUrl == null) {
                    onlineArticleUrl = "";
                }
                nIssue.getDataState().setOnlineArticleUrl(onlineArticleUrl);
            }
            // Downloaded with a last-updated date means this is a refresh of a complete issue, so
            // only changed files are invalidated instead of restarting the download.
            if (nIssue.getDataState().getDownloadState() == IssueDownloadState.DOWNLOADED &&
                    !nIssue.getDataState().getLastUpdatedDate().trim().isEmpty()){

                Log.d(getClass().getName(), "start requesting for change log event");
                nIssue.getDataState().setDownloadState(IssueDownloadState.DOWNLOADING);
                // Runs before the JSON is moved, so a 404 reset that wipes the issue folder cannot
                // delete the new cciobjects.json, which still sits in the temp directory.
                doEventRequest(nIssue, existingIssue);

            } else {
                // Fresh or partial download: counters carry over so progress resumes from what is
                // already on disk.
                nIssue.getDataState().set(
                        IssueDownloadState.DOWNLOADING,
                        cciObjectsJsonUrl,
                        nIssue.getDataState().getDownloadedBytes(),
                        nIssue.getDataState().getNumberOfDownloadedFiles());
            }

            File objectsFile = FileManager.getInstance().getFile(issueIdentifier+"/OPS/cciobjects.json");
            // The old copy is removed first so the rename can put the new file in its place.
            if(objectsFile.exists()) {
                objectsFile.delete();
            }
            targetFile.renameTo(objectsFile);
            nIssue.getDataState().setLastUpdated(succesResult.mLastModified);
            // Stored only after a successful parse, so a file that failed to parse is never
            // answered with Not Modified on the next request.
            storeETag(((HttpFileDownloader.SuccesResult) httpFileDownloaderResult).eTag);
            return new Result(nIssue, cciObjectsJsonUrl,"");
        }
        catch(JSONException e)
        {
            Log.e(getClass().toString(),"Could not parse cciobjects.json",e);
            // The unparsable temp file is removed; no ETag is written for it.
            FileManager.getInstance().delete( targetFile );

            CCIeNewsErrorInformation errorInformation = CCIeNewsNetworkingError.getErrorInformation(
                    CCIeNewsNetworkingError.CCIeNewsNetworkingErrorType.GENERIC_ERROR,
                    -1, "Could not parse cciobjects.json: " + e.getMessage());

            return new Result(null, cciObjectsJsonUrl, errorInformation);

        }

    }

    /**
     * Runs on the main thread. A non-null issue means success; otherwise both failure callbacks
     * fire, one with the URL and error details and one with the joined message.
     */
    @Override
    public void onPostExecute(Result result)
    {


        final Issue issue = result.issue;

        if(issue!= null){
            callback.downloadInitialized(issue);
        }else{
            callback.downloadInitializationFailed(cciObjectsJsonUrl, result.ccIeNewsErrorInformation);
            callback.downloadInitializationFailed(result.message);
        }
    }

    /*********************************************************
     * save the ETag for the issue
     * @param eTag the value returned from the server
     */
    private void storeETag(String eTag) {
        // A null ETag leaves any previously stored one in place.
        if (eTag != null) {//if we have one
            FileBatchIO.write(eTag, issueIdentifier +"/eTag");
        }
    }

    /**********************************************************
     * get the cached ETag for the current issue
     * @return the eTag as a String
     */
    private String getETag() {
        // Stored under the issue folder, so the 404 reset in doEventRequest also discards it.
        File eTagFile = FileManager.getInstance().getFile(issueIdentifier+"/eTag");
        if (eTagFile.exists()) {
            return FileBatchIO.readText(eTagFile);
        } else {
            return null;
        }
    }

    /************************************************************
     * If we receive a changed event from the cci server we need
     * to refresh the filelist to see if any files need updating.
     * @param nIssue the Issue object for this refresh
     */
    private void doEventRequest(Issue nIssue, Issue existingIssue) {
        // Asks the server which resources changed, sending the same headers used for the JSON.
        IssueUpdateManager.Result result = IssueUpdateManager.Companion.checkForUpdates(nIssue, mHeader);
        if (result instanceof IssueUpdateManager.Result.FailedResult) {

            // Only 404 triggers a reset; other failures leave the issue files and counters as they
            // are.
            if (((IssueUpdateManager.Result.FailedResult) result).getResponseCode() == 404) {

                // do a full-reset, if the response says issue is not found
                FileManager.getInstance().delete(issueIdentifier); // delete the folder
                FileManager.getInstance().getFile(issueIdentifier + "/OPS/").mkdirs();   // recreate it
                // Counters go to zero because every previously downloaded file was just deleted.
                nIssue.getDataState().set(
                        IssueDownloadState.DOWNLOADING,
                        cciObjectsJsonUrl,
                        0L,
                        0);
            }
        } else if (result instanceof IssueUpdateManager.Result.SuccessResult) {

            // Any other non-null type is treated as "no update"; the list is passed on as URIs.
            if (((IssueUpdateManager.Result.SuccessResult) result).getData() != null &&
                    ((IssueUpdateManager.Result.SuccessResult) result).getData() instanceof ArrayList) {

                Log.d(getClass().getName(), "got change event.");
                deleteFilesFromSystem(
                        ((IssueUpdateManager.Result.SuccessResult) result).getData(),
                        nIssue, existingIssue);
            } else {
                Log.d(getClass().getName(), "no event link for issue update, hence no update found");

            }
        }
    }

    /**
     * Deletes each changed resource from the issue's OPS folder and subtracts the old sizes from
     * the new issue's downloaded-byte total.
     */
    private void deleteFilesFromSystem(List<Uri> list, Issue nIssue, Issue existingIssue) {

        Log.d(getClass().getName(), "deleting all links that needs to be updated");

        long updateFileSize = 0;
        for (Uri u : list) {

            String filePath = u.getPath();
            // Keeps the path from the last "/OPS/" onward; e.g. "/pub/7/OPS/img/a.jpg" for issue
            // "abc" becomes "abc/OPS/img/a.jpg".
            String linksUnderOps = filePath.substring(filePath.lastIndexOf("/OPS/"));
            String basePath = issueIdentifier + linksUnderOps;
            if (!isInsideIssueOpsFolder(basePath)) {
                Log.w(getClass().getName(), "skipping path outside issue folder:" + basePath);
                continue;
            }
            Log.d(getClass().getName(), "deleting file from path:" + basePath);

            //compute the file size
            updateFileSize += existingIssue.getSizeOfFile(FileManager.getInstance().getFile(basePath).getName());
            FileManager.getInstance().delete(basePath);
        }

        // Only a positive total is subtracted, so URIs with no known size leave the count
        // untouched.
        if (updateFileSize > 0) {
            Log.d(getClass().getName(), "total deleted file size:" + updateFileSize);
            nIssue.getDataState().removedUpdatedResourcesFileSize(updateFileSize);
        }
    }

    /**
     * Resolves both paths canonically so "..", "." and symlinks cannot move a target outside the
     * folder.
     */
    private boolean isInsideIssueOpsFolder(String path) {
        try {
            // The trailing separator keeps a sibling such as "abc/OPSX" from passing the prefix
            // check.
            String base = FileManager.getInstance().getFile(issueIdentifier + "/OPS/").getCanonicalPath() + File.separator;
            String target = FileManager.getInstance().getFile(path).getCanonicalPath();
            return target.startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside and skipped.
            return false;
        }
    }


    public class Result
    {
        /**
         * Leaves the error information null; the message is used as given.
         */
        @Deprecated
        public Result(Issue issue, String requestUrl, String message){
            this.issue=issue;
            this.message = message;
            this.requestUrl = requestUrl;
        }

        public Result(Issue issue, String requestUrl, CCIeNewsErrorInformation ccIeNewsErrorInformation){
            this.issue = issue;
            this.ccIeNewsErrorInformation = ccIeNewsErrorInformation;
            this.requestUrl = requestUrl;
            // Joins description, reason and recovery suggestion with dots, using empty strings for
            // missing parts; e.g. description "X", no reason and suggestion "Y" give "X..Y".
            this.message = (ccIeNewsErrorInformation != null && ccIeNewsErrorInformation.getErrorDescription() != null ? ccIeNewsErrorInformation.getErrorDescription() : "")
                    + "."
                    + (ccIeNewsErrorInformation != null && ccIeNewsErrorInformation.getErrorReason() != null? ccIeNewsErrorInformation.getErrorReason() : "")
                    + "."+ (ccIeNewsErrorInformation != null && ccIeNewsErrorInformation.getRecoverySuggestion() != null ? ccIeNewsErrorInformation.getRecoverySuggestion() : "");
        }

        public Issue issue;
        public String message;

        public CCIeNewsErrorInformation ccIeNewsErrorInformation;
        public String requestUrl;
    }

}
