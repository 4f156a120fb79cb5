// Stand-in for com.smaato.sdk.video.vast.parser.InLineParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class InLineParser {
    public static void ಪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ჟ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ဃ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ဪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ڻ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ሲ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void Ꮻ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void জ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ੲ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ռ(com.smaato.sdk.video.vast.parser.InLineParser p0, com.smaato.sdk.video.vast.parser.RegistryXmlParser p1, com.smaato.sdk.video.vast.model.InLine.Builder p2, java.util.List p3, java.util.List p4, java.util.List p5, java.util.List p6, java.util.List p7, java.util.List p8, java.lang.String p9) {
    }
    public static void ณ(com.smaato.sdk.video.vast.model.InLine.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ຎ(com.smaato.sdk.video.vast.model.InLine.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void જ(com.smaato.sdk.video.vast.model.InLine.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void భ(com.smaato.sdk.video.vast.model.InLine.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
