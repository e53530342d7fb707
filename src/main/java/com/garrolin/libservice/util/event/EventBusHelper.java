/*
 * Forwards registration, posting and sticky posting to EventBus's default instance, so all callers
 * share one bus; sticky posts accept only a TaggedValue.
 */
package com.garrolin.libservice.util.event;

import com.garrolin.libbase.holder.TaggedValue;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public static void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }

    public static void postSticky(TaggedValue taggedValue) {
        EventBus.getDefault().postSticky(taggedValue);
    }

}
