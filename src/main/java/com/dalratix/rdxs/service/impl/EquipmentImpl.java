/*
 * Device-level startup requests: silent activation, the book pushed on a device's first launch,
 * and the OssConfig settings. Each is forwarded to an EquipmentApi created from the shared
 * RetrofitFactory. None takes arguments, so any device identification has to be added outside
 * these methods.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.community.server.entity.OssConfig;
import com.dalratix.rdxs.service.api.EquipmentApi;
import com.dalratix.rdxs.service.bean.GetSpreadBookBean;
import com.dalratix.rdxs.service.bean.LoginActiveBean;
import com.dalratix.rdxs.service.services.EquipmentService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class EquipmentImpl implements EquipmentService {

    /**
     * 静默注册应用激活
     */
    @Override
    public Observable<Response<LoginActiveBean>> LoginActive() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class)
                .LoginActive();
    }


    /**
     * 设备第一次启动热推的书籍
     */
    @Override
    public Observable<Response<GetSpreadBookBean>> GetSpreadBook() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class)
                .GetSpreadBook();
    }

    /**
     * Returns OssConfig from the community server entity package, unlike the other results, which
     * come from the service bean package.
     */
    @Override
    public Observable<Response<OssConfig>> getOss() {

        return RetrofitFactory.getInstance().create(EquipmentApi.class)
                .getOss();
    }

}
