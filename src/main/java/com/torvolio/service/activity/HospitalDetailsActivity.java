/*
 * Shows a hospital's details using only Intent extras, with no request. The name becomes the
 * title, the introduction fills a text view, and the banner is loaded as an image.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityHospitalDetailsBinding;
import com.ixlevia.imageloader.ImageLoader;

@Route(path = "/consult/activity/hospital_details")
public class HospitalDetailsActivity extends BaseActivity<ActivityHospitalDetailsBinding> {

    @Autowired
    String name;
    @Autowired
    String introduction;
    @Autowired
    String banner;

    @Override
    public int inflateContentView() {
        return R.layout.activity_hospital_details;
    }

    @Override
    public void initView() {
        super.initView();

        // The introduction text goes into the view named idName; the name itself is shown only
        // through getTopCenterText.
        binding.idName.setText(introduction);
        ImageLoader.load(banner).into(binding.idBanner);
    }

    @Override
    public String getTopCenterText() {
        return name;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
