/*
 * Binds a registration and forgot-password screen to a LoginViewModel and an isForgotPwd flag,
 * pushing observable values into the views and sending user input back. Each setter or observable
 * change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears those bits under the instance lock, then refreshes only the views whose bits are set.
 * Text typed into the three edit fields flows back two ways: inverse listeners write it into the
 * model's observable fields, and numbered callbacks forward it to the model's change handlers. The
 * two buttons call send-code and submit actions, chosen by isForgotPwd at click time.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.torvolio.user.BR;
import com.torvolio.user.R;

/**
 * Implements both callback listener interfaces so each text-change and click callback built in the
 * constructor reports back here with its numeric source id, which the _internalCallback methods
 * switch on.
 */
public class ActivityRegistBindingImpl extends ActivityRegistBinding implements com.torvolio.user.generated.callback.OnTextChanged.Listener, com.torvolio.user.generated.callback.OnClickListener.Listener {

    /**
     * Left null in the static block, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots of the bindings array for views found by id: ckPrivacy lands
     * in slot 9 and idRegisterAgreement in slot 10, both later handed to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ckPrivacy, 9);
        sViewsWithIds.put(R.id.idRegisterAgreement, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * Checkbox whose checked state is set from viewModel.isAgreePrivacy in executeBindings.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    /**
     * Callback fields are final and built once in the constructor; each carries the source id its
     * listener reports to the _internalCallback methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener idCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of idCode: reads the current text and stores it in
        // viewModel.codeNum, doing nothing when the model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode);
            // localize variables for thread safety
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeNum != null
            boolean viewModelCodeNumJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeNum = viewModel.codeNum;

                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {

                    // The set notifies codeNum's listeners, so onFieldChange marks bit 0x2 and the
                    // next pass writes the same text back to idCode.
                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for idCode, from idPhone into viewModel.phoneNum, which then marks bit
     * 0x40.
     */
    private InverseBindingListener idPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone);
            // localize variables for thread safety
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNum = viewModel.phoneNum;

                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {

                    viewModelPhoneNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back from idPwd into viewModel.pwdNum, which then marks bit 0x4.
     */
    private InverseBindingListener idPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdNum.get()
            //         is viewModel.pwdNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPwd);
            // localize variables for thread safety
            // viewModel.pwdNum != null
            boolean viewModelPwdNumJavaLangObjectNull = false;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.pwdNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPwdNum = viewModel.pwdNum;

                viewModelPwdNumJavaLangObjectNull = (viewModelPwdNum) != (null);
                if (viewModelPwdNumJavaLangObjectNull) {

                    viewModelPwdNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // values of flags
    private long mDirtyFlags = -1L;

    public ActivityRegistBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 11 slots, 0 through 10; the private
        // constructor reads slots 0 to 8 as the bound views and slots 9 and 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable fields, matching ids 0 through 7 in onFieldChange
        // and in the updateRegistration calls; slots 9, 3, 2, 5 and 10 become the base class's
        // view fields.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that were used only to locate each view, now that the views are
        // held in fields.
        this.idCode.setTag(null);
        this.idPhone.setTag(null);
        this.idPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // listeners
        mCallback2 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        // Source ids: 1 is idPhone, 2 is idCode and 4 is idPwd text changes; 3 is the send-code
        // button and 5 the submit button. These numbers must match the case labels in the
        // _internalCallback methods.
        mCallback5 = new com.torvolio.user.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.torvolio.user.generated.callback.OnTextChanged(this, 1);
        mCallback4 = new com.torvolio.user.generated.callback.OnTextChanged(this, 4);
        mCallback3 = new com.torvolio.user.generated.callback.OnClickListener(this, 3);
        // Must come after the callbacks exist, because the first executeBindings installs them on
        // the views under bit 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x400 is enough for a full refresh, because every mask tested in
                // executeBindings includes it; for example 0x601 & 0x400 is nonzero. This also
                // replaces the field's starting value of -1.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means the views do not yet show the latest values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for isForgotPwd and viewModel; any other id returns false, telling the
        // caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.isForgotPwd == variableId) {
            setIsForgotPwd((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForgotPwd(@Nullable Boolean IsForgotPwd) {
        this.mIsForgotPwd = IsForgotPwd;
        synchronized(this) {
            // Bit 0x100 selects only the title, submit text and agreement visibility work in
            // executeBindings; the click callbacks read mIsForgotPwd directly when they run.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isForgotPwd);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every mask in the view-model branch (0x6ff and 0x601 through
            // 0x680), so a new model re-reads all eight observables and re-registers listeners on
            // its fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; any id outside 0
        // to 7 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanRegist((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPwdNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCanEditPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsAgreePrivacy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCanSendCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCanRegist(androidx.databinding.ObservableBoolean ViewModelIsCanRegist, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableBoolean and ObservableField send
        // from set, marks the bit; other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read codeNum and set idCode's text.
     */
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read pwdNum and set idPwd's text.
     */
    private boolean onChangeViewModelPwdNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass re-read sendCodeStr into mboundView4's label.
     */
    private boolean onChangeViewModelSendCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass refresh whether idPhone is enabled.
     */
    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass refresh the checkbox's checked state.
     */
    private boolean onChangeViewModelIsAgreePrivacy(androidx.databinding.ObservableBoolean ViewModelIsAgreePrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass re-read phoneNum and set idPhone's text.
     */
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass refresh the send-code button's background and enabled state.
     */
    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags: 0x1 to 0x80 are the eight observables in onFieldChange order
     * (isCanRegist, codeNum, pwdNum, sendCodeStr, isCanEditPhone, isAgreePrivacy, phoneNum,
     * isCanSendCode), 0x100 is isForgotPwd, 0x200 is viewModel and 0x400 is a full refresh. For
     * example, mask 0x601 means isCanRegist, viewModel or full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so any change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass works from one model and one flag value.
        java.lang.Boolean isForgotPwd = mIsForgotPwd;
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String pwdNumGet = null;
        boolean viewModelIsAgreePrivacyGet = false;
        android.graphics.drawable.Drawable viewModelIsCanSendCodeGetBackground = null;
        java.lang.String viewModelSendCodeStrGet = null;
        boolean viewModelIsCanEditPhoneGet = false;
        java.lang.String viewModelCodeNumGet = null;
        java.lang.String viewModelPhoneNumGet = null;
        java.lang.String titleText = null;
        boolean isForgotPwdSafeUnbox = false;
        android.graphics.drawable.Drawable viewModelIsCanRegistGetBackground = null;
        int viewModelIsCanRegistGetTextColor = 0;
        java.lang.String submitText = null;
        boolean viewModelIsCanSendCodeGet = false;
        boolean agreementVisible = false;
        boolean viewModelIsCanRegistGet = false;
        androidx.databinding.ObservableBoolean viewModelIsCanRegist = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeStr = null;
        androidx.databinding.ObservableBoolean viewModelIsCanEditPhone = null;
        androidx.databinding.ObservableBoolean viewModelIsAgreePrivacy = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        androidx.databinding.ObservableBoolean viewModelIsCanSendCode = null;

        // 0x500 means isForgotPwd changed or a full refresh was requested.
        if((dirtyFlags & 0x500L) != 0) {

                // safeUnbox turns a null isForgotPwd into false, so an unset flag shows the
                // registration texts.
                isForgotPwdSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isForgotPwd);
            if((dirtyFlags & 0x500L) != 0) {
                if(isForgotPwdSafeUnbox) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }


            // Example: isForgotPwd true gives the user_reset_pwd title and user_finish on
            // mboundView6; false or null gives user_regist_account and user_register.
            if(isForgotPwdSafeUnbox) {
                    titleText = mboundView1.getResources().getString(R.string.user_reset_pwd);
            }
            else {
                    titleText = mboundView1.getResources().getString(R.string.user_regist_account);
            }

            if(isForgotPwdSafeUnbox) {
                    submitText = mboundView6.getResources().getString(R.string.user_finish);
            }
            else {
                    submitText = mboundView6.getResources().getString(R.string.user_register);
            }
                // the agreement is only shown when registering
                agreementVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isForgotPwdSafeUnbox));
        }
        // 0x6ff covers any observable bit, viewModel or full refresh; inside, each observable is
        // handled only when its own bit, 0x200 or 0x400 is set.
        if((dirtyFlags & 0x6ffL) != 0) {


            if((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.isCanRegist

                    if(viewModel != null) {
                        // With a null model the local stays null, updateRegistration(0, null)
                        // drops any listener held at id 0, and get() is skipped, so the value
                        // stays false.
                        viewModelIsCanRegist = viewModel.isCanRegist;
                    }
                    // Registration happens on each pass that reads the field, so later set calls
                    // on isCanRegist reach onFieldChange case 0.
                    updateRegistration(0, viewModelIsCanRegist);


                    if(viewModelIsCanRegist != null) {
                        viewModelIsCanRegistGet = viewModelIsCanRegist.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelIsCanRegistGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isCanRegist.get() ? @color/color_white : @color/color_b2b2b2
                    viewModelIsCanRegistGetTextColor = getColorFromResource(mboundView6, viewModelIsCanRegistGet ? R.color.color_white : R.color.color_b2b2b2);
                    // read viewModel.isCanRegist.get() ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
                    viewModelIsCanRegistGetBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), viewModelIsCanRegistGet ? R.drawable.main_gradient_radius : R.drawable.drawable_btn_login_regist_unable);
            }
            if((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.codeNum

                    if(viewModel != null) {
                        viewModelCodeNum = viewModel.codeNum;
                    }
                    // Same pattern for codeNum at id 1; a null model or field leaves the text
                    // value null.
                    updateRegistration(1, viewModelCodeNum);


                    if(viewModelCodeNum != null) {
                        viewModelCodeNumGet = viewModelCodeNum.get();
                    }
            }
            if((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.pwdNum

                    if(viewModel != null) {
                        viewModelPwdNum = viewModel.pwdNum;
                    }
                    // Id 2 registers pwdNum, whose value later fills idPwd.
                    updateRegistration(2, viewModelPwdNum);


                    if(viewModelPwdNum != null) {
                        pwdNumGet = viewModelPwdNum.get();
                    }
            }
            if((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.sendCodeStr

                    if(viewModel != null) {
                        viewModelSendCodeStr = viewModel.sendCodeStr;
                    }
                    // Id 3 registers sendCodeStr, the label of the send-code button mboundView4.
                    updateRegistration(3, viewModelSendCodeStr);


                    if(viewModelSendCodeStr != null) {
                        viewModelSendCodeStrGet = viewModelSendCodeStr.get();
                    }
            }
            if((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.isCanEditPhone

                    if(viewModel != null) {
                        viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                    }
                    // Id 4 registers isCanEditPhone; a missing model or field leaves it false.
                    updateRegistration(4, viewModelIsCanEditPhone);


                    if(viewModelIsCanEditPhone != null) {
                        viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
                    }
            }
            if((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.isAgreePrivacy

                    if(viewModel != null) {
                        viewModelIsAgreePrivacy = viewModel.isAgreePrivacy;
                    }
                    // Id 5 registers isAgreePrivacy for the checkbox mboundView8.
                    updateRegistration(5, viewModelIsAgreePrivacy);


                    if(viewModelIsAgreePrivacy != null) {
                        viewModelIsAgreePrivacyGet = viewModelIsAgreePrivacy.get();
                    }
            }
            if((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.phoneNum

                    if(viewModel != null) {
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    // Id 6 registers phoneNum, whose value later fills idPhone.
                    updateRegistration(6, viewModelPhoneNum);


                    if(viewModelPhoneNum != null) {
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            if((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.isCanSendCode

                    if(viewModel != null) {
                        viewModelIsCanSendCode = viewModel.isCanSendCode;
                    }
                    // Id 7 registers isCanSendCode; its value picks the send-code drawable here
                    // and enables mboundView4 below.
                    updateRegistration(7, viewModelIsCanSendCode);


                    if(viewModelIsCanSendCode != null) {
                        viewModelIsCanSendCodeGet = viewModelIsCanSendCode.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsCanSendCodeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isCanSendCode.get() ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
                    viewModelIsCanSendCodeGetBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), viewModelIsCanSendCodeGet ? R.drawable.drawable_send_code : R.drawable.drawable_send_code_not);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the shown text already matches,
            // so the echo from the inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCode, viewModelCodeNumGet);
        }
        // Watchers and click listeners are installed only on a full refresh, which is the first
        // pass after construction or invalidateAll, because they never change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Each watcher gets the onTextChanged callback, which forwards to the model's change
            // handler, and the inverse listener, which writes the text into the model field; the
            // before and after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPwdandroidTextAttrChanged);
            // mboundView4 is the send-code button, source 3, and mboundView6 the submit button,
            // source 5.
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The phone field is enabled only when isCanEditPhone is true; a null model or field
            // gives false and disables it.
            this.idPhone.setEnabled(viewModelIsCanEditPhoneGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPwd, pwdNumGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, submitText);
            // mboundView7 is visible only when not in forgot-password mode, following
            // agreementVisible.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView7, agreementVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelIsCanSendCodeGetBackground);
            // The enabled state follows isCanSendCode, so false both swaps the drawable and stops
            // clicks from reaching callback 3.
            this.mboundView4.setEnabled(viewModelIsCanSendCodeGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSendCodeStrGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, viewModelIsCanRegistGetBackground);
            // The submit button follows isCanRegist the same way, and its text color is also set
            // from the resource chosen above.
            this.mboundView6.setEnabled(viewModelIsCanRegistGet);
            this.mboundView6.setTextColor(viewModelIsCanRegistGetTextColor);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Writes isAgreePrivacy into checkbox mboundView8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelIsAgreePrivacyGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId names the edited field: 1 is idPhone, 2 is idCode and 4 is idPwd. Nothing is
        // forwarded when the model or the text is null.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                    viewModel.onPhoneNumChanged(callbackArg_0.toString());
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                    viewModel.onCodeNumChanged(callbackArg_0.toString());
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                    viewModel.onPwdNumChanged(callbackArg_0.toString());
                }
                break;
            }
        }
    }
    /**
     * Handles clicks: source 3 requests a verification code and source 5 submits. Each picks its
     * model method from mIsForgotPwd as read at click time, so the actions follow the flag without
     * a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // isForgotPwd
        java.lang.Boolean isForgotPwd = mIsForgotPwd;

        switch(sourceId) {
            case 3: {

                // true calls sendForgotPwdCode, otherwise sendRegistCode; neither runs without a
                // model.
                if (isForgotPwd) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.sendForgotPwdCode();
                    }
                }
                else {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.sendRegistCode();
                    }
                }
                break;
            }
            case 5: {

                // true calls resetPwd, otherwise regist; neither runs without a model.
                if (isForgotPwd) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.resetPwd();
                    }
                }
                else {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.regist();
                    }
                }
                break;
            }
        }
    }
}
