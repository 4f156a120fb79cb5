package channel;

import java.util.concurrent.Callable;

import app.callback.PipelineBuilder;
import app.callback.SearchCallable;
import app.model.Movie;

/** Loads a page of a channel section (the first for an empty page token), as a Summary: its songs and the next token. */
public final class ChannelTask implements Callable<Object> {
    public final String query;
    public final Movie config;

    public ChannelTask(String query, Movie config) {
        this.query = query;
        this.config = config;
    }

    @Override
    public Object call() throws Exception {
        return new SearchCallable(query, config.thumbnail, config.author, PipelineBuilder.decodedLabel).call();
    }
}
