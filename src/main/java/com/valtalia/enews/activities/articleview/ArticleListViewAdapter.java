/*
 * Supplies group header rows and article rows for the expandable article list from the issue's
 * article groups. Every row is inflated fresh on each call, so convertView is never reused. Group
 * headers get a gradient background from the group color and the group name in upper case. Article
 * rows show the teaser text, an optional subhead and, in smart mode, an optional thumbnail decoded
 * from the issue's files. The article whose id was set as selected gets the selected background
 * and its text in the group color; all other rows get the base background.
 */
package com.valtalia.enews.activities.articleview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.ArticleGroup;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.settings.CCISettingsManager;

import java.util.Locale;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ArticleListViewAdapter extends BaseExpandableListAdapter {

	private final Issue issue;
	private final Context context;
	/**
	 * Stays null until setSelectedArticleId is called, and until then no article matches in
	 * isSelectedArticle.
	 */
	private String selectedArticleId;
	private boolean smart;

	public ArticleListViewAdapter(boolean smart, Issue issue, Context context) {
		this.smart = smart;
		this.issue = issue;
		this.context = context;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}

	private void colorizeView(Article article, View articleView) {
		setTextColor(articleView, article.getGroup().getColor(), isSelectedArticle(article));

		if (isSelectedArticle(article)) {
			articleView.setBackgroundColor(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getArticleRowSelectedColor());
		} else {
			articleView.setBackgroundColor(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getArticleRowBaseColor());
		}
	}

	private Drawable getGradientFromColor(String color) {
		int colorInt = toColorInt(color);
		int[] colors = {
				colorInt + 0xB2000000,
				colorInt
		};
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gradientDrawable.setDither(true);

		// The white layer underneath shows through the translucent top of the gradient.
		Drawable[] drawables = {
				new ColorDrawable(
						Color.WHITE
				),
				gradientDrawable
		};

		return new LayerDrawable(drawables);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return issue.getArticleGroups().get(groupPosition).getArticles().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are total article count times group position plus child position. With 10 articles,
		// group 2 child 3 gets 23. Since no group holds more children than the total, ids stay
		// distinct, which hasStableIds relies on.
		return issue.getArticles().size() * groupPosition + childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		Article article = issue.getArticleGroups().get(groupPosition).getArticles().get(childPosition);

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating a new row each time means both ViewStubs are still uninflated, so calling
		// inflate on them below cannot fail as it would for an already-inflated stub.
		View articleItem = layoutInflater.inflate(LayoutIds.articleindexrow, parent, false);

		((TextView)articleItem.findViewById(ViewIds.header)).setText(article.getTeaserText());

		// The description view exists only when there is a non-empty subhead, which is why
		// setTextColor checks it for null.
		if (article.getSubHead() != null && !article.getSubHead().isEmpty()) {
			ViewStub substub = (ViewStub) articleItem.findViewById(ViewIds.descriptionStub);
			View subhead = substub.inflate();
			((TextView) subhead.findViewById(ViewIds.description)).setText(article.getSubHead());
		}

		if (smart && article.getImageFile() != null)  {
			ViewStub imageStub = (ViewStub) articleItem.findViewById(ViewIds.imageStub);
			View image = imageStub.inflate();
			ImageView thumbnailImage = (ImageView) image.findViewById(ViewIds.image);
			articleItem.invalidate();
			// decodeFile returns null for an unreadable file, which leaves the thumbnail empty.
			thumbnailImage.setImageBitmap(
                BitmapFactory.decodeFile(issue.getFile(article.getImageFile()).getAbsolutePath())
            );
		}

		colorizeView(article, articleItem);

		return articleItem;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return issue.getArticleGroups().get(groupPosition).getArticles().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return issue.getArticleGroups().get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return issue.getArticleGroups().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		ArticleGroup group = issue.getArticleGroups().get(groupPosition);

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View articleGroup = layoutInflater.inflate(LayoutIds.articleindexgrouprow, parent, false);

        articleGroup.setBackground(
			getGradientFromColor(
				group.getColor()
			)
		);

		((TextView)articleGroup.findViewById(ViewIds.textView)).setText(
				group.getName().toUpperCase(
						Locale.getDefault()));


		// The expand icon is only updated in smart mode and only if the group layout contains
		// imageExpand. Non-smart rows keep the layout's own image.
		if (smart) {
			if (isExpanded) {
				if (articleGroup.findViewById(ViewIds.imageExpand) != null) {
					((ImageView) articleGroup.findViewById(ViewIds.imageExpand)).setImageResource(DrawableIds.ic_tab_article_index_expanded);
				}
			} else if (articleGroup.findViewById(ViewIds.imageExpand) != null) {
				((ImageView)articleGroup.findViewById(ViewIds.imageExpand)).setImageResource(DrawableIds.ic_tab_article_index_expandable);
			}
		}

		return articleGroup;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private boolean isSelectedArticle(Article article) {
		return article.getId().equals(selectedArticleId);
	}

	private String padShortColor(String color) {

		// Zeros go in after the first character until the length is 7. For example, "#abc" becomes
		// "#000abc", while strings of 7 or more characters pass through unchanged.
		if (color.length() < 7) {
			StringBuffer stringBuffer = new StringBuffer(color);

			while (stringBuffer.length() < 7) {
				stringBuffer.insert(1, "0");
			}

			return stringBuffer.toString();
		}

		return color;
	}

	public void setSelectedArticleId(String articleId) {
		this.selectedArticleId = articleId;
	}

	private void setTextColor(View articleView, String color, boolean isSelectedArticle) {
		// Only the selected row gets tinted text. Other rows keep the layout's text color.
		if (!isSelectedArticle) {
			return;
		}

		// toColorInt returns 0 only when a parsed color is fully transparent black. Null, empty
		// and invalid colors come back as opaque black and are still applied.
		if (toColorInt(color) == 0) {
			return;
		}

		TextView descriptionText = (TextView) articleView.findViewById(ViewIds.description);
		if (descriptionText != null) {
			descriptionText.setTextColor(toColorInt(color));
		}

		TextView headerText = (TextView) articleView.findViewById(ViewIds.header);
		headerText.setTextColor(toColorInt(color));
	}

	/**
	 * Null or empty strings and strings that Color.parseColor rejects all become Color.BLACK, so
	 * callers always get a color.
	 */
	private int toColorInt(String color) {

		if (color == null || color.isEmpty()) {
			return Color.BLACK;
		}

		try {
			return Color.parseColor(padShortColor(color));
		} catch (IllegalArgumentException iae) {
			return Color.BLACK;
		}
	}
}
