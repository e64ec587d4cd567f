/*
 * Binds a password-change screen to a LoginViewModel. The screen has three password inputs, a
 * submit button and an included top navigation bar. The four observables on the view model
 * (originPwd, newPwd, newPwdConfirm, isCanChangePwd) are each registered under a local field id. A
 * change notification from any of them sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots those bits and updates only the affected views. Edits flow back
 * both through text-changed callbacks into the view model's handler methods and through inverse
 * listeners that write the text into the matching observable, and a button click calls changePwd.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.torvolio.user.BR;
import com.torvolio.user.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.torvolio.user.generated.callback.OnClickListener.Listener, com.torvolio.user.generated.callback.OnTextChanged.Listener {

    /**
     * Describes the single included layout: the top navigation binding goes into slot 5 of the
     * bindings array, under the root at slot 0, and 9 is the total size of that array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions get fixed slots, so mapBindings puts the three
     * icon views into slots 6, 7 and 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {5},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_pwd_icon, 6);
        sViewsWithIds.put(R.id.id_pwd_icon_1, 7);
        sViewsWithIds.put(R.id.id_pwd_icon_2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0_1;
    /**
     * The submit button from slot 4; its enabled state, text colour and background all follow
     * isCanChangePwd.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Invalidation, pending checks, lifecycle owner and execution of this binding are all
     * forwarded to this included navigation binding.
     */
    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Created once in the constructor: mCallback8, 9 and 10 carry source ids 1, 2 and 3, and
     * mCallback11 carries id 4. The _internalCallback methods switch on these ids.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback8;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback9;

    /**
     * mapBindings walks the root view and fills a 9-slot array by tag and id, and the private
     * constructor then casts each slot to its view type.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange. Slots 1, 2 and 3 hold the original, new and
        // confirm password inputs.
        super(bindingComponent, root, 4
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[2]
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[3]
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // The views have been found by this point, so their binding tags are cleared.
        this.idNewPwd.setTag(null);
        this.idNewPwdConfirm.setTag(null);
        this.idOriginPwd.setTag(null);
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[5];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView0_1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0_1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Associates the root with this binding, so looking up the binding of the root view
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback11 = new com.torvolio.user.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.torvolio.user.generated.callback.OnTextChanged(this, 1);
        mCallback10 = new com.torvolio.user.generated.callback.OnTextChanged(this, 3);
        mCallback9 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        // This replaces the all-ones initial flag value with 0x20, so the first executeBindings
        // reads every observable and installs the watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x38 and 0x20 itself) contains it, so assigning rather than OR-ing loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false. A value that is not a
        // LoginViewModel fails the cast with ClassCastException.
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
        // Bit 0x10 is in all four field masks but not in 0x20. A new view model therefore rereads
        // every observable and moves the registrations to its fields, but does not reinstall the
        // text watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return means the change
        // made something dirty and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOriginPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPwdConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCanChangePwd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOriginPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginPwd, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set sends) marks
        // originPwd dirty with bit 0x1. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPwd, int fieldId) {
        // Same rule for newPwd, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPwdConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPwdConfirm, int fieldId) {
        // Same rule for newPwdConfirm, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanChangePwd(androidx.databinding.ObservableBoolean ViewModelIsCanChangePwd, int fieldId) {
        // Same rule for isCanChangePwd, using bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notification that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOriginPwdGet = null;
        java.lang.String viewModelNewPwdGet = null;
        java.lang.String viewModelNewPwdConfirmGet = null;
        // The view model is read once into a local. If it is null, every read below keeps its
        // default: null text and a false flag.
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        boolean viewModelIsCanChangePwdGet = false;
        int viewModelIsCanChangePwdViewColorRes0color_b2b2b2viewModelIsCanChangePwdViewColorRes1colorWhite = 0;
        android.graphics.drawable.Drawable viewModelIsCanChangePwdViewBackgroundRes0drawable_btn_login_regist_unableViewModelIsCanChangePwdViewBackgroundRes1MainGradientRadiusDrawable = null;

        // 0x3f covers all six bits, so any change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means an originPwd change (0x1), a new view model (0x10) or a full refresh
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOriginPwd = null;
                if (viewModel != null) {
                    // read viewModel.originPwd
                    viewModelOriginPwd = viewModel.originPwd;
                }
                // Moves the slot-0 listener onto the current observable, or drops it when that
                // observable is null. This must run even with no view model, so that a previous
                // model's field stops triggering rebinds.
                updateRegistration(0, viewModelOriginPwd);

                if (viewModelOriginPwd != null) {
                    viewModelOriginPwdGet = viewModelOriginPwd.get();
                }
            }
            // Same pattern for newPwd: mask 0x32, slot 1.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;
                if (viewModel != null) {
                    // read viewModel.newPwd
                    viewModelNewPwd = viewModel.newPwd;
                }
                updateRegistration(1, viewModelNewPwd);

                if (viewModelNewPwd != null) {
                    viewModelNewPwdGet = viewModelNewPwd.get();
                }
            }
            // Same pattern for newPwdConfirm: mask 0x34, slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPwdConfirm = null;
                if (viewModel != null) {
                    // read viewModel.newPwdConfirm
                    viewModelNewPwdConfirm = viewModel.newPwdConfirm;
                }
                updateRegistration(2, viewModelNewPwdConfirm);

                if (viewModelNewPwdConfirm != null) {
                    viewModelNewPwdConfirmGet = viewModelNewPwdConfirm.get();
                }
            }
            // Mask 0x38 covers isCanChangePwd, a new model or a refresh. For example, setting
            // isCanChangePwd to true notifies with bit 0x8, and the next pass enters only this
            // block and the button update, leaving the three inputs untouched.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsCanChangePwd = null;
                if (viewModel != null) {
                    // read viewModel.isCanChangePwd
                    viewModelIsCanChangePwd = viewModel.isCanChangePwd;
                }
                updateRegistration(3, viewModelIsCanChangePwd);

                // A true value selects white text and the main_gradient_radius background. False,
                // including a null observable or view model, selects color_b2b2b2 and the unable
                // drawable. Both are resolved against the button's context.
                if (viewModelIsCanChangePwd != null) {
                    viewModelIsCanChangePwdGet = viewModelIsCanChangePwd.get();
                }

                if(viewModelIsCanChangePwdGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }


                // read viewModel.isCanChangePwd ? @color/color_white : @color/color_b2b2b2
                viewModelIsCanChangePwdViewColorRes0color_b2b2b2viewModelIsCanChangePwdViewColorRes1colorWhite = ((viewModelIsCanChangePwdGet) ? (getColorFromResource(mboundView4, R.color.color_white)) : (getColorFromResource(mboundView4, R.color.color_b2b2b2)));
                // read viewModel.isCanChangePwd ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
                viewModelIsCanChangePwdViewBackgroundRes0drawable_btn_login_regist_unableViewModelIsCanChangePwdViewBackgroundRes1MainGradientRadiusDrawable = ((viewModelIsCanChangePwdGet) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.main_gradient_radius)) : (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.drawable_btn_login_regist_unable)));
            }
        }
        // The adapter skips writing when the text is unchanged. This lets the rebind that follows
        // an inverse-listener write leave the user's cursor alone.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idNewPwd, viewModelNewPwdGet);
        }
        // Listeners are installed only on a full refresh. Each watcher, on every edit, calls both
        // the text-changed callback and the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback9, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idNewPwdConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback10, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idNewPwdConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idOriginPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback8, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idOriginPwdandroidTextAttrChanged);
            // Clicks route through source id 4 to _internalCallbackOnClick.
            this.mboundView4.setOnClickListener(mCallback11);
        }
        // Confirm text is written when bit 0x4, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idNewPwdConfirm, viewModelNewPwdConfirmGet);
        }
        // Original-password text is written when bit 0x1, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idOriginPwd, viewModelOriginPwdGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelIsCanChangePwdViewBackgroundRes0drawable_btn_login_regist_unableViewModelIsCanChangePwdViewBackgroundRes1MainGradientRadiusDrawable);
            // While the button is disabled it does not deliver clicks, so changePwd is not
            // reached.
            this.mboundView4.setEnabled(viewModelIsCanChangePwdGet);
            this.mboundView4.setTextColor(viewModelIsCanChangePwdViewColorRes0color_b2b2b2viewModelIsCanChangePwdViewColorRes1colorWhite);
        }
        // Runs the included navigation binding after this binding's own views.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.changePwd();
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModelOriginPwdGetJavaLangStringCallbackArg0
        java.lang.String viewModelOriginPwdGetJavaLangStringCallbackArg0 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // viewModelNewPwdGetJavaLangStringCallbackArg0
        java.lang.String viewModelNewPwdGetJavaLangStringCallbackArg0 = null;
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModelNewPwdConfirmGetJavaLangStringCallbackArg0
        java.lang.String viewModelNewPwdConfirmGetJavaLangStringCallbackArg0 = null;



        // Source ids 1, 2 and 3 map to the original, new and confirm inputs. Each case does
        // nothing when the view model or the text is null, and otherwise passes the text as a
        // String to the matching handler.
        switch(sourceId) {
            case 1: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0JavaLangObjectNull) {
                    if(callbackArg_0!= null) {
                        // read callbackArg_0.toString()
                        viewModelOriginPwdGetJavaLangStringCallbackArg0 = callbackArg_0.toString();
                    }


                    viewModel.onOriginPwdChanged(viewModelOriginPwdGetJavaLangStringCallbackArg0);
                }
                break;
            }
            case 2: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0JavaLangObjectNull) {
                    if(callbackArg_0!= null) {
                        // read callbackArg_0.toString()
                        viewModelNewPwdGetJavaLangStringCallbackArg0 = callbackArg_0.toString();
                    }


                    viewModel.onNewPwdChanged(viewModelNewPwdGetJavaLangStringCallbackArg0);
                }
                break;
            }
            case 3: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0JavaLangObjectNull) {
                    if(callbackArg_0!= null) {
                        // read callbackArg_0.toString()
                        viewModelNewPwdConfirmGetJavaLangStringCallbackArg0 = callbackArg_0.toString();
                    }


                    viewModel.onNewPwdConfirmChanged(viewModelNewPwdConfirmGetJavaLangStringCallbackArg0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idNewPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every edit of idNewPwd. It stores the text in viewModel.newPwd, whose
        // notification sets 0x2, and the following setText finds the text equal and leaves it.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPwd.get()
            //         is viewModel.newPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idNewPwd);
            // localize variables for thread safety
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModelNewPwd
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelNewPwd != null
            boolean viewModelNewPwdJavaLangObjectNull = false;



            // With a null view model or a null newPwd field, the edit is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPwd = viewModel.newPwd;

                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {




                    viewModelNewPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idNewPwdConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as above for idNewPwdConfirm into newPwdConfirm, which dirties bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPwdConfirm.get()
            //         is viewModel.newPwdConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idNewPwdConfirm);
            // localize variables for thread safety
            // viewModelNewPwdConfirm != null
            boolean viewModelNewPwdConfirmJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModelNewPwdConfirm
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPwdConfirm = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPwdConfirm = viewModel.newPwdConfirm;

                viewModelNewPwdConfirmJavaLangObjectNull = (viewModelNewPwdConfirm) != (null);
                if (viewModelNewPwdConfirmJavaLangObjectNull) {




                    viewModelNewPwdConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for idOriginPwd into originPwd, which dirties bit 0x1.
     */
    private androidx.databinding.InverseBindingListener idOriginPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.originPwd.get()
            //         is viewModel.originPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idOriginPwd);
            // localize variables for thread safety
            // viewModelOriginPwd
            androidx.databinding.ObservableField<java.lang.String> viewModelOriginPwd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModelOriginPwd != null
            boolean viewModelOriginPwdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOriginPwd = viewModel.originPwd;

                viewModelOriginPwdJavaLangObjectNull = (viewModelOriginPwd) != (null);
                if (viewModelOriginPwdJavaLangObjectNull) {




                    viewModelOriginPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
