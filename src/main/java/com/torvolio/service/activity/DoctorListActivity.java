/*
 * Lists the doctors of one hospital under a banner image. initData requests the list for
 * hospitalId, the doctorList LiveData delivers it, and an observer hands it to the adapter that
 * renders each DoctorBean. init creates the adapter and the observer, and initView attaches the
 * adapter and loads the banner.
 */
package com.torvolio.service.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.service.R;
import com.torvolio.service.bean.DoctorBean;
import com.torvolio.service.databinding.ActivityDoctorListBinding;
import com.torvolio.service.viewmodel.DoctorViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.adapter.recyclerview.DividerItemDecoration;
import com.ixlevia.imageloader.ImageLoader;

@Route(path = "/consult/activity/doctor_list")
public class DoctorListActivity extends BaseViewModelActivity<ActivityDoctorListBinding, DoctorViewModel> {

    /**
     * Set from the hospitalId Intent extra and used only to request the doctor list.
     */
    @Autowired
    long hospitalId;
    /**
     * Banner image location from the Intent, passed directly to ImageLoader in initView.
     */
    @Autowired
    String banner;

    /**
     * Created in init and attached to the RecyclerView in initView, so initView relies on init
     * having run first.
     */
    private CommonAdapter<DoctorBean> mAdapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void init() {
        super.init();

        // The adapter starts with doctorList's current value, which is null if the LiveData was
        // never set. Later lists arrive through the observer below.
        mAdapter = new CommonAdapter<DoctorBean>(mContext, viewModel.doctorList.getValue(), R.layout.item_doctor_list) {

            @Override
            public void convert(CommonViewHolder holder, final DoctorBean bean) {

                // One LeftAndRightTextView variable is reused for two rows: first name with title,
                // then hospital with section.
                LeftAndRightTextView leftAndRightTextView = (LeftAndRightTextView) holder.getView(R.id.id_name_and_title);
                leftAndRightTextView.setLeftText(bean.getName());
                leftAndRightTextView.setRightText(bean.getTitle());

                leftAndRightTextView = (LeftAndRightTextView) holder.getView(R.id.id_hospital_and_section);
                leftAndRightTextView.setLeftText(bean.getHospital());
                leftAndRightTextView.setRightText(bean.getSection());

                ImageLoader.load(bean.getAvatar()).isCircle(true).into((ImageView) holder.getView(R.id.id_avatar));
                holder.setText(R.id.id_specialty, "擅长:"+bean.getSpecialty());

                // Price text is written only when the doctor has a service. A doctor without one
                // gets no price written here.
                if(bean.getService()!=null){
                    holder.setText(R.id.id_price, "¥ " + bean.getService().getPrice());
                }
            }
        };

        // Using this activity as the owner ties the observer to its lifecycle. Each new list
        // replaces the adapter's data through setDatas.
        viewModel.doctorList.observe(this, doctorBeans -> mAdapter.setDatas(doctorBeans));
    }

    @Override
    public void initView() {
        super.initView();

        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.idRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, 1));
        binding.idRecyclerview.setAdapter(mAdapter);

        ImageLoader.load(banner).into(binding.idBanner);
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.getDoctorList(hospitalId);
    }

    @Override
    public DoctorViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DoctorViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadingLayout;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_doctor_list;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
