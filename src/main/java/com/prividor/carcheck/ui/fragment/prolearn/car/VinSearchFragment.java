/*
 * Shows a paged, searchable list of car model entries and opens the programming screen for a
 * tapped entry. The presenter fetches pages by index and reads the search key back through
 * getSearchNumber; onGetListSuccess and onGetListFailure use the refresh layout's current state to
 * decide whether to replace rows, append them or end paging. A tap first passes user type and exam
 * checks, which may redirect to a prompt. The photo path runs through permission request, a
 * camera-or-gallery menu, compression on an io thread and a multipart upload, and the OCR reply
 * fills the search box and reloads page 1.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentVinSearchBinding;
import com.prividor.carcheck.dialog.CommonMessagePopup;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.event.ChangeMainTabEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.program.car.VinSearchCovenant;
import com.prividor.carcheck.mvp.program.car.VinSearchPresenter;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.text.ValueHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class VinSearchFragment extends BaseMvpLazyLoadFragment<FragmentVinSearchBinding, VinSearchPresenter> implements VinSearchCovenant.MvpView {


    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<CarAllYearEntity> listAdapter;
    /**
     * Last page returned by the presenter; its page index and total record count drive load-more
     * decisions. It stays null until the first success.
     */
    private BasePage<CarAllYearEntity> page;
    /**
     * Current search text returned to the presenter by getSearchNumber; set to "" when the search
     * is cleared or blank.
     */
    private String serchKey;
    private UserInfo userInfo;
    /**
     * Adapter position of the last tapped row, drawn highlighted in convert; -1 means no row is
     * highlighted.
     */
    private int currentIndex=-1;

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Loaded before the view is set so initView can read the VIN state at the end of setup.
        userInfo = SerializableSpTools.getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        loadingLayout.showLoadingStatus();
        // Retry from the error or empty screen restarts at page 1.
        loadingLayout.setOnReloadListener((v, status) -> mvpPresenter.getList(1));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is asked for only while the total exceeds the rows held. For
                // example, page index 1 with 10 of 25 rows held requests page 2; with 25 of 25
                // held it shows the no-more-data footer.
                if (page != null && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int parent, int position) {

                // Adds 2dp above only when the first argument is 0, and 1dp below every item.
                return (parent == 0) ? SizeUtils.dp2px(2) : 0;
            }

            @Override
            public int getSpaceBottom(int parent, int position) {
                return SizeUtils.dp2px(1);
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter=new RecyclerCommonAdapter<CarAllYearEntity>(mContext, R.layout.item_car_vin_oe_serch,new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CarAllYearEntity carAllYearEntity, int i) {
                holder.setText(R.id.rtv_item_brand,carAllYearEntity.getSeriesName());
                // The row at currentIndex uses the app color; every other row uses dark gray.
                holder.setTextColor(R.id.rtv_item_brand, ContextCompat.getColor(mContext, currentIndex==i?R.color.colorAppNormal:R.color.color333333));
                holder.setText(R.id.rtv_item_type,carAllYearEntity.getName());
                holder.setTextColor(R.id.rtv_item_type, ContextCompat.getColor(mContext, currentIndex==i?R.color.colorAppNormal:R.color.color333333));
                // Factory date, yearTo and additional text are joined with no separator.
                holder.setText(R.id.rtv_item_year,String.format("%s%s%s", carAllYearEntity.getFactoryDate(), carAllYearEntity.getYearTo(), carAllYearEntity.getAdditional()));
                holder.setTextColor(R.id.rtv_item_year, ContextCompat.getColor(mContext, currentIndex==i?R.color.colorAppNormal:R.color.color333333));
            }
        });
        listAdapter.setOnItemClickListener((itemView, holder, position) -> {
            currentIndex=position;
            // Rebinding every row clears the previous highlight as well as drawing the new one.
            listAdapter.notifyDataSetChanged();
            // User and auth info are read fresh from storage on each tap, not taken from the
            // cached userInfo field, so changes made after the fragment started are seen.
            UserInfo checkUorInfo = SerializableSpTools.getUserInfo();
            AuthInfo authInfo = SerializableSpTools.getAuthInfo();
            // A type 6 user whose bound car id differs from the tapped row's pid gets the bind
            // prompt instead of the car.
            if(checkUorInfo.getUsertypeSel()==6&&!StringUtils.equals(checkUorInfo.getCarId(),listAdapter.getData().get(position).getPid())){
                gotoMyCar();
                Timber.v("车主绑定ID："+checkUorInfo.getCarId()+"  选择的车辆ID："+listAdapter.getData().get((position)).getPid());
            }else if(checkUorInfo.getUsertypeSel()>1&&checkUorInfo.getUsertypeSel()<6&&authInfo.getExam()==2){
                gotoExam();
            }else{
                // Rows with sensor 2 show their method text in a popup instead of opening
                // programming. A language containing "zh" picks getMethods; any other language
                // picks getMethodsEn.
                if(listAdapter.getData().get((position)).getSensor()==2){
                    String message = SystemConfigUtil.getLanguage().contains("zh")?listAdapter.getData().get((position)).getMethods():listAdapter.getData().get((position)).getMethodsEn();
                    showIndirectTypeDialog(message);
                }else{
                    // The whole entity is passed as the serializable extra "carData".
                    startActivity(ProgrammingActivity.class,new BundleBuilder().putSerializable("carData",listAdapter.getData().get((position))).create());
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean hide = false;
            // Only the search action is consumed, and it always reloads page 1. Blank text sets
            // the key to "" so the unfiltered list comes back.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    serchKey = viewBinding.etSearch.getText().toString();
                    loadingLayout.showLoadingStatus();
                    mvpPresenter.getList(1);
                } else {
                    serchKey = "";
                    loadingLayout.showLoadingStatus();
                    mvpPresenter.getList(1);
                }
                KeyboardUtils.hideSoftInput(mContext);
                hide = true;
            }
            return hide;
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box has text.
                if (s.length() > 0) {
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.ivClear.setOnClickListener(view -> {
            // Setting "" also fires onTextChanged, which hides the clear icon.
            viewBinding.etSearch.setText("");
            serchKey = "";
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        });
        viewBinding.ivOcr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                applyPhotoPermission();
            }
        });
        // The VIN panel is hidden when the stored user's VIN state is 2.
        viewBinding.llVinPanel.setVisibility(userInfo.getVinState()==2?View.GONE:View.VISIBLE);

        // isPrepared must be set before lazyLoad, or the first load would be skipped.
        isPrepared = true;
        lazyLoad();
    }

    private void gotoExam() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_exam_success_hint))
                .setConfirm(getString(R.string.car_popup_goto_exam))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new VinSearchConfirmListener(this))
                .show();
    }

    private void gotoMyCar() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_owner_hint))
                .setConfirm(getString(R.string.car_popup_goto_bind))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new VinSearchGoToMyCarListener(this))
                .show();
    }

    /**
     * Closes the current screen and then posts ChangeMainTabEvent(1) for a subscriber to switch
     * the main tab.
     */
    public void returnToMainTab(BaseDialog dialog) {
        mContext.onBackPressed();
        EventBus.getDefault().post(new ChangeMainTabEvent(1));
    }

    private void showIndirectTypeDialog(String text) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // Shows the method text in a CommonMessagePopup under the indirect-method title.
        ValueHelper.configurePopup(builder, Boolean.FALSE, Boolean.FALSE, true).asCustom(new CommonMessagePopup(mContext,
                getString(R.string.car_choose_indirect_title),text)).show();
    }

    @Override
    public String getSearchNumber() {

        // Never returns null: a key that was never set becomes "".
        return serchKey==null?"":serchKey;
    }

    @Override
    protected void lazyLoad() {
        // The first page loads only once the fragment is both visible and prepared. mHasLoadedOnce
        // is set only on success, so after a failure a later lazyLoad retries.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        }
    }

    @Override
    public void onGetListFailure(BaseModel<Object> resultModel) {
        // -800: the query returned no list data
        if (-800==resultModel.getResultCode()) {
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(true);
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(resultModel.getResultInfo());
            }else if(refreshLayout.isLoading()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(resultModel.getResultInfo());
            }
        } else {
            // For other errors, whichever refresh or load animation is running ends with failure.
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(false);
            }
            if(refreshLayout.isLoading()){
                refreshLayout.finishLoadMore(false);
            }
            // A full-screen error is shown when there are no rows or the loading overlay is up, as
            // after a search or retry. Otherwise a toast appears and the existing rows stay.
            if (listAdapter.getData().size() <= 0 || loadingLayout.isLoading()) {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(resultModel.getResultInfo());
            } else {
                showToast(resultModel.getResultInfo());
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<CarAllYearEntity>> resultModel) {
        // The page is stored before branching so the next onLoadMore uses the newest index and
        // total.
        page = resultModel.getData();
        mHasLoadedOnce = true;
        if (loadingLayout.isLoading()) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // Pull-to-refresh replaces all rows with the new page.
        if (refreshLayout.getState()== RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState()== RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOcrCodeFailure(BaseModel<Object> resultModel) {
        showToast(resultModel.getResultInfo());
    }

    @Override
    public void onGetOcrCodeSuccess(BaseModel<Object> resultModel) {
        // The OCR text arrives in getResultInfo. Unlike the keyboard search, the key is trimmed
        // and a blank result starts no search.
        viewBinding.etSearch.setText(resultModel.getResultInfo());
        if(!ValueHelper.isTextBlank(viewBinding.etSearch)){
            serchKey=ValueHelper.getTrimmedText(viewBinding.etSearch);
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        }
    }

    @Override
    protected VinSearchPresenter createPresenter() {
        return new VinSearchPresenter(this);
    }


    private void applyPhotoPermission() {
        // Camera and READ_MEDIA_IMAGES are requested together; the interceptor shows why the
        // camera is needed.
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant shows a toast and opens nothing.
                        if (all) {
                            showChooseType();
                        } else {
                            showToast(R.string.permissions_all);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial opens the dialog that leads to settings, which
                        // gets the denied list; a plain denial does nothing.
                        if (never) {
                            new MessageDialog.Builder(mContext)
                                    .setTitle(R.string.common_permission_alert)
                                    .setMessage(getStringSource(R.string.permissions_photo))
                                    // 确定按钮文本
                                    .setConfirm(R.string.common_permission_goto)
                                    .setCancel(null)
                                    .setCancelable(false)
                                    .setListener(new VinSearchPermissionListener(VinSearchFragment.this,permissions))
                                    .show();
                        }
                    }
                });
    }

    /**
     * Package-private so PhotoPermissionPageCallback can call it after a grant on the settings
     * page.
     */
    final void showChooseType() {


        // Item 0 is the camera and item 1 the gallery, matching onMenuItemSelected.
        new MenuDialog.Builder(mContext)
                // 设置菜单数据
                .setList(getStringSource(R.string.setting_dialog_camera), getStringSource(R.string.setting_dialog_photo))
                .setListener(new VinSearchMenuListener(this))
                .show();

    }

    public void onMenuItemSelected(BaseDialog dialog, int position, Object o) {
        // Any position other than 0 opens the gallery.
        if (position == 0) {
            selectCamera();
        } else {
            selectPhoto();
        }
    }

    private void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; a null or empty result and a cancel do
                // nothing.
                if (result != null && result.size() > 0) {
                    String localPath = LocalMediaUtils.getLocalPath(result.get(0));
                    onTakePhotoResult(localPath);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void selectCamera() {
        PictureSelectUtil.openCameraImage(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Same handling as the gallery result: only the first captured item is used.
                if (result != null && result.size() > 0) {
                    String localPath = LocalMediaUtils.getLocalPath(result.get(0));
                    onTakePhotoResult(localPath);
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void onTakePhotoResult(String filePath) {
        Timber.d("照片处理");
        // Compression and file deletion in PhotoCompressEmitter run on the io scheduler, off the
        // main thread.
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, ObservableSource<String>>) s -> {
                    Timber.d("照片 压缩开始：%s", s);
                    // PhotoCompressEmitter emits the single compressed path that onNext uploads.
                    return Observable.create(new PhotoCompressEmitter(this,s));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleCallback<String>() {

                    @Override
                    public void onError(Throwable mError) {
                        // Compression failures are only logged and the user gets no message.
                        Timber.d("照片 压缩完成 onError：");
                        Timber.w(mError);
                        mError.printStackTrace();
                    }

                    @Override
                    public void onNext(String argument) {
                        Timber.d("照片 压缩完成 onNext：%s", argument);
                        // Builds a one-part form under the field "file" with the file's own name.
                        // part(0) takes that single part out to pass to the presenter.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型

                        File file = new File(argument);
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), imageBody);
                        MultipartBody.Part part = builder.build().part(0);
                        mvpPresenter.getOcrCode(part,2);
                    }
                });
    }
}
