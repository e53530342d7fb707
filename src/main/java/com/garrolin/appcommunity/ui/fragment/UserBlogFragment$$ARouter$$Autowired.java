/*
 * Copies the user id route argument into a UserBlogFragment when the router injects it, reading
 * the value from the fragment's argument bundle.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserBlogFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserBlogFragment substitute = (UserBlogFragment)target;
        // getInt gives 0 if the "userId" key is absent, and a fragment with no arguments bundle
        // makes this line throw.
        substitute.userId = substitute.getArguments().getInt("userId");
    }
}
