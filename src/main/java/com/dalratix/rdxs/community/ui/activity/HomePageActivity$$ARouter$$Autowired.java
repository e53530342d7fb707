/*
 * Fills a HomePageActivity's mUserId from the "user_id" string extra of its launching intent when
 * ARouter injects into that activity.
 */
package com.dalratix.rdxs.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePageActivity substitute = (HomePageActivity)target;
    // The value is null when the intent has no such extra, and initData passes it to the presenter
    // as it is.
    substitute.mUserId = substitute.getIntent().getStringExtra("user_id");
  }
}
