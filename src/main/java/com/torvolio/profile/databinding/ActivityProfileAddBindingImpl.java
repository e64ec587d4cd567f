/*
 * Connects the profile add screen to a ProfileViewModel, with two-way bindings between the views
 * and the current ProfileBean for name, medical history, smoke, drink and stay-late choices.
 * Birthday is shown one way only. executeBindings reads the bean and pushes every value into the
 * views, and one inverse listener per field writes user changes back into the bean. A top
 * navigation layout is included as a child binding; invalidation, pending checks, lifecycle owner
 * and execution are all passed down to it. mDirtyFlags uses 0x1 for a profile field change, 0x2
 * for a replaced view model and 0x4 for a full invalidate.
 */
package com.torvolio.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.profile.BR;
import com.torvolio.profile.R;

public class ActivityProfileAddBindingImpl extends ActivityProfileAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included top navigation sits under root slot 0 and its binding is placed in slot 7
        // of a 10-slot array. Slots 8 and 9 (avatar, sex chooser) get references only, with no
        // bound expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {7}, 
            new int[] { com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_avatar, 8);
        sViewsWithIds.put(R.id.id_choose_sex, 9);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    /**
     * The root LinearLayout; the name mboundView0 is taken by the included navigation binding
     * above.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Bound both ways to profile.medicalHistory.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.CountEditText mboundView3;
    /**
     * mboundView4, 5 and 6 are the choosers bound to profile.smoke, drink and stayLate, each
     * holding an int selection.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightChooseView mboundView4;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightChooseView mboundView5;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightChooseView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idNamewmsRightTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Takes the right-hand text of the name row and stores it as the bean's name. It stops at
        // the first null among view model, profile field and bean, so a change with no bean
        // present is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.name
            //         is viewModel.profile.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = idName.getRightText();
            // localize variables for thread safety
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;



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
    private androidx.databinding.InverseBindingListener mboundView3wmsTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the medical-history text back to the bean under the same null checks as the name
        // listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.medicalHistory
            //         is viewModel.profile.setMedicalHistory((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView3.getText();
            // localize variables for thread safety
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileGet = viewModelProfile.get();

                    viewModelProfileJavaLangObjectNull = (viewModelProfileGet) != (null);
                    if (viewModelProfileJavaLangObjectNull) {




                        viewModelProfileGet.setMedicalHistory(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4wmsSelectItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The selected item comes back as an int and is stored unchanged in the bean's smoke
        // field; no range check is made here.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.smoke
            //         is viewModel.profile.setSmoke((int) callbackArg_0)
            int callbackArg_0 = com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.getSelectItem(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileGet = viewModelProfile.get();

                    viewModelProfileJavaLangObjectNull = (viewModelProfileGet) != (null);
                    if (viewModelProfileJavaLangObjectNull) {




                        viewModelProfileGet.setSmoke(((int) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5wmsSelectItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as smoke, but into the drink field from the fifth chooser.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.drink
            //         is viewModel.profile.setDrink((int) callbackArg_0)
            int callbackArg_0 = com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.getSelectItem(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileGet = viewModelProfile.get();

                    viewModelProfileJavaLangObjectNull = (viewModelProfileGet) != (null);
                    if (viewModelProfileJavaLangObjectNull) {




                        viewModelProfileGet.setDrink(((int) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6wmsSelectItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back, into the stayLate field from the sixth chooser.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.stayLate
            //         is viewModel.profile.setStayLate((int) callbackArg_0)
            int callbackArg_0 = com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.getSelectItem(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileGet = viewModelProfile.get();

                    viewModelProfileJavaLangObjectNull = (viewModelProfileGet) != (null);
                    if (viewModelProfileJavaLangObjectNull) {




                        viewModelProfileGet.setStayLate(((int) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Every bit starts set, but the constructor calls invalidateAll, which resets this to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityProfileAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, including slot 7 for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only viewModel.profile is observed. Slot 1 is the
        // name row and slot 2 the birthday row.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[2]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[9]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[1]
            );
        this.idChooseBirthday.setTag(null);
        this.idName.setTag(null);
        // Registers the included navigation binding as a child of this one before the views are
        // used.
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.CountEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every value push and listener attachment; the included
                // binding is invalidated as well, so both refresh on the same pass.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included navigation also counts, so callers waiting for no
        // pending bindings wait for the child too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvolio.profile.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7, so a new view model re-reads every profile value, but the
            // listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (viewModel.profile) is registered; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> ViewModelProfile, int fieldId) {
        // Only whole-value changes of the profile field mark bit 0x1; other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this bind
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        long viewModelProfileBirthday = 0;
        java.lang.String viewModelProfileName = null;
        int viewModelProfileStayLate = 0;
        int viewModelProfileDrink = 0;
        com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
        java.lang.String viewModelProfileMedicalHistory = null;
        int viewModelProfileSmoke = 0;
        androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;

        // 0x7 covers all three bits, and every bound value comes from the same bean, so one mask
        // governs both reading and writing.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelProfile = viewModel.profile;
                    }
                // Moves the slot 0 listener to the current profile field, or removes it when that
                // field is null.
                updateRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {

                    // read viewModel.profile.get()
                    viewModelProfileGet = viewModelProfile.get();
                }


                // When there is no bean, the defaults stay in place (birthday 0, name and history
                // null, each choice 0) and are pushed below, which clears the views.
                if (viewModelProfileGet != null) {

                    // read viewModel.profile.name
                    viewModelProfileName = viewModelProfileGet.getName();
                    // read viewModel.profile.stayLate
                    viewModelProfileStayLate = viewModelProfileGet.getStayLate();
                    // read viewModel.profile.drink
                    viewModelProfileDrink = viewModelProfileGet.getDrink();
                    // read viewModel.profile.birthday
                    viewModelProfileBirthday = viewModelProfileGet.getBirthday();
                    // read viewModel.profile.smoke
                    viewModelProfileSmoke = viewModelProfileGet.getSmoke();
                    // read viewModel.profile.medicalHistory
                    viewModelProfileMedicalHistory = viewModelProfileGet.getMedicalHistory();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The birthday is passed as the bean's raw long value; the adapter alone decides how
            // it is displayed.
            com.ixlevia.baseapp.binding.BindingAdapter.showBirthDay(this.idChooseBirthday, viewModelProfileBirthday);
            this.idName.setRightText(viewModelProfileName);
            this.mboundView3.setText(viewModelProfileMedicalHistory);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setSelectItem(this.mboundView4, viewModelProfileSmoke);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setSelectItem(this.mboundView5, viewModelProfileDrink);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setSelectItem(this.mboundView6, viewModelProfileStayLate);
        }
        // The listeners are attached only on a full invalidate; they read mViewModel when a change
        // fires, so a later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idName.setValueChangedListener(idNamewmsRightTextAttrChanged);
            com.ixlevia.baseapp.ui.view.CountEditText.setValueChangedListener(this.mboundView3, mboundView3wmsTextAttrChanged);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setValueChangedListener(this.mboundView4, mboundView4wmsSelectItemAttrChanged);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setValueChangedListener(this.mboundView5, mboundView5wmsSelectItemAttrChanged);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setValueChangedListener(this.mboundView6, mboundView6wmsSelectItemAttrChanged);
        }
        // Runs the included navigation binding's pending work on every pass, after this layout's
        // own values are applied.
        executeBindingsOn(mboundView0);
    }
}
