/*
 * Abstract holder of a placement name and a parameter map, prefilled with bidfloor "0",
 * bidfloorcur "USD" and knMediationType "0".
 */
package app.request;

import java.util.HashMap;

public abstract class RequestParams {

    public final HashMap params = new HashMap();

    public final String placement;

    public RequestParams(String placement) {
        this.placement = placement;

        this.params.put("bidfloor", "0");
        this.params.put("bidfloorcur", "USD");
        this.params.put("knMediationType", "0");
    }

}
