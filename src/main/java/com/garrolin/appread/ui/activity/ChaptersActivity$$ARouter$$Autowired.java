/*
 * Copies launch Intent extras into a ChaptersActivity's fields. The keys bookId, bookName,
 * current, onShelf and isLocal match the @Autowired names declared there, so renaming either side
 * stops that value from arriving.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChaptersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChaptersActivity, or this cast throws ClassCastException.
    ChaptersActivity substitute = (ChaptersActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.bookName = substitute.getIntent().getStringExtra("bookName");
    // Primitive extras fall back to the field's current value, so a missing current, onShelf or
    // isLocal key leaves that field unchanged. A missing string extra sets the field to null.
    substitute.currentChapterId = substitute.getIntent().getIntExtra("current", substitute.currentChapterId);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
  }
}
