/*
 * Connects the first-time add-profile views to a ProfileViewModel. The profile name is two-way:
 * executeBindings writes the bean's name into the EditText, and an inverse listener writes edits
 * back into the bean. Each text change is also sent to viewModel.onNameChanged, and a click on the
 * finish button calls addOrEdit(false). The finish button's enabled state and colors follow
 * viewModel.isCanAddProfile. Pending work is kept as bits in mDirtyFlags (0x1 profile field, 0x2
 * isCanAddProfile, 0x4 view model replaced, 0x8 full invalidate). Setters and observable callbacks
 * set these bits under the lock, and executeBindings reads and clears them on the next rebind.
 */
package com.torvolio.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.profile.BR;
import com.torvolio.profile.R;

public class ActivityFirstTimeAddProfileBindingImpl extends ActivityFirstTimeAddProfileBinding implements com.torvolio.profile.generated.callback.OnTextChanged.Listener, com.torvolio.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts. Slots 3 to 6 of the bindings array get view
        // references by id only, with no bound expressions. Slots 0 to 2 (root, finish button,
        // name field) are found through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_back, 3);
        sViewsWithIds.put(R.id.id_male, 4);
        sViewsWithIds.put(R.id.id_female, 5);
        sViewsWithIds.put(R.id.id_date_picker, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    /**
     * Both callbacks forward to the _internalCallback methods below, carrying source id 1 (click)
     * or 2 (text changed).
     */
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and stores it as the profile bean's name by walking
        // viewModel, then profile, then the bean, and stops silently at the first null. Edits made
        // before a view model or bean is present are therefore dropped, not queued.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.name
            //         is viewModel.profile.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idName);
            // localize variables for thread safety
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileGet = viewModelProfile.get();

                    viewModelProfileJavaLangObjectNull = (viewModelProfileGet) != (null);
                    if (viewModelProfileJavaLangObjectNull) {




                        viewModelProfileGet.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor calls invalidateAll at once, which replaces
     * this with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityFirstTimeAddProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array (indexes 0 to 6) from tagged views and the
        // sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFirstTimeAddProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two updateRegistration slots: 0 for
        // viewModel.profile and 1 for viewModel.isCanAddProfile.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.torvolio.profile.view.DatePickerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // The tags were needed only to find bound views during mapBindings; they are cleared here,
        // and setRootTag then attaches this binding to the root.
        this.idFinish.setTag(null);
        this.idName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torvolio.profile.generated.callback.OnTextChanged(this, 2);
        mCallback1 = new com.torvolio.profile.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so the views show the view model's state once it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because both masks in
                // executeBindings include it (0x8 & 0xd = 0x8, 0x8 & 0xe = 0x8). It therefore
                // re-reads every value and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting, whatever its cause.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which lies in both 0xd and 0xe, so the name and the button state are re-read from
     * the new model. The listeners (0x8) are not attached again, because they look up mViewModel
     * only when an event fires.
     */
    public void setViewModel(@Nullable com.torvolio.profile.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the bindable viewModel property about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the base class
        // for a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCanAddProfile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> ViewModelProfile, int fieldId) {
        // Only whole-value notifications (BR._all, as sent when the ObservableField is set) mark
        // bit 0x1; notifications for a specific property id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanAddProfile(androidx.databinding.ObservableBoolean ViewModelIsCanAddProfile, int fieldId) {
        // Same rule for the ObservableBoolean, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileName = null;
        int viewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite = 0;
        int viewModelIsCanAddProfileGetColorMainViewModelIsCanAddProfileGetColorProfileE0e0e0 = 0;
        boolean viewModelIsCanAddProfileGet = false;
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
        androidx.databinding.ObservableBoolean viewModelIsCanAddProfile = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
        boolean viewModelIsCanAddProfileGetViewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite = false;

        if ((dirtyFlags & 0xfL) != 0) {

                    // 0xd = 0x8|0x4|0x1, the inputs the name depends on. A change to
                    // isCanAddProfile alone (0x2) skips re-reading the name.
                    if ((dirtyFlags & 0xdL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.profile
                                viewModelProfile = viewModel.profile;
                            }
                        // Moves slot 0's listener to the current profile field, or removes it when
                        // the field is null, so swapping view models also moves the observation.
                        updateRegistration(0, viewModelProfile);


                        if (viewModelProfile != null) {
                            // read viewModel.profile.get()
                            viewModelProfileGet = viewModelProfile.get();
                        }


                        if (viewModelProfileGet != null) {
                            // read viewModel.profile.name
                            viewModelProfileName = viewModelProfileGet.getName();
                        }
                    }
                    // 0xe = 0x8|0x4|0x2, the inputs the finish button depends on.
                    if ((dirtyFlags & 0xeL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.isCanAddProfile
                                viewModelIsCanAddProfile = viewModel.isCanAddProfile;
                            }
                        updateRegistration(1, viewModelIsCanAddProfile);


                        // If the view model or its ObservableBoolean is null, the flag stays false
                        // and the button is shown as disabled.
                        if (viewModelIsCanAddProfile != null) {
                            // read viewModel.isCanAddProfile.get()
                            viewModelIsCanAddProfileGet = viewModelIsCanAddProfile.get();
                        }


                        // read !viewModel.isCanAddProfile.get()
                        viewModelIsCanAddProfileGetViewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite = !viewModelIsCanAddProfileGet;
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelIsCanAddProfileGetViewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read !viewModel.isCanAddProfile.get() ? @color/profile_b3b3b3 : @color/profile_white
                        viewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite = ((viewModelIsCanAddProfileGetViewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite) ? (android.os.Build.VERSION.SDK_INT<23 ? idFinish.getResources().getColor(R.color.profile_b3b3b3) : idFinish.getContext().getColor(R.color.profile_b3b3b3)) : (android.os.Build.VERSION.SDK_INT<23 ? idFinish.getResources().getColor(R.color.profile_white) : idFinish.getContext().getColor(R.color.profile_white)));
                        // read !viewModel.isCanAddProfile.get() ? @color/profile_e0e0e0 : @color/color_main
                        viewModelIsCanAddProfileGetColorMainViewModelIsCanAddProfileGetColorProfileE0e0e0 = ((viewModelIsCanAddProfileGetViewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite) ? (android.os.Build.VERSION.SDK_INT<23 ? idFinish.getResources().getColor(R.color.profile_e0e0e0) : idFinish.getContext().getColor(R.color.profile_e0e0e0)) : (android.os.Build.VERSION.SDK_INT<23 ? idFinish.getResources().getColor(R.color.color_main) : idFinish.getContext().getColor(R.color.color_main)));
                    }
        }
        // Example: when isCanAddProfile is true, the button is enabled with profile_white text on
        // a color_main background. When it is false, the button is disabled with profile_b3b3b3
        // text on profile_e0e0e0. Colors come from Resources.getColor below API 23 and from
        // Context.getColor on 23 and above.
        if ((dirtyFlags & 0xeL) != 0) {

            this.idFinish.setEnabled(viewModelIsCanAddProfileGet);
            this.idFinish.setTextColor(viewModelIsCanAddProfileGetColorProfileB3B3B3ViewModelIsCanAddProfileGetColorProfileWhite);
            this.idFinish.setNormalBackgroundColor(viewModelIsCanAddProfileGetColorMainViewModelIsCanAddProfileGetColorProfileE0e0e0);
        }
        // Runs only on a full invalidate. The single watcher from setTextWatcher sends each text
        // change both to mCallback2 and to the inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.idFinish.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idNameandroidTextAttrChanged);
        }
        // The setText adapter leaves the field alone when the text already matches, which stops
        // the inverse write-back from looping and keeps the cursor in place.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idName, viewModelProfileName);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one text callback exists. The event is dropped when
        // no view model is set or the text is null, and reading mViewModel once into a local keeps
        // a concurrent setViewModel from swapping it mid-call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            if(callbackArg_0!= null) {


                viewModel.onNameChanged(callbackArg_0.toString());
            }
        }
    }
    /**
     * sourceId is not checked because only one click callback exists; a click does nothing until a
     * view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addOrEdit(false);
        }
    }
}
