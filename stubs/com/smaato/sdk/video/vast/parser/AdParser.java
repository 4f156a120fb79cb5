// Stand-in for com.smaato.sdk.video.vast.parser.AdParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class AdParser {
    public static void onParseError(com.smaato.sdk.video.vast.parser.ParseError p0) {
    }
    public static void Ꮻ(com.smaato.sdk.video.vast.model.Ad.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void భ(com.smaato.sdk.video.vast.model.Ad.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
