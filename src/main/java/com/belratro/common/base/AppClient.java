/*
 * Lazily builds one shared Retrofit instance for the app server, with a Gson converter using a
 * fixed date pattern and an RxJava2 call adapter. Its OkHttp client has 40-second timeouts and an
 * interceptor that adds authorization and language headers. The client is passed through
 * `RetrofitUrlManager` so request URLs can be changed at runtime. `getAppRetrofit` is the entry
 * point and builds the client inside its locked first call.
 */
package com.belratro.common.base;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.GsonBuilder;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemConfigUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClient {
    private static Retrofit mAppRetrofit;

    private AppClient() {
    }

    /**
     * The first call builds the instance inside a lock on the class; the base URL is read from
     * `BaseConstants` only during that build.
     */
    public static Retrofit getAppRetrofit() {
        if (mAppRetrofit == null) {
            synchronized (AppClient.class) {
                if (mAppRetrofit == null) {
                    mAppRetrofit = new Retrofit.Builder()
                            .baseUrl(BaseConstants.getAppServerUrl())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .create()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }

        return mAppRetrofit;

    }

    /**
     * Seconds; applied to connect, write and read alike.
     */
    private static final int DEFAULT_TIMEOUT = 40;

    private static OkHttpClient okHttpClient;

    /**
     * Cached after the first build; its only caller is the synchronized block in `getAppRetrofit`.
     */
    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置超时
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            //token 请求头
            builder.addNetworkInterceptor(new TokenHeaderInterceptor());
            // `with(builder)` installs `RetrofitUrlManager`'s hook so it can rewrite request URLs
            // before they are sent.
            okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();
        }
        return okHttpClient;
    }


    private static class TokenHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = MmkvLoginScopeUtil.getToken();
            Request.Builder builder = chain.request().newBuilder();
            // `header` replaces any existing `Authorization` value, but `addHeader` below appends,
            // so a request already carrying `lang` gets a second one.
            if (!StringUtils.isTrimEmpty(token)) {
                builder.header("Authorization", token);
            }
            builder.addHeader("lang", SystemConfigUtil.getLanguage());
            return chain.proceed(builder.build());
        }
    }

}
