/*
 * Assembles one pipeline shape around different loading strategies. Each method puts its strategy
 * into an AdLoader registered with RegistrationHolder.registeredType and runs it through a
 * ChannelAdapter on Schedulers.getScheduler(). That is wrapped in two PendingMessageHolder stages
 * and a FinishLogAction with a per-method code. load starts its pipeline at once and hands it to a
 * new PageLoader, while createPipeline and createPipelineFromSource return theirs without starting
 * them. The methods hold no shared state.
 */
package app.callback;

import android.content.Context;

import app.callback.AdCallback;

import app.store.SingleResultConsumer;

import app.task.MultiTaskCallable;

import app.model.Content;

import data.records.ParcelData;

import holders.RegistrationHolder;

import limit.Limiter;

import app.listener.AdListener2;

import app.loader.PageLoader;

import pipeline.AdLoader;
import pipeline.ChannelAdapter;
import stream.PendingMessageHolder;
import pipeline.Pipeline;

import scheduler.android.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

public abstract class PipelineFactory {

    public static void load(Context context, AdCallback callback, int mode) {
        PageLoader callbackMapper = new PageLoader(0);
        // The context and mode are passed unchanged to MusicLoader, which serves as the loading
        // strategy.
        MusicLoader strategy = new MusicLoader(context, mode);
        // start() runs before add, so the PageLoader receives a pipeline that is already running.
        // The SingleResultConsumer with code 22 is the third argument of the inner holder, and the
        // one with code 23 is the second argument of the outer holder.
        callbackMapper.add(new Pipeline(
                new PendingMessageHolder(
                        new PendingMessageHolder(
                                new ChannelAdapter(
                                        new AdLoader(strategy)
                                                .register(RegistrationHolder.registeredType),
                                        Schedulers.getScheduler(),
                                        0),
                                Functions.emptyConsumer(), new SingleResultConsumer(callback, 22)),
                        new SingleResultConsumer(callback, 23),
                        Functions.emptyConsumer()),
                new com.applovin.impl.sdk.ad.FinishLogAction(5))
                .start());
    }

    public static Pipeline createPipeline(Content item, AdListener2 listener) {
        // Unlike the other builders, the inner holder gets a Limiter(3) rather than a callback.
        // Only the outer holder reports to the listener, through a SingleResultConsumer with code
        // 15.
        MultiTaskCallable strategy = new MultiTaskCallable(item, 10);
        return new Pipeline(
                new PendingMessageHolder(
                        new PendingMessageHolder(
                                new ChannelAdapter(
                                        new AdLoader(strategy)
                                                .register(RegistrationHolder.registeredType),
                                        Schedulers.getScheduler(),
                                        0),
                                Functions.emptyConsumer(), new Limiter(3)),
                        new SingleResultConsumer(listener, 15),
                        Functions.emptyConsumer()),
                new com.applovin.impl.sdk.ad.FinishLogAction(2));
    }

    public static Pipeline createPipelineFromSource(ParcelData data, AdCallback callback) {
        // Same shape as load, but it uses a MultiTaskCallable with code 9 over the ParcelData,
        // callback codes 12 and 13, and FinishLogAction(0), and it leaves starting to the caller.
        MultiTaskCallable strategy = new MultiTaskCallable(data, 9);
        return new Pipeline(
                new PendingMessageHolder(
                        new PendingMessageHolder(
                                new ChannelAdapter(
                                        new AdLoader(strategy)
                                                .register(RegistrationHolder.registeredType),
                                        Schedulers.getScheduler(),
                                        0),
                                Functions.emptyConsumer(), new SingleResultConsumer(callback, 12)),
                        new SingleResultConsumer(callback, 13),
                        Functions.emptyConsumer()),
                new com.applovin.impl.sdk.ad.FinishLogAction(0));
    }
}
