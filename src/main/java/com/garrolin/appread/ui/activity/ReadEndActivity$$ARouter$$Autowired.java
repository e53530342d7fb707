/*
 * Copies the launch Intent's extras into ReadEndActivity's bookId, lastChapter and isEnd fields
 * when inject is called. A missing string extra leaves its field null, while a missing isEnd keeps
 * the field's current value as the default.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadEndActivity substitute = (ReadEndActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.lastChapter = substitute.getIntent().getStringExtra("lastChapter");
    substitute.isEnd = substitute.getIntent().getBooleanExtra("isEnd", substitute.isEnd);
  }
}
