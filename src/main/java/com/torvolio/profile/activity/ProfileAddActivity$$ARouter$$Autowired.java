/*
 * Fills a ProfileAddActivity's route arguments from the Intent that launched it. inject looks up
 * ARouter's SerializationService. It uses that service to turn the JSON string extras "profile1"
 * and "profile" into the profile list and the single profile. It then reads the two boolean flags.
 */
package com.torvolio.profile.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.bean.ProfileBean;

import java.util.List;

public class ProfileAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The lookup runs on every inject call. When no SerializationService is registered, both
    // object fields keep their current values and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProfileAddActivity substitute = (ProfileAddActivity)target;
    if (null != serializationService) {
      substitute.mProfiles = serializationService.<List<ProfileBean>>parseObject(substitute.getIntent().getStringExtra("profile1"), new TypeWrapper<List<ProfileBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProfiles' in class 'ProfileAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mProfile = serializationService.<ProfileBean>parseObject(substitute.getIntent().getStringExtra("profile"), new TypeWrapper<ProfileBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProfile' in class 'ProfileAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the fallback, so a missing "isEdit" or "isFirst" extra leaves
    // it unchanged, which is false on a new activity.
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    substitute.isFirst = substitute.getIntent().getBooleanExtra("isFirst", substitute.isFirst);
  }
}
