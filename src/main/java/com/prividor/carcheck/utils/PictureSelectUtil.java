/*
 * Opens the gallery for one image, or the camera for a photo, through PictureSelector, and can
 * crop the result to an aspect ratio before the caller sees it. The crop variants wrap the
 * caller's listener in CropResultListener. It replaces each picked file with a centre-cropped JPEG
 * in the cache directory and marks the item as cut, so LocalMediaUtils.getLocalPath then returns
 * the cropped file. GlideEngine loads the gallery's images.
 */
package com.prividor.carcheck.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择（PictureSelector）：相册单选、拍照，可按比例裁剪（居中裁剪，结果为 LocalMedia 的 cutPath）
 */
public class PictureSelectUtil {

    /**
     * 相册选择单张图片
     */
    public static void chooseImageSingle(Context context, OnResultCallbackListener<LocalMedia> listener) {
        // Single selection with a limit of one pick and the camera tile hidden.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(listener);
    }

    /**
     * 相册选择单张图片，并按 aspectX:aspectY 裁剪
     */
    public static void chooseImageSingleCrop(Context context, int aspectX, int aspectY, OnResultCallbackListener<LocalMedia> listener) {
        chooseImageSingle(context, new CropResultListener(context, aspectX, aspectY, listener));
    }

    /**
     * 拍照
     */
    public static void openCameraImage(Context context, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .forResult(listener);
    }

    /**
     * 拍照，并按 aspectX:aspectY 裁剪
     */
    public static void openCameraImageCrop(Context context, int aspectX, int aspectY, OnResultCallbackListener<LocalMedia> listener) {
        openCameraImage(context, new CropResultListener(context, aspectX, aspectY, listener));
    }

    /**
     * 选择结果按比例居中裁剪后再回调
     */
    private static final class CropResultListener implements OnResultCallbackListener<LocalMedia> {

        private final Context context;
        private final int aspectX;
        private final int aspectY;
        private final OnResultCallbackListener<LocalMedia> listener;

        CropResultListener(Context context, int aspectX, int aspectY, OnResultCallbackListener<LocalMedia> listener) {
            this.context = context;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.listener = listener;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            for (LocalMedia media : result) {
                // Decodes the file from getLocalPath, so an item that is already cut or compressed
                // is cropped from that file; items that fail to decode are passed on unchanged.
                Bitmap source = BitmapFactory.decodeFile(LocalMediaUtils.getLocalPath(media));
                if (source == null) {
                    continue;
                }
                int width = source.getWidth();
                // Starts from the full width and falls back to the full height when the wanted
                // height is too tall; aspectX and aspectY must be non-zero because each is a
                // divisor. A 4000×3000 photo at 1:1 gives 3000×3000 at offset (500, 0), and at
                // 16:9 it gives 4000×2250 at offset (0, 375).
                int height = width * aspectY / aspectX;
                if (height > source.getHeight()) {
                    height = source.getHeight();
                    width = height * aspectX / aspectY;
                }
                Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                        (source.getHeight() - height) / 2, width, height);
                File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                // Only a successful save changes the item; on failure it keeps its earlier paths
                // and flags.
                if (ImageUtils.save(cropped, file, Bitmap.CompressFormat.JPEG)) {
                    media.setCutPath(file.getAbsolutePath());
                    media.setCut(true);
                }
            }
            // The caller gets the whole list, cropped or not, in its original order.
            listener.onResult(result);
        }

        @Override
        public void onCancel() {
            // A cancel passes straight through, with no cropping.
            listener.onCancel();
        }
    }

    /**
     * Glide 图片加载引擎
     */
    private static final class GlideEngine implements ImageEngine {

        /**
         * One shared instance with no state is handed to every gallery request.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers load as bitmaps scaled to a 180 px square and centre-cropped; grid
            // cells use a 200 px square.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing and resuming act on the Glide request manager bound to the given context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
