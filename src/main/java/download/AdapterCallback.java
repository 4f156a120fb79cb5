package download;

import java.util.List;

import app.base.BaseListAdapter;
import app.callback.AdCallback;
import app.core.Logger2;

/**
 * Fills a list with loaded rows (kind 2: the search suggestions while typing); a failed load is
 * logged and the list stays as it is.
 */
public final class AdapterCallback implements AdCallback {
    public final BaseListAdapter adapter;
    public final int kind;

    public AdapterCallback(BaseListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        adapter.setItems((List) result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
    }
}
