/*
 * Builds one gallery page as a constraint layout with four kinds of child: an image view pinned to
 * all four parent edges, a full-size frame above it, optional previous and next arrow buttons tied
 * to the image's edges, and an optional caption web view in a translucent container along the
 * bottom. The constructor runs prepareViews once, and it adds the image first so that the image's
 * id can anchor the arrows and the caption. A click on this group switches the caption container
 * and both arrows between visible and invisible, looking each one up again by its fixed id.
 * reloadArticleImage later redraws the image and reloads the caption page, using the stored model
 * and the image id saved at build time.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.model.CCIArticleImageModel;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIImageUtil;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.HTMLParserUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;

/**
 * Layout for one image of the article image gallery - one layout per one image.
 * 1) ImageView is image,
 * 2) optional WebView with id='article_caption_webview' is caption (Details),
 * 3) optional arrows switch to the previous or next image,
 * 4) a click on the root view toggles the visibility of the caption and the arrows.
 */
public class ArticleImageViewGroup extends ConstraintLayout {

    /**
     * Tag set on the caption web view so that reloadArticleImage can find it with findViewWithTag.
     */
    public static final String CAPTION_VIEW_TAG = "captionWebView";
    private final CCIArticleImageModel cciArticleImageModel;
    private final IImageChangeListener imageChangeListener;
    /**
     * Held weakly and read back only in reloadArticleImage; the construction path uses the context
     * argument directly.
     */
    private final WeakReference<Context> weakReferenceForContext;

    /**
     * Id returned by addArticleImageView; it stays -1 until prepareViews runs, and
     * reloadArticleImage does nothing while it is -1.
     */
    private int articleImageViewId = -1;

    public ArticleImageViewGroup(Context context, String issueId, int position, CCIArticleImageModel cciArticleImageModel, ArticleViewComponentContainer articleViewComponentContainer, IImageChangeListener imageChangeListener, ArticleImageGalleryAdapter.ArrowsInfoWrapper arrowsInfoWrapper) {
        super(context);
        weakReferenceForContext = new WeakReference<>(context);
        this.cciArticleImageModel = cciArticleImageModel;
        this.imageChangeListener = imageChangeListener;
        // All child views are created here, once; no other method adds children later.
        prepareViews(context, issueId, cciArticleImageModel, position, articleViewComponentContainer, arrowsInfoWrapper);
    }

    /**
     * Adds one arrow button anchored to the view with the given id. The left arrow goes to that
     * view's start edge and the right arrow to its end edge, and tying top and bottom centres both
     * vertically. A tap reports the page position and direction to the listener, which chooses the
     * next image. When arrowVisible is false it returns at once, so no view is added and later
     * lookups by arrow id return null.
     */
    private void addArrow(boolean leftArrow, boolean arrowVisible, int position, Context context, int id) {
        if (!arrowVisible) {
            return;
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(leftArrow ? DrawableIds.overlay_previous : DrawableIds.overlay_next);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The arrow margin dimension is used as padding on all four sides, which enlarges the tap
        // area around the drawable.
        int padding = context.getResources().getDimensionPixelSize(DimenRes.article_image_arrow_margin);

        if (leftArrow) {
            layoutParams.startToStart = id;
            imageView.setId(ViewIds.left_media_arrow);
            imageView.setContentDescription(context.getString(StringIds.article_image_left_arrow_content_description));
        } else {
            layoutParams.endToEnd = id;
            imageView.setId(ViewIds.right_media_arrow);
            imageView.setContentDescription(context.getString(StringIds.article_image_right_arrow_content_description));
        }
        layoutParams.topToTop = id;
        layoutParams.bottomToBottom = id;

        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(layoutParams);

        imageView.setOnClickListener(v -> imageChangeListener.changeImage(position, leftArrow));

        addView(imageView);
    }

    /**
     * Creates the image view, a full-size frame and the arrows, then returns the image view's id
     * for the caption to anchor to. The layout size comes from the image's decoded bounds. A
     * 1600x900 image is wider than tall, so it gets match-parent width and wrap-content height; a
     * 900x1600 image gets wrap-content width and match-parent height. If the bounds can't be read
     * (null options or a zero size), the view takes full width and a height set by its
     * constraints.
     */
    private int addArticleImageView(Context context, CCIArticleImageModel cciArticleImageModel, int positionInObjects, ArticleViewComponentContainer articleViewComponentContainer, ArticleImageGalleryAdapter.ArrowsInfoWrapper arrowsInfoWrapper) {
        ArticleImageView imageView = new ArticleImageView(context);
        FrameLayout frameLayoutContainer = getInvisibleFrameLayout(context);
        imageView.prepare(positionInObjects, 0f, articleViewComponentContainer, context);
        imageView.setAdjustViewBounds(true);
        // Reads only the image properties; a null result is treated like a zero size below.
        BitmapFactory.Options imageProperties = CCIImageUtil.getImagePropertiesSafeMode(cciArticleImageModel.getImageUrl());
        int imageWidth = imageProperties != null ? imageProperties.outWidth : 0;
        int imageHeight = imageProperties != null ? imageProperties.outHeight : 0;
        ConstraintLayout.LayoutParams layoutParams;
        if (imageWidth > 0 && imageHeight > 0) {
            if (imageWidth > imageHeight) {
                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            }
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        }
        // The scale type name comes from settings and goes through ImageView.ScaleType.valueOf, so
        // it must match an enum constant name exactly or valueOf throws.
        imageView.setScaleType(ImageView.ScaleType.valueOf(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getImageGalleryImageScaleType()));
        imageView.setAdjustViewBounds(true);
        // Constraining all four sides to the parent centres the image whichever size branch was
        // taken.
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);
        // A touch on the image is passed on as a click on the frame container, and the touch
        // listener returns whatever performClick returns.
        imageView.setOnTouchListener((view, motionEvent) -> frameLayoutContainer.performClick());

        setImageInView(context, cciArticleImageModel, imageView);
        addView(imageView);
        // Added after the image so that it is drawn above it.
        addView(frameLayoutContainer);
        // Arrows are added only when the wrapper says arrows are shown at all, and inside addArrow
        // each side is also gated by its own flag.
        if (arrowsInfoWrapper.isShown()) {
            addArrow(true, arrowsInfoWrapper.isLeftArrowShown(), positionInObjects, context, imageView.getId());
            addArrow(false, arrowsInfoWrapper.isRightArrowShown(), positionInObjects, context, imageView.getId());
        }
        return imageView.getId();
    }

    /**
     * Add view for caption (details). The view is separate from image.
     * This method is executed when caption url exists.
     *
     * @param context  context
     * @param issueId  Issue ID
     * @param position image position in the CCIArticleImageModels list (used in executing correct webClient)
     * @param imageId  image id
     */
    private void addCaptionView(Context context, String issueId, CCIArticleImageModel cciArticleImageModel, int position, int imageId) {
        // The web view is looked up inside the container by id, because the builder returns only
        // the container.
        View container = createCaptionWebView(context, issueId, position);
        final NewArticlePageWebView webview = container.findViewById(ViewIds.article_caption_webview);
        // If the caption file is absent locally, nothing is loaded and an empty web view stays in
        // the layout.
        loadCaptionUrlIfExists(webview, cciArticleImageModel.getCaptionUrl());
        // With no image id, the container keeps the match-parent width and wrap-content height
        // from configureContainer and gets no constraints.
        if (imageId != -1) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Aligned to the image's start and to the parent's end and bottom, so the caption
            // overlays the lower part of the page, lifted by the bottom margin dimension.
            layoutParams.startToStart = imageId;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            final int bottomMargin = getResources().getDimensionPixelSize(DimenRes.article_caption_webview_margin_bottom);
            layoutParams.bottomMargin = bottomMargin;

            container.setLayoutParams(layoutParams);
        }
        addView(container);
    }

    /**
     * Switches between VISIBLE and INVISIBLE; INVISIBLE keeps the view's space, so the layout does
     * not shift. A GONE view becomes VISIBLE, and null is ignored, so missing arrows or a missing
     * caption are skipped.
     */
    private void changeVisibility(View view) {
        if (view != null) {
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void configureContainer(FrameLayout captionContainer) {
        ViewGroup.LayoutParams containerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The click handler uses this id to find the caption container for toggling.
        captionContainer.setId(ViewIds.article_caption_webview_container);
        captionContainer.setLayoutParams(containerLayoutParams);
        // An alpha of 120 out of 255 gives a semi-transparent black backdrop behind the caption.
        captionContainer.setBackgroundColor(Color.argb(120, 0, 0, 0));
    }

    /**
     * Configures the caption web view with full width, 15dp side padding converted to pixels and a
     * transparent background. File access and JavaScript are enabled, and the web client is built
     * from the issue found by issueId and the image position.
     */
    private NewArticlePageWebView createArticleWebView(Context context, String issueId, int position) {
        NewArticlePageWebView webview = new NewArticlePageWebView(context);
        int paddingInPx = DisplayUtil.getPixelFromDP(context.getResources().getDisplayMetrics(), 15);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webview.setLayoutParams(layoutParams);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new NewArticlePageWebClient(IssueManager.getInstance().get(issueId), position));
        webview.setPadding(paddingInPx, 0, paddingInPx, 0);
        webview.setTag(CAPTION_VIEW_TAG);
        webview.setId(ViewIds.article_caption_webview);
        webview.setBackgroundColor(Color.TRANSPARENT);
        return webview;
    }

    private FrameLayout createCaptionWebView(Context context, String issueId, int position) {
        FrameLayout captionContainer = new FrameLayout(context);
        configureContainer(captionContainer);
        captionContainer.addView(createArticleWebView(context, issueId, position));
        return captionContainer;
    }

    /**
     * Returns a plain full-size frame and, as a side effect, installs the toggle click listener on
     * getRootView(). During construction this group has no parent, so the root view is the group
     * itself.
     */
    private FrameLayout getInvisibleFrameLayout(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The views are looked up on every click, so arrows or a caption that were never added
        // come back as null and changeVisibility skips them.
        getRootView().setOnClickListener(view -> {
            ImageView rightArrow = findViewById(ViewIds.right_media_arrow);
            ImageView leftArrow = findViewById(ViewIds.left_media_arrow);
            FrameLayout captionContainer = findViewById(ViewIds.article_caption_webview_container);
            changeVisibility(captionContainer);
            changeVisibility(rightArrow);
            changeVisibility(leftArrow);
        });
        return frameLayout;
    }

    private void loadCaptionUrlIfExists(NewArticlePageWebView webView, String captionUrl) {
        String captionFilePath = FileManager.getInstance().getPath(captionUrl);
        if (new File(captionFilePath).exists()) {
            webView.loadUrl("file://" + captionFilePath);
        }
    }

    private void prepareViews(Context context, String issueId, CCIArticleImageModel cciArticleImageModel, int position, ArticleViewComponentContainer articleViewComponentContainer, ArticleImageGalleryAdapter.ArrowsInfoWrapper arrowsInfoWrapper) {
        articleImageViewId = addArticleImageView(context, cciArticleImageModel, position, articleViewComponentContainer, arrowsInfoWrapper);
        // The image is always added first so that its id is known. The caption view is added only
        // when the model reports a caption and HTMLParserUtil does not judge its caption URL
        // empty.
        if (cciArticleImageModel.hasCaption() && !HTMLParserUtil.isEmpty(cciArticleImageModel.getCaptionUrl())) {
            addCaptionView(context, issueId, cciArticleImageModel, position, articleImageViewId);
        }
    }

    /**
     * Decodes the image into the view, bounded by the screen's pixel width and height; a null or
     * empty image URL leaves the view unchanged.
     */
    private void setImageInView(Context context, CCIArticleImageModel cciArticleImageModel, ArticleImageView imageView) {
        String imageUrl = cciArticleImageModel.getImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            CCIImageUtil.setImageInImageViewSafeMode(imageUrl, imageView, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        }
    }

    /**
     * Reloads the image and the caption.
     */
    public void reloadArticleImage() {
        // Nothing is reloaded before prepareViews has stored the image id.
        if (articleImageViewId != -1) {
            final ArticleImageView articleImageView = findViewById(articleImageViewId);
            if (articleImageView != null) {
                final Context context = weakReferenceForContext.get();
                setImageInView(context, cciArticleImageModel, articleImageView);
            }
            // Reloads the caption whenever a caption web view was created, rebuilding the file
            // path from the model's caption URL on each call.
            NewArticlePageWebView webView = findViewWithTag(CAPTION_VIEW_TAG);
            if (webView != null) {
                String filePath = FileManager.getInstance().getPath(cciArticleImageModel.getCaptionUrl());
                String captionUrl = "file://" + filePath;
                webView.loadUrl(captionUrl);
            }
        }
    }

}
