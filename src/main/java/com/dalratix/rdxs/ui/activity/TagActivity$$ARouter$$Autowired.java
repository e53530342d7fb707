/*
 * Fills TagActivity's firstClassify and firstClassifyName from the launch intent's string extras
 * of the same names. A missing extra leaves the matching field null.
 */
package com.dalratix.rdxs.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TagActivity substitute = (TagActivity)target;
        substitute.firstClassify = substitute.getIntent().getStringExtra("firstClassify");
        substitute.firstClassifyName = substitute.getIntent().getStringExtra("firstClassifyName");

    }
}
