/*
 * Fills LibraryChildFragment's routed fields from its arguments bundle under the keys channel,
 * channelName, index and page.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LibraryChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LibraryChildFragment substitute = (LibraryChildFragment)target;
    // getArguments() must not be null when inject runs. Missing int keys read as 0 and missing
    // string keys read as null.
    substitute.channelId = substitute.getArguments().getInt("channel");
    substitute.channelName = substitute.getArguments().getString("channelName");
    substitute.tabIndex = substitute.getArguments().getInt("index");
    substitute.pageCode = substitute.getArguments().getString("page");
  }
}
