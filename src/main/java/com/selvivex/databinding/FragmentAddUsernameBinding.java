package com.selvivex.databinding;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

import androidx.databinding.DataBindingUtil;

/**
 * Base binding for the add-username layout. It exposes the username input layout and the message
 * and title text views and holds the view model; the subclass decides how vm changes reach the
 * views.
 */
public abstract class FragmentAddUsernameBinding extends ViewDataBinding {
	// views
	public final com.google.android.material.textfield.TextInputLayout tilUsername;
	public final android.widget.TextView tvMessage;
	public final android.widget.TextView tvTitle;
	// variables
	public com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel mVm;
	// setters
	public abstract void setVm(com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel Vm);
	/**
	 * Returns whatever setVm last stored, or null before the first call.
	 */
	public com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel getVm() { return this.mVm; }
	/**
	 * localFieldCount is the number of observable slots the subclass registers; the three views
	 * are stored as given.
	 */
	public FragmentAddUsernameBinding(
			Object bindingComponent,
			android.view.View root_,
			int localFieldCount
			,com.google.android.material.textfield.TextInputLayout tilUsername
			,android.widget.TextView tvMessage
			,android.widget.TextView tvTitle
			) {
		super(bindingComponent, root_, localFieldCount);
		this.tilUsername = tilUsername;
		this.tvMessage = tvMessage;
		this.tvTitle = tvTitle;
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
	public static FragmentAddUsernameBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup parent,
			boolean attachToParent,
			Object bindingComponent) {
		// The cast holds only while R.layout.fragment_add_username is bound to this class.
		return (FragmentAddUsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_username, parent, attachToParent, bindingComponent);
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
	public static FragmentAddUsernameBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup parent,
			boolean attachToParent) {
		// Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated variants, so the layout is
		// named only in the three calls using R.layout.fragment_add_username.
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
	public static FragmentAddUsernameBinding inflate(
			android.view.LayoutInflater inflater,
			Object bindingComponent) {
		// The component is passed through unchanged, with no parent and attachToParent false.
		return (FragmentAddUsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_username, null, false, bindingComponent);
	}

	/**
	 * Inflates the view hierarchy represented by the given layout XML resource file and returns a binding object related to it.
	 *
	 * @param inflater The layout inflater for the inflation process.
	 *                 null will be returned when this function is called on "merge" tags in the data-binding layout file.
	 * @return The binding object for the given layout, and an unattached view hierarchy.
	 */
	public static FragmentAddUsernameBinding inflate(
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
	public static FragmentAddUsernameBinding bind(android.view.View view, Object bindingComponent) {
		// The view is expected to come from the fragment_add_username layout; the result is cast
		// to this type.
		return (FragmentAddUsernameBinding)ViewDataBinding.bind(bindingComponent, view, com.selvivex.R.layout.fragment_add_username);
	}

	/**
	 * Creates a binding object for a View that was already inflated.
	 *
	 * @param view The view for which a binding object should be created.
	 * @return The binding object for the given View.
	 */
	public static FragmentAddUsernameBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
}
