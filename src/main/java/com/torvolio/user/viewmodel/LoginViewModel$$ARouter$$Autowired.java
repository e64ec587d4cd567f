/*
 * Fills LoginViewModel's autowired field: inject fetches a serialization service and an
 * IUserProvider through the ARouter singleton, then casts the target to LoginViewModel and stores
 * the provider in its loginProvider.
 */
package com.torvolio.user.viewmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IUserProvider;

public class LoginViewModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginViewModel substitute = (LoginViewModel)target;
    substitute.loginProvider = ARouter.getInstance().navigation(IUserProvider.class);
  }
}
