/*
 * Abstract request base that keeps the RequestData it was created with.
 */
package app.request;

import app.data.RequestData;

public abstract class BaseRequest {

    public final RequestData data;

    public BaseRequest(RequestData data) {
        this.data = data;
    }

}
