/*
 * Keeps the registration form views in step with a RegisterMvvm.ViewModel and its RegisterState,
 * in both directions. setVm and change callbacks from the observed vm (slot 0) and its state (slot
 * 1) set bits in mDirtyFlags; requestRebind then leads to executeBindings, which snapshots and
 * clears the bits, reads only the values whose masks match, and writes them to views. Text typed
 * into the six inputs flows back through the InverseBindingListener fields into the state's
 * setters. Checkbox and button events go through small listener objects that hold the current vm
 * and forward to its handler methods.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.authorization.register.RegisterMvvm;
import com.selvivex.ui.authorization.register.RegisterState;
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel;
import com.selvivex.util.views.CustomFontTextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class FragmentAuthRegisterBindingImpl extends FragmentAuthRegisterBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Places views found by id in the 21-slot bindings array; these two views take part in no bound
   * value.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.svContent, 19);
    sViewsWithIds.put(R.id.tvRegisterHint, 20);
  }

  /**
   * The six text inputs inside the input layouts, each written by executeBindings and read back by
   * its matching InverseBindingListener. Array indices: 3 first name, 5 last name, 7 user name, 9
   * e-mail, 11 password, 13 password check.
   */
  @NonNull
  public final CustomFontTextInputEditText mboundView11;

  @NonNull
  public final CustomFontTextInputEditText mboundView13;

  @NonNull
  public final CustomFontTextInputEditText mboundView3;

  @NonNull
  public final CustomFontTextInputEditText mboundView5;

  @NonNull
  public final CustomFontTextInputEditText mboundView7;

  @NonNull
  public final CustomFontTextInputEditText mboundView9;

  /**
   * Cached across rebinds: each is created on first need and afterwards re-pointed at the current
   * vm through setValue instead of being allocated again.
   */
  public OnCheckedChangeListenerImpl mVmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListener;
  public OnCheckedChangeListenerImpl1 mVmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListener;
  public RunnableImpl mVmOnRegisterClickJavaLangRunnable;

  /**
   * Pushes the password input's current text into the state on every text change; if no vm or no
   * state is present at that moment, the edit is stored nowhere. mVm is read when the change
   * fires, so swapping the vm needs no new watcher.
   */
  public InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String vmStatePasswordJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
      StateMvvmViewModel vm = mVm;
      if (vm != null) {
        RegisterState vmState = (RegisterState) vm.getState();
        if (vmState != null) {
          vmState.setPassword(vmStatePasswordJavaLangString);
        }
      }
    }
  };
  /**
   * Same pattern for the password check input, writing through setPasswordCheck.
   */
  public InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String vmStatePasswordCheckJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
      StateMvvmViewModel vm = mVm;
      if (vm != null) {
        RegisterState vmState = (RegisterState) vm.getState();
        if (vmState != null) {
          vmState.setPasswordCheck(vmStatePasswordCheckJavaLangString);
        }
      }
    }
  };
  public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String vmStateFirstNameJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
      StateMvvmViewModel vm = mVm;
      if (vm != null) {
        // The state is cast to RegisterState, so a vm holding a state of another type throws
        // ClassCastException here.
        RegisterState vmState = (RegisterState) vm.getState();
        if (vmState != null) {
          vmState.setFirstName(vmStateFirstNameJavaLangString);
        }
      }
    }
  };
  public InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String vmStateLastNameJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
      StateMvvmViewModel vm = mVm;
      if (vm != null) {
        RegisterState vmState = (RegisterState) vm.getState();
        if (vmState != null) {
          vmState.setLastName(vmStateLastNameJavaLangString);
        }
      }
    }
  };
  public InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String vmStateUserNameJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
      StateMvvmViewModel vm = mVm;
      if (vm != null) {
        RegisterState vmState = (RegisterState) vm.getState();
        if (vmState != null) {
          vmState.setUserName(vmStateUserNameJavaLangString);
        }
      }
    }
  };
  public InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the e-mail input back through setEMail; the other inputs follow the same null
      // checks.
      String vmStateEMailJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
      StateMvvmViewModel vm = mVm;
      if (vm != null) {
        RegisterState vmState = (RegisterState) vm.getState();
        if (vmState != null) {
          vmState.setEMail(vmStateEMailJavaLangString);
        }
      }
    }
  };

  /**
   * One bit per tracked value, as listed in the flag mapping. Starts with every bit set; the
   * constructor's invalidateAll then replaces it with 0x4000. Every access in this class happens
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root hierarchy and fills a 21-slot array, indices 0 to 20, with the
   * views the other constructor casts and stores.
   */
  public FragmentAuthRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public FragmentAuthRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count: slot 0 observes the vm and slot 1 its state, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (com.selvivex.util.views.CustomFontButton) bindings[18]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.CheckBox) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.selvivex.util.views.CustomFontTextView) bindings[1]
        , (android.widget.ScrollView) bindings[19]
        , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[2]
        , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[4]
        , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[8]
        , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[10]
        , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[12]
        , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[6]
        , (com.selvivex.util.views.CustomFontClickableTextView) bindings[15]
        , (com.selvivex.util.views.CustomFontClickableTextView) bindings[17]
        , (com.selvivex.util.views.CustomFontTextView) bindings[20]
        );
    // Clears the tag each bound view carried for lookup during mapBindings; svContent and
    // tvRegisterHint, found by id, are not touched.
    this.btnRegister.setTag(null);
    this.cbAgb.setTag(null);
    this.checkbox.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.intro.setTag(null);
    // These inputs have no field in the base class, so they are kept here.
    this.mboundView11 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView3 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[9];
    this.mboundView9.setTag(null);
    this.tilFirstName.setTag(null);
    this.tilLastName.setTag(null);
    this.tilMail.setTag(null);
    this.tilPassword.setTag(null);
    this.tilPasswordCheck.setTag(null);
    this.tilUserName.setTag(null);
    this.tvAgb.setTag(null);
    this.tvNewsletter.setTag(null);
    // Links the root view to this binding so a later lookup from the view, such as
    // DataBindingUtil.getBinding, finds it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x4000 rather than ORing it in: every mask in executeBindings includes that bit, so
   * pending bits are covered anyway, and the next pass rewrites every view and installs the text
   * watchers.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  /**
   * True from the moment any bit is set until executeBindings swaps the flags to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.vm is the id of the vm variable, the same id passed to notifyPropertyChanged. Any other id
    // returns false and changes nothing.
    if (BR.vm == variableId) {
      setVm((com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * updateRegistration(0, Vm) moves the slot-0 observer from the previous vm to this one, or drops
   * it for null, so the new vm's changes reach onChangeVm. Bit 0x1 is in 0x4001 and in every state
   * mask, so the next pass re-reads texts, listeners and all state values.
   */
  public void setVm(@Nullable RegisterMvvm.ViewModel Vm) {
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that its vm property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration: 0 for the vm, 1 for its state. Returning
   * true reports that a bit was set and a rebind is needed; any other slot returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel) object, fieldId);
      case 1 :
        return onChangeVmState((com.selvivex.ui.authorization.register.RegisterState) object, fieldId);
    }
    return false;
  }
  /**
   * Acts only on fieldId 0, a change of the whole vm; notifications for single vm properties
   * return false and leave the views as they are.
   */
  private boolean onChangeVm(com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * fieldId 0 sets 0x2, which every state-driven mask contains, so all twelve state values are
   * re-read and rewritten. Each named property sets one bit so only its own view changes:
   * BR.firstName sets 0x8, and besides 0x7fff only mask 0x400b (0x4000|0x8|0x2|0x1) contains it,
   * so only the first-name input gets new text.
   */
  private boolean onChangeVmState(com.selvivex.ui.authorization.register.RegisterState VmState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.eMailError) { // eMailError
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.eMail) { // eMail
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == BR.firstNameError) { // firstNameError
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.firstName) { // firstName
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.lastNameError) { // lastNameError
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.lastName) { // lastName
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.passwordError) { // passwordError
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == BR.password) { // password
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == BR.userNameError) { // userNameError
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.userName) { // userName
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.passwordCheckError) { // passwordCheckError
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == BR.passwordCheck) { // passwordCheck
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads all needed values first, then writes views, both from one snapshot of the flags. A value
   * whose mask did not match stays null but is never written, because each write uses the same
   * mask as its read.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a change arriving while views are written sets fresh bits
    // and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String lastNameError = null;
    java.lang.String passwordError = null;
    java.lang.String eMail = null;
    com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel vm = mVm;
    java.lang.String firstNameError = null;
    java.lang.String passwordCheck = null;
    java.lang.String firstName = null;
    java.lang.String lastName = null;
    java.lang.String eMailError = null;
    java.lang.String passwordCheckError = null;
    java.lang.String password = null;
    java.lang.String userNameError = null;
    java.lang.String userName = null;
    android.text.Spannable vmIntroText = null;
    com.selvivex.ui.authorization.register.RegisterState vmState = null;
    android.text.Spannable vmAgbText = null;
    android.text.Spannable vmNewsletterText = null;
    RunnableImpl vmOnRegisterClickJavaLangRunnableAndroidViewViewOnClickListenerValueAndroidViewViewOnClickListener = null;
    OnCheckedChangeListenerImpl vmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListenerValue = null;
    OnCheckedChangeListenerImpl1 vmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListenerValue = null;

    // Intro, AGB and newsletter texts and the three event listeners depend only on the vm itself,
    // so they refresh only on setVm, a whole-vm change or invalidateAll.
    if ((dirtyFlags & 0x4001L) != 0) {



        // With a null vm these locals stay null, so the writes below set null texts and remove the
        // listeners.
        if (vm != null) {
          // read vm.introText
          vmIntroText = vm.getIntroText();
          // read vm.onRegisterClick()
          vmOnRegisterClickJavaLangRunnableAndroidViewViewOnClickListenerValueAndroidViewViewOnClickListener = (((mVmOnRegisterClickJavaLangRunnable == null) ? (mVmOnRegisterClickJavaLangRunnable = new RunnableImpl()) : mVmOnRegisterClickJavaLangRunnable).setValue(vm));
          // read vm.agbText
          vmAgbText = vm.getAgbText();
          // read vm.onAgbClick(buttonView, isChecked)
          vmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListenerValue = (((mVmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
          // read vm.onNewsletterClick(buttonView, isChecked)
          vmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListenerValue = (((mVmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mVmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
          // read vm.newsletterText
          vmNewsletterText = vm.getNewsletterText();
        }
    }
    // 0x7fff is bits 0 to 14 together, so the state is fetched on every pass that has any bit set.
    if ((dirtyFlags & 0x7fffL) != 0) {


        if (vm != null) {
          // read vm.state
          vmState = vm.getState();
        }
        // Moves the slot-1 observer to whatever state the vm now holds, or drops it when vm or
        // state is null; a replaced state object starts driving onChangeVmState from here.
        updateRegistration(1, vmState);


        // Each state read uses its own bit plus 0x1 (vm), 0x2 (whole state) and 0x4000
        // (invalidateAll): here 0x4103 is 0x4000|0x100|0x2|0x1 for eMailError.
        if ((dirtyFlags & 0x4103L) != 0) {

              // With a null state the value stays null, and the matching write below passes null
              // to the view.
              if (vmState != null) {
                // read vm.state.eMailError
                eMailError = vmState.getEMailError();
              }
        }
        if ((dirtyFlags & 0x4203L) != 0) {

              if (vmState != null) {
                // read vm.state.eMail
                eMail = vmState.getEMail();
              }
        }
        if ((dirtyFlags & 0x4007L) != 0) {

              if (vmState != null) {
                // read vm.state.firstNameError
                firstNameError = vmState.getFirstNameError();
              }
        }
        if ((dirtyFlags & 0x400bL) != 0) {

              if (vmState != null) {
                // read vm.state.firstName
                firstName = vmState.getFirstName();
              }
        }
        if ((dirtyFlags & 0x4013L) != 0) {

              if (vmState != null) {
                // read vm.state.lastNameError
                lastNameError = vmState.getLastNameError();
              }
        }
        if ((dirtyFlags & 0x4023L) != 0) {

              if (vmState != null) {
                // read vm.state.lastName
                lastName = vmState.getLastName();
              }
        }
        if ((dirtyFlags & 0x4403L) != 0) {

              if (vmState != null) {
                // read vm.state.passwordError
                passwordError = vmState.getPasswordError();
              }
        }
        if ((dirtyFlags & 0x4803L) != 0) {

              if (vmState != null) {
                // read vm.state.password
                password = vmState.getPassword();
              }
        }
        if ((dirtyFlags & 0x4043L) != 0) {

              if (vmState != null) {
                // read vm.state.userNameError
                userNameError = vmState.getUserNameError();
              }
        }
        if ((dirtyFlags & 0x4083L) != 0) {

              if (vmState != null) {
                // read vm.state.userName
                userName = vmState.getUserName();
              }
        }
        if ((dirtyFlags & 0x5003L) != 0) {

              if (vmState != null) {
                // read vm.state.passwordCheckError
                passwordCheckError = vmState.getPasswordCheckError();
              }
        }
        if ((dirtyFlags & 0x6003L) != 0) {

              if (vmState != null) {
                // read vm.state.passwordCheck
                passwordCheck = vmState.getPasswordCheck();
              }
        }
    }
    // Same 0x4001 guard as the reads above, so listeners and texts are written only in a pass that
    // just read them.
    if ((dirtyFlags & 0x4001L) != 0) {

      // BindingAdapters.setOnClickListener takes a Runnable; cbAgb gets the onAgbClick forwarder
      // and checkbox the onNewsletterClick one.
      com.selvivex.util.BindingAdapters.setOnClickListener(this.btnRegister, vmOnRegisterClickJavaLangRunnableAndroidViewViewOnClickListenerValueAndroidViewViewOnClickListener);
      this.cbAgb.setOnCheckedChangeListener(vmOnAgbClickAndroidWidgetCompoundButtonOnCheckedChangeListenerValue);
      this.checkbox.setOnCheckedChangeListener(vmOnNewsletterClickAndroidWidgetCompoundButtonOnCheckedChangeListenerValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, vmIntroText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgb, vmAgbText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsletter, vmNewsletterText);
    }
    // State-to-view half of the password input's two-way binding; the other half is
    // mboundView11androidTextAttrChanged.
    if ((dirtyFlags & 0x4803L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, password);
    }
    // Only the invalidateAll bit installs the text watchers; since they read mVm when fired, later
    // vm or state changes need no reinstall. The three nulls are the unused beforeTextChanged,
    // onTextChanged and afterTextChanged callbacks.
    if ((dirtyFlags & 0x4000L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x6003L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, passwordCheck);
    }
    if ((dirtyFlags & 0x400bL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, firstName);
    }
    if ((dirtyFlags & 0x4023L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lastName);
    }
    if ((dirtyFlags & 0x4083L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userName);
    }
    if ((dirtyFlags & 0x4203L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, eMail);
    }
    // Error texts go to the enclosing CustomFontTextInputLayout, not to the input; each is null
    // whenever vm or state is null.
    if ((dirtyFlags & 0x4007L) != 0) {

        com.selvivex.util.BindingAdapters.setErrorMessage(this.tilFirstName, firstNameError);
    }
    if ((dirtyFlags & 0x4013L) != 0) {

        com.selvivex.util.BindingAdapters.setErrorMessage(this.tilLastName, lastNameError);
    }
    if ((dirtyFlags & 0x4103L) != 0) {

        com.selvivex.util.BindingAdapters.setErrorMessage(this.tilMail, eMailError);
    }
    if ((dirtyFlags & 0x4403L) != 0) {

        com.selvivex.util.BindingAdapters.setErrorMessage(this.tilPassword, passwordError);
    }
    if ((dirtyFlags & 0x5003L) != 0) {

        com.selvivex.util.BindingAdapters.setErrorMessage(this.tilPasswordCheck, passwordCheckError);
    }
    if ((dirtyFlags & 0x4043L) != 0) {

        com.selvivex.util.BindingAdapters.setErrorMessage(this.tilUserName, userNameError);
    }
  }
  // Listener Stub Implementations
  public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The vm stored by the last setValue; onCheckedChanged calls it directly.
         */
        public com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel value;
        /**
         * Returns null for a null vm, so the checkbox ends up with no listener; otherwise returns
         * this, reused across rebinds.
         */
        public OnCheckedChangeListenerImpl setValue(com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the checkbox and its new checked state to onAgbClick.
         */
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            this.value.onAgbClick(buttonView, isChecked); 
        }
    }
  /**
   * Same as OnCheckedChangeListenerImpl but forwards to onNewsletterClick, keeping the two
   * checkboxes' handlers apart.
   */
  public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        public com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            this.value.onNewsletterClick(buttonView, isChecked); 
        }
    }
  /**
   * Adapts the vm's no-argument onRegisterClick to a Runnable for the register button.
   */
  public static class RunnableImpl implements java.lang.Runnable{
        public com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel value;
        /**
         * A null vm gives null, leaving the button with no Runnable.
         */
        public RunnableImpl setValue(com.selvivex.ui.authorization.register.RegisterMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onRegisterClick();
        }
    }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.state
      flag 2 (0x4L): vm.state.firstNameError
      flag 3 (0x8L): vm.state.firstName
      flag 4 (0x10L): vm.state.lastNameError
      flag 5 (0x20L): vm.state.lastName
      flag 6 (0x40L): vm.state.userNameError
      flag 7 (0x80L): vm.state.userName
      flag 8 (0x100L): vm.state.eMailError
      flag 9 (0x200L): vm.state.eMail
      flag 10 (0x400L): vm.state.passwordError
      flag 11 (0x800L): vm.state.password
      flag 12 (0x1000L): vm.state.passwordCheckError
      flag 13 (0x2000L): vm.state.passwordCheck
      flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
