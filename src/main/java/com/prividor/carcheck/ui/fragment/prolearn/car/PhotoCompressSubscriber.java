package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * Compresses the photo at the given path and emits the compressed file's path.
 * The original file is deleted when the compressed file is a different one.
 */
public final class PhotoCompressSubscriber implements ObservableOnSubscribe {

    public final OeFindFragment source;
    public final String path;

    public PhotoCompressSubscriber(OeFindFragment source, String path) {
        this.source = source;
        this.path = path;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // get() compresses synchronously, so subscribe on a background scheduler. ignoreBy(100)
        // leaves files under 100 KB as they are. One path is loaded, hence get(0).
        File bitmapFile = (File) Luban.with(source.mContext).load(path).ignoreBy(100).get().get(0);
        // A file left uncompressed keeps its own path, and deleting it would lose the only copy.
        if (!path.equals(bitmapFile.getAbsolutePath())) {
            FileUtils.delete(path);
        }
        Timber.d("照片压缩后大小：%s", Long.valueOf(bitmapFile.length()));
        Timber.d("照片 压缩完成1：%s", bitmapFile.getAbsolutePath());
        emitter.onNext(bitmapFile.getAbsolutePath());
    }


}
