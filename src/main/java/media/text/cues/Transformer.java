package media.text.cues;

import playlist.PlaylistFragment;

import resource.Resource;

public interface Transformer {
    Resource transform(Resource input, PlaylistFragment request);
}
