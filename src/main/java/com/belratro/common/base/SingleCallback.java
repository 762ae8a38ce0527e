/*
 * Observer base with empty onSubscribe and onComplete, leaving onNext and onError to subclasses.
 */
package com.belratro.common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只关心结果与异常的订阅回调
 */
public abstract class SingleCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
