// Stand-in for com.smaato.sdk.video.vast.parser.StaticResourceParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class StaticResourceParser {
    public static void জ(java.util.List p0, java.lang.Exception p1) {
    }
    public static Object ಪ(String value) {
        return value;
    }
}
