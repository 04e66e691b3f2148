/*
 * Feeds a RecyclerView with a flat list of ThumbnailItem entries in which section headers and page
 * thumbnails are interleaved, choosing the layout and holder by each item's type. Stable ids come
 * from the items. Each bound row's view is tagged with its item, so a click reports that item to
 * the listener together with the adapter position. Lookup helpers scan the list linearly to map
 * file names, page indexes, section numbers and titles to positions. notifyChanges reloads one
 * thumbnail bitmap from the issue and redraws that row.
 */
package com.valtalia.enews.reader.issue_overview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenRes;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.valtalia.enews.model.Issue;

import java.util.ArrayList;
import java.util.List;

public class IssueOverviewItemAdapter extends RecyclerView.Adapter<IssueOverviewItemAdapter.ViewHolder>
{
    public static final int DEFAULT_SPAN_SIZE_FOR_ITEM = 1;
    public static final int DEFAULT_SPAN_SIZE_FOR_SPREAD_ITEM = 2;

    /**
     * Source for thumbnail bitmaps in notifyChanges; it is not used while binding.
     */
    private final Issue issue;

    private List<ThumbnailItem> mItemList;
    private ThumbnailItemAdapterListener mListener;

    public interface ThumbnailItemAdapterListener
    {
        void onItemClicked(ThumbnailItem item, int position);
    }

    public enum ItemType
    {
        SECTION,
        ITEM
    }

    public IssueOverviewItemAdapter(Issue issue, ArrayList<ThumbnailItem> itemList, ThumbnailItemAdapterListener itemAdapterListener)
    {
        this.issue = issue;

        // This must be set before the adapter is attached to a RecyclerView. Ids come from
        // getItemId, so each item's getId should be unique.
        setHasStableIds(true);
        mItemList = itemList;
        mListener = itemAdapterListener;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The enum ordinal is the view type, so SECTION is 0 and ITEM is 1. onCreateViewHolder and
        // onBindViewHolder compare against the same ordinals.
        return mItemList.get(position).getType().ordinal();
    }

    public int getItemPosForThumbnail(String imageFileName)
    {
        // The loop does not stop at a match, so with duplicate names the last matching position
        // wins, and -1 means none. Section entries are skipped, and ITEM entries must have a
        // non-null file name.
        int posOfItem = -1;
        for (int i = 0; i < mItemList.size(); i++)
        {
            if (mItemList.get(i).getType() == ItemType.ITEM)
            {
                if (mItemList.get(i).getThumbnailFileName().equals(imageFileName))
                {
                    posOfItem = i;
                }
            }
        }
        return posOfItem;
    }

    public int getItemPosForPageIndex(int pageIndex)
    {
        // Same scan keyed on page index, again returning the last match or -1.
        int posOfItem = -1;
        for (int i = 0; i < mItemList.size(); i++)
        {
            if (mItemList.get(i).getType() == ItemType.ITEM)
            {
                if (mItemList.get(i).getPageIndex() == pageIndex)
                {
                    posOfItem = i;
                }
            }
        }
        return posOfItem;
    }

    public ThumbnailItem getItemAtPos(int pos)
    {
        return mItemList.get(pos);
    }

    public ThumbnailItem getParentSectionOfItemAtPos(int pos)
    {
        // Walks backward from pos inclusive. In [section, item, item, section, item], pos 4 checks
        // 4 and then finds the section at 3. A section at pos returns itself, and no earlier
        // section gives null.
        while (pos >= 0)
        {
            if (getItemViewType(pos) == ItemType.SECTION.ordinal())
            {
                return mItemList.get(pos);
            }
            pos--;
        }
        return null;
    }

    public ThumbnailItem getSectionItemOfPosition(int positionOfSection)
    {
        int i = 0;
        while (i < mItemList.size())
        {
            if (getItemViewType(i) == ItemType.SECTION.ordinal())
            {
                // Matches the item's own section number, not its list position, and returns the
                // first section that carries it.
                if (mItemList.get(i).getSectionPos() == positionOfSection)
                {
                    return mItemList.get(i);
                }
            }
            i++;
        }
        return null;
    }

    public int getSectionPositionBySectionTitle(String title)
    {
        int i = 0;
        while (i < mItemList.size())
        {
            if (getItemViewType(i) == ItemType.SECTION.ordinal())
            {
                // Returns the list position of the first section with an equal title, or -1.
                // Section titles must not be null.
                if (mItemList.get(i).getTitle().equals(title))
                {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    public void notifyChanges(int position, Resources resources)
    {
        ThumbnailItem thumbnail = mItemList.get(position);
        // The pixel size read from this dimension is passed as the thumbnail height.
        int imageHeight = resources.getDimensionPixelSize(DimenRes.thumbnail_item_height_factor);
        thumbnail.setBitmap(ThumbnailHelper.getThumbnailBitmap(issue, thumbnail.getPageIndex(), imageHeight));
        // Only this row is redrawn, and bindItem then shows the new bitmap.
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position)
    {
        return mItemList.get(position).getId();
    }

    @NonNull
    @Override
    public IssueOverviewItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Any view type other than the section ordinal falls through to the item layout.
        if (viewType == ItemType.SECTION.ordinal())
        {
            return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.thumbnail_section_header_view, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.thumbnail_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssueOverviewItemAdapter.ViewHolder holder, int position)
    {
        if (getItemViewType(position) == ItemType.SECTION.ordinal())
        {
            bindHeader((SectionViewHolder) holder, position);
        }
        else
        {
            bindItem((ItemViewHolder) holder, position);
        }
        // The tag is how ItemViewHolder.onClick finds the item. It is refreshed on every bind
        // because holders are recycled.
        holder.itemView.setTag(mItemList.get(position));
    }

    @Override
    public int getItemCount()
    {
        return mItemList.size();
    }

    private void bindHeader(@NonNull SectionViewHolder viewHolder, int position)
    {
        String title = mItemList.get(position).getTitle();
        viewHolder.mText.setText(title);
    }

    private void bindItem(@NonNull ItemViewHolder viewHolder, int position)
    {
        // Interstitial items clear the title and image instead of binding them. Only the progress bar is hidden.
        if (mItemList.get(position).isInterstitial())
        {
            viewHolder.mProgressBar.setVisibility(View.GONE);
            viewHolder.mText.setText(null);
            viewHolder.mImageView.setImageDrawable(null);
            return;
        }
        String title = mItemList.get(position).getTitle();
        viewHolder.mText.setText(title);
        Bitmap image = mItemList.get(position).getBitmap();
        if (image != null)
        {
            viewHolder.mProgressBar.setVisibility(View.GONE);
            viewHolder.cardParent.setVisibility(View.VISIBLE);
            // The label is sized to the bitmap's width so that it lines up with the image.
            viewHolder.mText.setWidth(image.getWidth());
            viewHolder.mImageView.setImageBitmap(image);
        }
        else
        {
            // Without a bitmap the card is hidden and the label gets a fixed width.
            viewHolder.cardParent.setVisibility(View.GONE);
            viewHolder.mText.setWidth(400);
        }
    }

    public class SectionViewHolder extends IssueOverviewItemAdapter.ViewHolder
    {
        public TextView mText;

        public SectionViewHolder(View view)
        {
            super(view);
            mText = view.findViewById(ViewIds.thumbnail_section_name);
        }
    }

    public class ItemViewHolder extends IssueOverviewItemAdapter.ViewHolder implements View.OnClickListener
    {
        public TextView mText;
        public ImageView mImageView;
        public ProgressBar mProgressBar;
        public CardView cardParent;

        public ItemViewHolder(View view)
        {
            super(view);
            mText = view.findViewById(ViewIds.bookmark_label);
            mImageView = view.findViewById(ViewIds.thumbnail_image);
            mProgressBar = view.findViewById(ViewIds.thumbnail_loading_progress);
            cardParent = view.findViewById(ViewIds.item_layout);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter has pending
            // updates.
            mListener.onItemClicked((ThumbnailItem) itemView.getTag(), getAdapterPosition());
        }
    }

    /**
     * Common base type, so the adapter can hold both section and item holders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
