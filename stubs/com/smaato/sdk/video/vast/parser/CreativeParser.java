// Stand-in for com.smaato.sdk.video.vast.parser.CreativeParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class CreativeParser {
    public static void ಪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void భ(com.smaato.sdk.video.vast.model.Creative.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void Ꮻ(com.smaato.sdk.video.vast.model.Creative.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void জ(com.smaato.sdk.video.vast.model.Creative.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
