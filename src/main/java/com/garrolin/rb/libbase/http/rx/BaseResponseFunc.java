package com.garrolin.rb.libbase.http.rx;

import com.garrolin.rb.libbase.exceptions.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * A successful response with a body passes its body on; any other response becomes a
 * ServerException with the HTTP code and message.
 */
public class BaseResponseFunc<V> implements Function<Response<V>, ObservableSource<V>> {
    @Override
    public ObservableSource<V> apply(Response<V> response) {
        if (response.isSuccessful() && response.body() != null) {
            return Observable.just(response.body());
        }
        return Observable.error(new ServerException(response.code(), response.message()));
    }
}
