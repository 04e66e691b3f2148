package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.subsequent.SubsequentMvvm;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract binding for R.layout.section_subsequent. The concrete subclass implements setVm and
 * keeps mVm current.
 */
public abstract class SectionSubsequentBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    public SubsequentMvvm.ViewModel mVm;



    /**
    * Inflates the view hierarchy represented by this Binding object into the provided ViewGroup.
    * The given ViewGroup will be used as the root of the inflated hierarchy and the binding object will be added to it as a child. A layout inflater will be obtained from the ViewGroup.
    * @param inflater The layout inflater to obtain the LayoutInfater from.
    * @return A new Binding object.
    */
    @NonNull
    public static SectionSubsequentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component argument, so it matches calling the deprecated
        // overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view hierarchy represented by this Binding object into the provided ViewGroup.
    * The given ViewGroup will be used as the root of the inflated hierarchy and the binding object will be added to it as a child. A layout inflater will be obtained from the ViewGroup.
    * @param inflater The layout inflater to obtain the LayoutInfater from.
    * @param bindingComponent The bindingComponent to pass to the binding.
    * @return A new Binding object.
    */
    @NonNull
    @Deprecated
    public static SectionSubsequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and attachToRoot false, so the inflated layout is not added to any
        // parent.
        return (SectionSubsequentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_subsequent, null, false, bindingComponent);
    }

    /**
    * Inflates the view hierarchy represented by this Binding object into the provided ViewGroup.
    * The given ViewGroup will be used as the root of the inflated hierarchy and the binding object will be added to it as a child. A layout inflater will be obtained from the ViewGroup.
    * @param inflater The layout inflater to obtain the LayoutInfater from.
    * @param root The root ViewGroup that the layout will be a child of
    * @param attachToRoot whether the root will be attached to the inflated root as a child.
    * @return A new Binding object.
    */
    @NonNull
    public static SectionSubsequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true, the inflated layout is
        // added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the view hierarchy represented by this Binding object into the provided ViewGroup.
    * The given ViewGroup will be used as the root of the inflated hierarchy and the binding object will be added to it as a child. A layout inflater will be obtained from the ViewGroup.
    * @param inflater The layout inflater to obtain the LayoutInfater from.
    * @param root The root ViewGroup that the layout will be a child of
    * @param attachToRoot whether the root will be attached to the inflated root as a child.
    * @param bindingComponent The bindingComponent to pass to the binding.
    * @return A new Binding object.
    */
    @NonNull
    @Deprecated
    public static SectionSubsequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here with the same layout id. Only root, attachToRoot and the
        // component vary.
        return (SectionSubsequentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_subsequent, root, attachToRoot, bindingComponent);
    }

    /**
    * Gets the SectionSubsequentBinding from a view that was previously bound using the {@link #inflate(LayoutInflater)}
    * or {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)} methods.
    * <p>
    *  This does not do a new binding lookup, so if using this method from a binding adapter, consider using
    *  the ViewDataBinding object that is passed in.
    *  @param view the View that was previously bound.
    *  @return a SectionSubsequentBinding if one is bound to the view, otherwise null.
    */
    @Nullable
    public static SectionSubsequentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Gets the SectionSubsequentBinding from a view that was previously bound using the {@link #inflate(LayoutInflater)}
    * or {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)} methods.
    * <p>
    *  This does not do a new binding lookup, so if using this method from a binding adapter, consider using
    *  the ViewDataBinding object that is passed in.
    *  @param view the View that was previously bound.
    *  @param bindingComponent The bindingComponent to pass to the binding.
    *  @return a SectionSubsequentBinding if one is bound to the view, otherwise null.
    */
    @Nullable
    @Deprecated
    public static SectionSubsequentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SectionSubsequentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.section_subsequent);
    }

    /**
     * localFieldCount is the number of observable fields the concrete subclass registers.
     */
    public SectionSubsequentBinding(Object bindingComponent, View view, int localFieldCount/* computed local field count */) {
        super(bindingComponent, view, localFieldCount/* computed local field count */);
    }

    /**
     * Implementations register the model for change events, store it in mVm and request a rebind.
     * Writing mVm directly skips all of that.
     */
    public abstract void setVm(@Nullable SubsequentMvvm.ViewModel Vm);

    @Nullable
    public SubsequentMvvm.ViewModel getVm() {
        // Returns the last value passed to setVm, or null before the first call.
        return mVm;
    }
}
