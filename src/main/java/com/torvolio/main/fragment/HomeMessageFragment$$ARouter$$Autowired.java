/*
 * Looks up the IMeasureProvider service through the ARouter instance and stores it in the
 * measureProvider field of the HomeMessageFragment passed to inject.
 */
package com.torvolio.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IMeasureProvider;

public class HomeMessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a HomeMessageFragment.
    HomeMessageFragment substitute = (HomeMessageFragment)target;
    substitute.measureProvider = ARouter.getInstance().navigation(IMeasureProvider.class);
  }
}
