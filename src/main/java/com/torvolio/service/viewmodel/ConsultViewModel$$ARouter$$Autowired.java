package com.torvolio.service.viewmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IIMUIProvider;

/**
 * ARouter calls inject with a ConsultViewModel. imProvider is package-private, so this class in
 * the same package can assign it.
 */
public class ConsultViewModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    ConsultViewModel substitute = (ConsultViewModel)target;
    substitute.imProvider = ARouter.getInstance().navigation(IIMUIProvider.class);
  }
}
