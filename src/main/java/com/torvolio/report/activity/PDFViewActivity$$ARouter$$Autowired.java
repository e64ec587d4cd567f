/*
 * Copies intent extras into a PDFViewActivity's fields when ARouter autowiring calls inject with
 * that activity as the target.
 */
package com.torvolio.report.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PDFViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PDFViewActivity substitute = (PDFViewActivity)target;
    substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
    // The long and boolean reads pass the field's current value as default, so a missing extra
    // keeps what the field held; absent string extras become null.
    substitute.reportTime = substitute.getIntent().getLongExtra("reportTime", substitute.reportTime);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.canShare = substitute.getIntent().getBooleanExtra("canShare", substitute.canShare);
  }
}
