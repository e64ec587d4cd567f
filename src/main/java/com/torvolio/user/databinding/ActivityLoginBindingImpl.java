/*
 * Keeps a login screen's views in step with a LoginViewModel and sends clicks and typing back to
 * it. Each of nine observables on the view model has a local id from 0 to 8 and a bit in
 * mDirtyFlags (0x1 to 0x100). Changing the view model sets 0x200, and a full rebind sets 0x400.
 * executeBindings takes a snapshot of those bits and clears them, re-reads only the observable
 * groups whose masks match, and then pushes the results into the views. The three text inputs are
 * two-way: an inverse listener writes typed text back into the matching ObservableField, and an
 * OnTextChanged callback also reports the text to the view model. Click and text callbacks carry a
 * small source id, which the two _internalCallback methods switch on.
 */
package com.torvolio.user.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvolio.user.BR;
import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;

/**
 * Implements both callback Listener interfaces so that a single dispatcher method per event type
 * handles every bound view; which view fired is told apart by the source id given to each listener
 * in the constructor.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.torvolio.user.generated.callback.OnClickListener.Listener, com.torvolio.user.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are still placed in the bindings array,
        // at the fixed slots 14 and 15, so that the superclass constructor receives them as
        // bindings[14] and bindings[15].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ckPrivacy, 14);
        sViewsWithIds.put(R.id.idLoginAgreement, 15);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Index 11 of the bindings array: a button whose background, enabled state and text colour
     * follow isCanLogin, and whose click (source id 8) starts a login.
     */
    @NonNull
    private final Button mboundView11;
    /**
     * Index 12: a checkbox whose checked state is pushed from isAgreePrivacy whenever bit 0x20 is
     * dirty.
     */
    @NonNull
    private final CheckBox mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView2;
    /**
     * Index 4: an image that is shown only for a non-empty, editable phone number; a click on it
     * (source id 4) asks the view model to clear the phone number.
     */
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Index 7: a button whose text comes from sendCodeStr and whose background and enabled state
     * follow isCanSendCode; a click on it has source id 6.
     */
    @NonNull
    private final Button mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener idCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of idCode. It reads the current text and stores it in
        // viewModel.codeNum; if the view model or its field is null, the edit is not recorded
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeNum != null
            boolean viewModelCodeNumJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;


            // mViewModel is copied into a local first, so a concurrent setViewModel cannot change
            // it between this null check and the later use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeNum = viewModel.codeNum;

                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {




                    // Setting the field notifies observers, so onChangeViewModelCodeNum marks bit
                    // 0x1 and a rebind writes the same text back into idCode.
                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the code field, but from idPhone into viewModel.phoneNum. That in
     * turn dirties bit 0x40, which recomputes both the phone text and the visibility of the clear
     * image.
     */
    private InverseBindingListener idPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;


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
     * Same write-back again, from the idPwd password field into viewModel.pwdNum, which dirties
     * bit 0x2.
     */
    private InverseBindingListener idPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdNum.get()
            //         is viewModel.pwdNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwdNum != null
            boolean viewModelPwdNumJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.pwdNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;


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
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source ids: 1 and 2 are the two login-style labels, 3 is phone text, 4 is the clear image, 5
     * is code text, 6 is the send-code button, 7 is password text and 8 is the login button.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback14;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback18;
    /**
     * Bits 0x1 to 0x100 stand for the observables with local ids 0 to 8, 0x200 for a new view
     * model and 0x400 for a full rebind. The constructor's invalidateAll replaces the starting
     * value of -1 with 0x400 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the binding indices 0 to 15. The two extra ids from sViewsWithIds
        // take slots 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the superclass how many observable local ids (0 to 8) this binding may
        // register. The six casts hand over the views the superclass keeps as id-named fields.
        super(bindingComponent, root, 9
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.EditText) bindings[3]
                , (com.marlonmafra.android.widget.EditTextPassword) bindings[9]
        );
        // Clears the tags that mapBindings used to find each bound view, so that the views keep no
        // binding markers.
        this.idCode.setTag(null);
        this.idForgetPwd.setTag(null);
        this.idPhone.setTag(null);
        this.idPwd.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view, so that the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.torvolio.user.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.torvolio.user.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.torvolio.user.generated.callback.OnTextChanged(this, 5);
        mCallback12 = new com.torvolio.user.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.torvolio.user.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.torvolio.user.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.torvolio.user.generated.callback.OnTextChanged(this, 3);
        mCallback18 = new com.torvolio.user.generated.callback.OnTextChanged(this, 7);
        // Queues the first bind. Until it runs, no view shows view model data and no listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every group mask in executeBindings
            // includes 0x400. For example, 0x601 & 0x400 is non-zero, so every group is re-read
            // and every view is rewritten.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including one set by an observable change that
            // has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is assigned before the flag is set, so that the next executeBindings reads the
        // new model. Bit 0x200 is part of every group mask, so all nine observables are re-read
        // and re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration, from 0 for
        // codeNum to 8 for isCanSendCode. A true return means a rebind is needed; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPwdNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelSendCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelIsCanEditPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsPwdLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsAgreePrivacy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelIsCanLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelIsCanSendCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        // ObservableField and ObservableBoolean report a change of their value with BR._all. Any
        // other field id is ignored and returns false, so it does not schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 feeds only group 0x601, which rewrites idCode's text.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPwdNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 feeds only group 0x602, which rewrites idPwd's text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSendCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 feeds group 0x604, which reads the send-code button's text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 is part of 0x608 (phone enabled state) and of 0x648 (clear image
                // visibility), so one change updates both.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPwdLogin(androidx.databinding.ObservableBoolean ViewModelIsPwdLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 feeds group 0x610, which drives the tab colours and the visibility of
                // five views.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAgreePrivacy(androidx.databinding.ObservableBoolean ViewModelIsAgreePrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20 feeds group 0x620, which sets the checkbox state.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x40 is part of 0x648 (clear image) and of 0x640 (phone text), but not of
                // 0x608, so the phone's enabled state is left alone.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCanLogin(androidx.databinding.ObservableBoolean ViewModelIsCanLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x80 feeds group 0x680, which styles the login button.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x100 feeds group 0x700, which styles the send-code button.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and requests another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.codeNum.get()
        java.lang.String viewModelCodeNumGet = null;
        // viewModel.pwdNum.get()
        java.lang.String viewModelPwdNumGet = null;
        // viewModel.sendCodeStr.get()
        java.lang.String viewModelSendCodeStrGet = null;
        // viewModel.isCanEditPhone
        ObservableBoolean viewModelIsCanEditPhone = null;
        // viewModel.isCanEditPhone.get()
        boolean viewModelIsCanEditPhoneGet = false;
        // viewModel.isPwdLogin ? @color/color_select_code : @color/color_unselect_code
        int viewModelIsPwdLoginColorSelectCodeColorUnselectCode = 0;
        // !viewModel.isPwdLogin ? @color/color_select_code : @color/color_unselect_code
        int viewModelIsPwdLoginReversedColorSelectCodeColorUnselectCode = 0;
        // viewModel.isPwdLogin ? View.VISIBLE : View.GONE
        int viewModelIsPwdLoginViewVISIBLEViewGONE = 0;
        // viewModel.isPwdLogin ? View.GONE : View.VISIBLE
        int viewModelIsPwdLoginViewGONEViewVISIBLE = 0;
        // @string/user_login
        java.lang.String mboundView11AndroidStringUserLogin = null;
        // viewModel.isAgreePrivacy.get()
        boolean viewModelIsAgreePrivacyGet = false;
        // viewModel.phoneNum.get()
        java.lang.String viewModelPhoneNumGet = null;
        // viewModel.phoneNum.get().length() > 0
        boolean viewModelPhoneNumGetLengthGt0 = false;
        // viewModel.isCanLogin.get()
        boolean viewModelIsCanLoginGet = false;
        // viewModel.isCanLogin ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
        Drawable viewModelIsCanLoginMainGradientRadiusDrawableBtnLoginRegistUnable = null;
        // viewModel.isCanLogin ? @color/color_white : @color/color_b2b2b2
        int viewModelIsCanLoginColorWhiteColorB2b2b2 = 0;
        // viewModel.isCanSendCode.get()
        boolean viewModelIsCanSendCodeGet = false;
        // viewModel.isCanSendCode ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
        Drawable viewModelIsCanSendCodeDrawableSendCodeDrawableSendCodeNot = null;

        // 0x7ff covers the 11 stored bits. When none of them is set, every read is skipped, and
        // the later blocks test only derived bits that are set inside this branch.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs when codeNum changed, the model changed or a full rebind is pending. For
            // example, typing into idCode gives flags 0x1 and 0x1 & 0x601 is non-zero.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<java.lang.String> viewModelCodeNum = null;

                if (viewModel != null) {
                    // read viewModel.codeNum
                    viewModelCodeNum = viewModel.codeNum;
                }
                // Moves the change listener for local id 0 to the current codeNum object. When the
                // model or field is null, it registers nothing for that id.
                updateRegistration(0, viewModelCodeNum);

                // A null model or field leaves viewModelCodeNumGet null, and that null value is
                // then passed to idCode's setText.
                if (viewModelCodeNum != null) {
                    // read viewModel.codeNum.get()
                    viewModelCodeNumGet = viewModelCodeNum.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<java.lang.String> viewModelPwdNum = null;

                if (viewModel != null) {
                    // read viewModel.pwdNum
                    viewModelPwdNum = viewModel.pwdNum;
                }
                // Local id 1 is kept on the current pwdNum object, so later set calls reach
                // onChangeViewModelPwdNum.
                updateRegistration(1, viewModelPwdNum);

                if (viewModelPwdNum != null) {
                    // read viewModel.pwdNum.get()
                    viewModelPwdNumGet = viewModelPwdNum.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<java.lang.String> viewModelSendCodeStr = null;

                if (viewModel != null) {
                    // read viewModel.sendCodeStr
                    viewModelSendCodeStr = viewModel.sendCodeStr;
                }
                // Local id 2 follows sendCodeStr. When it is null, the send-code button receives
                // null text.
                updateRegistration(2, viewModelSendCodeStr);

                if (viewModelSendCodeStr != null) {
                    // read viewModel.sendCodeStr.get()
                    viewModelSendCodeStrGet = viewModelSendCodeStr.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCanEditPhone
                    viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                }
                // Local id 3 follows isCanEditPhone. A null model gives false, so idPhone is
                // disabled.
                updateRegistration(3, viewModelIsCanEditPhone);

                if (viewModelIsCanEditPhone != null) {
                    // read viewModel.isCanEditPhone.get()
                    viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
                }
            }
            // isPwdLogin selects between the two login modes; one read of it fixes both tab
            // colours and all five visibilities below.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelIsPwdLogin = null;
                boolean viewModelIsPwdLoginGet = false;

                if (viewModel != null) {
                    // read viewModel.isPwdLogin
                    viewModelIsPwdLogin = viewModel.isPwdLogin;
                }
                updateRegistration(4, viewModelIsPwdLogin);

                if (viewModelIsPwdLogin != null) {
                    // read viewModel.isPwdLogin.get()
                    viewModelIsPwdLoginGet = viewModelIsPwdLogin.get();
                }
                // These higher bits record, in the local copy only, which branch of each
                // conditional was taken; they are never stored back into mDirtyFlags.
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelIsPwdLoginGet) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // mboundView2 gets the selected colour when isPwdLogin is true. With a null model
                // the value is false, so it gets the unselected colour.
                viewModelIsPwdLoginColorSelectCodeColorUnselectCode = viewModelIsPwdLoginGet ? getColorFromResource(mboundView2, R.color.color_select_code) : getColorFromResource(mboundView2, R.color.color_unselect_code);
                // read !viewModel.isPwdLogin
                boolean viewModelIsPwdLoginReversed = !viewModelIsPwdLoginGet;
                viewModelIsPwdLoginViewVISIBLEViewGONE = viewModelIsPwdLoginGet ? View.VISIBLE : View.GONE;
                // The login button text comes from a fixed string resource, whatever isPwdLogin
                // is, and is refreshed each time this group runs.
                mboundView11AndroidStringUserLogin = mboundView11.getResources().getString(R.string.user_login);
                // This is the reverse of the VISIBLE/GONE choice above: with isPwdLogin true,
                // mboundView13 and mboundView5 are GONE, while idForgetPwd and mboundView8 are
                // VISIBLE.
                viewModelIsPwdLoginViewGONEViewVISIBLE = viewModelIsPwdLoginGet ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelIsPwdLoginReversed) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // This takes the opposite of the mboundView2 choice, so exactly one of the two
                // tabs shows the selected colour. With isPwdLogin false, mboundView1 is selected
                // and mboundView2 is not.
                viewModelIsPwdLoginReversedColorSelectCodeColorUnselectCode = getColorFromResource(mboundView1, viewModelIsPwdLoginReversed ? R.color.color_select_code : R.color.color_unselect_code);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelIsAgreePrivacy = null;

                if (viewModel != null) {
                    // read viewModel.isAgreePrivacy
                    viewModelIsAgreePrivacy = viewModel.isAgreePrivacy;
                }
                // Local id 5 follows isAgreePrivacy. With a null model, the checkbox is set to
                // unchecked.
                updateRegistration(5, viewModelIsAgreePrivacy);

                if (viewModelIsAgreePrivacy != null) {
                    // read viewModel.isAgreePrivacy.get()
                    viewModelIsAgreePrivacyGet = viewModelIsAgreePrivacy.get();
                }
            }
            // 0x648 combines phoneNum (0x40), isCanEditPhone (0x8), the model bit and the
            // full-rebind bit, because the clear image depends on both observables.
            if ((dirtyFlags & 0x648L) != 0) {
                ObservableField<java.lang.String> viewModelPhoneNum = null;
                int viewModelPhoneNumGetLength = 0;

                if (viewModel != null) {
                    // read viewModel.phoneNum
                    viewModelPhoneNum = viewModel.phoneNum;
                }
                updateRegistration(6, viewModelPhoneNum);

                if (viewModelPhoneNum != null) {
                    // read viewModel.phoneNum.get()
                    viewModelPhoneNumGet = viewModelPhoneNum.get();
                }

                // Null text is treated as length 0, so the comparison below gives false rather
                // than throwing.
                if ((viewModelPhoneNumGet) != (null)) {
                    // read viewModel.phoneNum.get().length()
                    viewModelPhoneNumGetLength = viewModelPhoneNumGet.length();
                }


                // read viewModel.phoneNum.get().length() > 0
                viewModelPhoneNumGetLengthGt0 = (viewModelPhoneNumGetLength) > (0);
                if ((dirtyFlags & 0x648L) != 0) {
                    if (viewModelPhoneNumGetLengthGt0) {
                        // 0x100000 marks a non-empty phone number. The block after this branch
                        // uses it to make sure isCanEditPhone has been read.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean viewModelIsCanLogin = null;

                if (viewModel != null) {
                    // read viewModel.isCanLogin
                    viewModelIsCanLogin = viewModel.isCanLogin;
                }
                // Local id 7 follows isCanLogin. Both the drawable and the colour below are chosen
                // from that one value.
                updateRegistration(7, viewModelIsCanLogin);

                if (viewModelIsCanLogin != null) {
                    // read viewModel.isCanLogin.get()
                    viewModelIsCanLoginGet = viewModelIsCanLogin.get();
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelIsCanLoginGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                }


                viewModelIsCanLoginMainGradientRadiusDrawableBtnLoginRegistUnable =
                        viewModelIsCanLoginGet
                                ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.main_gradient_radius)
                                : AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.drawable_btn_login_regist_unable);
                // An enabled login button gets white text on the gradient background; a disabled
                // one gets the grey colour on the unable background.
                viewModelIsCanLoginColorWhiteColorB2b2b2 = getColorFromResource(mboundView11, viewModelIsCanLoginGet ? R.color.color_white : R.color.color_b2b2b2);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean viewModelIsCanSendCode = null;

                if (viewModel != null) {
                    // read viewModel.isCanSendCode
                    viewModelIsCanSendCode = viewModel.isCanSendCode;
                }
                // Local id 8 follows isCanSendCode, which picks the send-code background and
                // enabled state.
                updateRegistration(8, viewModelIsCanSendCode);

                if (viewModelIsCanSendCode != null) {
                    // read viewModel.isCanSendCode.get()
                    viewModelIsCanSendCodeGet = viewModelIsCanSendCode.get();
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelIsCanSendCodeGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }


                viewModelIsCanSendCodeDrawableSendCodeDrawableSendCodeNot =
                        viewModelIsCanSendCodeGet
                                ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.drawable_send_code)
                                : AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.drawable_send_code_not);
            }
        }
        // a non-empty phone number also needs isCanEditPhone
        if ((dirtyFlags & 0x100000L) != 0) {

            // When only phoneNum changed (0x40), group 0x608 did not run, so isCanEditPhone is
            // still false here. For example, typing "1" makes the length 1, sets 0x100000, and
            // this read then brings in the real editable state.
            if (viewModel != null) {
                // read viewModel.isCanEditPhone
                viewModelIsCanEditPhone = viewModel.isCanEditPhone;
            }
            updateRegistration(3, viewModelIsCanEditPhone);

            if (viewModelIsCanEditPhone != null) {
                // read viewModel.isCanEditPhone.get()
                viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
            }
        }
        // the clear button shows only for a non-empty, editable phone number
        boolean viewModelPhoneNumGetLengthGt0ViewModelIsCanEditPhoneBooleanFalse = false;
        if ((dirtyFlags & 0x648L) != 0) {
            // An empty phone number gives false without consulting isCanEditPhone. A non-empty one
            // copies isCanEditPhone, which was read either in group 0x608 or in the block above.
            viewModelPhoneNumGetLengthGt0ViewModelIsCanEditPhoneBooleanFalse = viewModelPhoneNumGetLengthGt0 ? viewModelIsCanEditPhoneGet : false;
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {

            // Setting text here also fires idCode's text watchers once they have been attached.
            TextViewBindingAdapter.setText(this.idCode, viewModelCodeNumGet);
        }
        // 0x400 is only set by invalidateAll, so listeners are attached on the full rebind
        if ((dirtyFlags & 0x400L) != 0) {

            // Each input gets both an OnTextChanged callback (source ids 5, 3 and 7) that reports
            // to the view model and an inverse listener that writes the ObservableField. Both are
            // attached only on the full rebind requested by invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.idCode, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback16, (TextViewBindingAdapter.AfterTextChanged) null, idCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idPhone, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback14, (TextViewBindingAdapter.AfterTextChanged) null, idPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idPwd, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback18, (TextViewBindingAdapter.AfterTextChanged) null, idPwdandroidTextAttrChanged);
            // Click wiring: mboundView1 uses id 1, the login button id 8, mboundView2 id 2, the
            // clear image id 4 and the send-code button id 6.
            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView11.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // idForgetPwd and mboundView8 are shown in password mode, while mboundView13 and
            // mboundView5 are shown in the other mode, so the two sets never appear together.
            this.idForgetPwd.setVisibility(viewModelIsPwdLoginViewVISIBLEViewGONE);
            this.mboundView1.setTextColor(viewModelIsPwdLoginReversedColorSelectCodeColorUnselectCode);
            TextViewBindingAdapter.setText(this.mboundView11, mboundView11AndroidStringUserLogin);
            this.mboundView13.setVisibility(viewModelIsPwdLoginViewGONEViewVISIBLE);
            this.mboundView2.setTextColor(viewModelIsPwdLoginColorSelectCodeColorUnselectCode);
            this.mboundView5.setVisibility(viewModelIsPwdLoginViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelIsPwdLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The phone input can be disabled, for example when a null model makes isCanEditPhone
            // false.
            this.idPhone.setEnabled(viewModelIsCanEditPhoneGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Mask 0x640 leaves out isCanEditPhone, so a change in whether the phone is editable
            // does not rewrite its text.
            TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.idPwd, viewModelPwdNumGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Background, enabled state and text colour always change together, all taken from the
            // same isCanLogin read.
            ViewBindingAdapter.setBackground(this.mboundView11, viewModelIsCanLoginMainGradientRadiusDrawableBtnLoginRegistUnable);
            this.mboundView11.setEnabled(viewModelIsCanLoginGet);
            this.mboundView11.setTextColor(viewModelIsCanLoginColorWhiteColorB2b2b2);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // One-way only: this block pushes isAgreePrivacy into the checkbox, and nothing in
            // this class writes the checkbox back.
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelIsAgreePrivacyGet);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // Passes the combined non-empty-and-editable result to the project's setVisible
            // adapter for the clear image.
            BindingAdapter.setVisible(this.mboundView4, viewModelPhoneNumGetLengthGt0ViewModelIsCanEditPhoneBooleanFalse);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView7, viewModelIsCanSendCodeDrawableSendCodeDrawableSendCodeNot);
            // A disabled send-code button does not deliver clicks, so source id 6 fires only while
            // isCanSendCode is true.
            this.mboundView7.setEnabled(viewModelIsCanSendCodeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Mask 0x604 is separate from 0x700, so a text-only change such as a countdown label
            // does not reload the background drawable.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSendCodeStrGet);
        }
    }

    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given to each OnClickListener in the constructor. Ids that are not
        // handled here, and a null view model, do nothing.
        switch (sourceId) {
            // mboundView1 asks for login style 0, and mboundView2 (case 2) asks for style 1.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeLoginStyle(0);
                }

                break;
            }
            // The login button branches on isPwdLogin: false calls loginByCode and true calls
            // loginByPwd(true). A null model or field does nothing.
            case 8: {

                if ((viewModel) != (null)) {
                    // viewModel.isPwdLogin
                    androidx.databinding.ObservableBoolean viewModelIsPwdLogin = viewModel.isPwdLogin;
                    if ((viewModelIsPwdLogin) != (null)) {
                        if (!viewModelIsPwdLogin.get()) {
                            viewModel.loginByCode();
                        } else {
                            viewModel.loginByPwd(true);
                        }
                    }
                }
            }

            break;


            // Send-code button. It is reached only while the button is enabled by isCanSendCode.
            case 6:
                if ((viewModel) != (null)) {
                    viewModel.sendLoginCode();
                }
                break;
            case 2:

                if ((viewModel) != (null)) {
                    viewModel.changeLoginStyle(1);
                }
                break;
            // The clear image, which is visible only for a non-empty, editable phone number, asks
            // the view model to clear it.
            case 4:


                if ((viewModel) != (null)) {
                    viewModel.clearPhoneNum();
                }
                break;
        }
    }

    // callback impl #2
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids 3, 5 and 7 are the phone, code and password inputs. Each passes the whole
        // current text as a String, and null text is skipped.
        switch (sourceId) {
            case 3:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (callbackArg_0 != null) {

                        // This runs beside the inverse listener for idPhone, which stores the same
                        // text in phoneNum, so the view model hears of each edit both ways.
                        viewModel.onPhoneNumChanged(callbackArg_0.toString());
                    }
                }
                break;
            case 5:

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (callbackArg_0 != null) {

                        // Code input edits go to onCodeNumChanged; the codeNum field is updated
                        // separately by its inverse listener.
                        viewModel.onCodeNumChanged(callbackArg_0.toString());
                    }
                }
                break;
            case 7:

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (callbackArg_0 != null) {

                        // Password edits go to onPwdNumChanged; the pwdNum field is written by the
                        // idPwd inverse listener.
                        viewModel.onPwdNumChanged(callbackArg_0.toString());
                    }
                }
                break;
        }
    }
}
