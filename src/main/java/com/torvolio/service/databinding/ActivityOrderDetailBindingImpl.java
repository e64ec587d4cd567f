/*
 * Fills the order detail layout from one OrderBean. It shows the doctor's name with title, the
 * hospital with section, and four labelled lines for service type, order number, creation time and
 * amount, plus a panel tied to the unpaid status. setOrder marks bit 0x1 and requests a rebind;
 * executeBindings snapshots and clears the flags and rewrites all seven bound views whenever the
 * order or a full invalidation is pending. The top navigation include is invalidated, checked,
 * given the lifecycle owner and executed along with this binding.
 */
package com.torvolio.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.service.BR;
import com.torvolio.service.bean.OrderBean;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DateUtils;

@SuppressWarnings("ALL")
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are sixteen slots: 0 to 7 are tagged views in the layout, 8 is the navigation
        // include inside the root, and 9 to 15 are the views located by id that the base class
        // exposes.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_top_navigation"}, new int[]{8}, new int[]{R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.service.R.id.id_loading_layout, 9);
        sViewsWithIds.put(com.torvolio.service.R.id.id_order_status_bg, 10);
        sViewsWithIds.put(com.torvolio.service.R.id.id_order_status, 11);
        sViewsWithIds.put(com.torvolio.service.R.id.id_time, 12);
        sViewsWithIds.put(com.torvolio.service.R.id.id_contact_us, 13);
        sViewsWithIds.put(com.torvolio.service.R.id.id_cancel_order_not_pay, 14);
        sViewsWithIds.put(com.torvolio.service.R.id.id_pay_now, 15);
    }

    /**
     * The bits are 0x1 for order set and 0x2 for full invalidation. The starting value of -1 marks
     * everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final IncludeTopNavigationBinding mboundView8;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Passes the id-located views from slots 9 to 15 in the base class's alphabetical
        // parameter order; for example, slot 14 (cancel order) comes first and slot 12 (time)
        // comes last.
        super(bindingComponent, root, 0, (TextView) bindings[14], (TextView) bindings[13],
                (FrameLayout) bindings[9], (TextView) bindings[11], (LinearLayout) bindings[10],
                (TextView) bindings[15], (TextView) bindings[12]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        // Slot 7 is the panel whose visibility follows the unpaid check.
        mboundView7 = (LinearLayout) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (IncludeTopNavigationBinding) bindings[8];
        setContainedBinding(mboundView8);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, which the 0x3 mask in executeBindings accepts, so
            // every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.order is accepted; any other id returns false without touching state.
        if (BR.order == variableId) {
            setOrder((com.torvolio.service.bean.OrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.torvolio.service.bean.OrderBean Order) {
        // The bean is held by reference and is not registered as an observable, so changes inside
        // it show only after another setOrder or invalidateAll.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable here, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderBean order = mOrder;
        String orderDoctorName = null;
        String orderDoctorTitle = null;
        String orderDoctorHospital = null;
        String orderDoctorSection = null;
        String orderOrderType = null;
        String orderOrderNumber = null;
        long orderCreatedTime = 0;
        String orderMoneyStr = null;
        OrderBean.Status orderStatus = null;
        boolean orderStatusOrderBeanStatusUNPAIED = false;
        String orderDoctorNameJavaLangStringOrderDoctorTitle = null;
        String orderDoctorHospitalJavaLangStringOrderDoctorSection = null;
        String javaLangStringOrderOrderType = null;
        String javaLangStringOrderOrderNumber = null;
        String javaLangStringDateUtilsGetYMDHMOrderCreatedTime = null;
        String javaLangStringOrderMoneyStr = null;

        // The mask 0x3 combines order set (0x1) and invalidation (0x2), and either bit alone
        // recomputes every string.
        if ((dirtyFlags & 0x3L) != 0) {

            if (order != null) {
                orderDoctorName = order.getDoctorName();
                orderDoctorTitle = order.getDoctorTitle();
                orderDoctorHospital = order.getDoctorHospital();
                orderDoctorSection = order.getDoctorSection();
                orderOrderType = order.getOrderType();
                orderOrderNumber = order.getOrderNumber();
                orderCreatedTime = order.getCreatedTime();
                orderMoneyStr = order.getMoneyStr();
                orderStatus = order.getStatus();
            }

            // This is plain string concatenation, so a null order or a null getter result appears
            // as the text null; for example, a missing title gives the name, a space, and then
            // null.
            orderDoctorNameJavaLangStringOrderDoctorTitle = ((orderDoctorName) + (" ")) + (orderDoctorTitle);
            orderDoctorHospitalJavaLangStringOrderDoctorSection = ((orderDoctorHospital) + (" ")) + (orderDoctorSection);
            // Each of these four lines puts a fixed label prefix before its value.
            javaLangStringOrderOrderType = ("服务内容：") + (orderOrderType);
            javaLangStringOrderOrderNumber = ("订单编号：") + (orderOrderNumber);
            // With a null order the time stays 0 and is still formatted.
            javaLangStringDateUtilsGetYMDHMOrderCreatedTime = ("下单时间：") + (DateUtils.getYMDHM(orderCreatedTime));
            javaLangStringOrderMoneyStr = ("订单金额：¥ ") + (orderMoneyStr);
            // Compares the enum by reference, so a null order or null status yields false.
            orderStatusOrderBeanStatusUNPAIED = (orderStatus) == (OrderBean.Status.UNPAIED);
        }
        // Uses the same mask as above, so the strings computed there are exactly the ones written
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, orderDoctorNameJavaLangStringOrderDoctorTitle);
            TextViewBindingAdapter.setText(this.mboundView2, orderDoctorHospitalJavaLangStringOrderDoctorSection);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringOrderOrderType);
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringOrderOrderNumber);
            TextViewBindingAdapter.setText(this.mboundView5, javaLangStringDateUtilsGetYMDHMOrderCreatedTime);
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringOrderMoneyStr);
            // Passes the unpaid check to the visibility adapter of the slot 7 panel.
            BindingAdapter.setVisible(this.mboundView7, orderStatusOrderBeanStatusUNPAIED);
        }
        // The include is executed on every pass, regardless of this binding's flags.
        executeBindingsOn(mboundView8);
    }

}
