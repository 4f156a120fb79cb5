/*
 * Captures an InLineParser, a RegistryXmlParser, an InLine.Builder, an error list and five more
 * lists, so that a single String callback can run InLineParser.ռ with all of them. The lists are
 * stored by reference, so changes made through them are seen by whoever passed them in.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class InLineParseConsumer implements Consumer<String> {
  public final InLineParser inLineParser;
  public final RegistryXmlParser registryParser;
  public final InLine.Builder builder;
  public final List errors;
  public final List impressions;
  public final List creatives;
  public final List extensions;
  public final List verifications;
  public final List beacons;

  /**
   * Apart from errors, every list must be an ArrayList, even though the fields are typed as List.
   */
  public InLineParseConsumer(
      InLineParser inLineParser,
      RegistryXmlParser registryParser,
      InLine.Builder builder,
      List errors,
      ArrayList impressions,
      ArrayList creatives,
      ArrayList extensions,
      ArrayList verifications,
      ArrayList beacons) {
    this.inLineParser = inLineParser;
    this.registryParser = registryParser;
    this.builder = builder;
    this.errors = errors;
    this.impressions = impressions;
    this.creatives = creatives;
    this.extensions = extensions;
    this.verifications = verifications;
    this.beacons = beacons;
  }

  @Override
  public final void accept(String param) {
    // The incoming string goes last, after the captured values in field order.
    InLineParser.ռ(
        inLineParser,
        registryParser,
        builder,
        errors,
        impressions,
        creatives,
        extensions,
        verifications,
        beacons,
        param);
  }
}
