/*
 * Success screen shown after a patch data upload; the finish button closes it, and the title uses
 * the same upload string as the tip screen.
 */
package com.torvolio.device.activity.upload;

import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataSuccessBinding;

public class ECGPasteUploadDataSuccessActivity extends BaseActivity<ActivityEcgPasteUploadDataSuccessBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_ecg_paste_upload_data_success;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idFinish.setOnClickListener(view -> finish());
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_upload_dynamic);
    }
}
