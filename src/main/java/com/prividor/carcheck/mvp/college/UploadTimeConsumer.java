package com.prividor.carcheck.mvp.college;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.functions.Consumer;

/**
 * Uploads the watch time on each interval tick while the network is connected.
 */
public final class UploadTimeConsumer implements Consumer {
    public final VideoDetailsPresenter presenter;

    public UploadTimeConsumer(VideoDetailsPresenter videoDetailsPresenter) {
        this.presenter = videoDetailsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Ticks while offline are skipped entirely, so those five seconds are never added to the
        // accumulated watch time.
        if (NetworkUtils.isConnected()) {
            this.presenter.uploadTime(false, 0L);
        }
    }
}
