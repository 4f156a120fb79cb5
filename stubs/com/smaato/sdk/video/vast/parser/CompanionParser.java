// Stand-in for com.smaato.sdk.video.vast.parser.CompanionParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class CompanionParser {
    public static void Ꮻ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ຎ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ಪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ჟ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ੲ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void onParseError(com.smaato.sdk.video.vast.parser.ParseError p0) {
    }
    public static void જ(com.smaato.sdk.video.vast.parser.RegistryXmlParser p0, java.util.List p1, java.util.List p2, java.util.List p3, java.util.List p4, com.smaato.sdk.video.vast.model.Companion.Builder p5, java.util.List p6, java.lang.String p7) {
    }
    public static void భ(com.smaato.sdk.video.vast.model.Companion.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ဪ(com.smaato.sdk.video.vast.model.Companion.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
