/*
 * Fills a DeviceUpdateSuccessActivity's isCard and isDocker fields from the launch intent's
 * boolean extras of the same names.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceUpdateSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceUpdateSuccessActivity substitute = (DeviceUpdateSuccessActivity)target;
    // Each missing extra keeps the field's current value, false for a fresh activity.
    substitute.isCard = substitute.getIntent().getBooleanExtra("isCard", substitute.isCard);
    substitute.isDocker = substitute.getIntent().getBooleanExtra("isDocker", substitute.isDocker);
  }
}
