package com.dalratix.rdxs.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "bookId" string extra into CircleActivity.bookId. A missing extra leaves it null, and
 * no SerializationService is needed.
 */
public class CircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleActivity substitute = (CircleActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
  }
}
