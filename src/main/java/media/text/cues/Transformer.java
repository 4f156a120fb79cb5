/*
 * Converts a Glide Resource into another resource using the given Options.
 */
package media.text.cues;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource input, Options request);
}
