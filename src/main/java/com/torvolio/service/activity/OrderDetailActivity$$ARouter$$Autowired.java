/*
 * Fills OrderDetailActivity's routed fields from its launch Intent when inject is given that
 * activity, so it must run after the Intent is set and before those fields are read.
 */
package com.torvolio.service.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.service.bean.OrderBean;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    if (null != serializationService) {
      // The "order" extra travels as a string, and the TypeWrapper anonymous subclass keeps the
      // generic OrderBean type for parsing. Without a registered service, order keeps its earlier
      // value and an error is logged instead.
      substitute.order = serializationService.parseObject(substitute.getIntent().getStringExtra("order"), new TypeWrapper<OrderBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'order' in class 'OrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Passing each field as its own default means a missing extra leaves orderId and
    // backGoToOrderList unchanged.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.backGoToOrderList = substitute.getIntent().getBooleanExtra("backGoToOrderList", substitute.backGoToOrderList);
  }
}
