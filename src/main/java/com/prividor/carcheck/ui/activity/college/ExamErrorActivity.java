/*
 * Lists the questions a user got wrong in an exam, as read-only rows. beforeSetView takes the
 * submitted result from the intent extras, and initView builds a RecyclerView whose adapter binds
 * each wrong-answer entry to a row. Each row shows the question, the correct answer, three
 * disabled answer checkboxes and up to three option images. Rows are recycled, so each bind first
 * resets the checkbox icons through restoreDefaultButton, then marks the chosen options with the
 * error icon, and shows or hides every image.
 */
package com.prividor.carcheck.ui.activity.college;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityExamErrorBinding;
import com.prividor.carcheck.entity.ExamErrorInfo;
import com.prividor.carcheck.entity.ExamSubmitInfo;
import com.prividor.carcheck.utils.StringUtil;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.GlideUtil;

/**
 * 功能描述:考试错题界面
 */
public class ExamErrorActivity extends BaseActivity<ActivityExamErrorBinding> {
    /**
     * Set in beforeSetView and read in initView; its wrong-answer list is the adapter's data.
     */
    private ExamSubmitInfo resultInfo;
    private RecyclerCommonAdapter<ExamErrorInfo> listAdapter;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //考试结果实体类
            resultInfo = (ExamSubmitInfo) bundle.getSerializable("resultInfo");
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //列表
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the result's error list; every view id used in convert comes from
        // the item_exam_error row layout.
        listAdapter = new RecyclerCommonAdapter<ExamErrorInfo>(mContext, R.layout.item_exam_error, resultInfo.getErrList()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, ExamErrorInfo info, int position) {
                //题目名称
                holder.setText(R.id.tv_item_topic_name, info.getSort() + "、" + info.getTopic());
                holder.setText(R.id.tv_item_correct_answer, getStringSource(R.string.exam_error_dui) + info.getProper());
                // The stem is split into option texts and indexes 0, 1 and 2 are read, so every
                // stem must yield at least three parts.
                holder.setText(R.id.ck_item_answer1, StringUtil.getSplitList(info.getStem()).get(0));
                holder.setText(R.id.ck_item_answer2, StringUtil.getSplitList(info.getStem()).get(1));
                holder.setText(R.id.ck_item_answer3, StringUtil.getSplitList(info.getStem()).get(2));
                AppCompatCheckBox ck_item_answer1 = holder.getView(R.id.ck_item_answer1);
                AppCompatCheckBox ck_item_answer2 = holder.getView(R.id.ck_item_answer2);
                AppCompatCheckBox ck_item_answer3 = holder.getView(R.id.ck_item_answer3);
                // Disabled so the options only display the user's answer and cannot be toggled.
                ck_item_answer1.setEnabled(false);
                ck_item_answer2.setEnabled(false);
                ck_item_answer3.setEnabled(false);
                // A recycled row may still carry the error icon from an earlier item; resetting
                // first keeps an unchosen option from showing as wrong.
                restoreDefaultButton(ck_item_answer1);
                restoreDefaultButton(ck_item_answer2);
                restoreDefaultButton(ck_item_answer3);
                // Answer letters are matched by substring, so an answer of "AC" puts the error
                // icon on the first and third checkboxes and leaves the second at its default.
                ImageView iv_item_answer1 = holder.getView(R.id.iv_item_answer1);
                ImageView iv_item_answer2 = holder.getView(R.id.iv_item_answer2);
                ImageView iv_item_answer3 = holder.getView(R.id.iv_item_answer3);
                //A
                if (info.getAnswer().contains("A")) {
                    //选中错误的按钮样式
                    ck_item_answer1.setButtonDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_exam_error));
                }
                //B
                if (info.getAnswer().contains("B")) {
                    //选中错误的按钮样式
                    ck_item_answer2.setButtonDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_exam_error));
                }
                //C
                if (info.getAnswer().contains("C")) {
                    //选中错误的按钮样式
                    ck_item_answer3.setButtonDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_exam_error));
                }
                //有图片
                //A
                if (!StringUtils.isTrimEmpty(info.getCoverUrlA())) {
                    // isTrimEmpty treats null and whitespace-only URLs as absent; hiding the image
                    // in that case also clears one left visible by a recycled row.
                    holder.setVisible(R.id.iv_item_answer1, true);
                    GlideUtil.loadImageViewLoding(mContext, info.getCoverUrlA(), iv_item_answer1, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                } else {
                    holder.setVisible(R.id.iv_item_answer1, false);
                }
                //B
                if (!StringUtils.isTrimEmpty(info.getCoverUrlB())) {
                    holder.setVisible(R.id.iv_item_answer2, true);
                    GlideUtil.loadImageViewLoding(mContext, info.getCoverUrlB(), iv_item_answer2, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                } else {
                    holder.setVisible(R.id.iv_item_answer2, false);
                }
                //C
                if (!StringUtils.isTrimEmpty(info.getCoverUrlC())) {
                    holder.setVisible(R.id.iv_item_answer3, true);
                    GlideUtil.loadImageViewLoding(mContext, info.getCoverUrlC(), iv_item_answer3, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                } else {
                    holder.setVisible(R.id.iv_item_answer3, false);
                }

            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
    }

    /**
     * Keeps the checkbox's first-seen button drawable in a view tag keyed by the ck_item_answer1
     * id and puts it back on every call. The first call on a fresh view finds no Drawable[] tag,
     * so it captures the layout default before any error icon is applied. Later calls on the same
     * recycled view reuse that saved drawable, and the instanceof test separates a saved value
     * from an empty tag.
     */
    private void restoreDefaultButton(AppCompatCheckBox checkBox) {
        Object saved = checkBox.getTag(R.id.ck_item_answer1);
        if (!(saved instanceof Drawable[])) {
            saved = new Drawable[]{CompoundButtonCompat.getButtonDrawable(checkBox)};
            checkBox.setTag(R.id.ck_item_answer1, saved);
        }
        checkBox.setButtonDrawable(((Drawable[]) saved)[0]);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.exam_error_title);
    }
}
