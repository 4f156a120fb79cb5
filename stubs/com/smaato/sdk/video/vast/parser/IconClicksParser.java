// Stand-in for com.smaato.sdk.video.vast.parser.IconClicksParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class IconClicksParser {
    public static void ဪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void Ꮻ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void জ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
