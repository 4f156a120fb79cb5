// Stand-in for com.smaato.sdk.video.vast.parser.VerificationParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class VerificationParser {
    public static void ಪ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static void জ(java.util.List p0, java.lang.Exception p1) {
    }
    public static void ੲ(java.util.List p0, java.lang.Exception p1) {
    }
}
