/*
 * Shows a paged, searchable list of car model-year entries fetched through OeFindPresenter, plus a
 * local Realm history of cars that were opened before and a photo-to-text path that fills the
 * search box. initView wires three lists, the search box, the buttons and the refresh gestures,
 * then lazyLoad asks for page 1. The presenter answers through the MvpView callbacks, and
 * onGetListSuccess or onGetListFailure decides from the refresh layout's state whether to replace
 * rows, append them or show an empty or error screen. Typing searches the Realm history locally,
 * while the search action, the clear button and OCR success store serchKey and reload page 1.
 * Clicking an entry runs user checks, records it in history and opens ProgrammingActivity.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.ValueHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentOeFindBinding;
import com.prividor.carcheck.dialog.CommonMessagePopup;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.HistoryEntity;
import com.prividor.carcheck.event.ChangeMainTabEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.program.car.OeFindCovenant;
import com.prividor.carcheck.mvp.program.car.OeFindPresenter;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.prividor.carcheck.utils.TextHighLight;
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OeFindFragment extends BaseMvpLazyLoadFragment<FragmentOeFindBinding, OeFindPresenter>
        implements OeFindCovenant.MvpView {

    /**
     * Both come from the included load/refresh layout and are assigned in initView, so every
     * callback below relies on initView having run first.
     */
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;

    /**
     * Rows of the server list, grown page by page in onGetListSuccess.
     */
    private RecyclerCommonAdapter<CarAllYearEntity> listAdapter;
    /**
     * Position of the last clicked row in listAdapter, or -1 for none; convert colours the row at
     * this position. It holds a position, not an entry, and reloads leave it unchanged.
     */
    private int currentIndex = -1;

    /**
     * Same as currentIndex, but for the history list.
     */
    private int currentRecordIndex = -1;

    //历史记录
    private RecyclerCommonAdapter<HistoryEntity> historyAdapter;

    //历史记录结果
    private RecyclerCommonAdapter<HistoryEntity> historyResultAdapter;

    /**
     * 分页数据
     */
    private BasePage<CarAllYearEntity> page;

    /**
     * 搜索条件
     */
    private String serchKey;

    /**
     * Builds every view and listener before the first request, then sets isPrepared so that
     * lazyLoad may run.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // Starting in LOADING lets the list callbacks tell a full reload
        // (loadingLayout.isLoading()) apart from a pull-to-refresh or load-more gesture.
        loadingLayout.setStatus(LoadingLayout.LOADING);
        // Retrying from the error or empty screen restarts at page 1 and shows LOADING again.
        loadingLayout.setOnReloadListener((v, status) -> {
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1); //加载所有年款列表数据
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // Keeps the "no more data" footer from following the content.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成后滚动列表显示新的内容


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is asked for only while loaded rows are fewer than the server
                // total. For example, with a total of 45 and 40 rows loaded, the request is for
                // pageIndex + 1. With 45 loaded, or with page still null because no load has
                // succeeded, the gesture ends as "no more data".
                if (page != null && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1); //加载所有年款列表数据
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1; onGetListSuccess then replaces the rows
                // instead of appending.
                mvpPresenter.getList(1); //加载所有年款列表数据
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts 1dp under every row and an extra 2dp above the first.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(1);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(2) : 0;
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter
                (listAdapter = new RecyclerCommonAdapter<CarAllYearEntity>(mContext,
                        R.layout.item_car_vin_oe_serch, new ArrayList<>()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, CarAllYearEntity model, int position) {

                        // 车系
                        holder.setText(R.id.rtv_item_brand, model.getSeriesName());
                        holder.setTextColor(R.id.rtv_item_brand,
                                ContextCompat.getColor(mContext, currentIndex == position ?
                                        R.color.colorAppNormal : R.color.color333333));

                        // 车系名称
                        holder.setText(R.id.rtv_item_type, model.getName());
                        holder.setTextColor(R.id.rtv_item_type,
                                ContextCompat.getColor(mContext, currentIndex == position ?
                                        R.color.colorAppNormal : R.color.color333333));

                        // 年款
                        holder.setText(R.id.rtv_item_year,
                                String.format("%s%s%s", model.getFactoryDate(), model.getYearTo(), model.getAdditional()));
                        // Written with the condition reversed, but it picks the same colour as the
                        // two calls above.
                        holder.setTextColor(R.id.rtv_item_year,
                                ContextCompat.getColor(mContext, (currentIndex != position) ?
                                        R.color.color333333 : R.color.colorAppNormal));
                    }
                });
        // After moving the highlight, the click runs its gates in order: first the owner binding
        // check, then the exam check, then the indirect-sensor check. Only an entry that passes
        // all three is opened.
        listAdapter.setOnItemClickListener((v, holder, position) -> {

            currentIndex = position;

            // A full refresh is needed so that the row highlighted before is repainted in the
            // normal colour.
            listAdapter.notifyDataSetChanged();

            // Both are read from cached storage on each click and used without a null check.
            UserInfo userInfo = SerializableSpTools.getUserInfo();
            AuthInfo authInfo = SerializableSpTools.getAuthInfo();

            //车主未绑定车||点击的车不是所绑定的车
            if (userInfo.getUsertypeSel() == 6 &&
                    !StringUtils.equals(userInfo.getCarId(), listAdapter.getData().get(position).getPid())) {
                // A user of type 6 whose bound car id differs from the clicked entry's pid is sent
                // to the binding dialog instead. StringUtils.equals treats two nulls as equal, so
                // a null bound id still matches an entry whose pid is null.
                gotoMyCar();
                Timber.v("车主绑定ID：" +  userInfo.getCarId() + "  选择的车辆ID：" + listAdapter.getData().get(position).getPid());
            } //未认证||未参加认证考试
            else if (userInfo.getUsertypeSel() > 1 && userInfo.getUsertypeSel() < 6 &&
                    authInfo.getExam() == 2) {
                // User types 2 to 5 whose exam value is 2 get the exam dialog. A type 6 user
                // reaches this branch only when the car ids matched.
                gotoExam();
            } //间接式，提示获取方式
            else if (listAdapter.getData().get(position).getSensor() == 2) {
                //不同的语言
                String desc = SystemConfigUtil.getLanguage().contains("zh")
                        ? listAdapter.getData().get(position).getMethods()
                        : listAdapter.getData().get(position).getMethodsEn();
                // An entry with sensor value 2 is not opened; its method text is shown instead.
                // The Chinese text is used when the system language contains "zh", and the English
                // one otherwise.
                showIndirectTypeDialog(desc);
            } //跳转编程页面
            else {

                // History is deduplicated on the three display texts: series name, name and the
                // same concatenated year string shown in the row, not on pid. A new record is
                // added through LogInfoUtils only when none of the existing records matches all
                // three.
                Realm realm = Realm.getDefaultInstance();
                HistoryEntity historyEntity = realm.where(HistoryEntity.class)
                        .equalTo("seriesName", listAdapter.getData().get(position).getSeriesName())
                        .equalTo("name", listAdapter.getData().get(position).getName())
                        .equalTo("text", String.format("%s%s%s", listAdapter.getData().get(position).getFactoryDate(), listAdapter.getData().get(position).getYearTo(), listAdapter.getData().get(position).getAdditional())
                        ).findFirst();
                if (historyEntity == null) {
                    LogInfoUtils.addHistortList(listAdapter.getData().get(position).getPid(),
                            listAdapter.getData().get(position).getSeriesName(),
                            listAdapter.getData().get(position).getName(),
                            String.format("%s%s%s", listAdapter.getData().get(position).getFactoryDate(), listAdapter.getData().get(position).getYearTo(), listAdapter.getData().get(position).getAdditional())
                    );
                }
                // This Realm instance is opened for this click alone and closed before the
                // activity starts.
                realm.close();
                // The clicked entity goes to ProgrammingActivity under the key "carData", the same
                // key onGetCarInfoSuccess uses.
                startActivity(ProgrammingActivity.class, new BundleBuilder()
                        .putSerializable("carData", listAdapter.getData().get(position)).create());
            }
        });

        // The history list reuses the main row layout but has no item decoration.
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(historyAdapter = new RecyclerCommonAdapter<HistoryEntity>(mContext, R.layout.item_car_vin_oe_serch, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, HistoryEntity value, int position) {
                // 车系
                holder.setText(R.id.rtv_item_brand, value.getSeriesName());
                holder.setTextColor(R.id.rtv_item_brand,
                        ContextCompat.getColor(mContext, currentRecordIndex == position ?
                                R.color.colorAppNormal : R.color.color333333));

                // 车系名称
                holder.setText(R.id.rtv_item_type, value.getName());
                holder.setTextColor(R.id.rtv_item_type,
                        ContextCompat.getColor(mContext, currentRecordIndex == position ?
                                R.color.colorAppNormal : R.color.color333333));

                // 年款
                holder.setText(R.id.rtv_item_year, value.getText());
                holder.setTextColor(R.id.rtv_item_year,
                        ContextCompat.getColor(mContext, (currentRecordIndex != position) ?
                                R.color.color333333 : R.color.colorAppNormal));
            }
        });
        // History rows hold only a car id, so a click fetches the full record; the answer arrives
        // in onGetCarInfoSuccess or onGerCarInfoFailure. None of the user-type checks from the
        // main list run on this path.
        historyAdapter.setOnItemClickListener((v, holder, position) -> {
            currentRecordIndex = position;
            historyAdapter.notifyDataSetChanged();
            mvpPresenter.getCarInfo(historyAdapter.getData().get(position).getCarId());
             }  );

        // Puts 5dp under each local-search result and 16dp above the first.
        viewBinding.recyclerResult.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recyclerResult.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(5);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(16) : 0;
            }
        });
        viewBinding.recyclerResult.setAdapter(historyResultAdapter = new RecyclerCommonAdapter<HistoryEntity>(mContext, R.layout.item_history_result, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, HistoryEntity value, int position) {
                // The search box is read again each time a row binds, so the highlight follows the
                // box's current text rather than the text that produced the results.
                String key = ValueHelper.getTrimmedText(viewBinding.etSearch);

                SpannableStringBuilder seriesNameSSB = TextHighLight.matcherSearchContent(value.getSeriesName(), new String[]{key});
                SpannableStringBuilder nameSSB = TextHighLight.matcherSearchContent(value.getName(), new String[]{key});
                SpannableStringBuilder textSSB = TextHighLight.matcherSearchContent(value.getText(), new String[]{key});
                // 车系
                holder.setText(R.id.rtv_item_brand, seriesNameSSB);
                // 车系名称
                holder.setText(R.id.rtv_item_type, nameSSB);
                // 年款
                holder.setText(R.id.rtv_item_year, textSSB);
            }
        });

        // Same lookup as a history click, but without moving any highlight.
        historyResultAdapter.setOnItemClickListener((v, holder, position) -> {
            mvpPresenter.getCarInfo(historyResultAdapter.getData().get(position).getCarId());
        });

        //车系搜索触发
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; any other action returns false so the default
            // handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Non-blank input is stored untrimmed, while the OCR path stores trimmed text.
                // Blank input stores an empty key, as the clear button does. Either way page 1 is
                // reloaded with the loading screen.
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    serchKey = viewBinding.etSearch.getText().toString();
                    loadingLayout.setStatus(LoadingLayout.LOADING);
                    mvpPresenter.getList(1); //加载所有年款列表数据
                } else {
                    serchKey = "";
                    loadingLayout.setStatus(LoadingLayout.LOADING);
                    mvpPresenter.getList(1); //加载所有年款列表数据
                }
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(mContext);
                return true;
            }
            return false;
        });

        //车系搜索触发
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon shows whenever the box holds at least one character, including
                // spaces only.
                if (s.length() > 0) {
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every change, including the setText calls from the clear button and from
                // OCR success. Trimmed non-blank text searches history for records whose series
                // name, name or year text contains it. Realm's contains is case-sensitive by
                // default.
                if (!StringUtils.isEmpty(viewBinding.etSearch.getText().toString().trim())) { //搜索内容不为空
                    Realm realm = Realm.getDefaultInstance();
                    RealmResults<HistoryEntity> results = realm.where(HistoryEntity.class)
                            .contains("seriesName", viewBinding.etSearch.getText().toString().trim()).or()
                            .contains("name", viewBinding.etSearch.getText().toString().trim()).or()
                            .contains("text", viewBinding.etSearch.getText().toString().trim())
                            .findAll();
                    // On a match the history panel is hidden and emptied, and the result list
                    // shows the matches. copyFromRealm gives detached copies, so the rows stay
                    // readable after realm.close() below.
                    if (results != null && results.size() > 0) {
                        viewBinding.clHistoryPanel.setVisibility(View.GONE);
                        historyAdapter.getData().clear();
                        historyAdapter.notifyDataSetChanged();
                        viewBinding.recyclerResult.setVisibility(View.VISIBLE);
                        historyResultAdapter.getData().clear();
                        historyResultAdapter.getData().addAll(realm.copyFromRealm(results));
                        historyResultAdapter.notifyDataSetChanged();
                    } else {
                        // With no match only the result list is hidden; the history panel's
                        // visibility is left as it was.
                        viewBinding.recyclerResult.setVisibility(View.GONE);
                        historyResultAdapter.getData().clear();
                        historyResultAdapter.notifyDataSetChanged();
                    }
                    realm.close();
                } else {   //搜索内容为空
                    // Empty text hides the local results and asks the presenter for history page
                    // 0, which arrives in onGetHistoryListSuccess.
                    viewBinding.recyclerResult.setVisibility(View.GONE);
                    historyResultAdapter.getData().clear();
                    historyResultAdapter.notifyDataSetChanged();
                    mvpPresenter.getHistory(0);
                }
            }
        });

        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") first fires the text watcher, which hides the results and requests
                // history; the key is then reset and page 1 reloaded.
                viewBinding.etSearch.setText("");
                serchKey = "";
                loadingLayout.setStatus(LoadingLayout.LOADING);
                mvpPresenter.getList(1); //加载所有年款列表数据
            }
        });

        viewBinding.ivOcr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Permission handling continues in OePermissionCallback, which receives this
                // fragment.
                applyPhotoPermission();
            }
        });

        viewBinding.ivDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // History is cleared only when at least one record exists. The deletion runs
                // inside a Realm transaction through RealmClearResultsTransaction, and afterwards
                // history page 0 is requested again. With no records nothing is requested.
                Realm realm = Realm.getDefaultInstance();
                if (realm.where(HistoryEntity.class).count() > 0) {
                    RealmResults<HistoryEntity> results = realm.where(HistoryEntity.class).findAll();
                    realm.executeTransaction(new RealmClearResultsTransaction(results));
                    mvpPresenter.getHistory(0);
                }
                realm.close();
            }
        });

        // isPrepared is set last so that lazyLoad cannot request data before the adapters exist.
        // lazyLoad is called right away for the case where the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 获取方式 描述提示
     * @param desc
     */
    private void showIndirectTypeDialog(String desc) {

        // 对话框
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // The popup is set up through ValueHelper.configurePopup with FALSE, FALSE and true, then
        // shows a CommonMessagePopup holding the fixed title and desc.
        Boolean flag = Boolean.FALSE;
        ValueHelper.configurePopup(builder, flag, flag, true)
                .asCustom(new CommonMessagePopup(mContext, getString(R.string.car_choose_indirect_title), desc)).show();
    }

    /**
     * Takes a BaseDialog, the shape of a dialog callback. It goes back in the host activity and
     * then posts ChangeMainTabEvent(1) on the default EventBus.
     */
    public void returnToMainTab(BaseDialog dialog) {
        mContext.onBackPressed();
        EventBus.getDefault().post(new ChangeMainTabEvent(1));
    }

    /**
     * 去绑定车辆
     */
    private void gotoMyCar() {
        // The dialog cannot be dismissed by cancelling; the confirm and cancel results go to
        // OeFindGoToMyCarListener, which holds this fragment.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_owner_hint))
                .setConfirm(getString(R.string.car_popup_goto_bind))
                .setCancel(getString(R.string.common_cancel))
            .setCancelable(false)
                .setListener(new OeFindGoToMyCarListener(this))
                .show();
    }

    /**
     * 去认证考试
     */
    private void gotoExam() {
        // Same dialog shape as gotoMyCar, with exam texts; the result goes to
        // OeFindConfirmListener.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getStringSource(R.string.car_exam_success_hint))
                .setConfirm(getString(R.string.car_popup_goto_exam))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new OeFindConfirmListener(this))
                .show();
    }

    /**
     * 选择拍照或相册
     */
    private void showChooseType() {
        // Entries are listed camera first, then photo; onMenuItemSelected relies on this order.
        new MenuDialog.Builder(mContext)
                .setList(new String[]{getStringSource(R.string.setting_dialog_camera),
                        getStringSource(R.string.setting_dialog_photo)})
                .setListener(new OeFindMenuListener(this))
                .show();
    }

    /**
     * Position 0 opens the camera; any other position opens the gallery.
     */
    public void onMenuItemSelected(BaseDialog dialog, int position, Object object) {
        // position 0表示拍照 1表示选择图片
        if(position == 0) {
            selectCamera();
        } else {
            selectPhoto();
        }
    }

    private void applyPhotoPermission() {
        // Asks for CAMERA and for READ_MEDIA_IMAGES, the latter given as a plain string. The
        // interceptor carries the camera-use message, and the result goes to OePermissionCallback.
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new OePermissionCallback(this));
    }

    final void selectCamera() {

        // Only the first captured item is used, and its local path goes on to onTakePhotoResult.
        // Cancelling does nothing.
        PictureSelectUtil.openCameraImage(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0 ) {
                    String path = LocalMediaUtils.getLocalPath(result.get(0));
                    onTakePhotoResult(path);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Unlike the camera path, the picked image is uploaded directly without passing through
     * onTakePhotoResult.
     */
    private void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0 ) {
                    String path = LocalMediaUtils.getLocalPath(result.get(0));

                    // Builds a one-part multipart form with the image under the field "file" and
                    // the file's name; part(0) takes that single part for getOcrCode, with mode 1
                    // as on the camera path.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    File file = new File(path);
                    final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    //后台接收图片流的参数名为"file"
                    builder.addFormDataPart("file", file.getName(), requestBody);

                    MultipartBody.Part part = builder.build().part(0);
                    mvpPresenter.getOcrCode(part, 1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * ocr识别
     * @param path
     */
    private void onTakePhotoResult(String path) {

        Timber.d("照片处理");
        // The path is fed into an observable made from PhotoCompressSubscriber on the io
        // scheduler. Whatever path it emits is uploaded on the main thread. Errors are only
        // logged, so the user sees no message when this step fails.
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String path) {
                        Timber.d("照片 压缩开始：%s", path);
                        return Observable.create(new PhotoCompressSubscriber(OeFindFragment.this, path));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("照片 压缩完成 onError：");
                        Timber.w(throwable);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(String newPath) {
                        Timber.d("照片 压缩完成 onNext：%s", newPath);

                        // Same multipart upload as the gallery path, built from the emitted path.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(newPath);
                        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        //后台接收图片流的参数名为"file"
                        builder.addFormDataPart("file", file.getName(), requestBody);

                        MultipartBody.Part part = builder.build().part(0);

                        mvpPresenter.getOcrCode(part, 1);
                    }
                });
    }

    /**
     * Returns the stored search key and never null: an empty string when no key has been set.
     */
    @Override
    public String getSearchNumber() {

        if(serchKey == null) {
            return "";
        }
        return serchKey;
    }

    /**
     * Loads only when the fragment is visible and prepared and no load has succeeded yet.
     * mHasLoadedOnce becomes true only in onGetListSuccess, so after a failure the next visibility
     * change tries again.
     */
    @Override
    protected void lazyLoad() {
        // 可见 已经初始化完成
        if(isVisible && isPrepared && !mHasLoadedOnce) {
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1); //加载所有年款列表数据
        }
    }

    

    @Override
    public void onGerCarInfoFailure(BaseModel<Object> returnData) {
        // Result code -800 shows a fixed string resource; any other code shows the server's
        // message.
        if (returnData.getResultCode() == -800) {
            showToast(R.string.pur_record_car_no);
        } else {
            showToast(returnData.getResultInfo());
        }
    }

    @Override
    public void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> returnData) {
        // Opens ProgrammingActivity with the returned entity under the same "carData" key as a
        // direct click.
        startActivity(ProgrammingActivity.class, new BundleBuilder()
                .putSerializable("carData", returnData.getData()).create());
    }

    @Override
    public void onGetHistoryListSuccess(int pageIndex, int pageSize, long totalRecordCount, List<HistoryEntity> list) {
        // The panel's visibility follows the reported total rather than the list size; in both
        // branches the old rows are dropped before notifying.
        if(totalRecordCount <= 0) {
            viewBinding.clHistoryPanel.setVisibility(View.GONE);
            historyAdapter.getData().clear();
        } else {
            viewBinding.clHistoryPanel.setVisibility(View.VISIBLE);
            historyAdapter.getData().clear();
            historyAdapter.getData().addAll(list);
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> returnData) {

        // Code -800 has its own handling. During a refresh it ends the refresh as successful,
        // empties the list, requests history and shows the empty screen with the server text.
        // During a load-more it just ends paging. Any other load, such as a search or a reload,
        // shows the same empty screen but leaves the list rows as they are.
        if(-800 == returnData.getResultCode()) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);//传入false表示刷新失败

                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }

                mvpPresenter.getHistory(0);

                viewBinding.recyclerResult.setVisibility(View.GONE);
                historyResultAdapter.getData().clear();
                historyResultAdapter.notifyDataSetChanged();
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(returnData.getResultInfo());
            } else if(refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {

                mvpPresenter.getHistory(0);

                viewBinding.recyclerResult.setVisibility(View.GONE);
                historyResultAdapter.getData().clear();
                historyResultAdapter.notifyDataSetChanged();
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(returnData.getResultInfo());
            }
        } else {
            // For other codes, whichever gesture is running is ended as failed.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);//传入false表示刷新失败
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);//传入false表示加载失败
            }

            // The error screen replaces the list when there are no rows or when a full reload
            // showed LOADING; otherwise the rows stay and a toast reports the error.
            if (listAdapter.getData().size() <= 0 || loadingLayout.isLoading()) {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(returnData.getResultInfo());
            } else {
                showToast(returnData.getResultInfo());
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<CarAllYearEntity>> returnData) {
        // Storing the page gives onLoadMore its index and total; the flag stops lazyLoad from
        // loading again.
        this.page = returnData.getData();
        mHasLoadedOnce = true;

        if (loadingLayout.isLoading()) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        // A refresh replaces the rows with the new page.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            // A load-more appends the page and ends paging once the loaded count reaches the
            // total. For example, with a total of 25 and pages of 20, the second page adds 5 rows,
            // 25 <= 25 holds, and no further load-more fires.
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // Neither gesture is running (first load, search, clear, OCR or retry), so the rows
            // are replaced as with a refresh.
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }

        // Any successful list load hides and empties both the history panel and the local search
        // results.
        viewBinding.clHistoryPanel.setVisibility(View.GONE);
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();
        viewBinding.recyclerResult.setVisibility(View.GONE);
        historyResultAdapter.getData().clear();
        historyResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOcrCodeFailure(BaseModel<Object> returnData) {
        showToast(returnData.getResultInfo());
    }

    @Override
    public void onGetOcrCodeSuccess(BaseModel<Object> returnData) {
        // The recognized text arrives in resultInfo. Writing it to the box also fires the text
        // watcher's local history search. Only non-blank text is stored, trimmed, and triggers a
        // page-1 reload.
        viewBinding.etSearch.setText(returnData.getResultInfo());
        if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
            serchKey = ValueHelper.getTrimmedText(viewBinding.etSearch);
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1); //加载所有年款列表数据
        }
    }

    @Override
    protected OeFindPresenter createPresenter() {
        // The presenter receives this fragment as its view.
        return new OeFindPresenter(this);
    }
}
