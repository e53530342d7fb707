/*
 * Fills a SearchRecFragment's region and regionName fields from its arguments bundle, under the
 * keys "region" and "region_name". The target must have arguments set, since getArguments() is
 * read with no null check.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchRecFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchRecFragment substitute = (SearchRecFragment)target;
    // A missing "region" key gives 0 from getInt, and a missing "region_name" gives null.
    substitute.region = substitute.getArguments().getInt("region");
    substitute.regionName = substitute.getArguments().getString("region_name");
  }
}
