package com.selvivex.databinding;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

import androidx.databinding.DataBindingUtil;

/**
 * Base binding for the ressort chooser dialog. It exposes the cancel text, list and title views
 * and holds the view model; the subclass decides how vm changes reach the views.
 */
public abstract class DialogRessortsBinding extends ViewDataBinding {
	// views
	public final com.selvivex.util.views.CustomFontTextView cancel;
	public final androidx.recyclerview.widget.RecyclerView recyclerview;
	public final com.selvivex.util.views.CustomFontTextView title;
	// variables
	public com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel mVm;
	// setters
	public abstract void setVm(com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel Vm);
	/**
	 * Returns whatever setVm last stored, or null before the first call.
	 */
	public com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel getVm() { return this.mVm; }
	/**
	 * localFieldCount is the number of observable slots the subclass registers; the three views
	 * are stored as given.
	 */
	public DialogRessortsBinding(
			Object bindingComponent,
			android.view.View root_,
			int localFieldCount
			,com.selvivex.util.views.CustomFontTextView cancel
			,androidx.recyclerview.widget.RecyclerView recyclerview
			,com.selvivex.util.views.CustomFontTextView title
			) {
		super(bindingComponent, root_, localFieldCount);
		this.cancel = cancel;
		this.recyclerview = recyclerview;
		this.title = title;
	}
	//static methods


	/**
	 * Inflates the view hierarchy represented by the given layout XML resource file and returns a binding object related to it.
	 *
	 * @param inflater The layout inflater for the inflation process.
	 * @param parent The view which will be the parent of the hierarchy.
	 * @param attachToParent If true, the inflated hierarchy will be attached to parent and this function call does not return anything.
	 *                       If false, the returned binding object can be used to get an instance of the inflated hierarchy 
	 *                       and no automatic attaching from this function or this binding is performed.
	 * @param bindingComponent The container of binding adapters to be attached to the binding object created by this function.
	 * @return The binding object for the given layout, and an unattached view hierarchy if attachToParent is false.
	 *         If attachToParent is false, null will be returned when this function is called on
	 *         "merge" tags in the data-binding layout file.
	 */
	@Deprecated
	public static DialogRessortsBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup parent,
			boolean attachToParent,
			Object bindingComponent) {
		// The cast holds only while R.layout.dialog_ressorts is bound to this class.
		return (DialogRessortsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ressorts, parent, attachToParent, bindingComponent);
	}

	/**
	 * Inflates the view hierarchy represented by the given layout XML resource file and returns a binding object related to it.
	 *
	 * @param inflater The layout inflater for the inflation process.
	 * @param parent The view which will be the parent of the hierarchy.
	 * @param attachToParent If true, the inflated hierarchy will be attached to parent and this function call does not return anything.
	 *                       If false, the returned binding object can be used to get an instance of the inflated hierarchy 
	 *                       and no automatic attaching from this function or this binding is performed.
	 * @return The binding object for the given layout, and an unattached view hierarchy if attachToParent is false.
	 *         If attachToParent is false, null will be returned when this function is called on
	 *         "merge" tags in the data-binding layout file.
	 */
	public static DialogRessortsBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup parent,
			boolean attachToParent) {
		// Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated variants, so the layout is
		// named only in the three calls using R.layout.dialog_ressorts.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the view hierarchy represented by the given layout XML resource file and returns a binding object related to it.
	 *
	 * @param inflater The layout inflater for the inflation process.
	 *                 null will be returned when this function is called on "merge" tags in the data-binding layout file.
	 * @return The binding object for the given layout, and an unattached view hierarchy.
	 */
	@Deprecated
	public static DialogRessortsBinding inflate(
			android.view.LayoutInflater inflater,
			Object bindingComponent) {
		// The component is passed through unchanged, with no parent and attachToParent false.
		return (DialogRessortsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ressorts, null, false, bindingComponent);
	}

	/**
	 * Inflates the view hierarchy represented by the given layout XML resource file and returns a binding object related to it.
	 *
	 * @param inflater The layout inflater for the inflation process.
	 *                 null will be returned when this function is called on "merge" tags in the data-binding layout file.
	 * @return The binding object for the given layout, and an unattached view hierarchy.
	 */
	public static DialogRessortsBinding inflate(
			android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Creates a binding object for a View that was already inflated.
	 *
	 * @param view The view for which a binding object should be created.
	 * @return The binding object for the given View.
	 */
	@Deprecated
	public static DialogRessortsBinding bind(android.view.View view, Object bindingComponent) {
		// The view is expected to come from the dialog_ressorts layout; the result is cast to this
		// type.
		return (DialogRessortsBinding)ViewDataBinding.bind(bindingComponent, view, com.selvivex.R.layout.dialog_ressorts);
	}

	/**
	 * Creates a binding object for a View that was already inflated.
	 *
	 * @param view The view for which a binding object should be created.
	 * @return The binding object for the given View.
	 */
	public static DialogRessortsBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
}
