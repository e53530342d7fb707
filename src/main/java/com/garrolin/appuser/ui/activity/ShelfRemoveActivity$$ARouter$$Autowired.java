/*
 * Fills ShelfRemoveActivity.targetIndex from the "index" intent extra when ARouter injects the
 * activity. Without the extra, the field keeps its default of -1, which the activity reads as no
 * book to preselect.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShelfRemoveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShelfRemoveActivity substitute = (ShelfRemoveActivity)target;
    substitute.targetIndex = substitute.getIntent().getIntExtra("index", substitute.targetIndex);
  }
}
