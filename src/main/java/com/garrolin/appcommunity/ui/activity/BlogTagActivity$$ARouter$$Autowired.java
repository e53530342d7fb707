/*
 * Runs each time ARouter injects BlogTagActivity. It fetches the serialization service through
 * ARouter, casts the target to BlogTagActivity, and decodes the string extra into the list field.
 */
package com.garrolin.appcommunity.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

/**
 * Fills BlogTagActivity.tags by parsing the "tags" string extra as List<TagItem>. Without a
 * SerializationService the field stays null and only an error is logged.
 */
public class BlogTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlogTagActivity substitute = (BlogTagActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the full generic type List<TagItem> at runtime,
      // so the parser knows the element type and not just a raw List.
      substitute.tags = serializationService.parseObject(substitute.getIntent().getStringExtra("tags"), new TypeWrapper<List<TagItem>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'tags' in class 'BlogTagActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
