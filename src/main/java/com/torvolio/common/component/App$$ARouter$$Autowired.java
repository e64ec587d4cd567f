/*
 * Fills the two provider fields of an App by asking ARouter's service navigation for each
 * interface type, and also looks up the serialization service.
 */
package com.torvolio.common.component;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.provider.IIMUIProvider;
import com.torvolio.common.provider.IUserProvider;

public class App$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes target is an App; any other object throws ClassCastException before
        // either provider field is set.
        App substitute = (App) target;
        substitute.imProvider = ARouter.getInstance().navigation(IIMUIProvider.class);
        substitute.userProvider = ARouter.getInstance().navigation(IUserProvider.class);

    }
}
