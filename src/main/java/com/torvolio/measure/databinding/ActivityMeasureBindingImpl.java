/*
 * Implements the activity_measure binding. It maps the inflated views into an 11-slot array and
 * records changed inputs as bits in mDirtyFlags. On executeBindings it turns the view model's
 * heart rate, its card flag and the remaining time into text, a colour and an error tip. Setters
 * and the heartRate observer only set bits and request a rebind, while executeBindings takes and
 * clears the bits under the lock and computes only the values whose masks match. Zero remaining
 * time replaces the heart rate, level and time text with "--", and the included top navigation
 * binding is invalidated and executed along with this one.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.measure.BR;
import com.torvolio.measure.utils.MeasureUtils;
import com.torvolio.measure.view.CountDownProgress;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.torvolio.view.EcgRealTimeView;

public class ActivityMeasureBindingImpl extends ActivityMeasureBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes include_top_navigation into slot 5 of 11; views with ids but
        // no expressions take slots 6 to 10, leaving 1 to 4 for the tagged text views.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[] {"include_top_navigation"}
                , new int[] {5}
                , new int[] {R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.measure.R.id.id_ecg_view, 6);
        sViewsWithIds.put(com.torvolio.measure.R.id.id_ecg_wave_settings, 7);
        sViewsWithIds.put(com.torvolio.measure.R.id.id_signal_error_view, 8);
        sViewsWithIds.put(com.torvolio.measure.R.id.id_heart_icon, 9);
        sViewsWithIds.put(com.torvolio.measure.R.id.id_count_down_progress, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeTopNavigationBinding mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 11-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observable fields, which is viewModel.heartRate in local
        // slot 0.
        super(bindingComponent, root, 1
            , (CountDownProgress) bindings[10]
            , (EcgRealTimeView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            );
        // Clears the tag that located the view during mapBindings, now that the view is stored.
        this.idHeartRate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeTopNavigationBinding) bindings[5];
        // Links the included navigation binding as a child so it is rebound together with this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the navigation bar.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the child reports pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MeasureViewModel) variable);
        }
        else if (BR.leftTime == variableId) {
            // The unboxing cast throws NullPointerException for a null value.
            setLeftTime((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeasureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Marks only the viewModel bit; the new heartRate object is subscribed during
        // executeBindings, not here.
        super.requestRebind();
    }
    @Override
    public void setLeftTime(int LeftTime) {
        this.mLeftTime = LeftTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftTime);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartRate((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeartRate(ObservableInt ViewModelHeartRate, int fieldId) {
        // ObservableInt reports its changes as BR._all, which marks the heart rate bit; returning
        // true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 heartRate, 0x2 viewModel, 0x4 leftTime, 0x8 everything.
    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change arriving during
        // execution sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int leftTimeInt = 0;
        ObservableInt viewModelHeartRate = null;
        int viewModelHeartRateColorRgb = 0;
        boolean isCard = false;
        int viewModelHeartRateInt = 0;
        MeasureViewModel viewModel = mViewModel;
        int leftTime = mLeftTime;
        java.lang.String signalErrorTip = null;
        java.lang.String heartRateTextValue = null;
        java.lang.String viewModelHeartRateHeartLevel = null;
        java.lang.String leftTimeTextVal = null;
        java.lang.String leftTimeText = null;
        boolean leftTimeEq0 = false;
        boolean viewModelHeartRateIsLessThanOrEqual = false;
        java.lang.String heartRateText = null;

        // Mask 0xb is heart rate, view model or full refresh, the inputs of the level colour.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.heartRate
                    viewModelHeartRate = viewModel.heartRate;
                }
                // Points local field 0 at the current heartRate, replacing the observer of any
                // earlier one; with a null view model the field stays null and the rate reads as
                // 0.
                updateRegistration(0, viewModelHeartRate);

                if (viewModelHeartRate != null) {
                    // read viewModel.heartRate.get()
                    viewModelHeartRateInt = viewModelHeartRate.get();
                }

                // read MeasureUtils.getHeartLevelColor(getRoot().getContext(), viewModel.heartRate.get())
                viewModelHeartRateColorRgb = MeasureUtils.getHeartLevelColor(getRoot().getContext(), viewModelHeartRateInt);
        }
        // Mask 0xa is view model or full refresh, the only inputs of the card flag.
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCard
                    isCard = viewModel.isCard;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isCard) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isCard ? measure_card_signal_error_tip : measure_patch_signal_error_tip
                signalErrorTip = (isCard) ? mboundView1.getResources().getString(com.torvolio.measure.R.string.measure_card_signal_error_tip) : mboundView1.getResources().getString(com.torvolio.measure.R.string.measure_patch_signal_error_tip);
        }
        // Mask 0xf is any input. The higher bits set here choose which branch of each conditional
        // runs: leftTime 0 sets 0x80 and 0x200, and any other value sets 0x40 and 0x100; under
        // mask 0xc it adds 0x800 or 0x400 the same way.
        if ((dirtyFlags & 0xfL) != 0) {
                // read leftTime == 0
                leftTimeEq0 = (leftTime) == (0);
            if((dirtyFlags & 0xfL) != 0) {
                if(leftTimeEq0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(leftTimeEq0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
                leftTimeInt = leftTime;
                // read String.format("%ds", leftTime)
                leftTimeTextVal = java.lang.String.format("%ds", leftTimeInt);
        }
        // 0x140 is set only when leftTime is non-zero, so with no time left the heart rate is not
        // read here.
        if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    // read viewModel.heartRate
                    viewModelHeartRate = viewModel.heartRate;
                }
                updateRegistration(0, viewModelHeartRate);

                if (viewModelHeartRate != null) {
                    // read viewModel.heartRate.get()
                    viewModelHeartRateInt = viewModelHeartRate.get();
                }
            if((dirtyFlags & 0x100L) != 0) {
                // read viewModel.heartRate.get() <= 0
                viewModelHeartRateIsLessThanOrEqual = (viewModelHeartRateInt) <= (0);
                if(viewModelHeartRateIsLessThanOrEqual) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                // read MeasureUtils.getHeartLevel(viewModel.heartRate.get())
                viewModelHeartRateHeartLevel = MeasureUtils.getHeartLevel(viewModelHeartRateInt);
            }
        }

        // With no time left the level reads "--", otherwise it keeps the computed level; when no
        // input bit is set it is null, but it is then not written to the view.
        if ((dirtyFlags & 0xfL) != 0) {
            if (leftTimeEq0) {
                viewModelHeartRateHeartLevel = "--";
            }
        }
        else {
            viewModelHeartRateHeartLevel = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read leftTime == 0 ? "--" : String.format("%ds", leftTime)
            leftTimeText = (leftTimeEq0) ? "--" : leftTimeTextVal;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            heartRateText = java.lang.String.valueOf(viewModelHeartRateInt);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModelHeartRateIsLessThanOrEqual) {
                heartRateText = "--";
            }
        }
        else {
            heartRateText = null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read (leftTime == 0) ? "--" : heartRateText
                heartRateTextValue = (leftTimeEq0) ? "--" : heartRateText;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Heart rate and level text share mask 0xf because both depend on the time and on the
            // rate.
            TextViewBindingAdapter.setText(this.idHeartRate, heartRateTextValue);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelHeartRateHeartLevel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, signalErrorTip);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, leftTimeText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The colour is applied even when the level shows "--".
            this.mboundView3.setTextColor(viewModelHeartRateColorRgb);
        }
        // The child binding executes after this binding's own views are written.
        executeBindingsOn(mboundView01);
    }
}
