/*
 * An RxJava observer that hands a request's outcome back to a view it holds only weakly, turning
 * either the emitted model's result code or a thrown error into calls to `onSuccess` or
 * `onFailure(code, message)` for subclasses. `onNext` reads the `BaseModel` result code. `onError`
 * maps exception types and HTTP statuses to app codes and messages, and replaces them with a
 * no-network code when the device is offline. Authentication failures finish all activities, clear
 * the stored token and login flag, and start an intent whose action and category are built from
 * the package name. Each result is delivered only while the view exists and is not finishing; the
 * callback then unregisters itself and drops the reference.
 */
package com.belratro.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonSyntaxException;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import io.reactivex.observers.DefaultObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiCallback<M> extends DefaultObserver<M> {
    /**
     * Weak so a pending request does not keep the view alive; it is nulled after the first
     * delivered result, so any later callback finds null and does nothing.
     */
    protected WeakReference<BaseView> backView;

    public ApiCallback(BaseView view) {
        backView = new WeakReference<>(view);
    }

    /**
     * Disposes the upstream subscription, so no further `onNext`, `onError` or `onComplete`
     * reaches this observer.
     */
    public void cancelRequest() {
        this.cancel();
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onStart() {

    }

    @Override
    public void onComplete() {
        // After `onNext` has delivered, `backView` is already null, so this only unregisters when
        // no item was handled.
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onError(Throwable e) {
        e.printStackTrace();
        int code;
        String message;
        if (e instanceof AuthException) {
            message = "登录失效";
            code = -8;
            ActivityUtils.finishAllActivities();
            MmkvLoginScopeUtil.setToken("");
            MmkvLoginScopeUtil.setIsLogin(false);
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
            intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
            ActivityUtils.startActivity(intent);
        } else if (e instanceof BaseException) {
            //服务器返回的错误
            message = e.getMessage();
            code = ((BaseException) e).code;
            // A server-reported 401 runs the same logout sequence as `AuthException` but reports
            // code 888 instead of -8.
            if (code == 401) {
                ActivityUtils.finishAllActivities();
                MmkvLoginScopeUtil.setToken("");
                MmkvLoginScopeUtil.setIsLogin(false);
                Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                ActivityUtils.startActivity(intent);
                code = 888;
            }
        } else {
            //非服务器返回的错误，重新定义一套错误码，用于显示给用户
            if (e instanceof HttpException) {
                // Worked cases: 503 gives 801; 404 matches none of the earlier tests and falls to
                // the last branch, 801 with a different message; 401 logs out with -8.
                int httpCode = ((HttpException) e).code();
                if (httpCode == 401) {
                    message = "登录失效";
                    code = -8;
                    ActivityUtils.finishAllActivities();
                    MmkvLoginScopeUtil.setToken("");
                    MmkvLoginScopeUtil.setIsLogin(false);
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                    intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                    ActivityUtils.startActivity(intent);
                } else if (httpCode >= 500 && httpCode < 600) {
                    message = "服务器异常";
                    code = 801;
                } else if (httpCode < 400 || httpCode >= 500) {
                    message = "网络不给力";
                    code = 803;
                } else {
                    message = "无法连接到服务器";
                    code = 801;
                }
            } else if (e instanceof UnknownHostException) {
                message = "网络不给力";
                code = 803;
            } else if (e instanceof SocketTimeoutException) {
                message = "连接超时";
                code = 804;
            } else if (e instanceof ConnectException) {
                message = "连接服务器失败";
                code = 805;
            } else if (e instanceof IllegalStateException || e instanceof JsonSyntaxException) {
                message = "解析错误";
                code = 806;
            } else if (e instanceof IOException) {
                message = "无法连接到网络";
                code = 807;
            } else {
                message = "连接失败";
                code = 888;
            }
        }
        // Runs after the mapping, so offline every error reports 801 with this message; any logout
        // side effects above have already happened.
        if (!NetworkUtils.isConnected()) {
            //无网络时统一提示
            message = "无法连接到网络";
            code = 801;
        }
        int finalResultCode = code;
        String finalResultMsg = message;

        // If the view is gone or finishing, the error is only printed and `onFailure` is never
        // called.
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            onFailure(finalResultCode, finalResultMsg);
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    @Override
    public void onNext(M data) {
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            // Every emitted item is cast to `BaseModel`; a result code of 0 is the only success
            // case.
            BaseModel result = (BaseModel) data;
            if (result.getResultCode() == 0) {
                onSuccess(data);
            } else if (result.getResultCode() == 401 || result.getResultCode() == -8) {
                onFailure(-8, "登录失效");
                // Skips the logout restart when the top activity's simple class name contains
                // "LoginActivity"; `onFailure(-8, ...)` has still been called first.
                if (ActivityUtils.getTopActivity() == null || !ActivityUtils.getTopActivity().getClass().getSimpleName().contains("LoginActivity")) {
                    ActivityUtils.finishAllActivities();
                    MmkvLoginScopeUtil.setToken("");
                    MmkvLoginScopeUtil.setIsLogin(false);
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                    intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                    ActivityUtils.startActivity(intent);
                }
            } else {
                onFailure(result.getResultCode(), result.getResultInfo());
            }
            // The reference is cleared after dispatch, so the `onComplete` that follows finds null
            // and skips its own unregister.
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    /**
     * Default does nothing; subclasses override it to receive data whose result code was 0.
     */
    public void onSuccess(M data) {

    }

    /**
     * Receives either the server's own code and `resultInfo`, or the -8, 80x and 888 codes mapped
     * in `onError`.
     */
    public void onFailure(int code, String msg) {
    }
}
