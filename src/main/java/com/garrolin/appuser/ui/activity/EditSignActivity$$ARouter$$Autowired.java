package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector that copies the "sign" intent extra into EditSignActivity.sign.
 */
public class EditSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditSignActivity substitute = (EditSignActivity)target;
    // A missing extra leaves sign null, and initViews treats that like an empty sign.
    substitute.sign = substitute.getIntent().getStringExtra("sign");
  }
}
