/*
 * Copies the launch intent's version, isDocker and dockerMac extras into the matching
 * package-visible fields of the DeviceUpdateActivity passed in as target.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceUpdateActivity substitute = (DeviceUpdateActivity)target;
    substitute.currentVersion = substitute.getIntent().getStringExtra("version");
    // A missing isDocker extra keeps the field's current value, false for a fresh activity, rather
    // than overwriting it.
    substitute.isDocker = substitute.getIntent().getBooleanExtra("isDocker", substitute.isDocker);
    substitute.dockerMac = substitute.getIntent().getStringExtra("dockerMac");
  }
}
