/*
 * Copies the user id route argument into a UserFollowFragment when the router injects it, reading
 * the value from the fragment's argument bundle.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserFollowFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserFollowFragment substitute = (UserFollowFragment)target;
        // The key here is "user_id", not the "userId" used by the blog and shell fragments; a
        // missing key leaves userId at 0.
        substitute.userId = substitute.getArguments().getInt("user_id");
    }
}
