/*
 * RxJava retryWhen handler that waits before each resubscription, with a delay that grows linearly
 * with the attempt number, and passes the error downstream once maxRetries is used up unless
 * maxRetries is INFINITE_RETRY.
 */
package com.garrolin.rb.libbase.utils.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 异常重试类
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    public static final int INFINITE_RETRY = -1;
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Never reset, so one instance reused across subscriptions counts their attempts together.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries) {
        this(maxRetries, 3000);
    }

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap((Function<Throwable, Observable<?>>) throwable -> {
            // Example with the default 3000 ms: the third failure waits 9000 ms; with maxRetries 0
            // the first error is emitted at once.
            if (++retryCount <= maxRetries || maxRetries == INFINITE_RETRY)
                return Observable.timer(retryCount * retryDelayMillis, TimeUnit.MILLISECONDS);
            return Observable.error(throwable);
        });
    }
}
