/*
 * Copies the "user_id" string extra and the "isAuthor" boolean extra from the launching Intent
 * into a HomePageActivity's fields, and the boolean keeps its current value when its extra is
 * absent.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePageActivity substitute = (HomePageActivity)target;
    // Set to null when the Intent has no "user_id" extra.
    substitute.userId = substitute.getIntent().getStringExtra("user_id");
    substitute.isAuthor = substitute.getIntent().getBooleanExtra("isAuthor", substitute.isAuthor);
  }
}
