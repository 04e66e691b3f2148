package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.abo.AboMvvm;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract binding for the fragment_auth_abo layout. It holds the views with ids and the bound
 * view model. The concrete subclass decides what setVm updates.
 */
public abstract class FragmentAuthAboBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatImageView ivTile1;
    @NonNull
    public final AppCompatImageView ivTile2;
    @NonNull
    public final AppCompatImageView ivTile3;
    @NonNull
    public final AppCompatImageView ivTile4;
    @NonNull
    public final LinearLayout topPanel;
    
    public FragmentAuthAboBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.appcompat.widget.AppCompatImageView ivTile1
        , androidx.appcompat.widget.AppCompatImageView ivTile2
        , androidx.appcompat.widget.AppCompatImageView ivTile3
        , androidx.appcompat.widget.AppCompatImageView ivTile4
        , android.widget.LinearLayout topPanel
    ) {
        // _localFieldCount is passed through unchanged and sets how many observable fields the
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.ivTile1 = ivTile1;
        this.ivTile2 = ivTile2;
        this.ivTile3 = ivTile3;
        this.ivTile4 = ivTile4;
        this.topPanel = topPanel;
    }
    /**
     * Subclasses must store the view model in mVm; getVm only reads that field.
     */
    public abstract void setVm(@Nullable AboMvvm.ViewModel vm);

    @Nullable
    public AboMvvm.ViewModel getVm() {
        return mVm;
    }

    @Nullable
    public AboMvvm.ViewModel mVm;

   /**
    * Binds an already inflated view using the default binding component.
    * @param view The view that this binding wraps
    * @return An instance of the correct binding subclass for the provided view.
    */
   @NonNull
   public static FragmentAuthAboBinding bind(@NonNull View view) {
       // Uses DataBindingUtil.getDefaultComponent() as the binding component. The overload with an explicit component is deprecated.
       return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates the layout using the default binding component.
    * @param inflater The LayoutInflater to inflate the view with
    * @return The DataBinding object for the inflated layout.
    */
   @NonNull
   public static FragmentAuthAboBinding inflate(@NonNull LayoutInflater inflater) {
       return (FragmentAuthAboBinding)inflate(inflater, DataBindingUtil.getDefaultComponent());
   }



  /**
   * Binds an already inflated view using the given binding component.
   * @param view The view that this binding wraps
   * @param bindingComponent The binding component to be used for this view.
   * @return The DataBinding object for the given view.
   */
   @Deprecated
   @NonNull
   public static FragmentAuthAboBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
       // The cast holds only for a view inflated from fragment_auth_abo.
       return (FragmentAuthAboBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_auth_abo);
   }

    /**
     * Inflates the layout using the default binding component.
     * @param inflater The LayoutInflater to inflate the view with
     * @param parent The view to attach this new view to
     * @param attachToParent true if view should be attached to parent.
     * @return inflated view
     */
    @NonNull
    public static FragmentAuthAboBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToParent) {
        return (FragmentAuthAboBinding)inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     * @param inflater The LayoutInflater to inflate the view with
     * @param parent The view to attach this new view to
     * @param attachToParent true if view should be attached to parent.
     * @param bindingComponent The binding component to be used for this view.
     * @return inflated view
     */
    @Deprecated
    @NonNull
    public static FragmentAuthAboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentAuthAboBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_abo, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     * @param inflater The LayoutInflater to inflate the view with
     * @param bindingComponent The binding component to be used for this view.
     * @return inflated view
     */
    @Deprecated
    @NonNull
    public static FragmentAuthAboBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller has to add the root view
        // to a container itself.
        return (FragmentAuthAboBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_abo, null, false, bindingComponent);
    }
}
