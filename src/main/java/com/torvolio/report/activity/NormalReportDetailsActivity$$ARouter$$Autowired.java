/*
 * Fills the routed fields of a NormalReportDetailsActivity from the Intent that launched it.
 * reportId is read as a long extra, with the field's current value as the default. offlineReport
 * is parsed from a string extra through the SerializationService that ARouter finds; when no
 * service is found, offlineReport is left unchanged and an error is logged.
 */
package com.torvolio.report.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.bean.ReportSaveBean;

public class NormalReportDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NormalReportDetailsActivity substitute = (NormalReportDetailsActivity)target;
    substitute.reportId = substitute.getIntent().getLongExtra("reportId", substitute.reportId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic ReportSaveBean type to the parser.
      substitute.offlineReport = serializationService.parseObject(substitute.getIntent().getStringExtra("offlineReport"), new TypeWrapper<ReportSaveBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'offlineReport' in class 'NormalReportDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
