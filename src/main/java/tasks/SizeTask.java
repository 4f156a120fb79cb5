package tasks;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** Gives one of Rx's shared schedulers: kind 19 the io scheduler, any other kind the single-thread one. */
public final class SizeTask implements Callable<Object> {
    public final int kind;

    public SizeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 19 ? Schedulers.io() : Schedulers.single();
    }
}
