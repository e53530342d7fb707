/*
 * Copies the launch intent's extras into the matching fields of BlogDetailActivity when inject is
 * called with that activity.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector that copies intent extras into BlogDetailActivity fields.
 */
public class BlogDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlogDetailActivity substitute = (BlogDetailActivity)target;
    // When the "postId" extra is missing, the activity's current postId is kept.
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.scroll = substitute.getIntent().getBooleanExtra("scroll", substitute.scroll);
    substitute.fromNotice = substitute.getIntent().getBooleanExtra("fromNotice", substitute.fromNotice);
    // commentId and levelCode have no fallback, so a missing extra sets them to null, while the
    // int and booleans keep their current values.
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    substitute.levelCode = substitute.getIntent().getStringExtra("levelCode");
  }
}
