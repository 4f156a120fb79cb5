// Stand-in for com.smaato.sdk.video.vast.parser.ExtensionParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class ExtensionParser {
    public static void জ(java.util.List p0, java.lang.Exception p1) {
    }
}
