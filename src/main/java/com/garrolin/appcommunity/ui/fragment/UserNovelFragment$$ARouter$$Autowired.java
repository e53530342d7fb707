/*
 * Copies the author id route argument into a UserNovelFragment when the router injects it, reading
 * the value from the fragment's argument bundle.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserNovelFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserNovelFragment substitute = (UserNovelFragment)target;
        // Unlike the user fragments, the id is read as a String, and getString yields null when
        // the "authorId" key is missing.
        substitute.authorId = substitute.getArguments().getString("authorId");
    }
}
