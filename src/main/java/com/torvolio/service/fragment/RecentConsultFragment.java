/*
 * Shows the user's consultations, filtered by the consultType argument, plus a horizontal hospital
 * list for starting a new consultation. init reads the type, builds both adapters and observes the
 * view model's consultList. initView then attaches those adapters, so init must run first.
 * initData requests consultations and an IM token, and requests hospitals only for type 0. Each
 * consult list emission is filtered into the consult adapter, and an empty result switches to the
 * empty view. onResume refreshes the list on later visits.
 */
package com.torvolio.service.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.service.R;
import com.torvolio.service.bean.ConsultBean;
import com.torvolio.service.bean.HospitalBean;
import com.torvolio.service.databinding.FragmentRecentConsultBinding;
import com.torvolio.service.provider.ServiceProvider;
import com.torvolio.service.viewmodel.ConsultViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.adapter.recyclerview.DividerItemDecoration;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询列表 consultType：0 最近咨询（未结束的咨询，可选择医院找医生），1 历史咨询（已结束的咨询）
 */
@Route(path = "/consult/fragment/recent_consult")
public class RecentConsultFragment extends BaseViewModelFragment<FragmentRecentConsultBinding, ConsultViewModel> {

    /**
     * Only 0 (unfinished) and 1 (finished) are distinguished; any other value behaves as 0 in the
     * filter because it is not 1.
     */
    private int consultType;

    private CommonAdapter<ConsultBean> mAdapter;
    private CommonAdapter<HospitalBean> mHospitalAdapter;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_recent_consult;
    }

    @Override
    public void init() {
        super.init();
        // A missing argument bundle falls back to 0, and a bundle without the key also yields 0
        // from getInt.
        consultType = getArguments() == null ? 0 : getArguments().getInt("consultType");

        mAdapter = new CommonAdapter<ConsultBean>(mContext, new ArrayList<>(), R.layout.item_consult) {
            @Override
            public void convert(CommonViewHolder holder, ConsultBean bean) {
                LeftAndRightTextView textView = holder.getView(R.id.id_name_and_title);
                textView.setLeftText(bean.getDoctorName());
                textView.setRightText(bean.getTitle());
                textView = holder.getView(R.id.id_hospital_and_section);
                textView.setLeftText(bean.getHospital());
                textView.setRightText(bean.getSection());
                ImageLoader.load(bean.getAvatar()).isCircle(true).into((ImageView) holder.getView(R.id.id_avatar));

                String status;
                // Status values other than finished and consulting, including unknown ones, fall
                // into the waiting text.
                if (bean.getStatus() == ConsultBean.STATUS_FINISH) {
                    status = "已结束";
                } else if (bean.getStatus() == ConsultBean.STATUS_CONSULTING) {
                    status = "咨询中，" + DateUtils.getYMDHM(bean.getConsultEndTime()) + " 结束";
                } else {
                    status = "待咨询，请尽快发送您的问题和报告";
                }
                holder.setText(R.id.id_status, status);
                // Tapping a row opens the chat for that consultation's session id.
                holder.getConvertView().setOnClickListener(v -> IntentUtils.goToChat(bean.getSessionId()));
            }
        };

        mHospitalAdapter = new CommonAdapter<HospitalBean>(mContext, new ArrayList<>(), R.layout.item_hospital) {
            @Override
            public void convert(CommonViewHolder holder, HospitalBean bean) {
                ImageLoader.load(bean.getBanner()).into((ImageView) holder.getView(R.id.id_banner));
                holder.setText(R.id.id_name, bean.getName())
                        .setOnClickListener(R.id.id_details, v -> IntentUtils.goToHospitalDetail(bean.getName(), bean.getIntroduction(), bean.getBanner()));
                // The whole hospital card opens its doctor list, and the details control opens the
                // hospital introduction instead.
                holder.getConvertView().setOnClickListener(v -> IntentUtils.goToDoctorList(bean.getHospitalId(), bean.getBanner()));
            }
        };

        viewModel.consultList.observe(this, list -> {
            List<ConsultBean> datas = new ArrayList<>();
            if (list != null) {
                for (ConsultBean bean : list) {
                    // Keeps a consultation when "is finished" matches "showing history". For type
                    // 0, a consulting item gives false == false and is kept; for type 1, the same
                    // item gives false == true and is dropped.
                    if ((bean.getStatus() == ConsultBean.STATUS_FINISH) == (consultType == 1)) {
                        datas.add(bean);
                    }
                }
            }
            // The adapter receives a fresh list on every emission, so older rows are replaced, not
            // appended.
            mAdapter.setDatas(datas);
            // A null emission also reaches here with an empty list and shows the empty view.
            if (datas.isEmpty()) {
                setLoadEmpty();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.idRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, 1));
        binding.idRecyclerview.setAdapter(mAdapter);

        binding.idHospitalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.idHospitalList.setAdapter(mHospitalAdapter);

        // The hospital list and the history entry appear only on the recent tab, matching the
        // hospital request made only for type 0 in initData.
        BindingAdapter.setVisible(binding.idHospitalList, consultType == 0);
        BindingAdapter.setVisible(binding.idHistory, consultType == 0);
        binding.idHistory.setOnClickListener(v -> IntentUtils.goToHistoryConsult());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getConsultList();
        viewModel.getIMToken();
        if (consultType == 0) {
            new ServiceProvider().getHospitalList(new NetCallback<List<HospitalBean>>() {
                @Override
                public void onSucceed(List<HospitalBean> list) {
                    mHospitalAdapter.setDatas(list);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //从聊天页返回时刷新咨询状态
        if (mAdapter != null && viewModel.consultList.getValue() != null) {
            // The request runs only after a list has loaded once, so the first visit relies on
            // initData and is not fetched twice.
            viewModel.getConsultList();
        }
    }

    @Override
    public ConsultViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ConsultViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public String getEmptyText() {
        // Chooses the empty view text by tab, and any type other than 0 gets the history wording.
        return consultType == 0 ? "当前没有进行中的咨询" : "还没有历史咨询";
    }
}
