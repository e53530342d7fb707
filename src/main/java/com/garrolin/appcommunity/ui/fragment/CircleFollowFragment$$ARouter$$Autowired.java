/*
 * Fills a CircleFollowFragment's userId from its argument bundle when ARouter injects into it,
 * casting the passed object to that fragment type.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleFollowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleFollowFragment substitute = (CircleFollowFragment)target;
    // Bundle.getInt gives 0 when "user_id" is absent, so a missing argument shows up as userId 0.
    substitute.userId = substitute.getArguments().getInt("user_id");
  }
}
