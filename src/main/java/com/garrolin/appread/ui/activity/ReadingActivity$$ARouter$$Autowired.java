/*
 * Fills a ReadingActivity's fields from its launch Intent extras during ARouter injection. The
 * book id, the name and a serialized chapter are read directly. Three boolean flags keep the
 * field's current value when their extra is absent.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.Chapter;

public class ReadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadingActivity substitute = (ReadingActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    // A missing chapter extra leaves the field null; an extra of another Serializable type fails
    // the cast with a ClassCastException.
    substitute.chapter = (Chapter) substitute.getIntent().getSerializableExtra("chapter");
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.bookName = substitute.getIntent().getStringExtra("bookName");
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.fromWelcome = substitute.getIntent().getBooleanExtra("fromWelcome", substitute.fromWelcome);
  }
}
