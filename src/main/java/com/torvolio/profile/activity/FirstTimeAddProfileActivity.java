/*
 * Screen reached at route "/profile/add_first", where a new profile is filled in. init seeds the
 * ProfileViewModel with a blank ProfileBean whose birthday is the current time, binds it to the
 * layout, and goes to the main screen when addOrEditSuccess emits. initView wires the date picker
 * and the two sex buttons to write into that same bean. Each of these listeners calls notifyChange
 * so that bound views refresh. Leaving through the back button or the system back action logs the
 * user out before the default back handling runs.
 */
package com.torvolio.profile.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.profile.R;
import com.torvolio.profile.databinding.ActivityFirstTimeAddProfileBinding;
import com.torvolio.profile.viewmodel.ProfileViewModel;

@Route(path = "/profile/add_first")
public class FirstTimeAddProfileActivity extends BaseViewModelActivity<ActivityFirstTimeAddProfileBinding, ProfileViewModel> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_first_time_add_profile;
    }

    @Override
    public void init() {
        // The base setup runs before viewModel and binding are used below.
        super.init();
        ProfileBean profileBean = new ProfileBean();
        profileBean.setBirthday(System.currentTimeMillis());
        viewModel.profile.set(profileBean);
        binding.setViewModel(viewModel);
        // The emitted Boolean is not read, so any value posted, true or false, leads to
        // IntentUtils.goToMain().
        viewModel.addOrEditSuccess.observe(this, aBoolean -> IntentUtils.goToMain());
    }

    @Override
    public ProfileViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    @Override
    public void initStatusBar() {

    }
    @Override
    public void initView() {
        super.initView();
        binding.idBack.setOnClickListener(view -> onBackPressed());

        binding.idDatePicker.setDatePickerListener(timeMillis -> {
            // The bean is changed in place, so notifyChange is what tells the bound views to
            // refresh.
            viewModel.profile.get().setBirthday(timeMillis);
            viewModel.profile.notifyChange();
        });

        binding.idMale.setOnClickListener(view -> {
            // The male button stores sex code 1 and the female button stores 2, and each button
            // clears the other's selected state.
            viewModel.profile.get().setSex(1);
            viewModel.profile.notifyChange();
            binding.idMale.setSelected(true);
            binding.idFemale.setSelected(false);
        });

        binding.idFemale.setOnClickListener(view -> {
            viewModel.profile.get().setSex(2);
            viewModel.profile.notifyChange();
            binding.idFemale.setSelected(true);
            binding.idMale.setSelected(false);
        });
    }

    @Override
    public void onBackPressed() {
        // Logs out before the default back handling, whether back comes from idBack or from the
        // system.
        App.get().logout();

        super.onBackPressed();

    }

}
