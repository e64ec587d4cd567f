/*
 * Copies launch extras from a ChatActivity's intent into its fields: pdfPath and sympton as
 * strings, sessionId as a long and source as an int. The two numeric fields pass their current
 * value as the default, so a value set before injection survives when that extra is absent.
 */
package com.torvolio.imui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
    substitute.sympton = substitute.getIntent().getStringExtra("sympton");
    substitute.sessionId = substitute.getIntent().getLongExtra("sessionId", substitute.sessionId);
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
  }
}
