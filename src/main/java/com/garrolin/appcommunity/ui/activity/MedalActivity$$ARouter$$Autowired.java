/*
 * Fills a MedalActivity's user id and medal count from the launching intent's extras named user_id
 * and count.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedalActivity substitute = (MedalActivity)target;
    // The field's current value is the fallback, so a missing extra leaves it unchanged, which is
    // 0 for a fresh int field.
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
  }
}
