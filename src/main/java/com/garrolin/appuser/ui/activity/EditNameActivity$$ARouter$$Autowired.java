/*
 * ARouter injector that copies route extras into an EditNameActivity when inject is called with it
 * as the target.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditNameActivity substitute = (EditNameActivity)target;
    // Reads the "name" extra from the intent. A missing extra leaves name null, which
    // EditNameActivity handles the same as an empty value.
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
