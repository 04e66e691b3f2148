/*
 * Routes requests to share issue content to Android intents or to printing. Implementers supply
 * only shareArticle; doShare picks a handler by content type and, for page crops, by channel,
 * logging the combinations it does not handle. Page crops can go to the system share sheet, an
 * email intent whose subject is built from the publication name and date, or the print framework.
 * Ad images go to the share sheet. Content arrives as a Uri, which only printing reads back
 * itself.
 */
package com.valtalia.enews.sharing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.util.logger.TimberUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;

import app.resources.StringIds;

import androidx.print.PrintHelper;

public interface ISharingService {

    /**
     * articleToBeShared is the jump article when one resolves, otherwise the same object as
     * article.
     */
    void shareArticle(Context context, Issue issue, Article article, Article articleToBeShared, Uri sharingUri);

    /**
     * sharedContent must match the content type, an Article for ARTICLE and a Page for PAGE_CROP,
     * or the cast throws ClassCastException. The channel matters only for PAGE_CROP.
     */
    default void doShare(Context context, Issue issue, Object sharedContent, Uri sharingUri, SharingContentType sharingContentType, SharingChannel sharingChannel) {
        switch (sharingContentType) {
            case ARTICLE:
                Article articleTobeShared = (Article) sharedContent;
                String jumpArticleIdForSharing = articleTobeShared.getOpenedFromJumpArticleId();
                Article jumpArticleToBeShared = null;
                // The jump article is looked up in the issue; when the id is null or the lookup
                // finds nothing, the opened article itself is shared.
                if (jumpArticleIdForSharing != null) {
                    jumpArticleToBeShared = issue.getSubArticleById(jumpArticleIdForSharing);
                }
                shareArticle(context, issue, articleTobeShared, jumpArticleToBeShared != null ? jumpArticleToBeShared : articleTobeShared,
                        sharingUri);
                break;
            case PAGE_CROP:
                if (sharingChannel == SharingChannel.ANDROID_DEFAULT_SHARING) {
                    sharePageCrop(context, issue, (Page) sharedContent, sharingUri);
                } else if (sharingChannel == SharingChannel.PRINT) {
                    printPageCrop(context, issue, (Page) sharedContent, sharingUri);
                } else if (sharingChannel == SharingChannel.EMAIL) {
                    emailPageCrop(context, issue, (Page) sharedContent, sharingUri);
                } else {
                    // Unsupported channels are only logged, and nothing is shared.
                    TimberUtils.processTimberLogMessage("SharingChannel : " + sharingChannel.name() + " is not supported for " + sharingContentType.name());
                }
                break;
            case AD_IMAGE:
                shareAdImage(context, sharingUri);
                break;
            default:
                // Reached for content types with no case above; nothing is shared.
                TimberUtils.processTimberLogMessage("SharingChannel : " + sharingChannel.name() + " and " + sharingContentType.name() + " is not supported");
        }
    }

    /**
     * Send Email with the intent with attachment (crop of page) and title : publication name + issue date
     *
     * @param context        - top context
     * @param issue          - current issue
     * @param pageToBeShared - page to access crop details
     * @param sharingUri     - URI of crop file
     */
    default void emailPageCrop(Context context, Issue issue, Page pageToBeShared, Uri sharingUri) {
        Intent shareIntent;
        shareIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the matching apps to ones that handle email.
        shareIntent.setType("message/rfc822");
        String issueDateFormatString = context.getString(StringIds.share_page_crop_issue_date_format);
        // The raw publication date string is the fallback subject when no format string is
        // configured or formatting throws, since any exception is only logged.
        String emailSubject = issue.getPublicationDate();

        if (!issueDateFormatString.isEmpty()) {
            try {
                emailSubject = new SimpleDateFormat(issueDateFormatString)
                        .format(issue.getPublicationDate());
            } catch (Exception exception) {
                TimberUtils.processTimberLogMessage("Error while formatting issue date : " + exception.getMessage());
            }
        }
        // With prefix P, publication name N and date text D, the subject becomes "P N - D".
        emailSubject = context.getString(StringIds.share_page_crop_email_subject_prefix) + " " + issue.getPublicationName() + " - " + emailSubject;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharingUri);
        // resolveActivity returns null when no installed app handles the intent, and starting it
        // then would throw ActivityNotFoundException, so a short toast is shown instead.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(shareIntent);
        } else {
            Context toastContext = (Context) context;
            String message = context.getString(StringIds.no_email_client);
            Toast toast = Toast.makeText(toastContext, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Reads the crop back through the content resolver, decodes it and hands the bitmap to
     * PrintHelper; a failure to open or read the stream is logged and nothing is printed.
     */
    default void printPageCrop(Context context, Issue issue, Page pageToBePrinted, Uri sharingUri) {
        PrintHelper photoPrinter = new PrintHelper(context);
        photoPrinter.setScaleMode(1);
        InputStream input = null;
        try {
            input = context.getContentResolver().openInputStream(sharingUri);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            photoPrinter.printBitmap("Page crop print", bitmap);
        } catch (FileNotFoundException e) {
            TimberUtils.processTimberLogMessage("Tried to print pageCrop - File not found exception : " + e.getMessage());
        } catch (IOException e) {
            TimberUtils.processTimberLogMessage("Tried to print pageCrop - IO exception : " + e.getMessage());
        } finally {
            // The stream is closed whether decoding succeeded or not, and a failure while closing
            // is only logged.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    TimberUtils.processTimberLogMessage("Tried to print pageCrop - IO exception : " + e.getMessage());
                }
            }
        }

    }

    default void shareAdImage(Context context, Uri sharingUri) {
        Intent shareIntent;
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharingUri);
        // Grants the receiving app read access to this Uri so it can open the image; no check is
        // made that any app can handle the intent.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        context.startActivity(shareIntent);
    }

    /**
     * Builds the same PNG stream intent as shareAdImage; the issue and page arguments are not
     * used.
     */
    default void sharePageCrop(Context context, Issue issue, Page pageToBeShared, Uri sharingUri) {
        Intent shareIntent;
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharingUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        context.startActivity(shareIntent);
    }

}
