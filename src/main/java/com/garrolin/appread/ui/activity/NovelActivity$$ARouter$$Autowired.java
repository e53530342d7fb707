/*
 * Fills NovelActivity's novel_id, page_from and title_from fields from the launching intent's
 * string extras when ARouter injects the activity, after looking up the SerializationService. An
 * extra that is absent leaves its field null.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NovelActivity substitute = (NovelActivity)target;
        substitute.novelId = substitute.getIntent().getStringExtra("novel_id");
        substitute.pageFrom = substitute.getIntent().getStringExtra("page_from");
        substitute.titleFrom = substitute.getIntent().getStringExtra("title_from");
    }
}
