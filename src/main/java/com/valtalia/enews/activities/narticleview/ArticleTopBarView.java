/*
 * Top bar for the article screen, built from an inflated layout with a left panel holding group
 * and page labels and a right panel of action buttons. Both panels report item clicks to this
 * view, which forwards the clicked view to a single optional action listener. Public setters
 * change the labels, the bookmark image, and the enabled state or visibility of right-panel items,
 * while preset configurations hide or show groups of buttons. Only the attribute-set constructor
 * inflates the layout and fills the panel and label fields.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.settings.CCISettingsManager;

import app.resources.ColorRes;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ArticleTopBarView extends RelativeLayout implements TopBarPanel.OnPanelItemActionListener {

    /**
     * Selects which panel setTopBarPanelVisibility acts on.
     */
    public enum Panel {
        LEFT,
        RIGHT
    }

    /**
     * Receives the panel item view that was clicked.
     */
    public interface ArticleTopBarActionListener {
        void onActionMenuClicked(View button);
    }

    private TopBarPanel mLeftPanel;
    private TopBarPanel mRightPanel;
    private TextView mGroupLabel;
    private TextView mPageLabel;
    private ArticleTopBarActionListener mActionListener;
    private ImageView ivBookmark;

    /**
     * Does not inflate children, so with this constructor the panel and label fields stay null.
     */
    public ArticleTopBarView(Context context) {
        super(context);
    }

    public ArticleTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        prepareChildViews(context);
    }

    /**
     * Sets each id found under this view to GONE; an id with no matching view is skipped.
     */
    private void hideButtons(int... buttonIds) {
        for (int buttonId : buttonIds) {
            View view = findViewById(buttonId);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void prepareChildViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot set to true, so the children are added to this view and the
        // returned view is this view itself.
        View view = mInflater.inflate(LayoutIds.n_article_top_bar, this, true);

        mLeftPanel = view.findViewById(ViewIds.topbar_left_panel);
        mRightPanel = view.findViewById(ViewIds.topbar_right_panel);

        // The labels are looked up inside the left panel and the bookmark inside the right panel,
        // so the layout must place them there.
        mGroupLabel = mLeftPanel.findViewById(ViewIds.txt_group_label);
        mPageLabel = mLeftPanel.findViewById(ViewIds.txt_page_label);
        ivBookmark = mRightPanel.findViewById(ViewIds.img_bookmark_btn);

        // Registering this view on both panels routes every panel click through
        // onPanelItemClicked.
        mLeftPanel.setOnPanelItemActionListener(this);
        mRightPanel.setOnPanelItemActionListener(this);
    }

    /**
     * Applies tint, alpha and clickability together, so the two article-view buttons switch as a
     * pair.
     */
    private void setButtonState(ImageView image, int color , float alpha, boolean clickable)
    {
        image.setImageTintList(ColorStateList.valueOf(color));
        image.setAlpha(alpha);
        image.setClickable(clickable);
    }

    private void showButtons(int... buttonIds) {
        for (int buttonId : buttonIds) {
            View view = findViewById(buttonId);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideRightPanel() {
        // INVISIBLE keeps the panel's space, unlike setAdTopBarPanelsConfiguration, which removes
        // it with GONE.
        setTopBarPanelVisibility(Panel.RIGHT, View.INVISIBLE);
    }

    @Override
    public void onPanelItemClicked(View menuItem) {
        // Clicks that arrive before a listener is set are dropped.
        if (mActionListener != null) {
            mActionListener.onActionMenuClicked(menuItem);
        }
    }

    public void setActionListener(ArticleTopBarActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public void setAdTopBarPanelsConfiguration() {
        mRightPanel.setVisibility(View.GONE);
    }

    public void setBookmarkImage(int drawableResourceId) {
        mRightPanel.setBookmarkImage(ViewIds.img_bookmark_btn, drawableResourceId);
    }

    public void setGroupLabelText(String text) {
        mGroupLabel.setText(text);
    }

    public void setMenuEnabled(int viewId, boolean enabled) {
        mRightPanel.setChildEnabled(viewId, enabled);
    }

    public void setMenuVisibility(int viewId, int visibility) {
        mRightPanel.setChildVisibility(viewId, visibility);
    }

    /**
     * Hides seven buttons first, then shows only the text-view and cutout-view buttons again when
     * the cutout setting is on. Font size, read-aloud, share, print and bookmark therefore always
     * end up hidden. The right panel itself is made visible because setAdTopBarPanelsConfiguration
     * or hideRightPanel may have hidden it.
     */
    public void setMobileArticleTopBarPanelsConfiguration() {
        hideButtons(ViewIds.img_font_size_btn,
                ViewIds.img_readout_loud_btn,
                ViewIds.img_share_btn,
                ViewIds.img_print_btn,
                ViewIds.img_bookmark_btn,
                ViewIds.img_article_text_view_btn,
                ViewIds.img_article_cutout_view_btn
        );

        if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticelCutoutViewEnabled()){
            showButtons(ViewIds.img_article_text_view_btn,
                    ViewIds.img_article_cutout_view_btn);
        }

        mRightPanel.setVisibility(View.VISIBLE);
    }

    public void setPageLabelText(String text) {
        mPageLabel.setText(text);
    }

    public void setTopBarPanelVisibility(Panel panel, int visibility) {
        View view = null;
        switch (panel) {
            case LEFT:
                view = mLeftPanel;
                break;
            case RIGHT:
                view = mRightPanel;
                break;
            default:
                break;
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
    /**
     * With formatedSelected true, the text-view button gets the enabled color, full alpha and
     * stays clickable, while the cutout button gets the disabled color and half alpha and becomes
     * unclickable. With false, the two buttons swap roles.
     */
    public void toggleArticleButtonsColor(boolean formatedSelected) {
        ImageView formattedBtn = findViewById(ViewIds.img_article_text_view_btn);
        ImageView cutoutBtn = findViewById(ViewIds.img_article_cutout_view_btn);

        int highColor, lowColor;
        float highlightAlpha=1f, unhighlightAlpha=0.5f;
        highColor = ContextCompat.getColor(getContext(),ColorRes.article_view_selector_enabled_color);
        lowColor = ContextCompat.getColor(getContext(),ColorRes.article_view_selector_disabled_color);

        if(formatedSelected){
            setButtonState(formattedBtn,highColor,highlightAlpha,true);
            setButtonState(cutoutBtn,lowColor,unhighlightAlpha,false);
        }else {
            setButtonState(cutoutBtn,highColor,highlightAlpha,true);
            setButtonState(formattedBtn,lowColor,unhighlightAlpha,false);
        }

    }
}
