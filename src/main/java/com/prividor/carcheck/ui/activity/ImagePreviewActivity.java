/*
 * Shows a list of image URLs as full-screen pages the user swipes through, with a "current/total"
 * label, and tapping any image closes the screen. The list and the starting index arrive as intent
 * extras. beforeSetView reads the list before initView builds the pager from it, so imageList must
 * be set before the adapter is used.
 */
package com.prividor.carcheck.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityImagePreviewBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：左右滑动查看，点击图片关闭
 */
public class ImagePreviewActivity extends BaseActivity<ActivityImagePreviewBinding> {

    private static final String INTENT_KEY_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IMAGE_INDEX = "imageIndex";

    private List<String> imageList;

    /**
     * Opens the preview for a single URL by wrapping it in a one-element list at index 0. Android
     * requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity context,
     * such as the application context.
     */
    public static void start(Context context, String url) {
        ArrayList<String> images = new ArrayList<>(1);
        images.add(url);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_IMAGE_LIST, images);
        intent.putExtra(INTENT_KEY_IMAGE_INDEX, 0);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // This is null when the extra is absent, and getCount and the indicator would then fail on
        // size(), so callers must supply the list as start() does.
        imageList = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGE_LIST);
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.vpImagePreview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the PhotoView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets its own zoomable view. It is created when the pager needs it and
                // removed again in destroyItem.
                PhotoView photoView = new PhotoView(mContext);
                photoView.setOnClickListener(v -> finish());
                GlideUtil.loadImageView(mContext, imageList.get(position), photoView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewBinding.vpImagePreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // The page listener reports only changes of page, so the label for the starting page is
        // set here directly.
        int index = getIntent().getIntExtra(INTENT_KEY_IMAGE_INDEX, 0);
        viewBinding.vpImagePreview.setCurrentItem(index);
        setIndicator(index);
        // 只有一张图片时不显示指示器
        viewBinding.tvImageIndicator.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the zero-based page into a one-based label: position 2 of 5 images gives "3/5".
     */
    private void setIndicator(int position) {
        viewBinding.tvImageIndicator.setText((position + 1) + "/" + imageList.size());
    }
}
