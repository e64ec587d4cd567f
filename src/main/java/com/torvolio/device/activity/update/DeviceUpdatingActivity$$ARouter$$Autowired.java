/*
 * Copies the launching intent's "macaddress", "deviceTypeInServer" and "showBack" extras into the
 * matching fields of a DeviceUpdatingActivity.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceUpdatingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceUpdatingActivity substitute = (DeviceUpdatingActivity)target;
    substitute.macaddress = substitute.getIntent().getStringExtra("macaddress");
    // When the extra is absent, the field's current value is kept, because it is passed as the
    // default; a missing "macaddress" instead leaves that field null.
    substitute.deviceTypeInServer = substitute.getIntent().getIntExtra("deviceTypeInServer", substitute.deviceTypeInServer);
    substitute.showBack = substitute.getIntent().getBooleanExtra("showBack", substitute.showBack);
  }
}
