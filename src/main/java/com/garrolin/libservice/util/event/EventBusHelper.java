package com.garrolin.libservice.util.event;

import com.garrolin.libbase.holder.TaggedValue;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object obj) {
        EventBus.f().A(obj);
    }

    public static void post(Object object) {
        EventBus.f().v(object);
    }

    /**
     * Sticky posts accept only a TaggedValue, while post takes any object.
     */
    public static void postSticky(TaggedValue taggedValue) {
        EventBus.f().q(taggedValue);
    }

}
