/*
 * Picks the adapter's signals collector by constructor: mode 2 wraps a Reader over a device-id
 * Source in a Wrapper, other modes wrap a Decoder over that Source in a Handler, and the log-only
 * constructor feeds a Pool of 3 to an AdUnitLoader. delegate keeps the object each collector
 * wraps.
 */
package app.bridge;

import com.unity3d.scar.adapter.common.ScarErrorHandler;
import com.unity3d.scar.adapter.common.ScarAdapterBase;

import pool.Pool;

import ads.query.AdUnitLoader;

import handler.Handler;
import decoder.Decoder;
import source.Source;
import wrapper.Wrapper;
import reader.Reader;

public final class AdapterWrapper extends ScarAdapterBase {
    public final int mode;
    public final Object delegate;

    public AdapterWrapper(ScarErrorHandler log, String deviceId, int mode) {
        super(log);
        this.mode = mode;
        if (mode != 2) {
            this.delegate = new Decoder(new Source(deviceId));
            this.signalsCollector = new Handler((Decoder) delegate);
        } else {
            this.delegate = new Reader(new Source(deviceId));
            this.signalsCollector = new Wrapper((Reader) delegate);
        }
    }

    public AdapterWrapper(ScarErrorHandler log) {
        super(log);
        this.mode = 0;
        this.delegate = new Pool(3);
        this.signalsCollector = new AdUnitLoader((Pool) delegate);
    }
}
