// Stand-in for com.smaato.sdk.video.vast.parser.ArrayXmlClassParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class ArrayXmlClassParser {
    public static void ಪ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
}
