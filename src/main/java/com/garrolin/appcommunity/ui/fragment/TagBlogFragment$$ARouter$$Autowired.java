/*
 * Fills TagBlogFragment's tagId from the "tagId" string in its argument bundle, so inject has to
 * run after the arguments are set; with no bundle, getArguments returns null and inject fails.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagBlogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagBlogFragment substitute = (TagBlogFragment)target;
    substitute.tagId = substitute.getArguments().getString("tagId");
  }
}
