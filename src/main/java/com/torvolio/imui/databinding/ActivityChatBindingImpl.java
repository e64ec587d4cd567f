/*
 * Fills the chat screen binding by mapping the inflated view tree into a twelve-slot array and
 * passing each slot to the parent constructor. Two nested bindings, the top navigation and the
 * consult-finish panel, are treated as children: invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to them after this binding handles its own state. A long of
 * dirty bits, guarded by synchronizing on this instance, records what needs a rebind.
 * invalidateAll and the change callbacks set those bits, and executeBindings clears them.
 */
package com.torvolio.imui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.imui.BR;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the two LinearLayouts, 2 and 3 the included layouts, and 4 to 11 the
        // views found by id; the first argument of setIncludes is the slot of the parent the
        // include sits in, so the top navigation sits inside slot 0 and the consult panel inside
        // slot 1.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {R.layout.include_top_navigation});
        sIncludes.setIncludes(1, 
            new String[] {"layout_consult_finish"},
            new int[] {3},
            new int[] {com.torvolio.imui.R.layout.layout_consult_finish});
        // Maps each view id to its slot; these numbers must match the indices the private
        // constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.imui.R.id.id_load_layout, 4);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_chat_keyboard_layout, 5);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_top_tip, 6);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_end_time_layout, 7);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_end_time, 8);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_refresh_layout, 9);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_recyclerview, 10);
        sViewsWithIds.put(com.torvolio.imui.R.id.id_record_layout, 11);
  }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the slot array that the private constructor
        // casts; 12 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of locally observed fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (cn.hadcn.keyboard.ChatKeyboardLayout) bindings[5]
            , (com.torvolio.imui.databinding.LayoutConsultFinishBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (cn.hadcn.keyboard.RecordingLayout) bindings[11]
            , (com.torvolio.imui.view.ChatRecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Makes the included bindings children of this one, so their rebind requests are routed
        // through it.
        setContainedBinding(this.idConsultFinish);
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so later bind calls find it, then marks everything
        // dirty to schedule the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the single bit 0x4 stands for a full rebind and
                // replaces any earlier per-child bits.
                mDirtyFlags = 0x4L;
        }
        idTopNavigation.invalidateAll();
        idConsultFinish.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding's own flags are all clear.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        if (idConsultFinish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both included layouts observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
        idConsultFinish.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the top navigation and slot 1 the consult panel; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
            case 1 :
                return onChangeIdConsultFinish((com.torvolio.imui.databinding.LayoutConsultFinishBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        // Only a whole-object change (BR._all) counts: with flags at 0 it leaves 0x1 and returns
        // true, while a single-property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdConsultFinish(com.torvolio.imui.databinding.LayoutConsultFinishBinding IdConsultFinish, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during execution
            // sets a bit again and is picked up on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idTopNavigation);
        executeBindingsOn(idConsultFinish);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): idConsultFinish
        flag 2 (0x4L): null
    flag mapping end*/
}
