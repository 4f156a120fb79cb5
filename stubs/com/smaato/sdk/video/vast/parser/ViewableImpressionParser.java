// Stand-in for com.smaato.sdk.video.vast.parser.ViewableImpressionParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class ViewableImpressionParser {
    public static void ಪ(com.smaato.sdk.video.vast.parser.RegistryXmlParser p0, java.util.List p1, java.util.List p2, java.util.List p3, java.util.List p4, java.lang.String p5) {
    }
    public static void জ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void Ꮻ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ဪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void భ(java.util.List p0, java.lang.Exception p1) {
    }
}
