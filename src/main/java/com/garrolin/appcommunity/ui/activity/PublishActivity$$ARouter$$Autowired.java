/*
 * Copies the serializable extra named fromTag from the launching intent into a PublishActivity's
 * fromTag field.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.TagItem;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    // There is no fallback here: a missing extra sets the field to null, which initViews treats as
    // having no preset tag.
    substitute.fromTag = (TagItem) substitute.getIntent().getSerializableExtra("fromTag");
  }
}
