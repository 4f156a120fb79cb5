// Stand-in for com.smaato.sdk.video.vast.parser.RegistryXmlParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class RegistryXmlParser {
    public static Object জ(String value) {
        return value;
    }
    public static Object ဪ(String value) {
        return value;
    }
}
