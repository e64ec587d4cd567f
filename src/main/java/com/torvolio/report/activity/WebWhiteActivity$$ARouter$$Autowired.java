/*
 * Copies the "url" string extra of the launching intent into WebWhiteActivity's url field. With no
 * such extra the field becomes null, because no default is passed.
 */
package com.torvolio.report.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebWhiteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebWhiteActivity substitute = (WebWhiteActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
