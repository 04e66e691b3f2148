/*
 * Single-method callback that receives the id string of a click.
 */
package com.selvivex.clickablesvg.listener;

public interface OnSvgClickListener {
    void onSvgClick(String id);
}
