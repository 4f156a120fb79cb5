package source;

import android.content.Context;

import java.util.concurrent.Callable;

import app.callback.FetchTask;
import app.db.binding.DataRepository;

/**
 * A section of the online home, loaded from the catalogue as a Movie: kind 1 is the feed at the top, kind 0 the top
 * songs of the user's country.
 */
public final class RequestSource implements Callable<Object> {
    public static final String FEED_ID = "FEED_ID";
    // FetchTask's type that loads one section (a Movie) by its id
    public static final int TYPE_SECTION = 2;

    public final Context context;
    public final int kind;

    public RequestSource(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        String id = kind == 1 ? FEED_ID : DataRepository.getInstance().getCountry2();
        return new FetchTask(id, TYPE_SECTION).call();
    }
}
