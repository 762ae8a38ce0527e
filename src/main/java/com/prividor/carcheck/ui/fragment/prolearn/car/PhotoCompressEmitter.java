/*
 * Compresses one photo with Luban when subscribed and emits the absolute path of the compressed
 * file once through the emitter. If Luban wrote a new file, the source photo is deleted so only
 * the compressed copy stays on disk.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import top.zibin.luban.Luban;

public final class PhotoCompressEmitter implements ObservableOnSubscribe{

    public final VinSearchFragment fragment;
    public final String filePath;

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException{
        String path = this.filePath;
        File output;
        output = Luban.with(fragment.mContext)
                .load(path)
                .ignoreBy(100)
                .get().get(0);
        // Deleting only when the paths differ keeps an uncompressed small photo from removing the
        // only copy of the image.
        if (!path.equals(output.getAbsolutePath())) {
            if (FileUtils.delete(path)) {
                Timber.e("照片删除成功");
            } else {
                Timber.e("照片删除失败");
            }
        }
        Timber.d("照片压缩后大小：%s", output.length());
        Timber.d("照片 压缩完成1：%s", output.getAbsolutePath());
        emitter.onNext(output.getAbsolutePath());
    }

    PhotoCompressEmitter(VinSearchFragment fragment,String filePath) {

        this.fragment = fragment;
        this.filePath = filePath;
    }
}
