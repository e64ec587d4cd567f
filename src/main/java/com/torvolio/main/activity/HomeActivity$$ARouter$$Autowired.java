/*
 * Fills a HomeActivity's routed fields. page and subPage come from the launching intent's int
 * extras, and each keeps its current value when its extra is absent. deviceProvider is fetched
 * from ARouter.
 */
package com.torvolio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IDeviceProvider;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    substitute.page = substitute.getIntent().getIntExtra("page", substitute.page);
    substitute.subPage = substitute.getIntent().getIntExtra("subPage", substitute.subPage);
    substitute.deviceProvider = ARouter.getInstance().navigation(IDeviceProvider.class);
  }
}
