package source;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.Callable;

import app.callback.FetchTask;
import app.db.binding.DataRepository;
import app.model.ChartType;
import app.model.Content;
import app.model.Movie;

/**
 * A section of the online home, loaded from the catalogue as a Movie, for the user's country: kind 1 the charts that
 * the top entry shows (a tap opens each as a chart playlist), kind 0 the country's top songs.
 */
public final class RequestSource implements Callable<Object> {
    /** Catalogue ids, followed by the country: the list of charts, and the country's chart. */
    public static final String CHARTS_ID = "charts-";
    public static final String CHART_ID = "chart-";
    // FetchTask's type that loads one section (a Movie) by its id
    public static final int TYPE_SECTION = 2;
    // the playlist type that a chart opens as (PlaylistFragment, ParcelData.width)
    public static final int CHART_PLAYLIST = 6;

    public final Context context;
    public final int kind;

    public RequestSource(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        String country = DataRepository.getInstance().getCountry2().toLowerCase(Locale.ROOT);
        Movie movie = (Movie) new FetchTask((kind == 1 ? CHARTS_ID : CHART_ID) + country, TYPE_SECTION).call();
        // a section shows its link as its title; the top songs keep their place below the charts
        movie.link = movie.title;
        if (kind == 0) {
            movie.status = ChartType.PINNED;
        }
        if (kind == 1 && movie.items != null) {
            for (Content chart : movie.items) {
                chart.sortIndex = CHART_PLAYLIST;
            }
        }
        return movie;
    }
}
