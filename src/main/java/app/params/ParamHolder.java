/*
 * Pairs a fixed string key with a parameter map that can be replaced after construction.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public final class ParamHolder {
    public final String key;
    public Map params;

    public ParamHolder(String key, HashMap params) {
        this.key = key;
        this.params = params;
    }
}
