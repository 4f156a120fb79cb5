// Stand-in for com.smaato.sdk.video.vast.parser.MediaFileParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class MediaFileParser {
    public static void জ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void onParseError(com.smaato.sdk.video.vast.parser.ParseError p0) {
    }
    public static void onAttributeParseError(com.smaato.sdk.video.vast.parser.ParseError p0) {
    }
    public static void onValueParseError(com.smaato.sdk.video.vast.parser.ParseError p0) {
    }
    public static Object ಪ(String value) {
        return value;
    }
}
