/*
 * Shows one document page (or a multi-page spread) as an Android view group, built from a
 * full-page image, a sharper patch for the visible part, and an overlay that draws search hits,
 * link boxes and blinking links. setPage sizes the page to fit the parent, fetches its links in
 * the background and renders the whole page into mEntireBm; updateHq then renders just the
 * on-screen area into mPatchBm, and onLayout drops that patch once the view size changes. Drawing
 * and link lookup both go through a MuPDFCore held weakly. Links come from two sources, the page's
 * own links in mLinks and the core's links, and the hit tests and accessibility helper number them
 * in that order. blank, reinit and the release methods cancel pending tasks and reset this state.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.util.PDFUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/*****
 * Page View in series
 */
public class PageView extends ViewGroup {
    private static final int BACKGROUND_COLOR = 0xFFFFFFFF;
    private static final int HIGHLIGHT_COLOR = 0x80CC6600;
    private static final int LINK_COLOR = 0x800066CC;
    private static final int BOX_COLOR = 0xFF4444FF;
    /**
     * Milliseconds the busy spinner stays hidden after a full-page render starts, so quick renders
     * never show it.
     */
    private static final int PROGRESS_DIALOG_DELAY = 200;

    /**
     * Divides the colour table length to get the step stride: 20 / 4 - 1 = 4 entries skipped per
     * tick.
     */
    private static final int NUMBER_OF_BLINKING_STEPS = 4;

    /**
     * Milliseconds between two steps of the blinking animation.
     */
    private static final long BLINKING_STEPS_SPEED = 100;
    /**
     * Number of times the blink cycle restarts from the start of the colour table after reaching
     * its last entry.
     */
    private static final int MAX_NUMBER_OF_BLINKING = 1;
    /**
     * Held weakly, so get() can return null once the core is collected; renderLinkArea and
     * renderVisibleSelection return null in that case.
     */
    private final WeakReference<MuPDFCore> mCore;
    /**
     * URIs of links to blink; a page link blinks when its getURI() is contained in this list.
     */
    private final List<String> blinkAbleLinks;
    private final Handler mHandler = new Handler();

    /**
     * Twenty colour strings parsed with Color.parseColor; the blink runnable walks through them
     * with a stride of four and treats the last entry as the end of a cycle.
     */
    private final String[] TRANSPARENT_BLINKING_COLORS = new String[]
            {
                    "#F2FFFF",
                    "#E6FFFFFF",
                    "#D9FFFFFF",
                    "#CCFFFFFF",
                    "#BFFFFFFF",
                    "#B3FFFFFF",
                    "#A6FFFFFF",
                    "#99FFFFFF",
                    "#8CFFFFFF",
                    "#80FFFFFF",
                    "#73FFFFFF",
                    "#66FFFFFF",
                    "#59FFFFFF",
                    "#4DFFFFFF",
                    "#40FFFFFF",
                    "#33FFFFFF",
                    "#26FFFFFF",
                    "#1AFFFFFF",
                    "#0DFFFFFF",
                    "#00FFFFFF"
            };
    /**
     * Exposes each link as a virtual accessibility view; hover and key events are routed to it
     * first.
     */
    private final AccessibilityTouchHelper mTouchHelper;
    protected int mPageNumber;
    /**
     * Because mSourceScale is the smaller of the two fit ratios, this never exceeds mParentSize in
     * either dimension, so it fits in mEntireBm.
     */
    protected Point mSize;   // Size of page at minimum zoom
    /**
     * Factor from page units to pixels at minimum zoom; multiplied by getWidth() / mSize.x it
     * gives the factor for the current zoom.
     */
    protected float mSourceScale;
    /**
     * Links of the current page in page units, filled by the background task in setPage; null
     * until then and after reinit.
     */
    protected Link[] mLinks;
    private String pageId;
    private ImageView mEntire; // Image rendered at minimum zoom
    /**
     * Receives the full-page render; sized to the parent in the constructor and recycled by
     * releaseBitmaps.
     */
    private Bitmap mEntireBm;
    private Matrix mEntireMat;
    /**
     * Size of the parent viewport; it bounds mEntireBm, the patch area and the busy indicator.
     */
    private Point mParentSize;
    /**
     * When true the overlay skips search boxes and link boxes; reinit sets it and setPage clears
     * it.
     */
    private boolean mIsBlank;
    private boolean mHighlightLinks;
    private int blinkingColor = 0;
    private int mTransparentBlinkingColorIndex = 0;
    private int blinkingCounter = 0;
    /**
     * Running count appended to the updateHq log messages.
     */
    private int counter = 0;
    private ImageView mPatch;
    /**
     * Patch rectangle in this view's own coordinates, set when the patch render finishes.
     */
    private Rect mPatchArea;
    private Point mPatchViewSize; // View size on the basis of which the patch was created
    private Bitmap mPatchBm;
    private ProgressBar mBusyIndicator;
    /**
     * Full-page render in flight; setPage, update and reinit cancel it before starting or
     * clearing.
     */
    private CancellableAsyncTask<Void, Void> mDrawEntire;
    /**
     * Patch render in flight; cancelled by updateHq, update, removeHq and reinit.
     */
    private CancellableAsyncTask<Void, Void> mDrawPatch;
    private View mSearchView;
    private Quad[] mSearchBoxes;
    private AsyncTask<Void, Void, Link[]> mGetLinkInfo;
    /**
     * Set once the first full-page render has finished, so a listener registered later is called
     * at once.
     */
    private boolean initialRenderComplete = false;
    private OnInitialRenderListener onInitialRenderListener;

    /**
     * Task definition behind the latest patch render, kept so reinit can cancel it directly with
     * doCancel.
     */
    CancellableTaskDefinition<Void, Void> updateHqTask;

    /**
     * patchBm is used as given for every patch render; the full-page bitmap is created here at the
     * parent size.
     */
    public PageView(Context c, MuPDFCore core, String pageId, Point parentSize, Bitmap patchBm, List<String> blinkAbleLinks) {
        super(c);

        this.setTag("viewB");

        mCore = new WeakReference<>(core);
        this.pageId = pageId;
        mParentSize = parentSize;
        this.blinkAbleLinks = blinkAbleLinks;
        setBackgroundColor(BACKGROUND_COLOR);
        // Parent-sized is enough because mSize never exceeds the parent size.
        mEntireBm = Bitmap.createBitmap(parentSize.x, parentSize.y, Bitmap.Config.ARGB_8888);
        mPatchBm = patchBm;
        mEntireMat = new Matrix();

        // Registering the helper as the accessibility delegate makes the framework query it for
        // virtual link nodes.
        mTouchHelper = new AccessibilityTouchHelper(this);
        ViewCompat.setAccessibilityDelegate(this, mTouchHelper);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Fills rect with the link's bounds in this view's pixels for the given virtual id; returns
     * false when the id maps to no link.
     */
    private boolean getBoundsForLink(int virtualViewId, final Rect rect) {
        HitLinkInfo itemAtIndex = getItemAtIndex(virtualViewId);
        if (itemAtIndex == null || itemAtIndex.link == null)
            return false;
        // Example: a 600x800 page in a 1080x1920 parent gives mSourceScale 1.8 and mSize.x 1080;
        // at width 2160 the scale is 1.8 * 2160 / 1080 = 3.6.
        final float scale = mSourceScale * (float) getWidth() / (float) mSize.x;
        rect.left = (int) (itemAtIndex.link.getBounds().x0 * scale);
        rect.top = (int) (itemAtIndex.link.getBounds().y0 * scale);
        rect.right = (int) (itemAtIndex.link.getBounds().x1 * scale);
        rect.bottom = (int) (itemAtIndex.link.getBounds().y1 * scale);
        return true;
    }

    /**
     * Maps a virtual id to a link: ids 0..n-1 are page links, ids from n on are core links, where
     * n is the length of mLinks (0 when null); negative or past-the-end ids give null.
     */
    private HitLinkInfo getItemAtIndex(int itemIndex) {
        if (itemIndex < 0)
            return null;
        if (mLinks != null && mLinks.length > 0) {
            if (itemIndex < mLinks.length) {
                // pageNo 0 marks a page link; core links below get pageNo 1.
                return new HitLinkInfo(mLinks[itemIndex], 0);
            }
        }
        if (mCore.get().getLinks() != null && mCore.get().getLinks().length > 0) {
            // Core links are numbered after the page links
            int coreIndex = itemIndex - (mLinks != null ? mLinks.length : 0);
            // Example: with 3 page links, id 5 gives coreIndex 2.
            if (coreIndex < mCore.get().getLinks().length) {

                return new HitLinkInfo(mCore.get().getLinks()[coreIndex], 1);
            }
        }
        return null;
    }

    /**
     * Returns the virtual id under a point given in this view's own pixels (no getLeft/getTop
     * offset, unlike hitLink), or -1 when no link contains it.
     */
    private int getItemIndexUnder(float x, float y) {
        // Convert screen point to bitmap point
        final float scale = mSourceScale * (float) getWidth() / (float) mSize.x;
        float bitmapX = x / scale;
        float bitmapY = y / scale;

        int itemIndex = -1;
        HitLinkInfo hit = new HitLinkInfo(null, 0);

        // Iterate through the links and find the one that contains the point
        if (mLinks != null && mLinks.length > 0) {
            // The loop does not break, so when bounds overlap the last matching link wins.
            for (int i = 0; i < mLinks.length; ++i) {
                if (mLinks[i].getBounds().contains(bitmapX, bitmapY)) {
                    hit.link = mLinks[i];
                    itemIndex = i;
                }
            }
        }
        if (hit.link == null && mCore.get().getLinks() != null) {
            Link[] coreLinks = mCore.get().getLinks();
            for (int i = 0; i < coreLinks.length; ++i) {
                if (coreLinks[i].getBounds().contains(bitmapX, bitmapY)) {
                    hit.link = coreLinks[i];
                    hit.pageNo = 1;
                    // Core ids follow the page ids, matching the numbering in getItemAtIndex.
                    itemIndex = i + (mLinks != null ? mLinks.length : 0);
                }
            }
            if (hit.link != null) {
                return itemIndex;
            }
        }

        // Reached when only page links were tested or no core links exist.
        if (hit.link != null)
            return itemIndex;
        return -1;
    }

    private boolean onLinkClicked(int virtualViewId) {
        return false;
    }

    /*
    This is a utility function that can render the content in a Rect of the document onto
    a PixMap and returns it for use by the caller
     */
    public Bitmap renderLinkArea(int linkIndex, float paddingDp) {
        // The dp padding is converted to whole pixels with rounding (+0.5f) before use.
        return renderLinkArea(linkIndex,
                ((ReaderView) getParent()).getScale(),
                (int) (paddingDp * getResources().getDisplayMetrics().density + 0.5f));
    }

    /**
     * Renders one link's area, with padding, into a new bitmap at the given scale. The link index
     * refers to the array returned by getLinkInfo, fetched again here, not to mLinks. Returns null
     * for a missing core, a bad index, an unknown page size or an empty area.
     */
    public Bitmap renderLinkArea(int linkIndex, float scale, int padding) {
        if (mCore == null || mCore.get() == null) return null;
        Link[] links = getLinkInfo();
        if (links == null || linkIndex < 0 || linkIndex >= links.length) return null;

        // Get page size at 1x
        PointF pageSize = mCore.get().getPageSize(mPageNumber);
        if (pageSize == null) return null;

        // The rect to be rendered in PDF coordinates
        com.artifex.mupdf.fitz.Rect pdfRect = links[linkIndex].getBounds();

        // Apply padding
        float pdfX = Math.max(0, pdfRect.x0 - padding);
        float pdfY = Math.max(0, pdfRect.y0 - padding);
        // Padding is applied in page units and clamped to the page edges.
        float pdfX1 = Math.min(pageSize.x, pdfRect.x1 + padding);
        float pdfY1 = Math.min(pageSize.y, pdfRect.y1 + padding);

        float pdfW = pdfX1 - pdfX;
        float pdfH = pdfY1 - pdfY;

        if (pdfW <= 0 || pdfH <= 0) return null;

        // Scale the full page dimensions
        int fullW = Math.max(1, (int) Math.ceil(pageSize.x * scale));
        int fullH = Math.max(1, (int) Math.ceil(pageSize.y * scale));

        // Scale our rect coordinates, ensuring they fit within the full page bounds
        int areaX = (int) Math.floor(pdfX * scale);
        int areaY = (int) Math.floor(pdfY * scale);
        int areaW = (int) Math.ceil(pdfW * scale);
        int areaH = (int) Math.ceil(pdfH * scale);

        // Boundary check
        if (areaX + areaW > fullW) areaW = fullW - areaX;
        // Keeps the area inside the scaled page so the native call is never asked for pixels past
        // its edge.
        if (areaY + areaH > fullH) areaH = fullH - areaY;

        if (areaW <= 0 || areaH <= 0) return null;

        // Example: link (100,200)-(300,250), padding 10, scale 2, page 600x800 gives padded
        // (90,190)-(310,260), full size 1200x1600 and area x 180, y 380, 440x140.
        Bitmap localMatch = Bitmap.createBitmap(areaW, areaH, Bitmap.Config.ARGB_8888);

        // The native call renders the page as if it were fullW x fullH and copies the area at
        // areaX, areaY into the bitmap.
        mCore.get().drawPagePartInNative(
                localMatch,
                mPageNumber,
                fullW,
                fullH,
                areaX,
                areaY,
                areaW,
                areaH,
                null
        );

        return localMatch;
    }

    /**
     * Cancels every pending task and clears page content, patch and overlay data; the busy
     * indicator and bitmaps are kept. Callers set the page number afterwards.
     */
    private void reinit() {
        // Cancel pending render task
        if (mDrawEntire != null) {
            mDrawEntire.cancel();
            mDrawEntire = null;
        }

        if (updateHqTask != null) {
            updateHqTask.doCancel();
            updateHqTask = null;
        }

        if (mDrawPatch != null) {
            mDrawPatch.cancel();
            mDrawPatch = null;
        }

        if (mGetLinkInfo != null) {
            mGetLinkInfo.cancel(true);
            mGetLinkInfo = null;
        }

        // Also stops link extraction inside the core, which the cancelled AsyncTask may already be
        // running.
        if (mCore != null && mCore.get() != null) {
            mCore.get().cancelLinkInfoExtraction();
        }

        // Blank hides overlay boxes until setPage clears the flag.
        mIsBlank = true;
        mPageNumber = 0;

        // Gives onMeasure and the scale formulas a non-null size when no page has been set yet.
        if (mSize == null)
            mSize = mParentSize;

        if (mEntire != null) {
            mEntire.setImageBitmap(null);
            mEntire.invalidate();
        }

        if (mPatch != null) {
            mPatch.setImageBitmap(null);
            mPatch.invalidate();
        }

        mPatchViewSize = null;
        mPatchArea = null;

        mSearchBoxes = null;
        mLinks = null;
    }

    /**
     * Resets the view for the given page and shows an indeterminate spinner until setPage's render
     * finishes.
     */
    public void blank(int page) {
        reinit();
        mPageNumber = page;

        if (mBusyIndicator == null) {
            mBusyIndicator = new ProgressBar(getContext());
            mBusyIndicator.setIndeterminate(true);
            addView(mBusyIndicator);
        }
        setBackgroundColor(BACKGROUND_COLOR);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // The helper gets first chance; the normal dispatch runs only if it did not consume the
        // event.
        return (mTouchHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (mTouchHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event));
    }

    /**
     * Builds a full render of the given bitmap area; sizeX/sizeY is the scaled page size and the
     * patch values pick the part drawn.
     */
    public CancellableTaskDefinition<Void, Void> getDrawPageTask(final Bitmap bm, final int sizeX, final int sizeY,
                                                                 final int patchX, final int patchY, final int patchWidth, final int patchHeight) {
        return new MuPDFCancellableTaskDefinition<Void, Void>() {
            @Override
            public Void doInBackground(Cookie cookie, Void... params) {
                // mPageNumber is read when the task runs, not when it is built, so it uses
                // whatever page is set at that time.
                mCore.get().drawPage(bm, mPageNumber, sizeX, sizeY, patchX, patchY, patchWidth, patchHeight, cookie);
                return null;
            }
        };
    }

    /**
     * Synchronous core lookup; setPage calls it from a background task.
     */
    public Link[] getLinkInfo() {
        return mCore.get().getPageLinks(mPageNumber);
    }

    /**
     * Returns the point's position as fractions of the view's width and height; x and y are in the
     * parent's coordinates. Example: left 100, width 1000, x 600 gives 0.5.
     */
    public float[] getNormalizedDocRelXY(float x, float y) {
        int vWidth = getWidth();
        int pWidth = mSize.x;
        int hStart = getLeft();
        int vStart = getTop();

        float pointX = (x - getLeft()) / (float) getWidth();
        float pointY = (y - getTop()) / (float) getHeight();

        return new float[]{pointX, pointY};
    }

    public int getPage() {
        return mPageNumber;
    }

    /**
     * Like hitLink, but always returns an object and also reports which half of a spread was
     * touched. pageNo is 0 for a page link, 1 for a core link and -1 when core links exist but
     * none was hit.
     */
    public PageLinkInfo getPageLinkInfo(float x, float y) {
        PageLinkInfo pageLink = null;
        MuPDFCore core = mCore.get();

        // x and y are in the parent's coordinates, so the view's offset is removed before
        // converting to page units.
        final float scale = mSourceScale * (float) getWidth() / (float) mSize.x;
        float bitmapX = (x - getLeft()) / scale;
        float bitmapY = (y - getTop()) / scale;


        int pageNo = 0; //Normal link in recto page
        Link hit = null;
        if (mLinks != null) {
            for (int i = 0; i < mLinks.length; ++i) {
                if (mLinks[i].getBounds().contains(bitmapX, bitmapY)) {
                    hit = mLinks[i];
                }
            }
        }

        if (hit == null && core.getLinks() != null) {
            Link[] coreLinks = core.getLinks();
            // Pointer Coordinates.
            for (int i = 0; i < coreLinks.length; ++i) {
                if (coreLinks[i].getBounds().contains(bitmapX, bitmapY)) {
                    hit = coreLinks[i];
                }
            }
            // Only set when core links exist; with no core links a missed tap keeps pageNo 0.
            pageNo = hit != null ? 1 : -1; //1: page contains recto and verso, we are in full page mode

        }

        //No link hit on a multi-page spread: report which half was touched

        if (hit == null && core.countPages() >= core.getDisPlayPages() && core.getDisPlayPages() > 1) {

            // Example: width 1080 and a tap 400 px from the left edge gives 0 (left page); 700 px
            // gives 1. The spread rule needs at least getDisPlayPages pages and more than one
            // display page.
            if ((x - getLeft()) <= (getWidth() / 2))
                pageNo = 0;   //This is the case of just clicking anywhere (we warn for left or right page turn) these links don't have pageNo
            else
                pageNo = 1; //This is the case of just clicking anywhere (we warn for left or right page turn) these links don't have pageNo

        }

        pageLink = new PageLinkInfo(hit, pageNo);


        return pageLink;
    }

    /**
     * Same as getDrawPageTask, but asks the core to update an existing render instead of drawing
     * afresh.
     */
    public CancellableTaskDefinition<Void, Void> getUpdatePageTask(final Bitmap bm, final int sizeX, final int sizeY,
                                                                   final int patchX, final int patchY, final int patchWidth, final int patchHeight) {
        return new MuPDFCancellableTaskDefinition<Void, Void>() {
            @Override
            public Void doInBackground(Cookie cookie, Void... params) {
                mCore.get().updatePage(bm, mPageNumber, sizeX, sizeY, patchX, patchY, patchWidth, patchHeight, cookie);
                return null;
            }
        };
    }

    /**
     * Hit-tests page links, then core links, at a point in parent coordinates; later matches
     * replace earlier ones.
     */
    public HitLinkInfo hitLink(float x, float y) {
        final HitLinkInfo info = new HitLinkInfo(null, 0);

        // Work out current total scale factor
        // from source to on-screen
        final float scale = mSourceScale * (float) getWidth() / (float) mSize.x;
        float bitmapX = (x - getLeft()) / scale;
        float bitmapY = (y - getTop()) / scale;

        if (mLinks != null) {
            for (int i = 0; i < mLinks.length; ++i) {
                if (mLinks[i].getBounds().contains(bitmapX, bitmapY)) {
                    info.link = mLinks[i];
                }
            }
        }

        if (info.link == null && mCore.get().getLinks() != null) {
            Link[] coreLinks = mCore.get().getLinks();
            // Pointer Coordinates.
            for (int i = 0; i < coreLinks.length; ++i) {
                if (coreLinks[i].getBounds().contains(bitmapX, bitmapY)) {
                    info.link = coreLinks[i];
                    info.pageNo = 1;
                }
            }

            // null comes back only when core links exist and none matched; with no core links a
            // miss returns an info whose link is null.
            if (info.link == null)
                return null;
        }
        return info;

    }


    /**
     * Lays out the full image, overlay, patch and spinner in this view's own coordinates.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int w = right - left;
        final int h = bottom - top;

        if (mEntire != null) {
            if (mEntire.getWidth() != w || mEntire.getHeight() != h) {
                // Zoomed since last time; possibly newer rendering available
                mEntireMat.setScale(w / (float) mSize.x, h / (float) mSize.y);
                mEntire.setImageMatrix(mEntireMat);
                mEntire.invalidate();
            }
            // The full image always fills the view; its matrix stretches the mSize-sized render to
            // the current size.
            mEntire.layout(0, 0, w, h);
        }

        if (mSearchView != null) {
            mSearchView.layout(0, 0, w, h);
        }

        if (mPatchViewSize != null) {
            // The patch is dropped when either width or height differs from the size it was
            // rendered for. Otherwise it is laid out again at its stored area.
            if (mPatchViewSize.x != w || mPatchViewSize.y != h) {
                // Zoomed since patch was created
                mPatchViewSize = null;
                mPatchArea = null;
                if (mPatch != null) {
                    mPatch.setImageBitmap(null);
                    mPatch.invalidate();
                }
            } else {
                // Same size as when rendered, so the patch keeps its stored area.
                mPatch.layout(mPatchArea.left, mPatchArea.top, mPatchArea.right, mPatchArea.bottom);
            }
        }

        if (mBusyIndicator != null) {
            int bw = mBusyIndicator.getMeasuredWidth();
            int bh = mBusyIndicator.getMeasuredHeight();

            // When the view is wider than the parent (zoomed or spread), the spinner is centred on
            // the left quarter instead of the middle.
            boolean animateXWay = mParentSize.x < w;
            left = w / (animateXWay ? 4 : 2) - bw / 2;
            // Vertical centring uses the parent height, not the view height.
            top = (mParentSize.y - bh) / 2;

            mBusyIndicator.layout(left, top, left + bw, top + bh);
        }
    }

    /**
     * Uses mSize when the parent leaves a dimension unspecified, otherwise the size given.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? mSize.x : MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? mSize.y : MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(w, h);

        if (mBusyIndicator != null) {
            int limit = Math.min(mParentSize.x, mParentSize.y) / 2;
            // Limits the spinner to half the parent's shorter side; OR-ing the mode with the size
            // builds a valid AT_MOST spec for sizes that fit below the mode bits.
            mBusyIndicator.measure(MeasureSpec.AT_MOST | limit, MeasureSpec.AT_MOST | limit);
        }
    }

    /**
     * reinit first cancels queued renders that target these bitmaps, then both bitmaps are
     * recycled and dropped.
     */
    public void releaseBitmaps() {
        reinit();

        if (mEntireBm != null)
            mEntireBm.recycle();
        mEntireBm = null;

        if (mPatchBm != null)
            mPatchBm.recycle();
        mPatchBm = null;
    }

    /**
     * Cancels work and removes the spinner but keeps the bitmaps for reuse.
     */
    public void releaseResources(){
        reinit();

        if (mBusyIndicator != null) {
            removeView(mBusyIndicator);
            mBusyIndicator = null;
        }
    }

    /**
     * Clearing the patch area and size makes the next updateHq see a changed area and do a full
     * redraw.
     */
    public void removeHq() {
        // Stop the drawing of the patch if running
        if (mDrawPatch != null) {
            mDrawPatch.cancel();
            mDrawPatch = null;
        }

        // And get rid of it
        mPatchViewSize = null;
        mPatchArea = null;
        if (mPatch != null) {
            mPatch.setImageBitmap(null);
            mPatch.invalidate();
        }
    }

    /**
     * Renders a rectangle given in this view's pixels at the view's current size; returns null on
     * null input, missing core, zero view size, empty rect or when the bitmap cannot be allocated.
     */
    public Bitmap renderVisibleSelection(Rect selectionRectView) {
        if (selectionRectView == null) return null;
        if (mCore == null || mCore.get() == null) return null;

        int w = getWidth();
        int h = getHeight();

        if (w <= 0 || h <= 0) return null;

        // Crop the view to the selection rect
        float x = selectionRectView.left;
        float y = selectionRectView.top;
        float fullW = selectionRectView.right - x;
        float fullH = selectionRectView.bottom - y;

        // Fractions are truncated, so the result may be up to one pixel smaller than the rect.
        int areaX = (int) x;
        int areaY = (int) y;
        int areaW = (int) fullW;
        int areaH = (int) fullH;

        if (areaW <= 0 || areaH <= 0) return null;

        Bitmap bm;
        // Catching OutOfMemoryError lets a very large selection give null instead of crashing.
        try {
            bm = Bitmap.createBitmap(areaW, areaH, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return null;
        }

        // Ask native code to render the page part into the bitmap
        mCore.get().drawPagePartInNative(
                bm,
                mPageNumber,
                w,
                h,
                areaX,
                areaY,
                areaW,
                areaH,
                null
        );

        return bm;
    }

    /**
     * Only invalidates the overlay; the overlay's onDraw reads the flag.
     */
    public void setLinkHighlighting(boolean f) {
        mHighlightLinks = f;
        if (mSearchView != null) {
            mSearchView.invalidate();
        }
    }

    /**
     * A listener set after the first render finished is called immediately.
     */
    public void setOnInitialRenderListener(OnInitialRenderListener listener) {
        this.onInitialRenderListener = listener;
        if (initialRenderComplete && listener != null) {
            listener.onInitialRenderComplete(this);
        }
    }

    /**
     * Shows the given page: resets the blink state, fits the page to the parent, then starts link
     * extraction and the full-page render in the background, and makes sure the overlay exists.
     * size is one page in page units.
     */
    public void setPage(final int page, PointF size) {
        // Cancel pending render task
        if (mDrawEntire != null) {
            mDrawEntire.cancel();
            mDrawEntire = null;
        }

        // Cleared before the renders start, so the overlay may draw boxes as soon as links arrive.
        mIsBlank = false;

        // Each setPage restarts the blink sequence from the first colour.
        blinkingColor = Color.parseColor(TRANSPARENT_BLINKING_COLORS[0]);
        mTransparentBlinkingColorIndex = 0;
        blinkingCounter = 0;


        if (mSearchView != null) {
            mSearchView.invalidate();
        }

        mPageNumber = page;
        if (mEntire == null) {
            Context c = getContext();
            mEntire = new OpaqueImageView(c);
            mEntire.setScaleType(ImageView.ScaleType.MATRIX);
            addView(mEntire);
        }

        // Calculate scaled size that fits within the screen limits
        // This is the size at minimum zoom
        int displayPages = mCore.get().countPages() >= mCore.get().getDisPlayPages() ? mCore.get().getDisPlayPages() : 1;

        // Spread mode: with enough pages, getDisPlayPages pages sit side by side. Example: 600x800
        // pages, two per spread, parent 1080x1920 gives scale min(0.9, 2.4) = 0.9 and mSize
        // 1080x720.
        float pageWidth = size.x * displayPages;
        // Fit inside the parent, keeping the aspect ratio.
        mSourceScale = Math.min(mParentSize.x / (size.x * displayPages), mParentSize.y / size.y);
        mSize = new Point((int) (pageWidth * mSourceScale), (int) (size.y * mSourceScale));


        // Link extraction runs off the UI thread; the result is handed over on the UI thread.
        mGetLinkInfo = new AsyncTask<Void, Void, Link[]>() {
            @Override
            public Link[] doInBackground(Void... params) {
                if (isCancelled()) return new Link[0];
                return getLinkInfo();
            }

            @Override
            public void onPostExecute(Link[] result) {
                // mLinks becomes valid only here, so hit tests before this point see no page
                // links.
                mLinks = result;
                if (mSearchView != null && !isCancelled()) {
                    mSearchView.invalidate();
                }
            }
        };

        mGetLinkInfo.execute();

        // Renders the whole page at minimum-zoom size into mEntireBm, area (0,0) to mSize.
        mDrawEntire = new CancellableAsyncTask<Void, Void>(getDrawPageTask(mEntireBm, mSize.x, mSize.y, 0, 0, mSize.x, mSize.y)) {
            @Override
            public void onPreExecute() {

                setBackgroundColor(BACKGROUND_COLOR);
                mEntire.setImageBitmap(null);
                mEntire.invalidate();

                // The spinner is added hidden and shown after PROGRESS_DIALOG_DELAY only if it
                // still exists, because onPostExecute nulls it on completion.
                if (mBusyIndicator == null) {
                    mBusyIndicator = new ProgressBar(getContext());
                    mBusyIndicator.setIndeterminate(true);
                    addView(mBusyIndicator);
                    mBusyIndicator.setVisibility(INVISIBLE);
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            if (mBusyIndicator != null)
                                mBusyIndicator.setVisibility(VISIBLE);
                        }
                    }, PROGRESS_DIALOG_DELAY);
                }
            }

            @Override
            public void onPostExecute(Void result) {
                // Render done: the spinner goes, the image shows and the background becomes
                // transparent.
                removeView(mBusyIndicator);
                mBusyIndicator = null;
                mEntire.setImageBitmap(mEntireBm);
                mEntire.invalidate();
                setBackgroundColor(Color.TRANSPARENT);

                // Marks completion before notifying, so a listener registered during the callback
                // also sees it as complete.
                initialRenderComplete = true;
                if (onInitialRenderListener != null) {
                    onInitialRenderListener.onInitialRenderComplete(PageView.this);
                }
            }
        };

        mDrawEntire.execute();

        // The overlay is made once and reused for later pages; it always reads the current fields.
        if (mSearchView == null) {
            Context c = getContext();
            mSearchView = new View(c) {
                @Override
                public void onDraw(Canvas canvas) {
                    super.onDraw(canvas);

                    // Same page-to-view scale as the hit tests, so boxes line up with the rendered
                    // page.
                    final float scale = mSourceScale * (float) getWidth() / (float) mSize.x;
                    final Paint paint = new Paint();

                    paint.setStrokeWidth(10);
                    paint.setColor(HIGHLIGHT_COLOR);


                    Path path = new Path();
                    // Path along the parent's bottom edge, from the left corner through the centre
                    // to the right corner, drawn in green.
                    path.moveTo(0, ((View)getParent()).getHeight());
                    path.lineTo(((View)getParent()).getWidth() / 2, ((View)getParent()).getHeight());  // Move to bottom center of the view
                    paint.setColor(Color.GREEN);
                    path.lineTo(((View)getParent()).getWidth(), ((View)getParent()).getHeight());         // Draw line to the bottom-right
                    path.close();                                                        // Automatically closes to start point
                    canvas.drawPath(path, paint);

                    // Search quads are drawn as four-point polygons in page units scaled to view
                    // pixels.
                    if (!mIsBlank && mSearchBoxes != null) {
                        paint.setColor(HIGHLIGHT_COLOR);
                        for (Quad q : mSearchBoxes) {
                            final Path p = new Path();
                            p.moveTo(q.ul_x * scale, q.ul_y * scale);
                            p.lineTo(q.ll_x * scale, q.ll_y * scale);
                            p.lineTo(q.lr_x * scale, q.lr_y * scale);
                            p.lineTo(q.ur_x * scale, q.ur_y * scale);
                            p.close();

                            canvas.drawPath(p, paint);
                        }
                    }
                    if (!mIsBlank && mLinks != null && mHighlightLinks) {

                        paint.setColor(LINK_COLOR);
                        for (Link link : mLinks) {
                            canvas.drawRect(
                                    link.getBounds().x0 * scale,
                                    link.getBounds().y0 * scale,
                                    link.getBounds().x1 * scale,
                                    link.getBounds().y1 * scale, paint);
                        }
                    }

                    // Blinkable links are painted with the current blinkingColor, which the
                    // runnable below changes on each step.
                    if (!mIsBlank && mLinks != null && blinkAbleLinks != null && !blinkAbleLinks.isEmpty()) {

                        for (Link link : mLinks) {
                            if (blinkAbleLinks.contains(link.getURI())) {
                                paint.setColor(blinkingColor);
                                canvas.drawRect(
                                        link.getBounds().x0 * scale,
                                        link.getBounds().y0 * scale,
                                        link.getBounds().x1 * scale,
                                        link.getBounds().y1 * scale, paint);
                            }

                        }
                    }


                }
            };


            addView(mSearchView);
        }
        // Starts the blink animation 100 ms after setPage when the overlay exists and blinkable
        // links were given.
        if (mSearchView != null && blinkAbleLinks != null && !blinkAbleLinks.isEmpty()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Trace with 20 colours and a stride of 4: colours 0, 4, 8, 12, 16, 19, then
                    // after one restart 4, 8, 12, 16, 19, after which the runnable stops
                    // reposting.
                    blinkingColor = Color.parseColor(TRANSPARENT_BLINKING_COLORS[mTransparentBlinkingColorIndex]);
                    mSearchView.invalidate();
                    if (mTransparentBlinkingColorIndex == TRANSPARENT_BLINKING_COLORS.length - 1) {

                        if (blinkingCounter < MAX_NUMBER_OF_BLINKING) {
                            blinkingCounter++;
                            mTransparentBlinkingColorIndex = 0;
                        }
                    }
                    // Reposts only while the next stride stays within the table; at index 19, 19 +
                    // 4 = 23 > 20 ends the animation once no restart is left.
                    if (mTransparentBlinkingColorIndex + TRANSPARENT_BLINKING_COLORS.length / NUMBER_OF_BLINKING_STEPS - 1 <= TRANSPARENT_BLINKING_COLORS.length) {

                        mTransparentBlinkingColorIndex = Math.min(mTransparentBlinkingColorIndex + TRANSPARENT_BLINKING_COLORS.length / NUMBER_OF_BLINKING_STEPS - 1, TRANSPARENT_BLINKING_COLORS.length - 1);

                        postDelayed(this, BLINKING_STEPS_SPEED);
                    }
                }
            }, 100);

        }
        // The new mSize needs a measure and layout pass.
        requestLayout();
    }

    /**
     * Quads are in page units; the overlay scales them at draw time.
     */
    public void setSearchBoxes(Quad[] searchBoxes) {
        mSearchBoxes = searchBoxes;
        if (mSearchView != null) {
            mSearchView.invalidate();
        }
    }

    /**
     * Refreshes after content changes: cancels both renders, updates the full image in place and
     * then updates the patch.
     */
    public void update() {
        // Cancel pending render task
        if (mDrawEntire != null) {
            mDrawEntire.cancel();
            mDrawEntire = null;
        }
        if (mDrawPatch != null) {
            mDrawPatch.cancel();
            mDrawPatch = null;
        }

        mDrawEntire = new CancellableAsyncTask<Void, Void>(getUpdatePageTask(mEntireBm, mSize.x, mSize.y, 0, 0, mSize.x, mSize.y)) {

            @Override
            public void onPostExecute(Void result) {
                mEntire.setImageBitmap(mEntireBm);
                mEntire.invalidate();
            }
        };

        mDrawEntire.execute();
        // true makes updateHq redo the patch even when its area has not moved.
        updateHq(true);
    }

    /**
     * Renders the visible part of the view at full resolution into mPatchBm. update selects an
     * in-place update when the area is unchanged; otherwise a full draw is used.
     */
    public void updateHq(boolean update) {

        Log.d(PageView.class.getName(), "updateHq: " + pageId + " - " + ++counter);

        // View bounds in parent coordinates; the visible area is its intersection with the
        // parent's rect.
        Rect viewArea = new Rect(getLeft(), getTop(), getRight(), getBottom());

        final Point patchViewSize = new Point(viewArea.width(), viewArea.height());
        final Rect patchArea = new Rect(0, 0, mParentSize.x, mParentSize.y);

        // Intersect and test that there is an intersection
        if (!patchArea.intersect(viewArea))
            return;

        // Offset patch area to be relative to the view top left
        patchArea.offset(-viewArea.left, -viewArea.top);

        // Example: view at left -500, size 2160x1440, parent 1080x1920 gives patch
        // (500,0)-(1580,1440) at view size 2160x1440.
        boolean areaUnchanged = patchArea.equals(mPatchArea) && patchViewSize.equals(mPatchViewSize);

        // If being asked for the same area as last time and not because of an update then nothing to do
        if (areaUnchanged && !update)
            return;

        // false only when the area is unchanged and an update was asked for; then the existing
        // patch is updated in place.
        boolean completeRedraw = !(areaUnchanged && update);

        // Stop the drawing of previous patch if still going
        if (mDrawPatch != null) {
            mDrawPatch.cancel();
            mDrawPatch = null;
        }

        // The full page size is the current view size, so the patch renders at the zoomed
        // resolution.
        if (completeRedraw)
            updateHqTask = getDrawPageTask(mPatchBm, patchViewSize.x, patchViewSize.y,
                    patchArea.left, patchArea.top,
                    patchArea.width(), patchArea.height());
        else
            updateHqTask = getUpdatePageTask(mPatchBm, patchViewSize.x, patchViewSize.y,
                    patchArea.left, patchArea.top,
                    patchArea.width(), patchArea.height());

        // Area and size are stored only once the render finishes, so onLayout never lays out a
        // patch that is not yet drawn.
        mDrawPatch = new CancellableAsyncTask<Void, Void>(updateHqTask) {
            @Override
            public void onPostExecute(Void result) {
                // Create the patch view on first use

                if (mPatch == null) {
                    mPatch = new OpaqueImageView(getContext());
                    mPatch.setScaleType(ImageView.ScaleType.MATRIX);
                    addView(mPatch);
                    Log.d(PageView.class.getName(), "updateHq: patch added for : " + pageId + " - " + ++counter);

                }
                // These let onLayout keep or drop the patch and let the next call detect an
                // unchanged area.
                mPatchViewSize = patchViewSize;
                mPatchArea = patchArea;
                mPatch.setImageBitmap(mPatchBm);
                Log.d(PageView.class.getName(), "updateHq: onPostExecute for : " + pageId + " - " + ++counter);
                // Layout is deferred to the next animation frame; the null checks cover removeHq
                // or reinit clearing the area before it runs.
                mPatch.postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        if (mPatch == null || mPatchArea == null) return;
                        mPatch.invalidate();

                        mPatch.layout(mPatchArea.left, mPatchArea.top, mPatchArea.right, mPatchArea.bottom);
                        Log.d(PageView.class.getName(), "updateHq: after patch.layout for : " + pageId + " - " + ++counter);

                    }
                });

            }
        };

        mDrawPatch.execute();
    }

    /**
     * Tells the framework nothing behind this view needs drawing.
     */
    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(PageView.class.getSimpleName(), "onAttachedToWindow: " + pageId);

    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.d(PageView.class.getSimpleName(), "onWindowVisibilityChanged: " + pageId);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(PageView.class.getSimpleName(), "onDraw: " + pageId);

    }

    /**
     * Returns the link's bounds scaled from page units to this view's current pixels.
     */
    public com.artifex.mupdf.fitz.Rect getLinkBoundsDrawnOnView(Link link) {
        final float scale = mSourceScale * (float) getWidth() / (float) mSize.x;
        com.artifex.mupdf.fitz.Rect bb = new com.artifex.mupdf.fitz.Rect();

        bb.x0 = link.getBounds().x0 * scale;
        bb.y0 = link.getBounds().y0 * scale;
        bb.x1 = link.getBounds().x1 * scale;
        bb.y1 = link.getBounds().y1 * scale;
        return bb;
    }

    /**
     * Called once the first full-page render has been shown.
     */
    public interface OnInitialRenderListener {
        void onInitialRenderComplete(PageView page);
    }

    /**
     * Virtual view ids follow the numbering of getItemAtIndex: page links first, then core links.
     */
    public class AccessibilityTouchHelper extends androidx.customview.widget.ExploreByTouchHelper {
        private final Rect mTempRect = new Rect();

        public AccessibilityTouchHelper(View host) {
            super(host);
        }

        /**
         * Uses the ReaderView's description when available, then the link URI; falls back to
         * "Article" plus the id when the parent is not a ReaderView or the id has no link.
         */
        private CharSequence getLinkDescription(int myItemIndex) {
            final HitLinkInfo info = getItemAtIndex(myItemIndex);

            if (!(getParent() instanceof ReaderView) || info == null || info.link == null) {

                return "Article " + myItemIndex;
            }
            final String result = ((ReaderView) getParent()).getContentDescriptionForLink(info);
            if (result != null)
                return result;

            return info.link.getURI();
        }

        private CharSequence getLinkText(int myItemIndex) {
            return "Article " + myItemIndex;
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Coordinates are local to this view, matching getItemIndexUnder; Integer.MIN_VALUE is
            // the helper's invalid id.
            int item = getItemIndexUnder((int) x, (int) y);

            return item != -1 ? item : Integer.MIN_VALUE;
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            if (mLinks != null && mLinks.length > 0) {

                // Sorting reorders mLinks in place, so ids and hit-test indices follow geometric
                // order.
                PDFUtil.sortLinksGeometrically(mLinks);

                // One virtual view per page link
                for (int i = 0; i < mLinks.length; ++i) {
                    virtualViewIds.add(i);
                }
            }

            if (mCore.get().getLinks() != null && mCore.get().getLinks().length > 0) {
                mCore.get().sortLinksGeometrically();
                // Then one per core link
                for (int i = 0; i < mCore.get().getLinks().length; ++i) {
                    // The list's size is used as the next id, which gives consecutive ids after
                    // the page links when the list starts empty.
                    virtualViewIds.add(virtualViewIds.size());
                }
            }

        }

        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            switch (action) {
                case AccessibilityNodeInfo.ACTION_CLICK:
                    return onLinkClicked(virtualViewId);
                default:
                    break;
            }

            return false;
        }

        @Override
        public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            event.setContentDescription(getLinkDescription(virtualViewId));
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            // Bounds come in this view's pixels; the screen bounds add the view's position on
            // screen.
            final boolean success = getBoundsForLink(virtualViewId, mTempRect);
            int[] location = new int[2];
            getLocationOnScreen(location);


            if (!success) {
                // No bounds for this id: expose an empty node
                mTempRect.setEmpty();

                node.setContentDescription("");
                node.setBoundsInParent(mTempRect);
                // Even the empty node gets screen bounds, offset like a real one.
                mTempRect.offset(location[0], location[1]);

                node.setBoundsInScreen(mTempRect);
                node.setVisibleToUser(false);
                return;
            }

            // Clickable, focusable nodes let accessibility services focus each link and send
            // ACTION_CLICK to it.
            node.setText(getLinkText(virtualViewId));
            node.setContentDescription(getLinkDescription(virtualViewId));
            node.setBoundsInParent(mTempRect);
            mTempRect.offset(location[0], location[1]);
            node.setBoundsInScreen(mTempRect);
            node.addAction(AccessibilityNodeInfo.ACTION_CLICK);
            node.setFocusable(true);
            node.setClickable(true);
        }
    }


}
