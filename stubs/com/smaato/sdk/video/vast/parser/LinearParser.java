// Stand-in for com.smaato.sdk.video.vast.parser.LinearParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class LinearParser {
    public static void ሲ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void భ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void જ(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ੲ(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ಪ(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void জ(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void ဪ(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
