/*
 * Keeps a phone-binding screen's two EditText fields and two buttons in step with a
 * LoginViewModel. Changes to six observable view-model fields set bits in mDirtyFlags through
 * onFieldChange. A later rebind runs executeBindings, which takes and clears those bits, re-reads
 * only the matching fields, re-registers observers and pushes the values into the views. Typing
 * flows back two ways: inverse listeners write the text into phoneNum and codeNum, and
 * OnTextChanged callbacks call onPhoneNumChanged and onCodeNumChanged. Clicks reach bindPhone or
 * sendBindCode through numeric source ids.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.user.BR;
import com.torvolio.user.R;

/**
 * Implements both Listener interfaces so the four callback objects built in the constructor can
 * hand events back here tagged with source ids 1 to 4, which the two _internalCallback methods
 * switch on.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.torvolio.user.generated.callback.OnClickListener.Listener, com.torvolio.user.generated.callback.OnTextChanged.Listener {

    /**
     * Both tables are null, so mapBindings in the public constructor gets no include layouts and
     * no id map when it collects the views into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Send-code button: its click goes through callback id 3 to sendBindCode, and its label,
     * background and enabled state come from sendCodeStr and isCanSendCode.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Finish button: its click goes through callback id 4 to bindPhone, and its background, text
     * colour and enabled state follow isCanFinish.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Source id 2, attached to idCode's text watcher; id 1 below is attached to idPhone.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback21;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback20;
    /**
     * Source id 3 is the click on mboundView3, while mCallback23 (id 4) is the click on
     * mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the code field's current text and stores it in viewModel.codeNum. That store fires
        // onFieldChange case 1, which sets bit 0x2 and queues a rebind that writes codeNum back
        // into idCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode);
            // localize variables for thread safety
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.codeNum != null
            boolean viewModelCodeNumJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or with codeNum null, the typed text is not stored anywhere and
            // stays only in the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeNum = viewModel.codeNum;

                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {




                    viewModelCodeNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the code field, but for idPhone and viewModel.phoneNum. A stored value
        // comes back through onFieldChange case 2 (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone);
            // localize variables for thread safety
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNum = viewModel.phoneNum;

                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {




                    viewModelPhoneNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * The 5 is the number of views that mapBindings places into the bindings array, at indexes 0
     * to 4, and the private constructor then casts each one.
     */
    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observables this binding can watch, matching local field ids 0 to
        // 5 in onFieldChange and updateRegistration. bindings[2] becomes idCode and bindings[1]
        // becomes idPhone.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Each view's binding tag, used by mapBindings to find it, is cleared once the view is
        // held in a field.
        this.idCode.setTag(null);
        this.idPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback23 = new com.torvolio.user.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        mCallback20 = new com.torvolio.user.generated.callback.OnTextChanged(this, 1);
        mCallback22 = new com.torvolio.user.generated.callback.OnClickListener(this, 3);
        // Overwrites the all-ones start value of mDirtyFlags with 0x80, so the first
        // executeBindings reads every field and attaches the watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written from observer callbacks and taken in executeBindings, so every access
        // to them holds this lock.
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x80 is inside every group
                // mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so each group is recomputed anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones value held before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanEditPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCanSendCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsCanFinish((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which is what set() on these observables reports, marks the
     * field dirty; any other fieldId is ignored and returns false. The five methods below follow
     * the same pattern with their own bit.
     */
    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanFinish(androidx.databinding.ObservableBoolean ViewModelIsCanFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isCanSendCode
        androidx.databinding.ObservableBoolean viewModelIsCanSendCode = null;
        // viewModel.sendCodeStr
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeStr = null;
        // viewModel.isCanEditPhone
        androidx.databinding.ObservableBoolean viewModelIsCanEditPhone = null;
        // viewModel.isCanSendCode.get()
        boolean viewModelIsCanSendCodeGet = false;
        // viewModel.sendCodeStr.get()
        java.lang.String viewModelSendCodeStrGet = null;
        // viewModel.isCanEditPhone.get()
        boolean viewModelIsCanEditPhoneGet = false;
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel.isCanFinish
        androidx.databinding.ObservableBoolean viewModelIsCanFinish = null;
        // viewModel.codeNum
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        // viewModel.isCanFinish.get()
        boolean viewModelIsCanFinishGet = false;
        // viewModel.codeNum.get()
        java.lang.String viewModelCodeNumGet = null;
        android.graphics.drawable.Drawable viewModelIsCanSendCodeGetMBoundView3AndroidDrawableDrawableSendCodeMBoundView3AndroidDrawableDrawableSendCodeNot = null;
        // viewModel.phoneNum
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        // viewModel.isCanFinish.get() ? @color/color_white : @color/color_b2b2b2
        int viewModelIsCanFinishGetViewModelIsCanFinishGetMBoundView4AndroidColorColorWhiteViewModelIsCanFinishGetMBoundView4AndroidColorColorB2b2b2 = 0;
        android.graphics.drawable.Drawable viewModelIsCanFinishGetMBoundView4AndroidDrawableMainGradientRadiusMBoundView4AndroidDrawableDrawableBtnLoginRegistUnable = null;
        // viewModel.phoneNum.get()
        java.lang.String viewModelPhoneNumGet = null;

        // 0xff covers bits 0 to 7, the only bits set from outside; the higher bits are added only
        // to the local copy during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when bit 0x1 (isCanEditPhone), 0x40 (new view model) or 0x80 (full
            // invalidation) is set. For example, if only codeNum changed, dirtyFlags is 0x2, so
            // only the 0xc2 group below runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanEditPhone
                        viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                    }
                    // Called even when the value is null, so a registration left over from an
                    // earlier view model is dropped. The index must match case 0 in onFieldChange.
                    updateRegistration(0, viewModelIsCanEditPhone);


                    // With no view model or no observable, the defaults stay in place: false here,
                    // so idPhone ends up disabled, and null for the string fields.
                    if (viewModelIsCanEditPhone != null) {
                        // read viewModel.isCanEditPhone.get()
                        viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeNum
                        viewModelCodeNum = viewModel.codeNum;
                    }
                    updateRegistration(1, viewModelCodeNum);


                    if (viewModelCodeNum != null) {
                        // read viewModel.codeNum.get()
                        viewModelCodeNumGet = viewModelCodeNum.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(2, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeStr
                        viewModelSendCodeStr = viewModel.sendCodeStr;
                    }
                    updateRegistration(3, viewModelSendCodeStr);


                    if (viewModelSendCodeStr != null) {
                        // read viewModel.sendCodeStr.get()
                        viewModelSendCodeStrGet = viewModelSendCodeStr.get();
                    }
            }
            // Reads isCanSendCode and picks one of two drawables using mboundView3's context. The
            // same boolean later drives both the background and the enabled state.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanSendCode
                        viewModelIsCanSendCode = viewModel.isCanSendCode;
                    }
                    updateRegistration(4, viewModelIsCanSendCode);


                    if (viewModelIsCanSendCode != null) {
                        // read viewModel.isCanSendCode.get()
                        viewModelIsCanSendCodeGet = viewModelIsCanSendCode.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsCanSendCodeGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isCanSendCode.get() ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
                    viewModelIsCanSendCodeGetMBoundView3AndroidDrawableDrawableSendCodeMBoundView3AndroidDrawableDrawableSendCodeNot = viewModelIsCanSendCodeGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.drawable_send_code) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.drawable_send_code_not);
            }
            // Reads isCanFinish and uses that one boolean to pick both a text colour and a
            // background for mboundView4. For example, true gives color_white on
            // main_gradient_radius.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanFinish
                        viewModelIsCanFinish = viewModel.isCanFinish;
                    }
                    updateRegistration(5, viewModelIsCanFinish);


                    if (viewModelIsCanFinish != null) {
                        // read viewModel.isCanFinish.get()
                        viewModelIsCanFinishGet = viewModelIsCanFinish.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsCanFinishGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isCanFinish.get() ? @color/color_white : @color/color_b2b2b2
                    viewModelIsCanFinishGetViewModelIsCanFinishGetMBoundView4AndroidColorColorWhiteViewModelIsCanFinishGetMBoundView4AndroidColorColorB2b2b2 = viewModelIsCanFinishGet ? getColorFromResource(mboundView4, R.color.color_white) : getColorFromResource(mboundView4, R.color.color_b2b2b2);
                    // read viewModel.isCanFinish.get() ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
                    viewModelIsCanFinishGetMBoundView4AndroidDrawableMainGradientRadiusMBoundView4AndroidDrawableDrawableBtnLoginRegistUnable = viewModelIsCanFinishGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.main_gradient_radius) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.drawable_btn_login_regist_unable);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Applied whenever codeNum or the view model changed, including a change that this
            // field's own inverse listener just made.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCode, viewModelCodeNumGet);
        }
        // Listeners are attached only when 0x80 is set, meaning on the first pass or after
        // invalidateAll, so ordinary data changes do not rebuild them. Each EditText gets both an
        // OnTextChanged callback and an inverse listener, so one keystroke both calls the
        // view-model hook and stores the text.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback21, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback20, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPhoneandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Locks or unlocks the phone field; with no view model it is disabled because the
            // default is false.
            this.idPhone.setEnabled(viewModelIsCanEditPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Background and enabled state change together, so the button's look always matches
            // whether it can be clicked.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelIsCanSendCodeGetMBoundView3AndroidDrawableDrawableSendCodeMBoundView3AndroidDrawableDrawableSendCodeNot);
            this.mboundView3.setEnabled(viewModelIsCanSendCodeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The send-code button's label comes from sendCodeStr; with no view model it is set to
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSendCodeStrGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Background, enabled state and text colour all come from the same isCanFinish value
            // read in the first phase.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelIsCanFinishGetMBoundView4AndroidDrawableMainGradientRadiusMBoundView4AndroidDrawableDrawableBtnLoginRegistUnable);
            this.mboundView4.setEnabled(viewModelIsCanFinishGet);
            this.mboundView4.setTextColor(viewModelIsCanFinishGetViewModelIsCanFinishGetMBoundView4AndroidColorColorWhiteViewModelIsCanFinishGetMBoundView4AndroidColorColorB2b2b2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Case 4 is mboundView4 calling bindPhone, and case 3 is mboundView3 calling sendBindCode.
        // A click with no view model set does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.bindPhone()
                    viewModel.bindPhone();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendBindCode()
                    viewModel.sendBindCode();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0.toString()
        java.lang.String callbackArg_0ToString = null;
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callbackArg_0 != null
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                // Both the view model and the text must be present; if either is null, the change
                // is ignored.
                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_0JavaLangObjectNull) {


                        // callbackArg_0.toString()
                        callbackArg_0ToString = callbackArg_0.toString();


                        viewModel.onPhoneNumChanged(callbackArg_0.toString());
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callbackArg_0 != null
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                // Same guard as the phone case, applied to the code field before onCodeNumChanged
                // is called.
                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_0JavaLangObjectNull) {


                        // callbackArg_0.toString()
                        callbackArg_0ToString = callbackArg_0.toString();


                        viewModel.onCodeNumChanged(callbackArg_0.toString());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCanEditPhone
        flag 1 (0x2L): viewModel.codeNum
        flag 2 (0x4L): viewModel.phoneNum
        flag 3 (0x8L): viewModel.sendCodeStr
        flag 4 (0x10L): viewModel.isCanSendCode
        flag 5 (0x20L): viewModel.isCanFinish
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isCanFinish.get()
        flag 9 (0x200L): viewModel.isCanFinish.get()
        flag 10 (0x400L): viewModel.isCanFinish.get()
        flag 11 (0x800L): viewModel.isCanFinish.get()
        flag 12 (0x1000L): viewModel.isCanSendCode.get() ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
        flag 13 (0x2000L): viewModel.isCanSendCode.get() ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
    flag mapping end*/
}
