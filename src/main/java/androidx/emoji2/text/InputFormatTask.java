/*
 * Holds a format change until it runs, possibly on another thread, and then passes its kind,
 * format and evaluation to the owner's emitter.
 */
package androidx.emoji2.text;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener a new input format. */
public final class InputFormatTask implements Runnable {
    public final DispatchHolder owner;
    public final app.media.text.CaptionInfo format;
    public final androidx.media3.exoplayer.DecoderReuseEvaluation evaluation;
    public final int kind;

    public InputFormatTask(DispatchHolder owner, app.media.text.CaptionInfo format, androidx.media3.exoplayer.DecoderReuseEvaluation evaluation, int kind) {
        this.owner = owner;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, format, evaluation);
    }
}
