/*
 * Holds a category name, a position and a column for a dialog, fixed at construction. When no
 * column count is given, the column is -1.
 */
package com.valtalia.enews.model;

public class PersistentAlertDialogModel {
	private int mColumn;
	private int mPosition;
	private String mCategoryName;

	public PersistentAlertDialogModel(String pCategoryName, int pPosition) {
		this(pCategoryName, pPosition, -1);
	}

	public PersistentAlertDialogModel(String pCategoryName, int pPosition, int pColumns) {
		mCategoryName = pCategoryName;
		mPosition = pPosition;
		mColumn = pColumns;
	}

	public String getCategoryName() {
		return mCategoryName;
	}

	public int getColumn() {
		return mColumn;
	}

	public int getPosition() {
		return mPosition;
	}

}
