/*
 * Copies the routed arguments channel, channelName, index and page from the fragment's argument
 * bundle into its fields; inject must be given a LibraryChildFragment, or the cast throws
 * ClassCastException. As with any Bundle, a missing int key reads as 0 and a missing string key as
 * null.
 */
package com.dalratix.rdxs.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LibraryChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LibraryChildFragment substitute = (LibraryChildFragment)target;
    substitute.channel = substitute.getArguments().getInt("channel");
    substitute.channelName = substitute.getArguments().getString("channelName");
    substitute.index = substitute.getArguments().getInt("index");
    substitute.page = substitute.getArguments().getString("page");
  }
}
