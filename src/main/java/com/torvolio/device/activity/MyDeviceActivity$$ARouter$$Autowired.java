/*
 * Copies the launching intent's extras into the package-private fields of the MyDeviceActivity
 * passed in when ARouter injects it. The boolean and int fields keep their current values when the
 * extra is missing, but the two string fields are always overwritten.
 */
package com.torvolio.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyDeviceActivity substitute = (MyDeviceActivity)target;
    // The field's own value is the default, so a missing extra leaves it as it was (false or 0
    // unless set earlier).
    substitute.isSwitch = substitute.getIntent().getBooleanExtra("isSwitch", substitute.isSwitch);
    substitute.deviceType = substitute.getIntent().getIntExtra("deviceType", substitute.deviceType);
    // getStringExtra returns null when the extra is absent, so navigation and toast become null
    // rather than keeping any earlier value.
    substitute.navigation = substitute.getIntent().getStringExtra("navigation");
    substitute.toast = substitute.getIntent().getStringExtra("toast");
  }
}
