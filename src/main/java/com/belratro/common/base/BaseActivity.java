/*
 * Base activity that inflates its layout binding by reflection from the subclass's type argument
 * and wires up an optional title bar. It also provides loading dialog, toast, navigation and
 * result-callback helpers. onCreate runs in a fixed order: beforeSetView may stop it, then the
 * binding becomes the content, the first TitleBarView in the tree is found, setTitleBar and
 * optional EventBus registration follow, and initView runs last. Requests registered through
 * addCallBack are cancelled together when the loading dialog is cancelled or the activity is
 * destroyed. Result callbacks are held under generated request codes until onActivityResult
 * consumes them.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.action.KeyboardAction;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类：数据绑定布局、标题栏、加载框、提示、页面跳转
 *
 * @param <VB> 页面布局的 Binding
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity implements BaseView, KeyboardAction {
    /**
     * 两次返回键退出的间隔
     */
    private static final long EXIT_INTERVAL = 2000;
    /**
     * Shared by every BaseActivity instance in the process and post-incremented on each callback
     * launch, so codes start at 4096 (0x1000) and keep rising across activities.
     */
    private static int sRequestCode = 0x1000;

    public VB viewBinding;
    public BaseActivity mContext;
    /**
     * 布局中的标题栏，没有则为 null
     */
    public TitleBarView titleBar;

    /**
     * Created on the first showLoading call and reused afterwards; it stays null if loading is
     * never shown, and hide allows for that.
     */
    private ProgressDialog loadingDialog;
    /**
     * Requests cancellable as a group: filled by addCallBack, emptied when the loading dialog is
     * cancelled or the activity is destroyed.
     */
    private final List<ApiCallback> callBacks = new ArrayList<>();
    private final SparseArray<OnActivityCallback> activityCallbacks = new SparseArray<>();
    /**
     * Time of the last back press that showed the exit hint; because it starts at 0, the first
     * press always counts as older than EXIT_INTERVAL.
     */
    private long exitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // On false, no binding, title bar, EventBus registration or initView call happens, and
        // viewBinding stays null.
        if (!beforeSetView(savedInstanceState)) {
            return;
        }
        // Uses the runtime subclass so its binding type argument can be read; nothing is attached
        // here, and setContentView adds the root next.
        viewBinding = inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        titleBar = findTitleBar(viewBinding.getRoot());
        if (titleBar != null) {
            // The left text goes through onBackPressed, so it also honours the double-press exit
            // hint.
            titleBar.setOnLeftTextClickListener(v -> onBackPressed());
        }
        setTitleBar();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
    }

    /**
     * 设置布局之前的处理，返回 false 则不再继续创建页面
     */
    protected boolean beforeSetView(Bundle savedInstanceState) {
        return true;
    }

    protected abstract void setTitleBar();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 是否注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 是否为按两次返回键退出应用的页面
     */
    public boolean isActivityExitAppTips() {
        return false;
    }

    /**
     * 按返回键时是否可以取消加载框和请求
     */
    public boolean isCancelRequestOnClickBack() {
        return true;
    }

    /**
     * 点击输入框以外的区域时是否隐藏软键盘
     */
    protected boolean isDispatchTouchHideSoftInput() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event of a gesture is checked, so a move or up outside the field does not
        // hide the keyboard.
        if (isDispatchTouchHideSoftInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Compares the raw touch point with the focused field's global visible rectangle;
                // a tap inside the field keeps the keyboard open, and the event is passed on
                // either way.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideKeyboard(view);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // With exit hints on, a first press, or one more than 2000 ms after the last hint, only
        // shows the toast. Example: a hint at t=10000 ms and a press at t=11500 ms gives 1500, not
        // above 2000, so the activity goes back normally.
        if (isActivityExitAppTips() && System.currentTimeMillis() - exitTime > EXIT_INTERVAL) {
            exitTime = System.currentTimeMillis();
            showToast("再按一次退出程序");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hide();
        // Iterates a copy, so a callback that calls removeCallBack from cancelRequest does not
        // disturb the loop.
        for (ApiCallback callBack : new ArrayList<>(callBacks)) {
            callBack.cancelRequest();
        }
        callBacks.clear();
        super.onDestroy();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        if (isFinish()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Read once when the dialog is created; later changes to isCancelRequestOnClickBack do
            // not affect an existing dialog.
            loadingDialog.setCancelable(isCancelRequestOnClickBack());
            // Cancelling the dialog, which the back key can do when it is cancelable, cancels
            // every registered request; touching outside never cancels it.
            loadingDialog.setOnCancelListener(dialog -> {
                for (ApiCallback callBack : new ArrayList<>(callBacks)) {
                    callBack.cancelRequest();
                }
                callBacks.clear();
            });
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hide() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(@StringRes int resId) {
        showToast(getStringSource(resId));
    }

    public void showShortToast(String msg) {
        showToast(msg);
    }

    public void showLongToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 仅调试版显示的提示
     */
    public void showDebugToast(String msg) {
        if (AppUtils.isAppDebug()) {
            showToast(msg);
        }
    }

    @Override
    public String getStringSource(@StringRes int resId) {
        return getResources().getString(resId);
    }

    /**
     * 取字符串资源，页面创建之前（如成员初始化时）也可使用
     */
    public String getStringByResId(@StringRes int resId) {
        return StringUtils.getString(resId);
    }

    @Override
    public boolean isFinish() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void addCallBack(ApiCallback callBack) {
        // Duplicates are not filtered, and removeCallBack drops only one occurrence.
        callBacks.add(callBack);
    }

    @Override
    public void removeCallBack(ApiCallback callBack) {
        callBacks.remove(callBack);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtras(bundle));
    }

    /**
     * 启动页面并使用指定的切换动画
     */
    public void startActivity(Activity activity, Class<?> clazz, Bundle bundle, int enterAnim, int exitAnim) {
        // Launches from the activity passed in rather than this one, and the transition is applied
        // to that activity.
        activity.startActivity(new Intent(activity, clazz).putExtras(bundle));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 清空任务栈后启动页面（重启页面）
     */
    public void startActivitys(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(new Intent(this, clazz).putExtras(bundle), requestCode);
    }

    public void startActivityForResult(Class<?> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), callback);
    }

    /**
     * 启动页面并在回调中接收结果
     */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // Masks to the low 16 bits: counter 0x1000 gives 4096, the next call 4097, and once the
        // counter reaches 0x10000 the code wraps to 0.
        int requestCode = sRequestCode++ & 0xFFFF;
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only codes registered by the callback overload are handled here; any other code goes to
        // the superclass.
        OnActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback != null) {
            // Removed before invoking, so each callback runs at most once.
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 页面结果回调
     */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TitleBarView
     * found, or null.
     */
    private static TitleBarView findTitleBar(View view) {
        if (view instanceof TitleBarView) {
            return (TitleBarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBarView titleBarView = findTitleBar(group.getChildAt(i));
                if (titleBarView != null) {
                    return titleBarView;
                }
            }
        }
        return null;
    }

    /**
     * 按类的泛型参数中的 Binding 类型，调用其静态 inflate 方法创建布局
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B inflateBinding(Class<?> clazz, LayoutInflater inflater, ViewGroup parent) {
        // Walks from the given class up through its superclasses and takes the first
        // ViewDataBinding class among a parameterized superclass's type arguments. Example: X
        // extends BaseActivity<FooBinding> gives FooBinding; for X extends
        // BaseMvpActivity<FooBinding, FooPresenter>, FooPresenter is skipped as not a binding.
        // Type variables such as VB are not Class objects and are passed over; if nothing matches,
        // the loop ends and the exception below is thrown.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (B) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException("No binding type in " + clazz);
    }
}
