/*
 * Copies the name, introduction and banner string extras from the launching Intent into a
 * HospitalDetailsActivity when ARouter injects it.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HospitalDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HospitalDetailsActivity substitute = (HospitalDetailsActivity)target;
    // These string extras have no fallback, so each one that is missing becomes null instead of
    // keeping an earlier value.
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.introduction = substitute.getIntent().getStringExtra("introduction");
    substitute.banner = substitute.getIntent().getStringExtra("banner");
  }
}
