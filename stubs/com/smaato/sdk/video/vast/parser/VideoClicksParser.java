// Stand-in for com.smaato.sdk.video.vast.parser.VideoClicksParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class VideoClicksParser {
    public static void ಪ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void Ꮻ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void భ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void জ(com.smaato.sdk.video.vast.parser.RegistryXmlParser p0, com.smaato.sdk.video.vast.model.VideoClicks.Builder p1, java.util.List p2, java.util.List p3, java.util.List p4, java.lang.String p5) {
    }
}
