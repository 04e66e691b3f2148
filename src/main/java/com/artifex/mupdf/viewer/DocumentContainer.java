/*
 * Wraps one opened MuPDF document together with the ReaderView that displays it. The constructor
 * opens the file into a MuPDFCore, then builds a ReaderView subclass whose callbacks forward taps,
 * motion, scaling, page-edge and link events to an optional DocumentEventListener. The same
 * subclass asks an optional DocumentAccessibilityDataProvider for link descriptions. Both can be
 * set after construction, because each callback reads the field only when it fires. Reflowable
 * documents are laid out again to the view size on each size change, and onDestroy frees page
 * bitmaps and drops every reference.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.valtalia.enews.util.logger.TimberUtils;

import java.util.List;

public class DocumentContainer {

    /**
     * View shown until the reader view has a size; onSizeChanged hides it and onDestroy drops it.
     */
    private View previewView;

    private ReaderView mDocView;

    /**
     * Stays null when the file could not be opened; onSizeChanged and onMoveToChild check for
     * that.
     */
    private MuPDFCore core;
    private final String documentPath;
    private boolean isSpreadPage;

    private DocumentEventListener documentEventListener;
    private DocumentAccessibilityDataProvider documentAccessibilityDataProvider;
    private PageAdapter pagerAdapter;
    private String issueUrl;

    private String pageId;

    /**
     * Keeps pageId and issueUrl for logging, builds the view, and gives it a PageAdapter over the
     * same core and preload URL list. The returned view is also kept in mDocView.
     */
    public ReaderView createReaderView(final MuPDFCore core, Context context, String pageId, String issueUrl, int spreadMode,
                                       boolean scrollHorizontal, boolean reflow, boolean rtlMode, boolean useEBookMode,
                                       float zoomLevel, List<String> pagePreloadingUrlSource) {
        this.pageId = pageId;
        this.issueUrl = issueUrl;

        mDocView = new ReaderView(context, pageId, issueUrl, spreadMode, scrollHorizontal, reflow, rtlMode, useEBookMode, zoomLevel) {

            @Override
            public void onSizeChanged(int w, int h, int ow, int oh) {
                Log.d("ReaderView ", "onSizeChanged : "+DocumentContainer.this.pageId);
                if (core != null && core.isReflowable()) {
                    // The layout size is given in points, so convert the view size from pixels.
                    mLayoutW = w * 72 / mDisplayDPI;
                    mLayoutH = h * 72 / mDisplayDPI;
                    Log.d("ReaderView ", "relayoutDocument : "+DocumentContainer.this.pageId);
                    relayoutDocument();
                } else {
                    Log.d("ReaderView ", "refresh : "+DocumentContainer.this.pageId);
                    // Fixed-layout documents only need redrawing at the new size, with no
                    // relayout.
                    this.refresh();
                }

                // Checked on every size change, not only the first, so the preview stays hidden
                // afterwards.
                if (previewView != null && previewView.getVisibility() != View.INVISIBLE) {
                    previewView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReadyToMoveToNextPage() {
                if (documentEventListener != null) {
                    Log.d("ReaderView ", "onReadyToMoveToNextPage");
                    documentEventListener.onReadyToMoveToNextPage();
                }
            }

            @Override
            public void onReadyToMoveToPrevPage() {
                Log.d("ReaderView ", "onReadyToMoveToPrevPage");
                if (documentEventListener != null) {
                    documentEventListener.onReadyToMoveToPreviousPage();
                }
            }

            @Override
            public String getContentDescriptionForLink(HitLinkInfo info) {
                // Uses the provider's description when one is set, otherwise the ReaderView
                // default.
                if (documentAccessibilityDataProvider != null) {
                    return documentAccessibilityDataProvider.getContentDescriptionForLink(info);
                } else {
                    return super.getContentDescriptionForLink(info);
                }
            }

            @Override
            public void onTapMainDocArea() {
                Log.d("ReaderView", "Got onTapMainDocArea");
                if (documentEventListener != null) {
                    documentEventListener.onSingleTapOnDocArea();
                }
            }

            @Override
            public void onDocMotion() {
                Log.d("ReaderView ", "onDocMotion");
                if (documentEventListener != null) {
                    documentEventListener.onDocMotion();
                }
            }

            @Override
            public void onScaleOnPage(int pageNumber, String pageId, boolean isSpecialPage, float scale) {
                Log.d("ReaderView ", "onScaleOnPage");
                if (documentEventListener != null) {
                    // The pageId passed here fills the listener parameter named issueUrl.
                    documentEventListener.onScaleOnPage(pageNumber, pageId, isSpecialPage, scale);
                }
            }

            @Override
            public void onDoubleTapOnPage(int pageNumber, String pageId, boolean isSpecialPage, float scale) {
                Log.d("ReaderView ", "onDoubleTapOnPage");
                if (documentEventListener != null) {
                    documentEventListener.onDoubleTapOnPage(pageNumber, pageId, isSpecialPage, scale);
                }
            }

            @Override
            public void onLinkClicked(HitLinkInfo hitLinkInfo) {
                if (documentEventListener != null) {
                    documentEventListener.onLinkClicked(hitLinkInfo);
                }
            }

            @Override
            public void onMoveToChild(int i) {
                // With no opened document, moving to a child page is ignored instead of being
                // handed to ReaderView.
                if (core == null) {
                    return;
                }
                super.onMoveToChild(i);
            }

        };

        pagerAdapter = new PageAdapter(pageId, issueUrl, core, pagePreloadingUrlSource);
        mDocView.setAdapter(pagerAdapter);

        return mDocView;
    }

    public MuPDFCore getCore() {
        return core;
    }

    public ReaderView getDocView() {
        return mDocView;
    }

    public DocumentAccessibilityDataProvider getDocumentAccessibilityDataProvider() {
        return documentAccessibilityDataProvider;
    }

    public DocumentEventListener getDocumentEventListener() {
        return documentEventListener;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    /**
     * Each child of the reader view is cast to PageView to release its bitmaps, so all children
     * must be PageViews; this runs before mDocView is cleared. The adapter is then torn down and
     * the remaining references are dropped.
     */
    public void onDestroy() {
        if (mDocView != null) {
            mDocView.applyToChildren(new ReaderView.ViewMapper() {
                @Override
                public void applyToView(View view) {
                    ((PageView) view).releaseBitmaps();
                }
            });
            mDocView = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.onDestroy();
            pagerAdapter = null;
        }
        if (core != null) {
            core = null;
        }
        if (previewView != null) {
            previewView = null;
        }
    }

    /**
     * Screen density used to turn view pixels into layout points; the constructor sets it before
     * the view is built, so it is ready for the first size change.
     */
    protected int mDisplayDPI;

    /**
     * Returns the new core and also stores it in the field; on any Exception or OutOfMemoryError
     * it logs the path and issue URL and returns null, leaving the field unchanged.
     */
    public MuPDFCore openFile(String path) {
        System.out.println("Trying to open " + path);
        try {
            core = new MuPDFCore(path);
        } catch (Exception e) {
            TimberUtils.logExceptionWithMessage(e," Exception for opening file : " + path + " With URL : "+issueUrl);
            return null;
        } catch (OutOfMemoryError e) {
            //  out of memory is not an Exception, so we catch it separately.
            Exception exception = new Exception(e.getMessage());
            exception.setStackTrace(e.getStackTrace());
            TimberUtils.logExceptionWithMessage(exception, "OutOfMemoryError for opening file : " + path + " With URL : "+issueUrl);
            return null;
        }
        return core;
    }

    /**
     * Font size and page size in points that relayoutDocument passes to core.layout.
     */
    private int mLayoutEM = 10;
    private int mLayoutW = 312, mLayoutH = 504;

    /**
     * core.layout returns the index where the current position lands in the new layout. History is
     * cleared before refresh so no index from the old layout is revisited, then the view jumps to
     * that index.
     */
    public void relayoutDocument() {
        int loc = core.layout(mDocView.mCurrent, mLayoutW, mLayoutH, mLayoutEM);
        mDocView.mHistory.clear();
        mDocView.refresh();
        mDocView.setDisplayedViewIndex(loc);
    }

    public void setDocumentAccessibilityDataProvider(DocumentAccessibilityDataProvider documentAccessibilityDataProvider) {
        this.documentAccessibilityDataProvider = documentAccessibilityDataProvider;
    }

    public void setDocumentEventListener(DocumentEventListener documentEventListener) {
        this.documentEventListener = documentEventListener;
    }

    public void setPreviewView(View previewView) {
        this.previewView = previewView;
    }

    public interface DocumentAccessibilityDataProvider {
        String getContentDescriptionForLink(HitLinkInfo hitLinkInfo);
    }

    public interface DocumentEventListener {
        void onSingleTapOnDocArea();
        void onDocMotion();
        void onReadyToMoveToNextPage();
        void onReadyToMoveToPreviousPage();
        void onScaleOnPage(int pageNumber, String issueUrl, boolean isScaled, float scaleLevel);
        void onDoubleTapOnPage(int pageNumber, String issueUrl, boolean isScaled, float scaleLevel);
        void onLinkClicked(HitLinkInfo hitLinkInfo);
    }

    public DocumentContainer(Context context, String issueUrl, String pageId, int displayDpi, String filePath, int spreadMode,
                             boolean isSpreadPage, boolean reflow, boolean rtlMode,
                             boolean useEBookMode, float zoomLevel, List<String> pagePreloadingUrlSource) {
        // issueUrl and the density are set first because openFile logs issueUrl and the view's
        // size handling reads the density.
        this.issueUrl = issueUrl;
        mDisplayDPI = displayDpi;
        core = openFile(filePath);
        this.documentPath = filePath;
        this.isSpreadPage = isSpreadPage;
        mDocView = createReaderView(core, context, pageId, issueUrl, spreadMode, isSpreadPage, reflow, rtlMode, useEBookMode, zoomLevel, pagePreloadingUrlSource);
    }

}
