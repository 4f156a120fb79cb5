// Stand-in for com.smaato.sdk.video.vast.parser.WrapperParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class WrapperParser {
    public static void భ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ੲ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void જ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ሲ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void Ꮻ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ჟ(com.smaato.sdk.video.vast.parser.RegistryXmlParser p0, java.util.List p1, java.util.List p2, com.smaato.sdk.video.vast.model.Wrapper.Builder p3, java.util.List p4, java.lang.String p5) {
    }
    public static void ຎ(com.smaato.sdk.video.vast.model.Wrapper.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ဪ(com.smaato.sdk.video.vast.model.Wrapper.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ಪ(com.smaato.sdk.video.vast.model.Wrapper.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void জ(com.smaato.sdk.video.vast.model.Wrapper.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
