/*
 * Copies the "channelId" Intent extra into a MsgListActivity passed to inject. The field keeps its
 * current value when the extra is absent.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.appmsg.ui.activity.MsgListActivity substitute = (com.garrolin.appmsg.ui.activity.MsgListActivity)target;
    // getIntExtra falls back to the field's current value, so a default set in a subclass
    // constructor, such as 4 in MsgYYActivity, survives when no extra is sent.
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
  }
}
