/*
 * Copies the launch intent's extras into a MoreActivity passed in as a plain Object. regionId
 * falls back to the field's current value when the extra is absent. title and page have no
 * fallback and become null when missing.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.apphome.ui.activity.MoreActivity substitute = (com.garrolin.apphome.ui.activity.MoreActivity)target;
    // getIntExtra falls back to the field's own value, and MoreActivity declares regionId without
    // an initialiser, so a missing extra leaves it at 0.
    substitute.regionId = substitute.getIntent().getIntExtra("regionId", substitute.regionId);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.page = substitute.getIntent().getStringExtra("page");
  }
}
