package com.galtevia.commonlibrary.http;

import com.galtevia.commonlibrary.base.BaseResponse;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /** Status code of a successful answer. */
    public static final int SUCCESS = 200;

    /**
     * Passes an answer on when its code is 200; any other code becomes ApiException(code, msg).
     * Transport and parse errors go through RxExceptionUtil, an ApiException passes unchanged.
     */
    public static <T extends BaseResponse> FlowableTransformer<T, T> handleMyResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T bean) throws Exception {
                        if (bean.getCode() == SUCCESS) {
                            return Flowable.just(bean);
                        }
                        return Flowable.error(new ApiException(bean.getCode(), bean.getMsg()));
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            return Flowable.error(throwable);
                        }
                        return Flowable.error(RxExceptionUtil.handleException(throwable));
                    }
                });
            }
        };
    }

    /**
     * Work on the io thread, results on the main thread (the callbacks touch views).
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
