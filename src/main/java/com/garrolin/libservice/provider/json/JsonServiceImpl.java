/*
 * ARouter's serialization service, found by the path "/service/json". It is used when routes carry
 * objects. Each method delegates to GsonUtil, so an object sent and read back takes the same JSON
 * form.
 */
package com.garrolin.libservice.provider.json;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.garrolin.libbase.util.gson.GsonUtil;

import java.lang.reflect.Type;

/**
 * 路由传递对象时的序列化
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return GsonUtil.fromJsonString(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GsonUtil.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a Type, so that generic targets such as a parameterised List keep their element
        // type.
        return GsonUtil.fromJsonStringType(input, clazz);
    }

    /**
     * Empty, because GsonUtil needs no context.
     */
    @Override
    public void init(Context context) {

    }
}
