package io.didomi.sdk.view.ctv;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the TV screens. A change of the checked state, by click or by code, is told
 * to the callback; with animate off a change jumps to its end state.
 */
public class DidomiTVSwitch extends SwitchCompat {

    public interface ToggleListener {
        void onCheckedChanged(DidomiTVSwitch view, boolean isChecked);
    }

    @Nullable
    private ToggleListener callback;

    // Kept inverted so that it reads false while the super constructor sets the first state.
    private boolean noAnimation;

    public DidomiTVSwitch(Context context) {
        this(context, null);
    }

    public DidomiTVSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, isChecked) -> {
            if (callback != null) {
                callback.onCheckedChanged(this, isChecked);
            }
        });
    }

    @Nullable
    public ToggleListener getCallback() {
        return callback;
    }

    public void setCallback(@Nullable ToggleListener callback) {
        this.callback = callback;
    }

    public boolean getAnimate() {
        return !noAnimation;
    }

    public void setAnimate(boolean animate) {
        this.noAnimation = !animate;
    }

    /**
     * A row forwards its click here: with no click listener of its own the switch toggles, as a
     * tap on it does.
     */
    @Override
    public boolean callOnClick() {
        if (hasOnClickListeners()) {
            return super.callOnClick();
        }
        toggle();
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (noAnimation) {
            jumpDrawablesToCurrentState();
        }
    }
}
