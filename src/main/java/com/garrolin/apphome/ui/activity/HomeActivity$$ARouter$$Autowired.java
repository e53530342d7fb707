/*
 * Copies launch extras from a HomeActivity's intent into its fields: the parcelables "pop" and
 * "jump" into popAd and popJump, and the strings "page_from" and "title_from" into pageFrom and
 * titleFrom. The target passed to inject must be a HomeActivity, or the cast throws.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.PopJump;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    // getParcelableExtra returns null when the extra is absent, so popAd and popJump can be null
    // after injection.
    substitute.popAd = (PopAd)substitute.getIntent().getParcelableExtra("pop");
    substitute.popJump = (PopJump)substitute.getIntent().getParcelableExtra("jump");
    substitute.pageFrom = substitute.getIntent().getStringExtra("page_from");
    substitute.titleFrom = substitute.getIntent().getStringExtra("title_from");
  }
}
