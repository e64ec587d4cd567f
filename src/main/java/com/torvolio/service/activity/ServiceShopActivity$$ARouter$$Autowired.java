/*
 * Sets ServiceShopActivity.deviceType from the launch Intent's int "deviceType" extra. When the
 * extra is missing, the field keeps its initializer value of -1. The serialization service lookup
 * is not used for this primitive field.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceShopActivity substitute = (ServiceShopActivity)target;
    substitute.deviceType = substitute.getIntent().getIntExtra("deviceType", substitute.deviceType);
  }
}
