/*
 * Fills PreviewImgActivity's images field from its launch intent. It looks up ARouter's
 * SerializationService and, if one is registered, parses the "images" string extra. Without that
 * service it only logs an error and leaves images unset.
 */
package com.torvolio.common.activity.common;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.bean.ImageBean;

import java.util.List;

public class PreviewImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewImgActivity substitute = (PreviewImgActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type List<ImageBean>, so the
      // parser knows which element class to build.
      substitute.images = (List) serializationService.parseObject(substitute.getIntent().getStringExtra("images"), new TypeWrapper<List<ImageBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'images' in class 'PreviewImgActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
