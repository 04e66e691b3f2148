/*
 * Adapter for one group's list of articles; it inflates index rows and caches their child views in
 * a view holder stored as the row's tag. Each row is painted white, then gets the selection color
 * when both the article manager's selected index and its selected group match this row and this
 * adapter's group. The holder's bind sets the headline and subhead text and chooses a thumbnail.
 * It uses the first image model's stored thumbnail, otherwise the widget's first element image,
 * otherwise no image area. Thumbnails are set only once the article is fully downloaded.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;

import java.util.List;

import app.resources.ColorRes;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class NewArticleListAdapter extends ArrayAdapter<Article> {

    private List<Article> mCCIArticleModels;
    /**
     * Group position this list belongs to; it is compared with the manager's selected group, so a
     * matching index in another group is not highlighted.
     */
    private int mGroup = 0;

    public NewArticleListAdapter(Context context, List<Article> ccia, int pos) {
        super(context, LayoutIds.n_articleindexrow, ccia);
        mCCIArticleModels = ccia;
        mGroup = pos;
    }

    @Override
    public int getCount() {
        return mCCIArticleModels.size();
    }

    @Override
    public Article getItem(int position) {
        return mCCIArticleModels.get(position);
    }

    public int getGroupPos() {
        return mGroup ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only new rows are inflated and given a holder; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(LayoutIds.n_articleindexrow, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.setHeader((TextView) convertView.findViewById(ViewIds.header));
            viewHolder.setDescription((TextView) convertView.findViewById(ViewIds.description));
            viewHolder.setImageView((ImageView) convertView.findViewById(ViewIds.image));
            viewHolder.setProgressBar((ProgressBar) convertView.findViewById(ViewIds.article_image_progress));
            viewHolder.setContainer(convertView.findViewById(ViewIds.article_image_container));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Article cciArticleModel = getItem(position);

        // set selection marker for the currently active article
        convertView.setBackgroundColor(this.getContext().getResources().getColor(android.R.color.white));
        // The white background set above clears any highlight a recycled row may carry. The
        // selection color then replaces it only when both the article index and the group position
        // match.
        CCIArticleManager articleManager = CCIArticleManager.INSTANCE;
        if (articleManager.getSelectedArticleIndex() == position && mGroup == articleManager.getSelectedGroupPos()){
            convertView.setBackgroundColor(this.getContext().getResources().getColor(ColorRes.article_list_row_selection_color));
        }
        viewHolder.bind(cciArticleModel);

        return convertView;
    }

    public class ViewHolder {
        private View mContainer;
        private ImageView mImageView;
        private ProgressBar mProgressBar;
        private TextView mHeader;
        private TextView mDescription;

        public void setContainer(View container) {
            this.mContainer = container;
        }

        public void setImageView(ImageView imageView) {
            this.mImageView = imageView;
        }

        public void setProgressBar(ProgressBar progressBar) {
            this.mProgressBar = progressBar;
        }

        public void setHeader(TextView header) {
            this.mHeader = header;
        }

        public void setDescription(TextView descriptiont) {
            this.mDescription = descriptiont;
        }

        /**
         * An image article gets a visible container and spinner until a thumbnail is read. An
         * article with no images but with a widget model is marked as a widget.
         */
        public void bind(final Article article) {

            boolean hasImages = false;
            boolean hasWidget = false;

            // Image models take priority: when an article has both, the widget path is not used
            // for the thumbnail.
            if (!article.getCCIArticleImageModels().isEmpty()) {
                hasImages = true;
                mContainer.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
            } else if (article.getCCIArticleWidgetModel() != null) {
                hasWidget = true;
            }

            mHeader.setText(article.getTeaserText());

            // The text is set through post, so it is applied in a later pass of the view's message
            // queue, after bind returns. The runnable checks the subhead again and writes an empty
            // string when it is blank.
            if(!isEmpty(article.getSubHead())){
                mDescription.post(new Runnable() {
                    @Override
                    public void run() {
                        mDescription.setText(!isEmpty(article.getSubHead()) ? article.getSubHead(): "");
                    }
                });
            } else {
                mDescription.post(new Runnable() {
                    @Override
                    public void run() {
                        mDescription.setText("");
                    }
                });
            }

            // Until the article is fully downloaded, no thumbnail is set, and the spinner stays up
            // for image articles.
            if (article.isFullyDownloaded()) {

                // Marks the widget model downloaded and prepares its URL and first image before
                // the first element image is read below.
                if (article.getCCIArticleWidgetModel() != null) {
                    article.getCCIArticleWidgetModel().setDownloaded(true);
                    article.createWidgetUrl();
                    article.getCCIArticleWidgetModel().setFirstImage();
                }

                if (hasImages && !article.getCCIArticleImageModels().isEmpty() && article.getCCIArticleImageModels().size() > 0) {
                    // Only the first image model's thumbnail is used; if it reads as null, the
                    // spinner stays visible and the image stays hidden.
                    Bitmap bitmap = article.getCCIArticleImageModels().get(0).readThumbnailImage();
                    if (bitmap != null) {
                        mImageView.setImageBitmap(bitmap);
                        mProgressBar.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                    }
                } else if (hasWidget && article.isWidgetShowable()) {
                    // A decoded first element image is shown as is; only a failed decode keeps a URL.
                    Bitmap firstElementImage = article.getCCIArticleWidgetModel().getFirstElementImage();
                    if (firstElementImage != null) {
                        mImageView.setImageBitmap(firstElementImage);
                    } else {
                        Uri imageUri = Uri.parse(article.getCCIArticleWidgetModel().getFirstElementImageUrl());
                        mImageView.setImageURI(imageUri);
                    }
                    mContainer.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.VISIBLE);
                } else {
                    // With neither images nor a showable widget, the whole image area is removed
                    // from the row.
                    mImageView.setVisibility(View.GONE);
                    mContainer.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Null or whitespace-only text counts as empty.
         */
        private boolean isEmpty(String text) {
            if(text == null) return true;
            else return text.trim().isEmpty();
        }
    }
}
