package app.rx;

import com.bumptech.glide.AppHelpers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.task2.SingleObserver;
import app.util.AppUtils;

/**
 * 성공/오류 이벤트를 Consumer 콜백으로 전달하는 SingleObserver 구현
 */
public final class ConsumerSingleObserver extends AtomicReference implements SingleObserver, Disposable {

    private static final long serialVersionUID = -7012088219455310787L;
    /** 성공 이벤트를 처리할 콜백 함수 */
    public final Consumer onSuccessAction;
    /** 오류 이벤트를 처리할 콜백 함수 */
    public final Consumer onErrorAction;

    /**
     * 기본 생성자 - 기본 성공/오류 액션으로 초기화합니다
     */
    public ConsumerSingleObserver() {
        super();
        this.onSuccessAction = Functions.emptyConsumer();
        this.onErrorAction = Functions.ERROR_CONSUMER;
    }

    /**
     * 오류 발생 시 호출되는 메서드
     * @param throwable 발생한 오류
     */
    @Override
    public final void onError(Throwable throwable) {
        lazySet(DisposableHelper.DISPOSED);

        try {
            onErrorAction.accept(throwable);
        } catch (Throwable ex) {
            AppUtils.rethrowIfFatal(ex);
            AppHelpers.onUnhandledError(new CompositeException(throwable, ex));
        }
    }

    /**
     * 성공 시 호출되는 메서드
     * @param item 성공한 아이템
     */
    @Override
    public final void onSuccess(Object item) {
        lazySet(DisposableHelper.DISPOSED);

        try {
            onSuccessAction.accept(item);
        } catch (Throwable ex) {
            AppUtils.rethrowIfFatal(ex);
            AppHelpers.onUnhandledError(ex);
        }
    }

    /**
     * 구독 시작 시 호출되는 메서드
     * @param d 구독 상태를 나타내는 Disposable 객체
     */
    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    /**
     * 구독 해제 메서드 - AdUnitLoader 인터페이스 구현
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

}
