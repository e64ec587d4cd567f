/*
 * Fills a LongRangeReportResultActivity when ARouter injects it. reportId and isEdit come from
 * Intent extras, and pdfProvider is looked up as an ARouter service.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IPDFProvider;

public class LongRangeReportResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LongRangeReportResultActivity substitute = (LongRangeReportResultActivity)target;
    substitute.reportId = substitute.getIntent().getLongExtra("reportId", substitute.reportId);
    // Both primitives fall back to their current field values, so missing extras leave reportId at
    // 0 and isEdit false unless they were set earlier.
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    substitute.pdfProvider = ARouter.getInstance().navigation(IPDFProvider.class);
  }
}
