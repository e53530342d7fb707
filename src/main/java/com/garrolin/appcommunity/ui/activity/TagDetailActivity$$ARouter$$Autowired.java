/*
 * Copies the launch intent's string extras "tagId" and "tagName" into the matching fields of the
 * target TagDetailActivity, which must be the object passed to inject.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagDetailActivity substitute = (TagDetailActivity)target;
    substitute.tagId = substitute.getIntent().getStringExtra("tagId");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
  }
}
