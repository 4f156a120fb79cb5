// Stand-in for com.smaato.sdk.video.vast.parser.ParseResult (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}
