/*
 * Stand-in for AndroidSwipeLayout's ArraySwipeAdapter (com.daimajia.swipe.adapters), which no
 * registry here serves: an ArrayAdapter whose rows are made by generateView and filled by fillValues.
 */
package com.daimajia.swipe.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import java.util.List;

public abstract class ArraySwipeAdapter<T> extends ArrayAdapter<T> {
  public ArraySwipeAdapter(Context context, int resource, List<T> objects) {
    super(context, resource, objects);
  }

  /** The id of the SwipeLayout in a row. */
  public abstract int getSwipeLayoutResourceId(int position);

  public abstract View generateView(int position, ViewGroup parent);

  public abstract void fillValues(int position, View convertView);

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView : generateView(position, parent);
    fillValues(position, view);
    return view;
  }
}
