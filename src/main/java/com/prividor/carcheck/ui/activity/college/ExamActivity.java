/*
 * Runs a timed quiz whose questions each have three checkbox options, keeping one answer string
 * per question for up to ten questions. The exam length, question count and pass mark come from
 * intent extras. The questions are requested from the presenter when the screen opens, and a
 * countdown starts at the same time. Each checkbox change goes through onCheckedChanged, which
 * applies single-choice rules for type 1 questions and then calls saveAnswer to write the matching
 * answerN field. Previous and next taps move currentTopic, and changePanelTopic redraws the
 * question and restores its checks from that field. Both the submit tap on the last question and
 * the timer running out call submit, which sends the answers as JSON through the presenter; on
 * success the result screen opens.
 */
package com.prividor.carcheck.ui.activity.college;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ExamSubmitBean;
import com.prividor.carcheck.bean.ExamSubmitList;
import com.prividor.carcheck.databinding.ActivityExamBinding;
import com.prividor.carcheck.entity.ExamInfo;
import com.prividor.carcheck.entity.ExamSubmitInfo;
import com.prividor.carcheck.mvp.college.ExamCovenant;
import com.prividor.carcheck.mvp.college.ExamPresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.StringUtil;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 考试页
 */

public class ExamActivity extends BaseMvpActivity<ActivityExamBinding, ExamPresenter>
        implements ExamCovenant.MvpView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Logged-in user info read in beforeSetView; submit sends its pid as the technician id, so it
     * must be loaded before any submit.
     */
    private AuthInfo authInfo;
    /**
     * examTime is the exam length in minutes, because initView multiplies it by 60000 to get the
     * countdown length. topicNum is the question count from the intent and drives the
     * last-question check and the submit label. passingGrade is only passed on to the result
     * screen. All three stay 0 when the intent has no extras.
     */
    private int examTime, topicNum, passingGrade;
    /**
     * Stays null until onGetInfoSuccess stores the presenter's result. onCheckedChanged and the
     * timer's onFinish both check for null so nothing is saved or submitted before the questions
     * arrive.
     */
    private List<ExamInfo> examInfoList;
    /**
     * One answer per question, indexed by question number 1 to 10. "" means unanswered. Otherwise
     * it holds the checked letters in A, B, C order joined by commas, such as "B" or "A,C".
     * changeAnswer reads these back with contains, and submit sends them unchanged.
     */
    private String answer1 = "", answer2 = "", answer3 = "", answer4 = "", answer5 = "", answer6 = "", answer7 = "", answer8 = "", answer9 = "", answer10 = "";

    /**
     * Created and started in initView and cancelled in onDestroy. Its onTick writes the remaining
     * time into the title bar, and its onFinish submits automatically.
     */
    private CountDownTimer timer;
    //答题起始时间
    private long nowMills;
    //当前题目
    private int currentTopic = 1;

    /**
     * 改变选项
     */
    private void changeAnswer() {
        // Restores the three boxes from the stored answer of currentTopic, so returning to a
        // question shows what was chosen before. Each case does the same work for its own answerN
        // field, and a currentTopic outside 1 to 10 matches no case and changes nothing.
        switch (currentTopic) {
            case 1:
                // The listeners are detached before setChecked; otherwise each programmatic change
                // would fire onCheckedChanged, which calls saveAnswer and, for single-choice
                // questions, forces the boxes again while they are still half restored.
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                // contains works for both single and combined answers. For example, "A,C" checks
                // boxes 1 and 3 and leaves box 2 unchecked, and "" leaves all three unchecked.
                viewBinding.ckAnswer1.setChecked(answer1.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer1.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer1.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 2:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer2.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer2.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer2.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 3:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer3.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer3.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer3.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 4:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer4.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer4.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer4.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 5:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer5.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer5.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer5.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 6:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer6.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer6.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer6.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 7:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer7.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer7.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer7.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 8:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer8.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer8.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer8.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 9:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer9.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer9.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer9.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
            case 10:
                viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                viewBinding.ckAnswer1.setChecked(answer10.contains("A"));
                viewBinding.ckAnswer2.setChecked(answer10.contains("B"));
                viewBinding.ckAnswer3.setChecked(answer10.contains("C"));
                viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                break;
        }
    }

    /**
     * 改变选项面板题目
     */
    @SuppressLint("SetTextI18n")
    private void changePanelTopic(int topicNo) {
        // Redraws the panel for the 1-based question number topicNo, reading examInfoList at index
        // topicNo - 1, so the list must already be loaded and hold that index. Type 1 shows the
        // single-choice label, and every other type shows the multiple-choice label.
        viewBinding.tvTopicType.setText(getStringSource(examInfoList.get(topicNo - 1).getType() == 1 ? R.string.exam_type_single : R.string.exam_type_multiple));
        // On the question whose number equals topicNum, the forward button reads as submit instead
        // of next. onClick uses the same comparison to decide whether the tap submits.
        viewBinding.rtvNext.setText(getStringSource(topicNo == topicNum ? R.string.exam_submit : R.string.exam_next));
        // The displayed title is the number, a dot and the question text. For example, question 3
        // with the text "Check tyres" shows "3.Check tyres".
        viewBinding.tvTopicName.setText(topicNo + "." + examInfoList.get(topicNo - 1).getTopic());
        // The stem is split into the three option labels. Because get(2) is called, the split list
        // must hold at least three entries or List.get throws.
        viewBinding.ckAnswer1.setText(StringUtil.getSplitList(examInfoList.get(topicNo - 1).getStem()).get(0));
        viewBinding.ckAnswer2.setText(StringUtil.getSplitList(examInfoList.get(topicNo - 1).getStem()).get(1));
        viewBinding.ckAnswer3.setText(StringUtil.getSplitList(examInfoList.get(topicNo - 1).getStem()).get(2));
        // Each option image is shown and loaded only when its URL is non-blank, and it is hidden
        // with GONE otherwise. Because these image views are also click targets in onClick, a
        // hidden image cannot open the preview.
        if (!StringUtils.isTrimEmpty(examInfoList.get(topicNo - 1).getCoverUrlA())) {
            viewBinding.ivAnswer1.setVisibility(View.VISIBLE);
            GlideUtil.loadImageViewLoding(mContext, examInfoList.get(topicNo - 1).getCoverUrlA(), viewBinding.ivAnswer1, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            Timber.e("第一张URL：%s", examInfoList.get(topicNo - 1).getCoverUrlA());
        } else {
            viewBinding.ivAnswer1.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(examInfoList.get(topicNo - 1).getCoverUrlB())) {
            viewBinding.ivAnswer2.setVisibility(View.VISIBLE);
            GlideUtil.loadImageViewLoding(mContext, examInfoList.get(topicNo - 1).getCoverUrlB(), viewBinding.ivAnswer2, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            Timber.e("第二张URL：%s", examInfoList.get(topicNo - 1).getCoverUrlB());
        } else {
            viewBinding.ivAnswer2.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(examInfoList.get(topicNo - 1).getCoverUrlC())) {
            viewBinding.ivAnswer3.setVisibility(View.VISIBLE);
            GlideUtil.loadImageViewLoding(mContext, examInfoList.get(topicNo - 1).getCoverUrlC(), viewBinding.ivAnswer3, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            Timber.e("第三张URL：%s", examInfoList.get(topicNo - 1).getCoverUrlC());
        } else {
            viewBinding.ivAnswer3.setVisibility(View.GONE);
        }
        // Listeners are detached so that clearing the boxes from the previous question does not
        // save an empty answer over the new question's stored one. By this point currentTopic
        // already names the new question.
        viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
        viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
        viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
        // All boxes are cleared first so that nothing checked on the previous question carries
        // over. changeAnswer then checks only the letters stored for this question.
        viewBinding.ckAnswer1.setChecked(false);
        viewBinding.ckAnswer2.setChecked(false);
        viewBinding.ckAnswer3.setChecked(false);
        // changeAnswer detaches and reattaches the listeners itself. The lines that follow attach
        // them again, which leaves the same listener in place either way.
        changeAnswer();
        // The listeners must be back in place before the user taps, or checkbox changes on this
        // question would never reach saveAnswer.
        viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
        viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
        viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
    }

    /**
     * 检测是否选中选项
     *
     * @return 是否选中选项(是-否,否-是)
     */
    private boolean isSelectOption() {
        // The result is the reverse of the name: it returns true when none of the three boxes is
        // checked. onClick therefore reads true as "nothing chosen" and blocks moving to the next
        // question.
        return !viewBinding.ckAnswer1.isChecked() && !viewBinding.ckAnswer2.isChecked() && !viewBinding.ckAnswer3.isChecked();
    }

    /**
     * 保存答案
     */
    private void saveAnswer() {
        // Writes the current checkbox state into the answer field of currentTopic.
        // onCheckedChanged calls it after every box change, so the field follows the screen as it
        // changes. Every case repeats the same logic for its own answerN field.
        switch (currentTopic) {
            case 1:
                // For type 2 questions, the later checks overwrite the earlier ones, so the last
                // rule that matches decides the value. For example, with boxes 1 and 3 checked the
                // value goes "A", then "C", then "A,C", and no later rule matches, so the result
                // is "A,C".
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer1 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer1 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer1 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer1 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer1 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer1 = "B,C";
                    }
                    // The all-three rule comes last so it overrides every pair rule. With all
                    // boxes checked the value passes through "A,B", "A,C" and "B,C" before it
                    // settles on "A,B,C".
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer1 = "A,B,C";
                    }
                } else {
                    // For every type other than 2, the first checked box in A, B, C order wins.
                    // onCheckedChanged keeps at most one box checked for type 1 questions, so
                    // normally only one of these branches can match.
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer1 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer1 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer1 = "C";
                    } else {
                        // With no box checked, a single-choice answer is reset to "", which marks
                        // the question as unanswered again.
                        answer1 = "";
                    }
                }
                break;
            case 2:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer2 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer2 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer2 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer2 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer2 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer2 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer2 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer2 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer2 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer2 = "C";
                    } else {
                        answer2 = "";
                    }
                }
                break;
            case 3:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer3 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer3 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer3 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer3 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer3 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer3 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer3 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer3 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer3 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer3 = "C";
                    } else {
                        answer3 = "";
                    }
                }
                break;
            case 4:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer4 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer4 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer4 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer4 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer4 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer4 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer4 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer4 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer4 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer4 = "C";
                    } else {
                        answer4 = "";
                    }
                }
                break;
            case 5:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer5 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer5 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer5 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer5 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer5 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer5 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer5 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer5 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer5 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer5 = "C";
                    } else {
                        answer5 = "";
                    }
                }
                break;
            case 6:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer6 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer6 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer6 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer6 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer6 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer6 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer6 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer6 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer6 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer6 = "C";
                    } else {
                        answer6 = "";
                    }
                }
                break;
            case 7:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer7 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer7 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer7 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer7 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer7 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer7 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer7 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer7 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer7 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer7 = "C";
                    } else {
                        answer7 = "";
                    }
                }
                break;
            case 8:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer8 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer8 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer8 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer8 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer8 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer8 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer8 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer8 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer8 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer8 = "C";
                    } else {
                        answer8 = "";
                    }
                }
                break;
            case 9:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer9 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer9 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer9 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer9 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer9 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer9 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer9 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer9 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer9 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer9 = "C";
                    } else {
                        answer9 = "";
                    }
                }
                break;
            case 10:
                if (examInfoList.get(currentTopic - 1).getType() == 2) {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer10 = "A";
                    }
                    if (viewBinding.ckAnswer2.isChecked()) {
                        answer10 = "B";
                    }
                    if (viewBinding.ckAnswer3.isChecked()) {
                        answer10 = "C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked()) {
                        answer10 = "A,B";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer10 = "A,C";
                    }
                    if (viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer10 = "B,C";
                    }
                    if (viewBinding.ckAnswer1.isChecked() && viewBinding.ckAnswer2.isChecked() && viewBinding.ckAnswer3.isChecked()) {
                        answer10 = "A,B,C";
                    }
                } else {
                    if (viewBinding.ckAnswer1.isChecked()) {
                        answer10 = "A";
                    } else if (viewBinding.ckAnswer2.isChecked()) {
                        answer10 = "B";
                    } else if (viewBinding.ckAnswer3.isChecked()) {
                        answer10 = "C";
                    } else {
                        answer10 = "";
                    }
                }
                break;
        }
    }

    /**
     * 执行提交
     */
    private void submit() {
        // Logs all ten answers as "1.x 2.y ..." before they are packed into the request.
        LogUtils.e("1." + answer1 + " 2." + answer2 + " 3." + answer3 + " 4." + answer4 + " 5." + answer5 + " 6." + answer6 + " 7." + answer7 + " 8." + answer8 + " 9." + answer9 + " 10." + answer10);

        // The elapsed time runs from nowMills, which initView records once. Moving between
        // questions therefore does not reset it.
        long nowTime = TimeUtils.getNowMills();
        long examMills = nowTime - nowMills;
        // format(long) treats the elapsed milliseconds as an instant and prints only its minute
        // and second fields. For example, 125000 ms reads "02:05" in a time zone with a whole-hour
        // offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        String time = simpleDateFormat.format(examMills);
        ExamSubmitBean examSubmitBean = new ExamSubmitBean();
        ArrayList<ExamSubmitList> submitLists = new ArrayList<>();
        // One entry is built per answer slot, ten in all. Entries beyond the loaded question count
        // are removed further down, before the request is built.
        ExamSubmitList topic1 = new ExamSubmitList();
        ExamSubmitList topic2 = new ExamSubmitList();
        ExamSubmitList topic3 = new ExamSubmitList();
        ExamSubmitList topic4 = new ExamSubmitList();
        ExamSubmitList topic5 = new ExamSubmitList();
        ExamSubmitList topic6 = new ExamSubmitList();
        ExamSubmitList topic7 = new ExamSubmitList();
        ExamSubmitList topic8 = new ExamSubmitList();
        ExamSubmitList topic9 = new ExamSubmitList();
        ExamSubmitList topic10 = new ExamSubmitList();
        // Each question id is copied only when the list has that index, so a short list never
        // causes List.get to go out of range. Entries without a question get no id here.
        if (examInfoList.size() > 0) topic1.setProblemId(examInfoList.get(0).getPid());
        if (examInfoList.size() > 1) topic2.setProblemId(examInfoList.get(1).getPid());
        if (examInfoList.size() > 2) topic3.setProblemId(examInfoList.get(2).getPid());
        if (examInfoList.size() > 3) topic4.setProblemId(examInfoList.get(3).getPid());
        if (examInfoList.size() > 4) topic5.setProblemId(examInfoList.get(4).getPid());
        if (examInfoList.size() > 5) topic6.setProblemId(examInfoList.get(5).getPid());
        if (examInfoList.size() > 6) topic7.setProblemId(examInfoList.get(6).getPid());
        if (examInfoList.size() > 7) topic8.setProblemId(examInfoList.get(7).getPid());
        if (examInfoList.size() > 8) topic9.setProblemId(examInfoList.get(8).getPid());
        if (examInfoList.size() > 9) topic10.setProblemId(examInfoList.get(9).getPid());
        // Every entry gets its answer string, including "" for questions never answered. A submit
        // triggered by the timer can therefore send blank answers.
        topic1.setUserAnswer(answer1);
        topic2.setUserAnswer(answer2);
        topic3.setUserAnswer(answer3);
        topic4.setUserAnswer(answer4);
        topic5.setUserAnswer(answer5);
        topic6.setUserAnswer(answer6);
        topic7.setUserAnswer(answer7);
        topic8.setUserAnswer(answer8);
        topic9.setUserAnswer(answer9);
        topic10.setUserAnswer(answer10);
        // The order in which entries are added matches question order, so index i of the request
        // lines up with examInfoList index i.
        submitLists.add(topic1);
        submitLists.add(topic2);
        submitLists.add(topic3);
        submitLists.add(topic4);
        submitLists.add(topic5);
        submitLists.add(topic6);
        submitLists.add(topic7);
        submitLists.add(topic8);
        submitLists.add(topic9);
        submitLists.add(topic10);
        // Trims the list to the loaded question count. For example, with 7 questions, subList(7,
        // 10).clear() removes the last three entries and leaves 7. With 10 or more questions, min
        // gives 10 and nothing is removed, so at most ten answers are ever sent.
        submitLists.subList(Math.min(examInfoList.size(), submitLists.size()), submitLists.size()).clear();
        // authInfo must have been loaded in beforeSetView; its pid becomes the technician id of
        // the submission.
        examSubmitBean.setTechnicianId(authInfo.getPid());
        examSubmitBean.setExamTime(time);
        examSubmitBean.setAnswerList(submitLists);
        // The bean is serialized to JSON with Gson and sent as a UTF-8 JSON body through OkHttp's
        // RequestBody.create.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(examSubmitBean));
        // The presenter performs the request and reports back through onSubmitSuccess or
        // onSubmitFailure.
        mvpPresenter.submit(requestBody);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Runs before the view is set up, so the auth info and intent values exist before initView
        // starts the timer with examTime.
        authInfo = SerializableSpTools.getAuthInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key. A missing examTime therefore gives a
            // zero-length countdown, and its onFinish submits as soon as the questions have
            // loaded.
            examTime = bundle.getInt("examTime");
            topicNum = bundle.getInt("topicNum");
            passingGrade = bundle.getInt("passingGrade");
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The questions load asynchronously. Until onGetInfoSuccess runs, examInfoList is null and
        // the panel has not been drawn.
        mvpPresenter.getInfo();
        //试题起始时间只记录一次
        nowMills = TimeUtils.getNowMills();
        // The countdown lasts examTime minutes and ticks once per second. For example, examTime 15
        // gives 900000 ms and about 900 ticks.
        timer = new CountDownTimer(examTime * 60000, 1000) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;
                // Splits the remaining milliseconds into days, hours, minutes and seconds, each
                // field a remainder after the larger units are removed. For example, 754000 ms
                // gives 0 days, 0 hours, 12 minutes and 34 seconds.
                long day = millis / (24 * 60 * 60 * 1000);
                long hour = (millis / (60 * 60 * 1000) - day * 24);
                long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // Only minutes and seconds are shown, each padded to two digits, so 754000 ms
                // reads "12:34" in the title bar's right text.
                titleBar.setRightText(String.format("%s:%s",
                        min < 10 ? "0" + min : min,
                        s < 10 ? "0" + s : s));
            }

            @Override
            public void onFinish() {
                // When time runs out the exam is submitted whether or not every question has been
                // answered, but only if the questions have loaded. With a null list, submit would
                // fail on examInfoList.size().
                if (examInfoList != null) {
                    submit();
                }
            }
        }.start();
        // Previous, next and the three option images all go to onClick, which tells them apart by
        // view id.
        viewBinding.rtvUpper.setOnClickListener(this);
        viewBinding.rtvNext.setOnClickListener(this);
        viewBinding.ivAnswer1.setOnClickListener(this);
        viewBinding.ivAnswer2.setOnClickListener(this);
        viewBinding.ivAnswer3.setOnClickListener(this);
        // The checkbox listeners are attached here for the first question. changePanelTopic and
        // changeAnswer detach them and attach them again on every redraw.
        viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
        viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
        viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before the questions load there is nothing to save against, so any box the user checks
        // is unchecked again. That second setChecked fires this method once more with the box
        // already unchecked, and the call does nothing further.
        if (examInfoList == null) {
            buttonView.setChecked(false);
            return;
        }
        switch (buttonView.getId()) {
            case R.id.ckAnswer1:
                // For single-choice questions the tapped box is forced on and the other two off,
                // with listeners detached so that forcing them does not call this method again. A
                // tap on an already checked box therefore leaves it checked, and isChecked is
                // never read.
                if (examInfoList.get(currentTopic - 1).getType() == 1) {
                    viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer1.setChecked(true);
                    viewBinding.ckAnswer2.setChecked(false);
                    viewBinding.ckAnswer3.setChecked(false);
                    viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                    viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                    viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                }
                // saveAnswer runs after the boxes have been adjusted, so the stored value reflects
                // the final state. For type 2 questions the boxes are left exactly as the user set
                // them.
                saveAnswer();
                break;
            case R.id.ckAnswer2:
                if (examInfoList.get(currentTopic - 1).getType() == 1) {
                    viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer1.setChecked(false);
                    viewBinding.ckAnswer2.setChecked(true);
                    viewBinding.ckAnswer3.setChecked(false);
                    viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                    viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                    viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                }
                saveAnswer();
                break;
            case R.id.ckAnswer3:
                if (examInfoList.get(currentTopic - 1).getType() == 1) {
                    viewBinding.ckAnswer1.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer2.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer3.setOnCheckedChangeListener(null);
                    viewBinding.ckAnswer1.setChecked(false);
                    viewBinding.ckAnswer2.setChecked(false);
                    viewBinding.ckAnswer3.setChecked(true);
                    viewBinding.ckAnswer1.setOnCheckedChangeListener(this);
                    viewBinding.ckAnswer2.setOnCheckedChangeListener(this);
                    viewBinding.ckAnswer3.setOnCheckedChangeListener(this);
                }
                saveAnswer();
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils reports as double clicks are ignored, so a fast second tap
        // cannot skip a question or submit twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rtvUpper:
                // Going back from question 1 only shows a toast. Otherwise the previous question
                // is redrawn, and changePanelTopic restores its saved checks.
                if (currentTopic == 1) {
                    showToast(R.string.exam_topic_one);
                } else {
                    currentTopic -= 1;
                    changePanelTopic(currentTopic);
                }
                break;
            case R.id.rtvNext:
                // The last question is recognised by topicNum from the intent, not by the size of
                // examInfoList. Submitting from here requires all ten answer fields to be
                // non-blank, and otherwise shows the missing-answer toast.
                if (currentTopic == topicNum) {
                    //最后一题跳转
                    if (!StringUtils.isTrimEmpty(answer1) && !StringUtils.isTrimEmpty(answer2) && !StringUtils.isTrimEmpty(answer3)
                            && !StringUtils.isTrimEmpty(answer4) && !StringUtils.isTrimEmpty(answer5) && !StringUtils.isTrimEmpty(answer6)
                            && !StringUtils.isTrimEmpty(answer7) && !StringUtils.isTrimEmpty(answer8) && !StringUtils.isTrimEmpty(answer9)
                            && !StringUtils.isTrimEmpty(answer10)) {
                        //已全部答题，可以提交
                        submit();
                    } else {
                        //有遗漏未答,不允许提交
                        showToast(R.string.exam_hint);
                    }
                } else {
                    //当前题目未选择选项,不允许进入下一题
                    if (isSelectOption()) {
                        // The user cannot move forward until at least one box is checked on the
                        // current question, so every question before the last has an answer when
                        // the last one is reached.
                        showToast(R.string.exam_hint2);
                    } else {
                        //自增题目序号并显示
                        currentTopic += 1;
                        // currentTopic is incremented before the redraw because changePanelTopic
                        // and changeAnswer both read it to choose which question and stored answer
                        // to show.
                        changePanelTopic(currentTopic);
                    }
                }
                break;
            case R.id.ivAnswer1:
                // Opens the full-size preview for the current question's option image. These views
                // can only be tapped while they are visible, which happens only for non-blank
                // URLs.
                ImagePreviewActivity.start(mContext, examInfoList.get(currentTopic - 1).getCoverUrlA());
                break;
            case R.id.ivAnswer2:
                ImagePreviewActivity.start(mContext, examInfoList.get(currentTopic - 1).getCoverUrlB());
                break;
            case R.id.ivAnswer3:
                ImagePreviewActivity.start(mContext, examInfoList.get(currentTopic - 1).getCoverUrlC());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks and stops onFinish from submitting after the
        // screen is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetInfoSuccess(BaseModel<List<ExamInfo>> info) {
        // Stores the loaded questions. From this point the checkbox handler, navigation and timer
        // submit can all use the list.
        examInfoList = info.getData();
        // Draws the first question, since currentTopic starts at 1. The list must be non-empty or
        // the index 0 lookup throws.
        changePanelTopic(currentTopic);
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> failure) {
        // A failed load only shows the server message. examInfoList stays null, so check changes
        // are undone and the timer will not submit.
        showToast(failure.getResultInfo());
    }

    @Override
    public void onSubmitSuccess(BaseModel<ExamSubmitInfo> info) {
        // Passes the question count, pass mark and server result to the result screen.
        startActivity(ExamResultActivity.class, new BundleBuilder()
                .putInt("topicNum", topicNum)
                .putInt("passingGrade", passingGrade)
                .putSerializable("resultInfo", info.getData())
                .create());
        // Leaves the exam screen once the result screen has been started.
        onBackPressed();
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> failure) {
        // A failed submit only shows the server message and leaves the answers in place. The user
        // can tap submit again, but once the timer has finished it will not retry on its own.
        showToast(failure.getResultInfo());
    }

    @Override
    protected void setTitleBar() {
        // Sets the title and the colour of the right-hand text, which is where onTick writes the
        // remaining time.
        titleBar.setTitleMainText(R.string.exam_title)
                .setRightTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
    }

    @Override
    protected ExamPresenter createPresenter() {
        // The presenter gets this activity as its view, and its getInfo and submit calls report
        // back through the callback methods above.
        return new ExamPresenter(this);
    }
}
