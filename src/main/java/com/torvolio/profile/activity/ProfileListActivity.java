/*
 * Lists the user's profiles and lets them switch, delete or add one, with ProfileViewModel holding
 * the list. A RecyclerView adapter draws each ProfileBean and wires its row and delete clicks to
 * view model calls. An observer on profileList refills the adapter and shows the add button only
 * while there are fewer than three profiles. Successful deletes and switches, and profile events
 * from the event bus, each trigger a reload through getProfiles(true).
 */
package com.torvolio.profile.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.profile.R;
import com.torvolio.profile.databinding.ActivityProfileListBinding;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;

/**
 * 档案列表界面。
 */
@Route(path = "/profile/list")
public class ProfileListActivity extends BaseViewModelActivity<ActivityProfileListBinding, ProfileViewModel> {

    private CommonAdapter<ProfileBean> mAdapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_profile_list;
    }

    @Override
    public void init() {
        super.init();
        // Built from whatever the list holds at this point; later lists arrive through the
        // profileList observer.
        mAdapter = new CommonAdapter<ProfileBean>(mContext, viewModel.profileList.getValue(), R.layout.item_profile) {
            @Override
            public void convert(CommonViewHolder holder, ProfileBean profileBean) {
                holder.setText(R.id.id_name, profileBean.getName())
                        .setText(R.id.id_age_sex, "(" + profileBean.getSexStr() + "，" + profileBean.getAge() + UIUtils.getString(R.string.common_sui) + ")");

                // Visibility is set both ways because rows are recycled. Only a current profile
                // shows the check mark, and only a main profile shows the main badge.
                if (profileBean.isCurrent()) {
                    holder.setVisible(R.id.id_check);
                } else {
                    holder.setGone(R.id.id_check);
                }

                if (profileBean.isMain()) {
                    holder.setVisible(R.id.id_main_count);
                } else {
                    holder.setGone(R.id.id_main_count);
                }

                // Tapping the current profile does nothing; tapping another asks the view model to
                // switch and closes the list straight away.
                holder.getConvertView().setOnClickListener(v -> {
                    if (profileBean.isCurrent()) {
                        return;
                    }
                    viewModel.change(profileBean.getId());
                    finish();
                });
                holder.getView(R.id.id_delete).setOnClickListener(v -> {
                    // 点击事件
                    if (profileBean.isMain()) {
                        BlackToast.show(R.string.profile_can_not_delete_main_profile);
                    } else {
                        if (profileBean.isCurrent()) {
                            BlackToast.show(R.string.profile_is_using_can_not_delete);
                        } else {
                            WmsAlertDialog.get(mContext)
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.profile_warm_tips))
                                    .setCancelText(getString(R.string.profile_cancel))
                                    .setConfirmText(getString(R.string.profile_confirm))
                                    .setContent(getString(R.string.profile_delete_tips))
                                    .setConfirmClickListener(dialog -> viewModel.delete(profileBean.getId()))
                                    .show();
                        }
                    }
                });
            }
        };

        viewModel.profileList.observe(this, v -> {
            mAdapter.setDatas(v);
            // The add button is hidden at three or more profiles; with 3 entries, only the
            // existing ones can be managed.
            if (v.size() >= 3) {
                binding.idAddProfile.setVisibility(View.GONE);
            } else {
                binding.idAddProfile.setVisibility(View.VISIBLE);
            }
        });

        // Reloads with getProfiles(true), the same call used for event-bus updates, rather than
        // the no-argument form used for the first load.
        viewModel.deleteSuccess.observe(this, aBoolean -> viewModel.getProfiles(true));

        viewModel.switchSuccess.observe(this, aBoolean -> {
            viewModel.getProfiles(true);
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.idRecyclerview.setAdapter(mAdapter);
        binding.idAddProfile.setOnClickListener(v -> {
            // 添加档案
            IntentUtils.goToAddProfile();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses the no-argument form, unlike the reloads triggered later.
        viewModel.getProfiles();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        // Only add, delete and switch events refresh the list; other message types are ignored.
        // Events arrive here only because enableEventBus returns true.
        if (messageEvent.getType() == MessageEvent.Type.PROFILE_ADD || messageEvent.getType() == MessageEvent.Type.PROFILE_DELETE || messageEvent.getType() == MessageEvent.Type.PROFILE_SWITCH) {
            viewModel.getProfiles(true);
        }
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.profile_profile_manager);
    }

    @Override
    public String getStatName() {
        return "档案列表";
    }

    @Override
    public ProfileViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }
}
