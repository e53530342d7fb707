/*
 * Copies the launching Intent's five string extras, keyed type, word, state, free and rank, into
 * the matching filter fields of a RepoActivity. The activity's filter parameters are therefore set
 * before the screen reads them.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepoActivity substitute = (RepoActivity)target;
    // getStringExtra returns null for any key the caller did not set, so each of these fields may
    // be left null.
    substitute.paramType = substitute.getIntent().getStringExtra("type");
    substitute.paramWord = substitute.getIntent().getStringExtra("word");
    substitute.paramState = substitute.getIntent().getStringExtra("state");
    substitute.paramFree = substitute.getIntent().getStringExtra("free");
    substitute.paramRank = substitute.getIntent().getStringExtra("rank");
  }
}
