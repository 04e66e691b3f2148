package com.selvivex.ui.ticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import qg.a_2;

import ug.f_2;

import wg.b_2;
import wg.c_2;
import wg.d_2;

/**
 * Base for TickerFragment. It builds the component on first use and injects TickerFragment's
 * members once, on attach.
 */
public abstract class Hilt_TickerFragment extends Fragment implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    public Hilt_TickerFragment() {
    }

    public Hilt_TickerFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = true;
        // False only when a wrapper exists from an earlier attach and f_2.d of it differs from
        // this activity; a first attach always passes.
        if (contextWrapper != null && f_2.d(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        c_2.c(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing after the first attach, so the original wrapper is kept.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Wraps the host context once so the fragment component can be resolved from it.
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
            this.disableGetContextFix = a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before the first attach unless disableGetContextFix is set. With the flag
        // set, the wrapper from an earlier attach is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return tg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // Double-checked locking on a volatile field, so createComponentManager runs at most once
        // even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is set first. Because Fragment.onAttach(Context) also calls onAttach(Activity)
        // for activity hosts, both overloads may get here and only the first call injects.
        if (!this.injected) {
            this.injected = true;
            ((TickerFragment_GeneratedInjector) generatedComponent()).injectTickerFragment((TickerFragment) d_2.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive the context from f_2.c rather than the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    public b_2 componentManager() {
        return getComponentManager();
    }
}
