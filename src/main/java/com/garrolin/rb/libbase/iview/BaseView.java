/*
 * View contract for error messages; it also inherits tagged request cancellation from
 * RxDisposeRequest.
 */
package com.garrolin.rb.libbase.iview;

import com.garrolin.rb.libbase.http.rx.RxDisposeRequest;

public interface BaseView extends RxDisposeRequest {

    void onError(String msg);

}
