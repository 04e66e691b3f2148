/*
 * Single-method callback that receives the id string of a selection.
 */
package com.selvivex.clickablesvg.listener;

public interface OnSvgSelectionChangedListener {
    void onSelectionChanged(String id);
}
