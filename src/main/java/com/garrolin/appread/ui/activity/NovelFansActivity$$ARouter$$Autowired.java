/*
 * Copies the novel_id and novel_name string extras from a NovelFansActivity's launching intent
 * into its fields when ARouter injects it; a missing extra leaves the field null.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other kind of target.
    NovelFansActivity substitute = (NovelFansActivity)target;
    substitute.novelId = substitute.getIntent().getStringExtra("novel_id");
    substitute.novelName = substitute.getIntent().getStringExtra("novel_name");
  }
}
