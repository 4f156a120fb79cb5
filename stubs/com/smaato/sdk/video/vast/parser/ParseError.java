// Stand-in for com.smaato.sdk.video.vast.parser.ParseError (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class ParseError {
}
