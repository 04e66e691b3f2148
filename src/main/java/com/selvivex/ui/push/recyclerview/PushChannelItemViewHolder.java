/*
 * Item view holder for the push channel list that injects itself through the view holder component
 * and then binds its item view.
 */
package com.selvivex.ui.push.recyclerview;

import android.view.View;

import com.selvivex.databinding.ItemPushChannelBinding;
import com.selvivex.ui.base.BaseViewHolder;

public class PushChannelItemViewHolder extends
    BaseViewHolder<ItemPushChannelBinding, PushChannelItemMvvm.ViewModel> implements
    PushChannelItemMvvm.View {

  public PushChannelItemViewHolder(View itemView) {
    super(itemView);
    // Injection comes first so that injected fields are already set when bindContentView runs.
    viewHolderComponent().inject(this);
    bindContentView(itemView);
  }
}
