/*
 * Copies the rankCode, countType and classifyId string extras from the launch intent into a
 * RankActivity passed in as Object. Any extra that is absent leaves its field null, which
 * RankActivity treats as "no preselection".
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.apphome.ui.activity.RankActivity substitute = (com.garrolin.apphome.ui.activity.RankActivity)target;
    substitute.rankCode = substitute.getIntent().getStringExtra("rankCode");
    substitute.countType = substitute.getIntent().getStringExtra("countType");
    substitute.classifyId = substitute.getIntent().getStringExtra("classifyId");
  }
}
