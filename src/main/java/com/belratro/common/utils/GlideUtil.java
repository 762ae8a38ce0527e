/*
 * Glide image loading helpers that first normalise string sources through getUrl. getUrl leaves
 * absolute URLs, data URIs and existing local file paths as given, and prefixes other paths with
 * the dynamic server base URL. The load methods differ only in the Glide options they apply:
 * center crop, circle crop, and placeholder and error images. Each request is tied to the given
 * context.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载
 */
public class GlideUtil {

    private GlideUtil() {
    }

    /**
     * 完整地址：网络地址与本地文件原样返回，服务器相对路径补上服务器地址
     */
    public static String getUrl(String url) {
        // Null or empty input is returned as is; File.exists touches the file system on every
        // call.
        if (url == null || url.isEmpty() || url.contains("://") || url.startsWith("data:") || new File(url).exists()) {
            return url;
        }
        // Exactly one slash joins base and path: "img/a.png" and "/img/a.png" both become base +
        // "/img/a.png".
        return SystemConfigUtil.getDynamicBaseUrl() + (url.startsWith("/") ? url : "/" + url);
    }

    private static Object getModel(Object model) {
        // Only strings are rewritten; other model types go to Glide untouched.
        return model instanceof String ? getUrl((String) model) : model;
    }

    public static void loadImageView(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(getModel(model)).into(imageView);
    }

    public static void loadImageView(Context context, Object model, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(getModel(model)).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 居中裁剪
     */
    public static void loadImageViewCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).centerCrop().into(imageView);
    }

    /**
     * 居中裁剪，带占位图
     */
    public static void loadImageViewCrop(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(getUrl(url)).centerCrop().placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 圆形裁剪
     */
    public static void loadImageViewCircleCrop(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(getUrl(url)).circleCrop().placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 加载中显示占位图，失败显示错误图
     */
    public static void loadImageViewLoding(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(getUrl(url)).placeholder(placeholder).error(error).into(imageView);
    }
}
