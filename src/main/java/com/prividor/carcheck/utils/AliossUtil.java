/*
 * Uploads and links images in an OSS bucket. createOssClient builds a fresh client on every call
 * and reads the endpoint from the dynamic base URL each time, so a changed server setting applies
 * to the next call. createPhoneImagePath makes the object key to upload under, and
 * getEndPointFileUrl turns a stored "/key" path back into a URL in the same bucket.
 */
package com.prividor.carcheck.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.UUID;

/**
 * 阿里云 OSS 上传工具类：端点为当前服务器地址（设置中的 dynamicBaseUrl），存储空间为 wtcar
 */
public class AliossUtil {

    /** 存储空间 */
    public static final String BUCKET_NAME = "wtcar";
    /** 上传目录 */
    private static final String IMAGE_DIR = "carcheck/image/";

    /**
     * Passed verbatim to the plain-text credential provider each time a client is built.
     */
    private static final String ACCESS_KEY_ID = "OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "OSS_ACCESS_KEY_SECRET";

    /**
     * OSS 端点
     */
    public static String getEndPoint() {
        return SystemConfigUtil.getDynamicBaseUrl();
    }

    /**
     * 创建 OSS 客户端
     */
    public static OSS createOssClient() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts are 15 000 ms each, and a failed request is retried at
        // most twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        return new OSSClient(Utils.getApp(), getEndPoint(), credentialProvider, conf);
    }

    /**
     * 手机图片的上传路径（对象名）：carcheck/image/日期/随机名.后缀
     */
    public static String createPhoneImagePath(String localPath) {
        String extension = FileUtils.getFileExtension(localPath);
        // The key has the shape carcheck/image/<yyyyMMdd>/<32 hex chars>[.ext]: the UUID loses its
        // four dashes, and a path without an extension gets no trailing dot.
        return IMAGE_DIR + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (extension.isEmpty() ? "" : "." + extension);
    }

    /**
     * 上传后返回的文件路径（/对象名）转为可访问的地址
     */
    public static String getEndPointFileUrl(String path) {
        // Strips one leading slash, so "/carcheck/image/x.jpg" becomes the key
        // "carcheck/image/x.jpg".
        String objectKey = path.startsWith("/") ? path.substring(1) : path;
        return createOssClient().presignPublicObjectURL(BUCKET_NAME, objectKey);
    }
}
