/*
 * Fills CircleActivity's book id from its launch intent when ARouter calls inject. The target is
 * cast to CircleActivity, so any other object throws ClassCastException.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleActivity substitute = (CircleActivity)target;
    // The route names the book "novel_id"; a missing extra leaves bookId null.
    substitute.bookId = substitute.getIntent().getStringExtra("novel_id");
  }
}
