/*
 * Shows the details of one identity audit entry and lets the user submit a decision on it. The
 * launching intent supplies storeId and an integer type. initView reveals the one section layout
 * that matches type, wires the audit button and asks the presenter for data. The presenter answers
 * through onGetListSuccess, which stores the AuditDetailsInfo and calls setInfo to fill the
 * visible section and to choose between the decision area and the past-result area. A confirmed
 * decision in AuditPopup calls getList again, so setInfo can run several times against the same
 * views.
 */
package com.prividor.carcheck.ui.activity.mine.identity.audit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAuditDetailsBinding;
import com.prividor.carcheck.dialog.AuditPopup;
import com.prividor.carcheck.entity.AuditDetailsInfo;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditDetailsCovenant;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditDetailsPresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.ui.activity.mine.WebPdfActivity;
import com.prividor.carcheck.utils.FileUtil;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * 审核详情
 */
public class AuditDetailsActivity extends BaseMvpActivity<ActivityAuditDetailsBinding, AuditDetailsPresenter>
        implements AuditDetailsCovenant.MvpView {

    /**
     * Read from the "storeId" extra; returned to the presenter through getStoreId and passed to
     * AuditPopup as the audit ID.
     */
    private String storeId;
    /**
     * Read from the "type" extra, defaulting to 0 when there are no extras; 0 and 1 match no
     * section branch, so only the shared status handling in setInfo applies.
     */
    private int type; //1车主2服务商3总部4门店5技师
    private int state;
    /**
     * Set on every successful load and read by setInfo; it stays null until the first success
     * arrives.
     */
    private AuditDetailsInfo detailsInfo;

    /**
     * Fills the section picked by type from detailsInfo, then sets the audit-area visibility and
     * status text from its state. Runs only after onGetListSuccess has set detailsInfo.
     */
    private void setInfo() {
        // The service-provider branch fills the name, address, both ID card images and three
        // attachment boxes: license, contract and annex.
        if (type == 2) {
            viewBinding.etServiceName.setText(detailsInfo.getName());
            viewBinding.etServiceAddress.setText(detailsInfo.getAddress());
            // The same placeholder resource is passed for both the loading and the error image.
            GlideUtil.loadImageViewLoding(mContext, detailsInfo.getIdCardUrl1(), viewBinding.ServiceivIdCardFront, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            GlideUtil.loadImageViewLoding(mContext, detailsInfo.getIdCardUrl2(), viewBinding.ivServiceIdCardReverse, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            // A null list hides the box. An empty, non-null list still leaves the box visible with
            // nothing in it.
            if (detailsInfo.getLicenseImageList() != null ) {
                viewBinding.zibServiceLicense.setVisibility(View.VISIBLE);
                // Clearing first keeps a reload after a decision from appending the same images a
                // second time.
                viewBinding.zibServiceLicense.removeAllImages();
                // Entries that FileUtil.checkSuffix matches against the "ic_media_pdf"/"pdf"
                // suffixes get a file-type icon instead of a Glide image load.
                viewBinding.zibServiceLicense.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                // A tap uses the same suffix test: matched entries open in WebPdfActivity, and all
                // others open in ImagePreviewActivity.
                viewBinding.zibServiceLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                // Images are added only after the loader and the click listener are set, so every
                // entry is drawn and handled by them.
                viewBinding.zibServiceLicense.addImages(detailsInfo.getLicenseImageList());
            } else {
                viewBinding.zibServiceLicense.setVisibility(View.GONE);
            }
            // The contract box follows the same null check, clear, loader, click and add steps as
            // the license box.
            if (detailsInfo.getContractImageList() != null ) {
                viewBinding.zibServiceContract.setVisibility(View.VISIBLE);
                viewBinding.zibServiceContract.removeAllImages();
                viewBinding.zibServiceContract.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                viewBinding.zibServiceContract.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                viewBinding.zibServiceContract.addImages(detailsInfo.getContractImageList());
            } else {
                viewBinding.zibServiceContract.setVisibility(View.GONE);
            }
            // The annex box repeats that pattern for the annex list.
            if (detailsInfo.getAnnexImageList() != null ) {
                viewBinding.zibServiceAnnex.setVisibility(View.VISIBLE);
                viewBinding.zibServiceAnnex.removeAllImages();
                viewBinding.zibServiceAnnex.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                viewBinding.zibServiceAnnex.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                viewBinding.zibServiceAnnex.addImages(detailsInfo.getAnnexImageList());
            } else {
                viewBinding.zibServiceAnnex.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            // The head-office branch matches the service-provider one, except that it has no
            // address field and uses the zibHead* boxes.
            viewBinding.etHeadName.setText(detailsInfo.getName());
            GlideUtil.loadImageViewLoding(mContext, detailsInfo.getIdCardUrl1(), viewBinding.ivHeadIdCardFront, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            GlideUtil.loadImageViewLoding(mContext, detailsInfo.getIdCardUrl2(), viewBinding.ivHeadIdCardReverse, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            if (detailsInfo.getLicenseImageList() != null ) {
                viewBinding.zibHeadLicense.setVisibility(View.VISIBLE);
                viewBinding.zibHeadLicense.removeAllImages();
                viewBinding.zibHeadLicense.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                viewBinding.zibHeadLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                viewBinding.zibHeadLicense.addImages(detailsInfo.getLicenseImageList());
            } else {
                viewBinding.zibHeadLicense.setVisibility(View.GONE);
            }
            if (detailsInfo.getContractImageList() != null ) {
                viewBinding.zibHeadContract.setVisibility(View.VISIBLE);
                viewBinding.zibHeadContract.removeAllImages();
                viewBinding.zibHeadContract.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                viewBinding.zibHeadContract.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                viewBinding.zibHeadContract.addImages(detailsInfo.getContractImageList());
            } else {
                viewBinding.zibHeadContract.setVisibility(View.GONE);
            }
            if (detailsInfo.getAnnexImageList() != null ) {
                viewBinding.zibHeadAnnex.setVisibility(View.VISIBLE);
                viewBinding.zibHeadAnnex.removeAllImages();
                viewBinding.zibHeadAnnex.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                viewBinding.zibHeadAnnex.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                viewBinding.zibHeadAnnex.addImages(detailsInfo.getAnnexImageList());
            } else {
                viewBinding.zibHeadAnnex.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            // The store branch shows text fields, a cover image and only a license box, with the
            // same PDF and image handling.
            viewBinding.etAddress.setText(detailsInfo.getAddress());
            viewBinding.etServiceCoding.setText(detailsInfo.getCode());
            viewBinding.etName.setText(detailsInfo.getName());
            viewBinding.etTime.setText(detailsInfo.getTradeTime());
            viewBinding.etPhone.setText(detailsInfo.getPhone());
            GlideUtil.loadImageViewLoding(mContext, detailsInfo.getCoverAll(), viewBinding.ivCover, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            if (detailsInfo.getLicenseImageList() != null ) {
                viewBinding.zibStoreLicense.setVisibility(View.VISIBLE);
                viewBinding.zibStoreLicense.removeAllImages();
                viewBinding.zibStoreLicense.setImageLoader(new ZzImageBox.ImageLoader() {
                    @Override
                    public void onLoadImage(Context context, ImageView imageView, @Nullable String url, int columnCount, int position) {
                        if (FileUtil.checkSuffix(url, new String[]{"ic_media_pdf", "pdf"})) {
                            imageView.setImageResource(FileUtil.getFileTypeImageId(mContext, url));
                        } else {
                            GlideUtil.loadImageView(context, url, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        }
                    }
                });
                viewBinding.zibStoreLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String imgUrl, ImageView mIvImgView, @Nullable @org.jetbrains.annotations.Nullable Bundle extra) {
                        if (FileUtil.checkSuffix(imgUrl, new String[]{"ic_media_pdf", "pdf"})) {
                            WebPdfActivity.start(mContext, imgUrl);
                        } else {
                            ImagePreviewActivity.start(mContext, imgUrl);
                        }
                    }
                });
                viewBinding.zibStoreLicense.addImages(detailsInfo.getLicenseImageList());
            } else {
                viewBinding.zibStoreLicense.setVisibility(View.GONE);
            }
        } else if (type == 5) {
            // The technician branch fills text fields only and loads no images.
            viewBinding.etTechnicianName.setText(detailsInfo.getName());
            viewBinding.etTechnicianPhone.setText(detailsInfo.getPhone());
            viewBinding.etTechnicianStoreName.setText(detailsInfo.getStoreName());
            viewBinding.etShopCoding.setText(detailsInfo.getStoreCode());
        }
        // The pending state differs by type: technicians are pending at state 2, and every other
        // type at state 1. For example, type 4 with state 1 shows llAudit for a new decision,
        // while type 5 with state 1 shows llAuditInfo.
        if (detailsInfo.getState() == (type == 5 ? 2 : 1)) {
            viewBinding.llAuditInfo.setVisibility(View.GONE);
            viewBinding.llAudit.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llAuditInfo.setVisibility(View.VISIBLE);
            viewBinding.llAudit.setVisibility(View.GONE);
        }
        // Outside the pending state, the status tag, its color and the reason are filled in.
        // Technicians use 3 and 4 as result codes, while other types use 2 and everything else.
        if (type == 5) {
            if (detailsInfo.getState() != 2) {
                // For a technician, state 3 shows audit_tag2 and state 4 shows audit_tag3. Any
                // other non-2 value gives empty text with the second color.
                viewBinding.tvItemStatus.setText(detailsInfo.getState() == 3 ? getStringSource(R.string.audit_tag2) : detailsInfo.getState() == 4 ? getStringSource(R.string.audit_tag3) : "");
                viewBinding.tvItemStatus.setTextColor(Color.parseColor(detailsInfo.getState() == 3 ? "#5C8934" : "#E94141"));
                viewBinding.etContent.setText(detailsInfo.getReason());
            }
        } else {
            if (detailsInfo.getState() != 1) {
                // For the other types, state 2 shows audit_tag2 with the first color, and any
                // other non-1 state shows audit_tag3 with the second color.
                viewBinding.tvItemStatus.setText(detailsInfo.getState() == 2 ? getStringSource(R.string.audit_tag2) : getStringSource(R.string.audit_tag3));
                viewBinding.tvItemStatus.setTextColor(Color.parseColor(detailsInfo.getState() == 2 ? "#5C8934" : "#E94141"));
                viewBinding.etContent.setText(detailsInfo.getReason());
            }
        }
    }

    /**
     * Copies the launch extras into fields before the layout is built, so initView and the
     * presenter can read type and storeId. Returning true lets setup continue.
     */
    @Override
    protected boolean beforeSetView(Bundle bundle) {
        Bundle bundleR = getIntent().getExtras();
        if (bundleR != null) {
            storeId = bundleR.getString("storeId");
            type = bundleR.getInt("type");
            state = bundleR.getInt("state");
        }
        // The result is true even without extras, leaving storeId null and type 0.
        return true;
    }

    /**
     * Lets the presenter read the ID taken from the intent.
     */
    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Shows at most one section, fills nothing yet, and starts the first load; the content arrives
     * later through onGetListSuccess.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // All four sections are hidden first, so a type outside 2 to 5 leaves none of them
        // showing.
        viewBinding.llServiceProvider.setVisibility(View.GONE);
        viewBinding.llHeadOffice.setVisibility(View.GONE);
        viewBinding.llStore.setVisibility(View.GONE);
        viewBinding.llTechnician.setVisibility(View.GONE);
        if (type == 2) {
            viewBinding.llServiceProvider.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            viewBinding.llHeadOffice.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            viewBinding.llStore.setVisibility(View.VISIBLE);
        } else if (type == 5) {
            viewBinding.llTechnician.setVisibility(View.VISIBLE);
        }
        // NoDoubleClickListener filters rapid repeat taps so that only one popup opens per tap.
        viewBinding.rtvAddAudit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup gets the presenter, the audit type and storeId. It is destroyed on
                // dismiss, moves up with the keyboard, and does not open the keyboard or focus its
                // edit text by itself.
                new XPopup.Builder(mContext).isDestroyOnDismiss(true).moveUpToKeyboard(true).autoOpenSoftInput(false)
                        .autoFocusEditText(false).asCustom(new AuditPopup(mvpPresenter).setAuditType(type).setAuditPID(storeId).setPopupListener(new AuditPopup.PopupListener() {
                            @Override
                            public void onSure(int type, boolean isPass) {
                                // After a confirmed decision the details are loaded again, so
                                // setInfo redraws the status. The popup's type and isPass
                                // arguments are ignored here.
                                mvpPresenter.getList();
                            }
                        })).show();
            }
        });
        // The first load happens once the section visibility and listeners are set up.
        mvpPresenter.getList();
    }

    /**
     * A failed load only shows the server message in a toast; detailsInfo and the views keep their
     * previous content.
     */
    @Override
    public void onGetListFailure(BaseModel<Object> result) {
        showToast(result.getResultInfo());
    }

    @Override
    public void onGetListSuccess(BaseModel<AuditDetailsInfo> result) {
        // The new data replaces the old before setInfo reads it, so a reload after a decision
        // shows the updated state.
        detailsInfo = result.getData();
        setInfo();
    }

    @Override
    protected void setTitleBar() {
        // Sets the title bar to the audit_item_xq string.
        titleBar.setTitleMainText(R.string.audit_item_xq);
    }

    /**
     * The presenter gets this activity as its view, which receives the onGetList callbacks.
     */
    @Override
    protected AuditDetailsPresenter createPresenter() {
        return new AuditDetailsPresenter(this);
    }
}
