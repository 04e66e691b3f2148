/*
 * Binds one help row and animates opening and closing its text on request.
 */
package com.selvivex.ui.help.recyclerview;

import android.view.View;

import com.selvivex.databinding.ItemHelpBinding;
import com.selvivex.ui.base.BaseViewHolder;
import com.selvivex.util.AnimationUtil;

public class HelpItemViewHolder extends BaseViewHolder<ItemHelpBinding, HelpItemMvvm.ViewModel> implements HelpItemMvvm.View {

    public HelpItemViewHolder(View view) {
        super(view);
        // Injection comes before bindContentView so the injected members are present when the
        // row's binding is set up.
        viewHolderComponent().inject(this);
        bindContentView(view);
    }

    @Override
    public void changeTextVisibility() {
        // Only VISIBLE counts as open: the text collapses and the indicator turns from 180 to 0
        // degrees. Any other visibility expands it and turns from 0 to 180.
        if (getBinding().text.getVisibility() == View.VISIBLE)
            AnimationUtil.INSTANCE.rotate(getBinding().indicator, 180, 0,
                    AnimationUtil.INSTANCE.collapse(getBinding().text));

        else
            AnimationUtil.INSTANCE.rotate(getBinding().indicator, 0, 180,
                    AnimationUtil.INSTANCE.expand(getBinding().text));
    }

}
