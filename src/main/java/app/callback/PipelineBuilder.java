/*
 * Builds asynchronous search pipelines and turns a JSON response into a Content record.
 * buildPipeline wraps a SearchCallable in an AdLoader and schedules it through a ChannelAdapter.
 * It then adds two PendingMessageHolder stages that send results to the same AdCallback through
 * CallbackDispatcher instances with different codes. parseAdMarkup follows fixed paths in a
 * nanojson object, with every key produced by StringDecoder.decode, and copies the values it finds
 * into a Content marked as MUSIC. The two methods share no state, and buildPipeline returns its
 * pipeline without calling start on it.
 */
package app.callback;

import java.util.Iterator;

import app.text.StringDecoder;

import app.json.util.JsonIterators;

import app.model.Content;
import app.model.ItemType;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import pipeline.AdLoader;
import pipeline.ChannelAdapter;
import stream.PendingMessageHolder;
import pipeline.Pipeline;

import holders.RegistrationHolder;

import scheduler.android.Schedulers;

import app.callback.AdCallback;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class PipelineBuilder {

    /**
     * Computed once when the class is initialized, by the same StringDecoder.decode call that
     * produces the JSON keys below.
     */
    public static final String decodedLabel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static Pipeline buildPipeline(String input, String artistId, String query, String anchor, AdCallback callback) {
        // The constructor takes anchor, artistId, query, input, which is not this method's own
        // parameter order, so swapping arguments here changes the request.
        SearchCallable request = new SearchCallable(anchor, artistId, query, input);

        // Stages nest from the inside out. The ChannelAdapter runs the AdLoader, registered with
        // RegistrationHolder.registeredType, on Schedulers.getScheduler(). The inner holder takes
        // the dispatcher with code 13 as its third argument, the outer one takes code 14 as its
        // second, and FinishLogAction(16) is the final stage.
        return new Pipeline(
                new PendingMessageHolder(
                        new PendingMessageHolder(
                                new ChannelAdapter(
                                        new AdLoader(request)
                                                .register(RegistrationHolder.registeredType),
                                        Schedulers.getScheduler(),
                                        0),
                                Functions.emptyConsumer(), new CallbackDispatcher(callback, 13)),
                        new CallbackDispatcher(callback, 14),
                        Functions.emptyConsumer()),
                new com.applovin.impl.sdk.ad.FinishLogAction(16));
    }

    public static Content parseAdMarkup(JsonObject response) {
        // Each chained lookup expects the object or array it names to be present; the title comes
        // from element 0 of an array.
        String id = response.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = response.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonArray tagArray = response.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Takes the last element of the tag array: with 3 entries the index is 2, and an empty
        // array falls back to index 0 instead of -1.
        String artist = tagArray.getObject(tagArray.size() > 0 ? tagArray.size() - 1 : 0)
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        StringBuilder rawBuilder = new StringBuilder();
        JsonObject rawRoot = response.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Concatenates one string field from each object the iterator yields, in order and with no
        // separator; if it yields nothing, the subtitle is empty.
        for (Iterator it = JsonIterators.iterate(new byte[]{}, new byte[]{}, rawRoot);
             it.hasNext(); ) {
            JsonObject item = (JsonObject) it.next();
            rawBuilder.append(item.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        Content result = new Content();
        result.id = id;
        result.title = title;
        result.artist = artist;
        // The kind is set to MUSIC whatever the response contains.
        result.kind = ItemType.MUSIC;
        result.subtitle = rawBuilder.toString();
        return result;
    }
}
