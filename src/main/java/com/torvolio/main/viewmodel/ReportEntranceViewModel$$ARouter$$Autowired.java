/*
 * Looks up the IReportProvider service through the ARouter instance and stores it in the provider
 * field of the ReportEntranceViewModel passed to inject.
 */
package com.torvolio.main.viewmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IReportProvider;

public class ReportEntranceViewModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a ReportEntranceViewModel.
    ReportEntranceViewModel substitute = (ReportEntranceViewModel)target;
    substitute.provider = ARouter.getInstance().navigation(IReportProvider.class);
  }
}
