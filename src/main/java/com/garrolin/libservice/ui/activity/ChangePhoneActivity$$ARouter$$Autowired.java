/*
 * ARouter injector for ChangePhoneActivity that copies the "phone" string extra of the launching
 * intent into the activity's phoneNumber field.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePhoneActivity substitute = (ChangePhoneActivity)target;
    // If the intent has no "phone" extra, phoneNumber becomes null; the activity checks it with
    // TextUtils.isEmpty before use.
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phone");
  }
}
