/*
 * Base fragment that inflates a data binding layout, optionally registers with EventBus, and
 * forwards loading, toast and resource calls to its hosting BaseActivity. onCreateView runs
 * beforeSetView and then builds viewBinding. onViewCreated registers with EventBus when asked and
 * then calls the subclass's initView. Requests added through addCallBack are kept until onDestroy,
 * where each one is cancelled.
 */
package com.belratro.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：数据绑定布局、提示、加载框、页面跳转
 *
 * @param <VB> 页面布局的 Binding
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment implements BaseView {
    public VB viewBinding;
    public BaseActivity mContext;

    private final List<ApiCallback> callBacks = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw a
        // ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        beforeSetView(savedInstanceState);
        // Passes this fragment's class so that BaseActivity.inflateBinding can choose the binding
        // to inflate.
        viewBinding = BaseActivity.inflateBinding(getClass(), inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check prevents a second registration when the view is recreated while
        // the fragment instance lives on; EventBus rejects a duplicate registration with an
        // exception.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
    }

    /**
     * 创建布局之前的处理
     */
    protected void beforeSetView(Bundle savedInstanceState) {
    }

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 是否注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Iterates over a copy so that the list may change while requests are cancelled without a
        // ConcurrentModificationException.
        for (ApiCallback callBack : new ArrayList<>(callBacks)) {
            callBack.cancelRequest();
        }
        // Clearing the list drops the references to the cancelled callbacks.
        callBacks.clear();
        super.onDestroy();
    }

    public BaseActivity getMyActivity() {
        return mContext;
    }

    public boolean isCancelRequestOnClickBack() {
        return mContext.isCancelRequestOnClickBack();
    }

    @Override
    public Context getMContext() {
        return mContext;
    }

    @Override
    public void showLoading(String msg) {
        mContext.showLoading(msg);
    }

    @Override
    public void hide() {
        mContext.hide();
    }

    @Override
    public void showToast(String msg) {
        // Using the application context keeps the toast from holding on to the activity.
        Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(@StringRes int resId) {
        showToast(getStringSource(resId));
    }

    @Override
    public String getStringSource(@StringRes int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * 取字符串资源，页面创建之前（如成员初始化时）也可使用
     */
    public String getStringByResId(@StringRes int resId) {
        return StringUtils.getString(resId);
    }

    @Override
    public boolean isFinish() {
        // Counts as finished once the fragment is detached from its activity, or when the activity
        // itself reports finished.
        return !isAdded() || mContext.isFinish();
    }

    @Override
    public void addCallBack(ApiCallback callBack) {
        callBacks.add(callBack);
    }

    @Override
    public void removeCallBack(ApiCallback callBack) {
        callBacks.remove(callBack);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(mContext, clazz).putExtras(bundle));
    }
}
