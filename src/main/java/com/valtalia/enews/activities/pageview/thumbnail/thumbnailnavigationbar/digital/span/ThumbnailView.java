/*
 * Builds one row of a page-thumbnail strip for an issue. A row is either a pair of page images
 * (left and right, or only one side) inflated from the normal row layout, or a single image
 * inflated from the spread layout. Each image is filled asynchronously: a size is taken from the
 * controller, the page's thumbnail file is decoded and scaled on an io thread, and the result is
 * applied on the main thread, with an overlay when the page lacks its resources. The row listens
 * to Notifier for file and page downloads and reloads the matching image when one arrives, and on
 * and off toggle its selection border and shared page selection.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.manager.PageSharingManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.DisplayUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import androidx.core.content.ContextCompat;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ThumbnailView extends FrameLayout implements FileDownloadedListener, PageDownloadedListener, Thumbnail {

    private static final String TAG = ThumbnailView.class.getName();

    /**
     * The last size returned by the controller for this row; each image load overwrites it, so in
     * a pair it holds the size of whichever side was started last. addRightMargin reads the width
     * through getBitmapWidth.
     */
    private long bitmapHeight;
    private long bitmapWidth;
    /**
     * The pair constructor sets hasLeftSideImage and hasRightSideImage, and the spread constructor
     * sets hasSingleImage and isSpread. setBorder, the listener-removal helpers and both download
     * callbacks branch on these flags, so they must be set before updateBorder runs.
     */
    boolean hasRightSideImage = false;
    boolean hasLeftSideImage = false;
    boolean hasSingleImage = false;
    boolean isSpread = false;
    boolean isSelected = false;

    /**
     * Set by pageDownloaded for the matching side; a two-image row unregisters its listeners only
     * after both are true.
     */
    private boolean rightSideDownloaded = false;
    private boolean leftSideDownloaded = false;
    private Issue issue;
    /**
     * Page indexes into issue.getPages(): left and right serve pair rows, thumbnailIndex serves
     * spread rows. A side that was never set keeps the default 0, so every reader checks the
     * matching has flag first.
     */
    private int rightThumbnailIndex;
    private int leftThumbnailIndex;
    private int thumbnailIndex;
    private ThumbnailViewContainer container;
    private ThumbnailPageViewController mThumbnailPageViewController;


    /**
     * The ImageView that most recently received a bitmap in applyThumbnailBitmap; in a pair this
     * is whichever side finished last.
     */
    ImageView pageImage = null;

    /**
     * disposable is the latest load; disposables collects every load so that onDetachedFromWindow
     * can cancel any still in flight.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();


    ///////////////
    // private constructors
    ///////////////
    private ThumbnailView(ThumbnailViewContainer container, Issue issue, Integer leftImageIndex, Integer rightImageIndex, ThumbnailPageViewController pageViewController) {

        // Pair-row constructor: a null index leaves that side with no image, click listener or
        // flag. normal passes leftPageIndex and leftPageIndex + 1, and singleImageRow passes null
        // for the right side.
        super(container.getContext());

        this.container = container;
        this.issue = issue;
        mThumbnailPageViewController = pageViewController;

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Inflates the row layout into this view; every id looked up later with findViewById must
        // come from this layout.
        View.inflate(container.getContext(), LayoutIds.thumbnailrownormal, this);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // The image load starts here, before the border is set up and before the listeners are
        // registered.
        if(leftImageIndex != null) {
            final int imageIndex = leftImageIndex;
            setThumbnailImageOnImageView(issue, imageIndex, ViewIds.leftImageView);
            setThumbnailOnClickListener(ViewIds.leftImageView, leftImageIndex, container);
            leftThumbnailIndex = leftImageIndex;
            hasLeftSideImage = true;
        }

        if(rightImageIndex != null) {
            final int imageIndex = rightImageIndex;
            setThumbnailImageOnImageView(issue, imageIndex, ViewIds.rightImageView);
            setThumbnailOnClickListener(ViewIds.rightImageView, rightImageIndex, container);
            rightThumbnailIndex = rightImageIndex;
            hasRightSideImage = true;
        }

        //Needs to be last, after setting all global values
        updateBorder();

        // Both listeners stay registered until recycle, onDetachedFromWindow or the conditional
        // detach helpers called from the download callbacks remove them.
        Notifier.addFileDownloadListener(this);
        Notifier.addPageDownloadedListener(this);

        invalidate();
        requestLayout();
    }


    /**
     * Spread-row constructor: one image at thumbnailIndex in the spread layout. thumbnailIndex is
     * unboxed into the int field, so it must not be null. The right margin is added after the load
     * starts because setThumbnailImageOnImageView sets bitmapWidth synchronously before it
     * returns, and addRightMargin reads that width.
     */
    private ThumbnailView(ThumbnailViewContainer container, Issue issue, Integer thumbnailIndex, boolean addRightMargin, ThumbnailPageViewController pageViewController) {

        super(container.getContext());

        this.container = container;
        this.issue = issue;
        this.thumbnailIndex = thumbnailIndex;
        mThumbnailPageViewController = pageViewController;
        // Only this constructor sets isSpread and hasSingleImage; the pair constructor leaves both
        // false.
        isSpread = true;
        hasSingleImage = true;

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        View.inflate(container.getContext(), LayoutIds.thumbnailrowspread, this);

        setFocusable(true);
        setFocusableInTouchMode(true);

        //Needs to be after setting all global values
        updateBorder();

        setThumbnailImageOnImageView(issue, thumbnailIndex, ViewIds.imageView);

        if (addRightMargin) {
            addRightMargin(this, this.findViewById(ViewIds.imageView));
        }
        setThumbnailOnClickListener(ViewIds.imageView, thumbnailIndex, container);

        Notifier.addFileDownloadListener(this);
        Notifier.addPageDownloadedListener(this);



    }

    @Override
    public void recycle() {
        // Frees every image the row holds. findViewById returns null for ids that are absent from
        // the inflated layout, so pair rows skip imageView and spread rows skip the two side
        // views.
        ImageView imageView = findViewById(ViewIds.imageView);
        if(imageView != null) {

            recycle(imageView);
        }

        ImageView leftImageView = findViewById(ViewIds.leftImageView);
        if(leftImageView != null) {
            recycle(leftImageView);
        }

        ImageView rightImageView = findViewById(ViewIds.rightImageView);
        if(rightImageView != null) {
            recycle(rightImageView);
        }

        // Unlike the detach helpers, this removes both listeners without any condition.
        Notifier.removeFileDownloadListener(this);
        Notifier.removePageDownloadedListener(this);
    }

    /**
     * Recycles the bitmap behind the view's drawable and then clears the view. The cast assumes
     * the drawable is a BitmapDrawable, as the ones set through setImageBitmap are. The drawable
     * is removed in the same call, so the view never draws the recycled bitmap.
     */
    private void recycle(ImageView imageView) {
        if(imageView != null) {

            if(imageView.getDrawable() != null) {
                BitmapDrawable b = (BitmapDrawable) imageView.getDrawable();

                b.getBitmap().recycle();

                imageView.getDrawable().setCallback(null);
            }

            imageView.setImageDrawable(null);
            imageView.getResources().flushLayoutCache();

            imageView.destroyDrawingCache();
        }
    }

    ///////////////
    // helper methods
    ///////////////

    private void addProgressBar(View thumb){
        // Centres a 50 dp indeterminate spinner over the thumbnail, but only when the image's
        // parent is a FrameLayout; for any other parent nothing is shown.
        ViewParent parent = thumb.getParent();

        if (parent instanceof FrameLayout){
            //Place a ProgressBar on top
            ProgressBar spinner = new ProgressBar(getContext());

            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            int dimension = DisplayUtil.getPixelFromDP(metrics, 50);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dimension, dimension);
            lp.gravity = Gravity.CENTER;
            spinner.setLayoutParams(lp);
            spinner.setIndeterminate(true);

            ((FrameLayout)parent).addView(spinner);
        }
    }

    /**
     * Replaces the view's layout params with wrap-content LinearLayout params that are
     * left-aligned and have a right margin equal to the row's bitmap width in pixels. For example,
     * width 80 at density 2.0 gives a 160 px margin.
     */
    private void addRightMargin(ThumbnailView thumbnailView, View view) {

        DisplayMetrics scale = container.getContext().getResources().getDisplayMetrics();
        float density = scale.density;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int left = 0;
        int right = (int) (Math.floor(thumbnailView.getBitmapWidth() * density));
        int top = 0;
        int bottom = 0;
        params.setMargins(left, top, right, bottom);
        params.gravity = Gravity.LEFT;
        view.setLayoutParams(params);
    }

    /**
     * The controller decides the size from the page, so different pages can yield different sizes.
     */
    private ThumbnailNavigationBar.WidthAndHeight calculateThumbnailSizes(Page page) {
        return mThumbnailPageViewController.calculateDimensionsOfDigitalThumbnail(page);
    }

    /**
     * Draws the scaled bitmap with the thumbnail_overlay drawable stacked on top into a new
     * ARGB_8888 bitmap of the same size. The overlay is stretched to the full bounds.
     */
    private Bitmap createOverlaidThumbnail(Bitmap scaledBitmap) {
        //Overlay marks a page that does not have its resources yet
        Drawable[] layers = new Drawable[] { new BitmapDrawable(getResources(), scaledBitmap), ContextCompat.getDrawable(getContext(), DrawableIds.thumbnail_overlay)};

        Bitmap overlaidImage = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        LayerDrawable drawable = new LayerDrawable(layers);

        drawable.setBounds(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
        Canvas canvas = new Canvas(overlaidImage);
        drawable.draw(canvas);

        return overlaidImage;
    }

    /**
     * This and the other static accessors take the view as an argument and read its fields
     * directly.
     */
    public static ThumbnailViewContainer getContainer(ThumbnailView view) {
        return view.container;
    }


    ///////////////
    // getters / setters
    ///////////////
    public static ThumbnailView digitalRow(ThumbnailViewContainer container, Issue digitalIssue, int pageIndex, boolean forSpread, ThumbnailPageViewController pageViewController){
        // forSpread is passed as addRightMargin to the spread constructor, so every digital row
        // uses the spread layout, and true only adds the right margin.
        return new ThumbnailView(container, digitalIssue, pageIndex, forSpread, pageViewController);
    }

    public static Issue getIssue(ThumbnailView view) {
        return view.issue;
    }

    public static int getLeftThumbnailIndex(ThumbnailView view) {
        return view.leftThumbnailIndex;
    }

    public static ThumbnailPageViewController getThumbnailPageViewController(ThumbnailView view) {
        return view.mThumbnailPageViewController;
    }

    public static int getRightThumbnailIndex(ThumbnailView view) {
        return view.rightThumbnailIndex;
    }

    public static int getThumbnailIndex(ThumbnailView view) {
        return view.thumbnailIndex;
    }




    /**
     * True only when the page has a non-empty thumbnail name equal to fileName. An out-of-range
     * pageIndex throws from the list lookup.
     */
    private boolean isPageThumbnailFile(int pageIndex, String fileName) {
        String thumb = issue.getPages().get(pageIndex).getThumbnail();
        if(!TextUtils.isEmpty(thumb) && thumb.equals(fileName)){
            return true;
        }
        else
            return false;
    }

    public static void recycleView(ThumbnailView thumbnailView, ImageView imageView){
        thumbnailView.recycle(imageView);
    }

    public static void detachFileDownloadListener(ThumbnailView thumbnailView){
        thumbnailView.removeFileDownloadListener();
    }

    public static void detachPageDownloadListener(ThumbnailView thumbnailView){
        thumbnailView.removePageDownloadListener();
    }

    /**
     * Runs on the io scheduler. It decodes the full file and scales it to width by height without
     * filtering. The plain scaled bitmap is returned only when the thumbnail file exists and the
     * issue has the page's resources; in both other cases the overlaid copy is returned.
     */
    private Bitmap loadThumbnailBitmap(Uri fileUri, Issue issue, String fileName, int pageIndex, long width, long height) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath());

        if (bitmap != null) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) width,
                    (int) height, false);
            if(issue.getFile(fileName).exists()){
                if(issue.hasResourcesForPage(pageIndex)){
                    return scaledBitmap;
                } else {
                    //Need to display overlay to show page does not have resources
                    return createOverlaidThumbnail(scaledBitmap);
                }
            } else {
                //Need to display overlay to show page does not have resources
                return createOverlaidThumbnail(scaledBitmap);
            }
        } else {
            // This exception goes to the subscriber's error handler, which only logs it, so the
            // image view keeps whatever it had.
            throw new Exception("Could not decode original bitmap for making thumbnail image");
        }
    }

    /**
     * Runs on the main thread. Any existing spinner is removed first, so repeated loads do not
     * stack spinners, and a new one is added while the thumbnail file is still missing.
     */
    private void applyThumbnailBitmap(ImageView imageView, Issue issue, String fileName, int pageIndex, Bitmap scaledBitmap) throws Exception {
        removeProgressBar(imageView);
        imageView.setImageBitmap(scaledBitmap);

        if (!issue.getFile(fileName).exists()) {
            addProgressBar(imageView);
        }
        imageView.invalidate();
        imageView.requestLayout();

        // The description is formatted with the one-based page number and the span count plus one;
        // for example, pageIndex 3 with 10 spans passes 4 and 11.
        imageView.setContentDescription(getContext().getString(StringIds.accessibility_str_scrubber_item, pageIndex + 1, issue.getSpans().size() + 1));

        setPageImage(imageView);
    }

    public static void applyThumbnailImage(ThumbnailView thumbnailView, Issue issue, int pageIndex, int imageViewId) {
        thumbnailView.setThumbnailImageOnImageView(issue, pageIndex, imageViewId);
    }

    /**
     * A row with one image (left only, right only, or spread) unregisters at once. A two-image row
     * unregisters only after pageDownloaded has marked both sides, so the other side's file can
     * still arrive.
     */
    private void removeFileDownloadListener(){

        if((hasLeftSideImage && !hasRightSideImage)
                || (!hasLeftSideImage && hasRightSideImage)
                || hasSingleImage){

            Notifier.removeFileDownloadListener(this);
        } else if(hasRightSideImage && hasLeftSideImage) {
            if(rightSideDownloaded && leftSideDownloaded) {
                Notifier.removeFileDownloadListener(this);
            }
        }
    }

    /**
     * One-image rows unregister once the issue has resources for their page. Two-image rows need
     * both side flags set and resources for both pages; for example, pages 4 and 5 stay registered
     * until both have been reported and both have resources.
     */
    private void removePageDownloadListener(){

        if((hasLeftSideImage && !hasRightSideImage && issue.hasResourcesForPage(leftThumbnailIndex))
                || (!hasLeftSideImage && hasRightSideImage && issue.hasResourcesForPage(rightThumbnailIndex))
                || (hasSingleImage && issue.hasResourcesForPage(thumbnailIndex))) {

            Notifier.removePageDownloadedListener(this);
        } else if(hasRightSideImage && hasLeftSideImage) {
            if(rightSideDownloaded && leftSideDownloaded
                    && rightSideDownloaded
                    && issue.hasResourcesForPage(rightThumbnailIndex)
                    && issue.hasResourcesForPage(leftThumbnailIndex)) {

                Notifier.removePageDownloadedListener(this);
            }
        }

    }

    public static ThumbnailView normal(ThumbnailViewContainer container, Issue issue, int leftPageIndex, ThumbnailPageViewController pageViewController) {
        // The right page is always leftPageIndex + 1; for example, leftPageIndex 6 gives pages 6
        // and 7.
        return new ThumbnailView(container, issue, leftPageIndex, leftPageIndex + 1, pageViewController);
    }

    /**
     * Removes only the first ProgressBar child of the image's FrameLayout parent; the loop stops
     * after one removal.
     */
    private void removeProgressBar(View thumb){
        ViewParent parent = thumb.getParent();

        if (parent instanceof FrameLayout){
            FrameLayout frameLayout = (FrameLayout)parent;
            for (int i = 0; i < frameLayout.getChildCount(); i++) {
                View v = frameLayout.getChildAt(i);
                if (v instanceof ProgressBar) {
                    frameLayout.removeView(v);
                    break;
                }
            }
        }
    }

    /**
     * Chooses where the border goes: the lone side view for a one-sided pair row, the image view
     * for a spread row, and thumbnail_wrapper for a two-image row so that the border spans both
     * pages. A two-image row reaches the else branch because its hasSingleImage is false.
     */
    private void setBorder(int borderDrawable) {
        if(hasRightSideImage && !hasLeftSideImage) {
            findViewById(ViewIds.rightImageView).setBackgroundResource(borderDrawable);
        } else if(hasLeftSideImage && !hasRightSideImage) {
            findViewById(ViewIds.leftImageView).setBackgroundResource(borderDrawable);
        } else if(hasSingleImage) {
            findViewById(ViewIds.imageView).setBackgroundResource(borderDrawable);
        } else {
            findViewById(ViewIds.thumbnail_wrapper).setBackgroundResource(borderDrawable);
        }
    }

    /**
     * Starts an async load of one page's thumbnail into the view with imageViewId. It returns
     * without loading when the controller reports no context or when either computed dimension is
     * zero or negative, but the size fields are still updated in that case.
     */
    private void setThumbnailImageOnImageView(final Issue issue, final int pageIndex, final int imageViewId) {

        Page page = issue.getPages().get(pageIndex);
        String fileName = page.getThumbnail();
        // The Uri is built from the issue's file path, and loadThumbnailBitmap decodes its
        // getPath().
        Uri fileUri = Uri.parse("file://" + issue.getFile(fileName).getPath());

        ThumbnailNavigationBar.WidthAndHeight widthAndHeight = calculateThumbnailSizes(page);
        // These sizes are stored in fields shared by both sides of a pair. loadThumbnailBitmap
        // receives a copy of them taken when its load is started.
        bitmapHeight = widthAndHeight.height;
        bitmapWidth = widthAndHeight.width;

        if(mThumbnailPageViewController.isContextNull() || bitmapHeight <= 0 || bitmapWidth <= 0) {
            return;
        }

        ImageView imageView = findViewById(imageViewId);
        final long width = bitmapWidth;
        final long height = bitmapHeight;

        // The bitmap is decoded and scaled on the io scheduler and applied on the main thread.
        // Every subscription is kept; onDetachedFromWindow disposes them.
        disposable = Single.fromCallable(() -> loadThumbnailBitmap(fileUri, issue, fileName, pageIndex, width, height))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scaledBitmap ->
                        applyThumbnailBitmap(imageView, issue, fileName, pageIndex, scaledBitmap), throwable ->
                        Log.e(TAG, "Error creating thumbnail image", throwable)
                );
        disposables.add(disposable);
    }

    /**
     * Each click reports the page index that was captured when the listener was set, not the row's
     * current fields.
     */
    private void setThumbnailOnClickListener(int imageViewId, final int thumbnailImageIndex, final ThumbnailViewContainer container) {

        findViewById(imageViewId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                container.onThumbnailClicked(thumbnailImageIndex);
            }
        });
    }

    public static ThumbnailView singleImageRow(ThumbnailViewContainer container, Issue issue, int pageIndex, ThumbnailPageViewController pageViewController) {
        // Uses the pair constructor with no right side, so it inflates the normal layout with only
        // the left image filled.
        return new ThumbnailView(container, issue, pageIndex, null, pageViewController);
    }

    public static ThumbnailView spreadRow(ThumbnailViewContainer container, Issue issue, int pageIndex, ThumbnailPageViewController pageViewController) {
        // Spread constructor without the right margin.
        return new ThumbnailView(container, issue, pageIndex, false, pageViewController);
    }

    /**
     * Sets the stroke on the border drawable and then applies it as the background. The stroke is
     * 2 dp rounded to pixels; for example, density 2.0 gives (int) 4.5 = 4 px. It uses the
     * configured selection colour when the row is selected and transparent otherwise.
     */
    private void updateBorder() {

        if (isSelected) {
            GradientDrawable gdDefault = (GradientDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.thumbnail_border);
            gdDefault.setStroke((int) (2 * getResources().getDisplayMetrics().density + 0.5f), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getScrubberSelectionColor());

            setBorder(DrawableIds.thumbnail_border);

        } else {
            GradientDrawable gdDefault = (GradientDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.thumbnail_border_invisible);
            gdDefault.setStroke((int) (2 * getResources().getDisplayMetrics().density + 0.5f), Color.parseColor("#00000000"));
            setBorder(DrawableIds.thumbnail_border_invisible);
        }
    }

    /**
     * The shared selection is reset first, so only this row's pages remain: the spread index, or
     * whichever of the left and right indexes are present.
     */
    private void updateSelectedPageIndexes() {

        PageSharingManager.INSTANCE.reset();

        if(hasSingleImage) {
            PageSharingManager.INSTANCE.addSelectedPageIndex(thumbnailIndex);
        }else {

            if(hasLeftSideImage) {
                PageSharingManager.INSTANCE.addSelectedPageIndex(leftThumbnailIndex);
            }

            if(hasRightSideImage) {
                PageSharingManager.INSTANCE.addSelectedPageIndex(rightThumbnailIndex);
            }
        }
    }

    ///////////////
    // FileDownloadedListener
    ///////////////
    @Override
    public void fileDownloaded(String issueId, final String fileName) {

        // Ignored unless the event is for this issue. Each image whose page's thumbnail name
        // equals fileName gets its reload posted to the view's queue, which runs on the main
        // thread. The sides are checked independently, so a file that matches both pages reloads
        // both.
        if(issueId.equals(issue.getId())) {

            // The cast requires the view to have been created with an Activity context. The weak
            // reference lets the posted runnable skip its work once the activity is gone or
            // finishing.
            final WeakReference<Activity> activity = new WeakReference<>((Activity) getContext());

            if(hasRightSideImage && isPageThumbnailFile(rightThumbnailIndex, fileName)){
                post(new Runnable(){
                    @Override
                    public void run(){

                        if (activity != null && activity.get() != null && !activity.get().isFinishing()) {
                            // In a two-image row this unregisters only once both sides have been
                            // downloaded; otherwise the listener stays for the other side.
                            detachFileDownloadListener(ThumbnailView.this);

                            // The old bitmap is freed before the reload from the now-present file,
                            // and the container is told that an image changed.
                            ThumbnailView.recycleView(ThumbnailView.this, (ImageView) findViewById(ViewIds.rightImageView));
                            if(!mThumbnailPageViewController.isContextNull()) {
                                applyThumbnailImage(ThumbnailView.this, issue, rightThumbnailIndex, ViewIds.rightImageView);
                                container.onThumbnailImageSet();
                            }
                        }
                    }
                });
            }

            if(hasLeftSideImage && isPageThumbnailFile(leftThumbnailIndex, fileName)){
                post(new Runnable(){
                    @Override
                    public void run() {

                        if (activity != null && activity.get() != null && !activity.get().isFinishing()) {

                            detachFileDownloadListener(ThumbnailView.this);

                            recycleView(ThumbnailView.this, (ImageView) findViewById(ViewIds.leftImageView));
                            if(!mThumbnailPageViewController.isContextNull()) {
                                applyThumbnailImage(ThumbnailView.this, issue, leftThumbnailIndex, ViewIds.leftImageView);
                                container.onThumbnailImageSet();
                            }
                        }
                    }
                });
            }

            if(isSpread && isPageThumbnailFile(thumbnailIndex, fileName)) {
                post(new Runnable(){
                    @Override
                    public void run() {
                        if (!activity.get().isFinishing()) {
                            detachFileDownloadListener(ThumbnailView.this);

                            recycleView(ThumbnailView.this, (ImageView) findViewById(ViewIds.imageView));
                            if(!mThumbnailPageViewController.isContextNull()) {
                                applyThumbnailImage(ThumbnailView.this, issue, thumbnailIndex, ViewIds.imageView);
                                container.onThumbnailImageSet();
                            }
                        }
                    }
                });
            }
        }
    }



    /**
     * Both size getters return the last computed size, which is zero before any load has run.
     */
    public long getBitmapHeight() {
        return bitmapHeight;
    }

    public long getBitmapWidth() {
        return bitmapWidth;
    }

    public ImageView getPageImage() {
        return pageImage;
    }

    ///////////////
    // Thumbnail Interface methods
    ///////////////
    @Override
    public void off() {
        // Only the border changes here; the shared page selection set by on is left as it is.
        isSelected = false;
        updateBorder();
    }

    @Override
    public void on() {
        isSelected = true;
        // The row's page indexes are published before the border is repainted.
        updateSelectedPageIndexes();
        updateBorder();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters both listeners and cancels the latest load. clear then disposes every other
        // load still in flight, so no result is applied to a detached view.
        Notifier.removeFileDownloadListener(this);
        Notifier.removePageDownloadedListener(this);

        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposables.clear();
        super.onDetachedFromWindow();
    }

    ///////////////
    // PageDownloadedListener
    ///////////////
    @Override
    public void pageDownloaded(String issueId, final int pageIndex) {

        // The matching side is marked as downloaded before the post, so removePageDownloadListener
        // sees the flag when the runnable runs. The reload uses the event's pageIndex, which
        // equals that side's index.
        if(issue.getId().equals(issueId)) {

            // Unlike fileDownloaded, this holds the Activity directly, so the cast likewise
            // requires an Activity context.
            final Activity activity = (Activity) getContext();

            if (hasRightSideImage && rightThumbnailIndex == pageIndex) {
                rightSideDownloaded = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            detachPageDownloadListener(ThumbnailView.this);

                            ThumbnailView.recycleView(ThumbnailView.this, (ImageView) findViewById(ViewIds.rightImageView));
                            if(!mThumbnailPageViewController.isContextNull()) {
                            applyThumbnailImage(ThumbnailView.this, issue, pageIndex, ViewIds.rightImageView);
                            }
                        }
                    }
                });
            }

            if (hasLeftSideImage && leftThumbnailIndex == pageIndex) {
                leftSideDownloaded = true;
                post(new Runnable() {
                    @Override
                    public void run() {

                        if (!activity.isFinishing()) {

                            detachPageDownloadListener(ThumbnailView.this);

                            ThumbnailView.recycleView(ThumbnailView.this, (ImageView) findViewById(ViewIds.leftImageView));
                            if(!mThumbnailPageViewController.isContextNull()) {
                            applyThumbnailImage(ThumbnailView.this, issue, pageIndex, ViewIds.leftImageView);
                            }
                        }
                    }
                });
            }

            // The spread branch reloads without recycling the old bitmap first and sets no
            // downloaded flag; for a spread row, removing the listener depends only on
            // hasResourcesForPage.
            if (isSpread && thumbnailIndex == pageIndex) {
                post(new Runnable() {
                    @Override
                    public void run() {

                        if (!activity.isFinishing()) {
                            detachPageDownloadListener(ThumbnailView.this);

                            if(!mThumbnailPageViewController.isContextNull()) {
                            applyThumbnailImage(ThumbnailView.this, issue, pageIndex, ViewIds.imageView);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from applyThumbnailBitmap after each successful load.
     */
    public void setPageImage(ImageView pageImage) {
        this.pageImage = pageImage;
    }


}
