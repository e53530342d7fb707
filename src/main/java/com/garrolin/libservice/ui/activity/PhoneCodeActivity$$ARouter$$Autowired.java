/*
 * Fills a PhoneCodeActivity's phone field from the "phone" string extra of the intent that started
 * it, after fetching the router's serialization service.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PhoneCodeActivity, or this cast throws ClassCastException.
    PhoneCodeActivity substitute = (PhoneCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
