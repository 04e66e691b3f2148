/*
 * Turns a networking error type and code into a CCIeNewsErrorInformation built from localized
 * string resources. Each error type maps to a resource name prefix, and a description, a failure
 * reason and a recovery suggestion are looked up by appending the three postfixes to it. A code
 * other than NON_HTTP_ERROR_CODE keeps the given type and passes the code as the description
 * argument, while NON_HTTP_ERROR_CODE switches to the generic prefix and passes the message as the
 * reason argument.
 */
package com.valtalia.enews.protocol.http;

import android.content.res.Resources;
import android.util.Log;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;

public class CCIeNewsNetworkingError {

    /**
     * A non-HTTP error code
     */
    public static final int NON_HTTP_ERROR_CODE = -1;
    private static final String TAG = CCIeNewsNetworkingError.class.getName();

    public enum CCIeNewsNetworkingErrorType {
        GENERIC_ERROR,
        CCI_OBJECTS_JSON_DOWNLOAD_FAILED,
        ISSUE_FILES_DOWNLOAD_FAILED,
    }

    /**
     * Appended to a prefix from convertCodeToString, e.g. cci_enews_networking_error_file_download
     * plus _failed_description names the description resource for ISSUE_FILES_DOWNLOAD_FAILED.
     */
    public static final String ERROR_DESC_MSG_POSTFIX = "_failed_description";
    public static final String FAILURE_REASON_MSG_POSTFIX = "_failed_reason";
    public static final String RECOVERY_SUGGESTION_MSG_POSTFIX = "_failed_recovery_suggestion";

    public static String convertCodeToString(CCIeNewsNetworkingErrorType errorType) {
        String errorTypeName = null;
        // A null type yields null, which getErrorInformation treats as having no information to
        // build.
        if (null != errorType) {
            switch (errorType) {
                case CCI_OBJECTS_JSON_DOWNLOAD_FAILED:
                    errorTypeName = "cci_enews_networking_error_cciobjects_json_download";
                    break;

                case ISSUE_FILES_DOWNLOAD_FAILED:
                    errorTypeName = "cci_enews_networking_error_file_download";
                    break;

                case GENERIC_ERROR:
                    errorTypeName = "cci_enews_error_during_issue_downloading";
                    break;

                // Unreachable for the three current constants; a new constant without a case here
                // maps to null, and getErrorInformation then returns null.
                default:
                    errorTypeName = null;
            }
        }
        return errorTypeName;
    }

    private static String getErrorDescription(String errorType, String args) {
        return CCIeNewsAndroidResourceManager.getInstance().getString(errorType + ERROR_DESC_MSG_POSTFIX, args, "");
    }

    public static CCIeNewsErrorInformation getErrorInformation(CCIeNewsNetworkingErrorType errorType, int errorCode, String message) {
        if (null != errorType) {
            String errorName = convertCodeToString(errorType);
            if (null != errorName && !errorName.isEmpty()) {
                if (NON_HTTP_ERROR_CODE != errorCode) {
                    try {
                        // Example: ISSUE_FILES_DOWNLOAD_FAILED with code 404 looks up
                        // cci_enews_networking_error_file_download_failed_description with the
                        // argument "404".
                        String errorDesc = getErrorDescription(errorName, Integer.toString(errorCode));

                        // Note that we give reason as null here.
                        String errorReason = getErrorReason(errorName, null);
                        String recoverySuggestion = getFailureRecoverySuggestion(errorName, null);
                        return new CCIeNewsErrorInformation(errorDesc, errorReason, recoverySuggestion, errorCode, message);
                    }
                    catch (Exception ex) {
                        // On a missing resource the same three lookups are tried once more; any
                        // other exception gives null.
                        if (ex instanceof Resources.NotFoundException) {
                            Log.d(TAG, "Error message for status code : " + Integer.toString(errorCode) + " and codeString : " + errorName + " not found in string resource file.");
                            String errorDesc = getErrorDescription(errorName, Integer.toString(errorCode));
                            String errorReason = getErrorReason(errorName, null);
                            String recoverySuggestion = getFailureRecoverySuggestion(errorName, null);
                            return new CCIeNewsErrorInformation(errorDesc, errorReason, recoverySuggestion, errorCode, message);
                        }

                        Log.e(TAG, "Could not prepare error information for code : " + Integer.toString(errorCode) + " Has exception : " + ex.getMessage());
                        return null;
                    }
                }
                else {
                    // The given type is discarded here; only the generic texts are used, and
                    // message fills the reason.
                    errorName = convertCodeToString(CCIeNewsNetworkingErrorType.GENERIC_ERROR);
                    String errorDesc = getErrorDescription(errorName, null);
                    String errorReason = getErrorReason(errorName, message);
                    String recoverySuggestion = getFailureRecoverySuggestion(errorName, null);
                    return new CCIeNewsErrorInformation(errorDesc, errorReason, recoverySuggestion, errorCode, message);
                }
            }
        }
        // Reached for a null type or a type with no resource prefix.
        return null;
    }

    private static String getErrorReason(String errorType, String args) {
        return CCIeNewsAndroidResourceManager.getInstance().getString(errorType + FAILURE_REASON_MSG_POSTFIX, args, "");
    }

    private static String getFailureRecoverySuggestion(String errorType, String args) {
        return CCIeNewsAndroidResourceManager.getInstance().getString(errorType + RECOVERY_SUGGESTION_MSG_POSTFIX, args, "");
    }
}
