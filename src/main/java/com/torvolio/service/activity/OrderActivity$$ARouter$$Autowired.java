/*
 * Copies the isFromOrderDetail boolean extra from the launching Intent into an OrderActivity when
 * ARouter injects it.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    // The field's current value is the fallback, so without the extra isFromOrderDetail stays
    // false unless it was set earlier.
    substitute.isFromOrderDetail = substitute.getIntent().getBooleanExtra("isFromOrderDetail", substitute.isFromOrderDetail);
  }
}
