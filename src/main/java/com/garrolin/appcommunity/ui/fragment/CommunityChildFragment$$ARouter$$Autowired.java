/*
 * Copies routing arguments into a CommunityChildFragment. inject casts the target, looks up
 * ARouter's SerializationService, and reads the int arguments into channel and index; a target of
 * any other type makes the cast throw ClassCastException.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityChildFragment substitute = (CommunityChildFragment)target;
    // Fragment arguments must be non-null; a missing "channel" or "index" key yields 0.
    substitute.channel = substitute.getArguments().getInt("channel");
    substitute.index = substitute.getArguments().getInt("index");
  }
}
