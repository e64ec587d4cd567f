/*
 * Copies the hospitalId long extra and the banner string extra from the launching Intent into a
 * DoctorListActivity when ARouter injects it.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorListActivity substitute = (DoctorListActivity)target;
    // hospitalId falls back to its current value, but banner becomes null when its extra is
    // missing.
    substitute.hospitalId = substitute.getIntent().getLongExtra("hospitalId", substitute.hospitalId);
    substitute.banner = substitute.getIntent().getStringExtra("banner");
  }
}
