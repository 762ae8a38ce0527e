/*
 * Shows the outcome of a submitted exam and offers the next steps. beforeSetView reads the
 * question count, pass mark and result from the intent extras. initView turns them into pass/fail
 * text, an icon and the score lines, plus, when any answers were wrong, a tappable hint that opens
 * ExamErrorActivity with the same result. Both buttons leave this screen, one first posting an
 * event for main tab 0. Last, the presenter is asked for user info; a successful reply is saved
 * through SerializableSpTools and a failure is ignored.
 */
package com.prividor.carcheck.ui.activity.college;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityExamResultBinding;
import com.prividor.carcheck.entity.ExamSubmitInfo;
import com.prividor.carcheck.event.ChangeMainTabEvent;
import com.prividor.carcheck.mvp.college.ExamResultCovenant;
import com.prividor.carcheck.mvp.college.ExamResultPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:考试结果界面
 */
public class ExamResultActivity extends BaseMvpActivity<ActivityExamResultBinding, ExamResultPresenter> implements ExamResultCovenant.MvpView {
    private int topicNum;
    /**
     * A missing key gives 0 here, and with a pass mark of 0 any non-negative score counts as a
     * pass.
     */
    private int passingGrade;
    private int score;
    private ExamSubmitInfo resultInfo;
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The score is read from the result object, so the result extra has to be present whenever
        // extras exist.
        if (bundle != null) {
            //题目总数
            topicNum = bundle.getInt("topicNum", 0);
            //及格分数
            passingGrade = bundle.getInt("passingGrade", 0);
            //考试结果实体类
            resultInfo = (ExamSubmitInfo) bundle.getSerializable("resultInfo");
            //分数
            score = resultInfo.getScore();
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The wrong-answer hint appears only for a non-empty error list; three wrong answers give
        // tag9, " 3 ", tag10 in grey followed by tag11 in the app colour.
        if (resultInfo.getErrList().size() > 0) {
            viewBinding.tvError.setVisibility(View.VISIBLE);
            viewBinding.tvError.setText(new SpanUtils()
                    .append(getResources().getString(R.string.exam_tag9) + " " + resultInfo.getErrList().size() + " " + getResources().getString(R.string.exam_tag10))
                    .setFontSize(12, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color666666))
                    .append(getResources().getString(R.string.exam_tag11))
                    .setFontSize(12, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                    .create());
        } else {
            viewBinding.tvError.setVisibility(View.GONE);
        }

        //总结果
        viewBinding.tvState.setText(score >= passingGrade ? getResources().getString(R.string.exam_state_yes) : getResources().getString(R.string.exam_state_no));
        //图标
        viewBinding.ivState.setImageResource(score >= passingGrade ? R.drawable.shape_exam_yes : R.drawable.shape_exam_no);
        //分数
        viewBinding.tvScore.setText(String.format("%d%s", score, getStringSource(R.string.exam_fen)));
        // Passing means score >= passingGrade, so a score of 90 against a pass mark of 90 passes;
        // the same test picks the state text, the icon and the bold ending of this hint.
        viewBinding.tvScoreHint.setText(new SpanUtils()
                .append(getResources().getString(R.string.exam_tag5) + " " + topicNum + " " + getResources().getString(R.string.exam_tag6))
                .setFontSize(12, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color999999))
                .append(new StringBuilder(" ").append(score).append(" ").toString())
                .setFontSize(12, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                .append(score >= passingGrade ? new StringBuilder(" ").append(getResources().getString(R.string.exam_tag_yes)).toString() : getResources().getString(R.string.exam_tag_no))
                .setFontSize(12, true).setBold().setForegroundColor(ContextCompat.getColor(mContext, R.color.color999999))
                .create());
        // The pass mark sits between tag7 and tag7_1 with no spaces added.
        viewBinding.tvScoreHint2.setText(new SpanUtils()
                .append(getResources().getString(R.string.exam_tag7) + passingGrade + getResources().getString(R.string.exam_tag7_1))
                .setFontSize(12, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color999999))
                .create());
        // Retaking the exam just goes back to the previous screen.
        viewBinding.rtvAgainExam.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // The tab-change event is posted before leaving, so a subscriber can switch the main
        // screen to tab 0 as this activity closes.
        viewBinding.rtvBackHome.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //直接回到首页
                EventBus.getDefault().post(new ChangeMainTabEvent(0));
                onBackPressed();
            }
        });
        viewBinding.tvError.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The same result object is passed on under the key resultInfo, the key
                // ExamErrorActivity reads.
                startActivity(ExamErrorActivity.class, new BundleBuilder().putSerializable("resultInfo", resultInfo).create());
            }
        });

        // Runs after all views are set up, refreshing the stored user and auth data.
        mvpPresenter.getUserInfo();
    }

    @Override
    protected void setTitleBar() {
        // Dark bar with white title and back icon; the status bar is switched out of light mode to
        // match.
        titleBar.setTitleMainText(R.string.exam_result).setLeftTextDrawable(R.drawable.ic_svg_back_white).setTitleMainTextColor(ContextCompat.getColor(mContext, R.color.colorWhite)).setBgColor(ContextCompat.getColor(mContext, R.color.color0F0F0F));
        titleBar.setStatusBarLightMode(mContext, false);
    }

    @Override
    protected ExamResultPresenter createPresenter() {
        return new ExamResultPresenter(this);
    }

    @Override
    public void onUserInfoSuccess(BaseModel<Map<String, Object>> model) {
        // The reply map must hold entries under the keys UserInfo and AuthInfo; their values are
        // cast and saved as they are.
        UserInfo userInfo = (UserInfo) model.getData().get("UserInfo");
        AuthInfo authInfo = (AuthInfo) model.getData().get("AuthInfo");
        SerializableSpTools.putUserInfo(userInfo);
        SerializableSpTools.putAuthInfo(authInfo);
    }

    /**
     * Nothing is written on failure, so previously saved user data stays in place.
     */
    @Override
    public void onUserInfoFailure(BaseModel<Object> model) {

    }
}
