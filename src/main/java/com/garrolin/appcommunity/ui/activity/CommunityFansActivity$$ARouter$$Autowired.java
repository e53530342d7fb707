/*
 * Copies the int extra "user_id" from the activity's intent into CommunityFansActivity.userId.
 * When the extra is absent, the field keeps its current value, which is 0 unless it was set
 * earlier.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityFansActivity substitute = (CommunityFansActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
  }
}
