/*
 * Shows the exam notice text and opens the exam screen once the user passes an identity check.
 * initView wires the start button and requests the notice. onGetInfoSuccess stores the returned
 * settings, and the button later passes them on as examTime, topicNum and passingGrade.
 */
package com.prividor.carcheck.ui.fragment.college;

import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentExamBinding;
import com.prividor.carcheck.entity.ExamNoticeInfo;
import com.prividor.carcheck.mvp.college.ExamNoticeCovenant;
import com.prividor.carcheck.mvp.college.ExamNoticePresenter;
import com.prividor.carcheck.ui.activity.college.ExamActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;

public class ExamFragment extends BaseMvpFragment<FragmentExamBinding, ExamNoticePresenter> implements ExamNoticeCovenant.MvpView {

    /**
     * Null until onGetInfoSuccess runs. While it is null the start button does nothing after the
     * identity check.
     */
    private ExamNoticeInfo examNoticeInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvStartExam.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // User type 5 needs auth state 3, and type 6 skips the check. Every other type
                // needs auth state 2. A failed check shows a hint toast and stops.
                if (SerializableSpTools.getUserInfo().getUsertypeSel() == 5) {
                    if (SerializableSpTools.getAuthInfo().getState() != 3) {
                        showToast(R.string.exam_start_hint3);
                        return;
                    }
                } else if (SerializableSpTools.getUserInfo().getUsertypeSel() != 6) {
                    if (SerializableSpTools.getAuthInfo().getState() != 2) {
                        showToast(R.string.exam_start_hint2);
                        return;
                    }
                }
                // exam settings are not loaded yet
                if (examNoticeInfo == null) {
                    return;
                }
                // The three exam settings go to ExamActivity as integer extras.
                startActivity(ExamActivity.class, new BundleBuilder()
                        .putInt("examTime", examNoticeInfo.getExamTime())
                        .putInt("topicNum", examNoticeInfo.getTopicNum())
                        .putInt("passingGrade", examNoticeInfo.getPassingGrade()).create());
            }
        });
        // The notice is requested once, when the view is set up.
        mvpPresenter.getInfo();
    }


    @Override
    protected ExamNoticePresenter createPresenter() {
        return new ExamNoticePresenter(this);
    }

    @Override
    public void onGetInfoSuccess(BaseModel<ExamNoticeInfo> result) {
        examNoticeInfo = result.getData();
        // Shows the notice text in the hint view.
        viewBinding.tvHint1.setText(examNoticeInfo.getNotice());
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> result) {

    }

}
