/*
 * Classifies and converts the URL strings the reader handles: the cci-epub and scci-epub issue
 * schemes, their http(s) forms, the cciobjects.json address under an issue's OPS folder, and
 * cci-callback URLs. Conversions chain: httpUrlfromEPub rewrites the scheme, then
 * cciObjectJsonUrlFromHttpUrl turns a content.epub or objects json address into the objects json
 * address. parameterValue reads query values for the page and callback id helpers. Issue ids are
 * SHA-1 hex digests of the issue URL, and a single offline ETag is kept in the offline/etag file
 * through FileManager and FileBatchIO.
 */
package com.valtalia.enews.protocol.internal;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

/**
 * Class for handling internally used urls.
 */
public class InternalURLHandler {

    private static final String TAG = "InternalURLHandler";

    public static Uri OPSUrlFromCCIObjectJsonUrl(String jsonObjectUrl) {
        Uri dataUri = Uri.parse(jsonObjectUrl);

        // The start of the last path segment in the raw string marks the cut, so a URL whose path
        // ends in /a/OPS/cciobjects.json keeps everything up to and including /a/OPS/.
        int indexOfLastPathSegment = jsonObjectUrl.lastIndexOf(dataUri.getLastPathSegment());

        return Uri.parse(jsonObjectUrl.substring(0, indexOfLastPathSegment));
    }

    public static boolean isExternalUrl(Uri url) {
        // A URL is external only when all four tests fail: scheme not exactly "file"
        // (case-sensitive), path not "about", host not "cci-callback", and scheme not cci-callback
        // in any case.
        return !url.getScheme().equals("file") && !url.getPath().equals("about")
                && !url.getHost().equals("cci-callback") && !url.getScheme().equalsIgnoreCase("CCI-CALLBACK");
    }

    private static boolean isHttpCCIJsonUrl(Uri url) {
        // The scheme may be http or https in any case, but the path suffix must match
        // /OPS/cciobjects.json exactly.
        if ((url.getScheme().equalsIgnoreCase("http") || url.getScheme().equalsIgnoreCase("https"))
                && url.getPath().endsWith("/OPS/cciobjects.json")) {
            return true;
        }
        return false;
    }

    public static String cciObjectJsonUrlFromHttpUrl(String httpUrl) {
        Uri httpUri = Uri.parse(httpUrl);
        if (isHttpCCIJsonUrl(httpUri)) {
            return httpUrl;
        }

        if (isCCIContentEpub(httpUri)) {
            // The segment test ignores case, so the suffix is searched in a lowercase copy.
            String dataUrlString = httpUrl.substring(0,
                    httpUrl.toLowerCase(Locale.ENGLISH).indexOf("/content.epub"));
            // Everything before the first /content.epub is kept and OPS/cciobjects.json is
            // appended as a child path, so a URL ending in /issue/content.epub becomes one ending
            // in /issue/OPS/cciobjects.json; a query after content.epub is dropped with the cut.
            Uri.Builder builder = Uri.parse(dataUrlString).buildUpon();
            builder.appendEncodedPath("OPS/cciobjects.json");
            return builder.build().toString();
        }
        Log.d(TAG, "unable to create cci object json url from invalid url:" + httpUrl);
        return null;
    }

    public static String objectsJsonUrlFromEpubUrl(String epubUrl) {
        // The scheme is converted to http(s) first so the json lookup sees an ordinary web
        // address; the result is null when that address is neither content.epub nor an objects
        // json URL.
        return cciObjectJsonUrlFromHttpUrl(httpUrlfromEPub(epubUrl));
    }

    private static boolean isCCIContentEpub(Uri url) {
        // The last path segment is compared ignoring case, so Content.EPUB also matches.
        String fileName = url.getLastPathSegment();
        return "content.epub".equalsIgnoreCase(fileName);
    }

    public static int pageIndexFromPublicationUrl(String url) {
        int result;
        String page = parameterValue(url, "page");
        // The page value must be present and numeric, otherwise Integer.parseInt throws
        // NumberFormatException; page=3 gives 2, turning the one-based page into a zero-based
        // index.
        result = Integer.parseInt(page);
        return result - 1;
    }

    public static boolean containsPageNumber(String url) {
        String page = parameterValue(url, "page");
        // A page value of "0" counts as no page number, matching the one-based numbering
        // pageIndexFromPublicationUrl expects.
        boolean result = (page != null) && !page.equals("0");
        return result;
    }

    private static final String OFFLINE_ETAG_FILE_NAME = "offline/etag";

    public static void storeOfflineETag(String etag) {
        // The offline folder is created first so the write to offline/etag has a parent directory.
        FileManager.getInstance().getFile("offline").mkdirs();
        if (etag != null) {
            FileBatchIO.write(etag, OFFLINE_ETAG_FILE_NAME);
        } else {
            // A null ETag removes the stored file, so getOfflineETag then returns null.
            File f = FileManager.getInstance().getFile(OFFLINE_ETAG_FILE_NAME);
            boolean result = f.delete();
        }
    }

    public static String getOfflineETag() {
        File f = FileManager.getInstance().getFile(OFFLINE_ETAG_FILE_NAME);
        if (f.exists()) {
            String result = FileBatchIO.readText(f);
            return result;
        } else {
            return null;
        }
    }

    public static String parameterValue(String url, String parameter) {
        // Exactly one "?" is required; a URL with none or with a second "?" yields null.
        String[] urlUriPair = url.split("\\?");
        if (urlUriPair.length == 2) {
            String parameters = urlUriPair[1];
            String[] params = parameters.split("&");
            for (String param : params) {
                // Pairs with no value or more than one "=" are skipped, since String.split drops a
                // trailing empty part: "page=" splits to one element and "t=a=b" to three.
                String[] keyval = param.split("=");
                if (keyval.length == 2) {
                    String key = keyval[0];
                    String value = keyval[1];
                    // Keys are compared case-sensitively and the first match wins, so
                    // "x?page=2&page=5" gives "2".
                    if (key.equals(parameter)) {
                        try {
                            // Decoding turns "+" and "%20" into spaces and other percent escapes
                            // into UTF-8 characters.
                            return URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // should not happen since UTF-8 is supported always
                            Log.e(TAG, "UTF-8 not supported. Should never happen.", e);
                            return null;
                        }
                    }
                }
            }
        }

        return null;
    }

    public static String issueIdFromIssueUrl(String issueUrl) {
        if (issueUrl == null) {
            return null;
        }
        // The same issue URL always gives the same id, a 40-character lowercase hex SHA-1 digest.
        return sha1(issueUrl);
    }

    public static String getPublicationIdFromObjectsJsonUrl(String input) {
        Uri uri = Uri.parse(input);
        List<String> urlpart = uri.getPathSegments();
        // Returns the third path segment, so /p0/p1/pub/OPS/cciobjects.json gives "pub"; with
        // fewer than three segments get throws IndexOutOfBoundsException.
        return urlpart.get(2);
    }

    public static String getPublicationUrlFromObjectsJsonUrl(String input) {
        Uri uri = Uri.parse(input);
        List<String> urlpart = uri.getPathSegments();
        // Rebuilds scheme, authority and the first three path segments with a trailing slash,
        // dropping the OPS folder, file name, query and fragment.
        return uri.getScheme() + "://" + uri.getAuthority() + "/" +
                urlpart.get(0) + "/" + urlpart.get(1) + "/" + urlpart.get(2) + "/";
    }


    private static String sha1(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = str.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] sha1hash = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : sha1hash) {
                // %02x pads each byte to two hex digits and prints a negative byte as its unsigned
                // value, so the 20 digest bytes become 40 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "failed to initialize MessageDigest with SHA1", e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "failed to get byte array", e);
        }
        // Reached only when SHA-1 or UTF-8 is unavailable; the caller then gets null.
        return null;
    }


    // CALLBACK URL

    public static boolean isCciCallbackUrl(String url) {
        // Each callback test uppercases a copy with Locale.ENGLISH, so matching ignores case
        // whatever the device locale; prefix tests let a query such as articleId follow the name.
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://");
    }

    public static boolean isCciArticleTouchUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://ARTICLETOUCHED.CCI");
    }

    public static String articleIdInCallback(String url) {
        String key = "articleId";
        return parameterValue(url, key);
    }

    public static boolean isCciAdTouchUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://ADTOUCHED.CCI");
    }

    public static String adIdInCallback(String url) {
        String key = "adId";
        return parameterValue(url, key);
    }

    public static boolean isCciGoToPageUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://GOTOPAGE.CCI");
    }

    public static boolean isCciShowTopBar(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://SHOWTOPBAR.CCI");
    }

    public static boolean isCCISwipeUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://DIDSWIPE.CCI");
    }

    public static boolean isCciShareUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://SHARECONTENT.CCI");
    }

    public static boolean isWidgetUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.startsWith("CCI-CALLBACK://WIDGETTOUCHED.CCI");
    }

    public static boolean isCciLoadingFinishedUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        // Unlike the prefix tests, this check and the gallery and font size checks use equals, so
        // any query or extra path makes them false.
        return copyUrl.equals("CCI-CALLBACK://LOADINGFINISHED.CCI");
    }

    public static boolean isCciOpenImageUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.equals("CCI-CALLBACK://OPENIMAGEGALLERY/");
    }

    public static String widgetIdInCallback(String url) {
        String key = "widgetId";
        return parameterValue(url, key);
    }

    public static boolean isDecreaseFontSizeUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.equals("CCI-CALLBACK://FONTSIZE-SMALLER");
    }

    public static boolean isIncreaseFontSizeUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        return copyUrl.equals("CCI-CALLBACK://FONTSIZE-BIGGER");
    }

    public static String pageIdInCallback(String url) {
        String key = "pageId";
        return parameterValue(url, key);
    }

    // CUSTORM URL

    public static boolean isCciIssueUrl(String url) {
        String copyUrl = url.toUpperCase(Locale.ENGLISH);
        // An issue URL has the cci-epub or scci-epub scheme in any case, or carries a non-empty
        // epub query parameter.
        if (copyUrl.startsWith("CCI-EPUB://") || copyUrl.startsWith("SCCI-EPUB://")) {
            return true;
        } else {
            Uri uri = Uri.parse(url);
            String epubUrl = uri.getQueryParameter("epub");
            return (!TextUtils.isEmpty(epubUrl));
        }
    }

    public static String httpUrlfromEPub(String epubIssueUrl) {
        String httpIssueUrl = epubIssueUrl;
        if (InternalURLHandler.isCciIssueUrl(epubIssueUrl)) {
            boolean secureUrl = isSecureUrl(epubIssueUrl);
            Log.d(TAG, "secure url:" + secureUrl);
            // 58 is the ':' character; everything from the first ':' on is kept and only the
            // scheme in front of it is replaced.
            int scemeIndex = epubIssueUrl.indexOf(58); // find ":"
            String rest = epubIssueUrl.substring(scemeIndex);
            // scci-epub and https map to https and every other scheme to http, so an https URL
            // recognised by its epub parameter stays https; non-issue URLs are returned unchanged.
            httpIssueUrl = (secureUrl ? "https" : "http") + rest;
        }
        return httpIssueUrl;
    }

    private static boolean isSecureUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme().equalsIgnoreCase("SCCI-EPUB") || uri.getScheme().equalsIgnoreCase("https");
    }
}
