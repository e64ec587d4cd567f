/*
 * Fills the routing-injected fields of a MeasureViewModel: inject casts the target, looks up each
 * provider service through ARouter and assigns it to the view model's package-visible fields,
 * after first fetching the serialization service into its own field.
 */
package com.torvolio.measure.viewmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IReportProvider;

public class MeasureViewModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasureViewModel substitute = (MeasureViewModel)target;
    substitute.reportProvider = ARouter.getInstance().navigation(IReportProvider.class);
    substitute.deviceProvider = ARouter.getInstance().navigation(IDeviceProvider.class);
  }
}
