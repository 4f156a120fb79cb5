/*
 * Turns one value from a pipeline into a call on an AdCallback, with kind choosing the cast and
 * the logging. Success kinds cast the value to String, Movie, MetricsRecord, List, Boolean, Tags
 * or Group and pass it to onSuccess. Error kinds cast it to Throwable, call onError and, except
 * for kind 10, log it with Logger2. PersistentKeyCache.createFetchSingle uses kind 0 for errors
 * and kind 1 for results.
 */
package app.store;

import java.util.List;

import app.callback.PipelineBuilder;
import app.core.Logger2;
import app.model.Group;
import app.model.Movie;
import app.model.Tags;

import app.callback.AdCallback;

import app.text.StringDecoder;

import data.records.MetricsRecord;

import functions.Consumer;

public final class SingleResultConsumer implements Consumer {
    // selects what accept does with the value
    public final int kind;
    public final AdCallback callback;

    public SingleResultConsumer(AdCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Several kinds act the same: 1, 21 and 24 for String, 2 and 16 for Movie, 14 and 15 for
        // Boolean, and 6, 8, 11, 13, 19 and 23 for List.
        switch (this.kind) {
            case 0:
                // Unlike the other error kinds, this one logs under the StringDecoder.decode tag
                // instead of Logger2.defaultTag.
                Throwable th = (Throwable) obj;
                Logger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), th);
                this.callback.onError(th);
                return;
            case 1:
                this.callback.onSuccess((String) obj);
                return;
            case 2:
                this.callback.onSuccess((Movie) obj);
                return;
            case 3:
                // Logs before onError. Kinds 5, 7, 9 and 17 call onError first, so if the callback
                // throws there, the log line is skipped.
                Throwable th2 = (Throwable) obj;
                Logger2.errorWithThrowable(Logger2.defaultTag, th2);
                this.callback.onError(th2);
                return;
            case 4:
                this.callback.onSuccess((MetricsRecord) obj);
                return;
            case 5:
                Throwable th3 = (Throwable) obj;
                this.callback.onError(th3);
                Logger2.errorWithThrowable(Logger2.defaultTag, th3);
                return;
            case 6:
                this.callback.onSuccess((List) obj);
                return;
            case 7:
                Throwable th4 = (Throwable) obj;
                this.callback.onError(th4);
                Logger2.errorWithThrowable(Logger2.defaultTag, th4);
                return;
            case 8:
                this.callback.onSuccess((List) obj);
                return;
            case 9:
                Throwable th5 = (Throwable) obj;
                this.callback.onError(th5);
                Logger2.errorWithThrowable(Logger2.defaultTag, th5);
                return;
            case 10:
                // The only error kind that reports without logging.
                this.callback.onError((Throwable) obj);
                return;
            case 11:
                this.callback.onSuccess((List) obj);
                return;
            case 12:
                Throwable th6 = (Throwable) obj;
                Logger2.errorWithThrowable(Logger2.defaultTag, th6);
                this.callback.onError(th6);
                return;
            case 13:
                this.callback.onSuccess((List) obj);
                return;
            case 14:
                this.callback.onSuccess((Boolean) obj);
                return;
            case 15:
                this.callback.onSuccess((Boolean) obj);
                return;
            case 16:
                this.callback.onSuccess((Movie) obj);
                return;
            case 17:
                Throwable th7 = (Throwable) obj;
                this.callback.onError(th7);
                Logger2.errorWithThrowable(Logger2.defaultTag, th7);
                return;
            case 18:
                Throwable th8 = (Throwable) obj;
                Logger2.errorWithThrowable(Logger2.defaultTag, th8);
                this.callback.onError(th8);
                return;
            case 19:
                this.callback.onSuccess((List) obj);
                return;
            case 20:
                Throwable th9 = (Throwable) obj;
                Logger2.errorWithThrowable(Logger2.defaultTag, th9);
                this.callback.onError(th9);
                return;
            case 21:
                this.callback.onSuccess((String) obj);
                return;
            case 22:
                Throwable th10 = (Throwable) obj;
                Logger2.errorWithThrowable(Logger2.defaultTag, th10);
                this.callback.onError(th10);
                return;
            case 23:
                this.callback.onSuccess((List) obj);
                return;
            case 24:
                this.callback.onSuccess((String) obj);
                return;
            case 25:
                // Logs twice. Before onError it writes an error line made of a
                // StringDecoder.decode prefix joined with the throwable's toString. After onError
                // it logs the throwable itself. Kind 27 and default do the same.
                Throwable th11 = (Throwable) obj;
                String label = PipelineBuilder.decodedLabel;
                String tag = Logger2.defaultTag;
                Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + th11);
                this.callback.onError(th11);
                Logger2.errorWithThrowable(tag, th11);
                return;
            case 26:
                // Writes an info line before passing the Tags on. Kind 28 does the same for a
                // Group.
                Tags tags = (Tags) obj;
                String label2 = PipelineBuilder.decodedLabel;
                Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onSuccess(tags);
                return;
            case 27:
                Throwable th12 = (Throwable) obj;
                String label3 = PipelineBuilder.decodedLabel;
                String tag2 = Logger2.defaultTag;
                Logger2.error(tag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + th12);
                this.callback.onError(th12);
                Logger2.errorWithThrowable(tag2, th12);
                return;
            case 28:
                Group group = (Group) obj;
                String label4 = PipelineBuilder.decodedLabel;
                Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onSuccess(group);
                return;
            default:
                // Takes the same three steps as kinds 25 and 27, so any kind above 28, or any
                // negative kind, is handled as an error and must be given a Throwable.
                Throwable th13 = (Throwable) obj;
                String label5 = PipelineBuilder.decodedLabel;
                String tag3 = Logger2.defaultTag;
                Logger2.error(tag3, StringDecoder.decode(new byte[]{}, new byte[]{}) + th13);
                this.callback.onError(th13);
                Logger2.errorWithThrowable(tag3, th13);
                return;
        }
    }
}
