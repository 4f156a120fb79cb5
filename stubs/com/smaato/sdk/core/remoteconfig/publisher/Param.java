// Stand-in for the Smaato SDK's remote config parameter: a name and its value.
package com.smaato.sdk.core.remoteconfig.publisher;

public class Param {
    private final String name;
    public final String value;

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
}
