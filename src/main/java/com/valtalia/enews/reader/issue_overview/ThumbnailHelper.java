package com.valtalia.enews.reader.issue_overview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;

/**
 * Computes thumbnail sizes for the overview list and loads page thumbnails scaled to those sizes.
 */
public class ThumbnailHelper {

    /**
     * Calculates the scaled size of a thumbnail page depending on the maximum height of the thumbnail list.
     *
     * @param page        Page object for which the size should be calculated.
     * @param issue       Current issue the page belongs to
     * @param listHeight  The maximum height of the thumbnail list
     * @return The new size of the image.
     */
    public static ThumbnailNavigationBar.WidthAndHeight calculateDimensionsOfThumbnail(
            Page page, Issue issue, int listHeight) {

        // Ratio of this page's height to the reference page height, so pages keep their relative
        // sizes. Example: page height 1000, reference height 500, list height 100 gives 200 px
        // high, and width 200 times the aspect ratio.
        final double scale =
                (double) page.getHeight() / dimensionsOfNonSpreadPage(issue, page).height;

        final int heightInPx = (int) (listHeight * scale);
        final int widthInPx = (int) (heightInPx * page.getAspectRatio());

        return new ThumbnailNavigationBar.WidthAndHeight(widthInPx, heightInPx);
    }

    /**
     * Issue-wide model sizes take precedence. A spread shown as single uses half the first page's
     * width, so the issue needs at least one page.
     */
    private static ThumbnailNavigationBar.WidthAndHeight dimensionsOfNonSpreadPage(Issue issue, Page page) {
        if (issue.hasModelPageSizes()) {
            return new ThumbnailNavigationBar.WidthAndHeight(issue.getModelPageWidth(), issue.getModelPageHeight());
        } else if (!page.isSpread() || !page.getPresentAsSingle()) {
            return new ThumbnailNavigationBar.WidthAndHeight((int) page.getWidth(), (int) page.getHeight());
        } else {
            return new ThumbnailNavigationBar.WidthAndHeight(issue.getPages().get(0).getWidth() / 2,
                    issue.getPages().get(0).getHeight());
        }
    }

    public static Bitmap getThumbnailBitmap(Issue issue, int pagePosition, int listHeight) {
        Page page = issue.getPages().get(pagePosition);
        // The thumbnail file path is wrapped as a file URI; getPath() gives the path back for
        // decoding.
        Uri thumbUri = Uri.parse("file://" + issue.getFile(page.getThumbnail()).getPath());

        ThumbnailNavigationBar.WidthAndHeight wah = ThumbnailHelper.
                calculateDimensionsOfThumbnail(page, issue, listHeight);

        long height = wah.height;
        long width = wah.width;

        Bitmap source = BitmapFactory.decodeFile(thumbUri.getPath());
        Bitmap b = null;
        // Returns null when the file cannot be decoded. Scaling uses no filtering.
        if (source != null) {
            b = Bitmap.createScaledBitmap(source, (int) width, (int) height, false);
        }
        return b;
    }

    public static String getThumbnailFileName(Issue issue, int pagePosition) {
        Page page = issue.getPages().get(pagePosition);
        return page.getThumbnail();
    }
}
