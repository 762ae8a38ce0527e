/*
 * Runs the technician identity form, with shop code, shop name and person name fields and a submit
 * button, and serves IdentityTechnicianPresenter through the MvpView contract. Editing either shop
 * field asks the presenter to look up the other one, and a name edit also fetches suggestions for
 * the RecyclerView below. The success and failure callbacks write the other field, and firstCode
 * and firstName hold the text they wrote, so the TextWatcher event that follows sends no lookup
 * back the other way. A successful submit opens the success screen and closes this one.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentityTechnicianBinding;
import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.prividor.carcheck.mvp.mine.identity.IdentityTechnicianCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentityTechnicianPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class IdentityTechnicianActivity extends BaseMvpActivity<ActivityIdentityTechnicianBinding, IdentityTechnicianPresenter> implements IdentityTechnicianCovenant.MvpView {

    private RecyclerCommonAdapter<String> listAdapter;


    /**
     * Code text last written by a name lookup. When the code field's trimmed text equals it, the
     * code watcher skips the code-to-name lookup.
     */
    private String firstCode = "";

    /**
     * Name text written by a code lookup or picked from the list. Example: a code lookup returns
     * name N, so firstName becomes N and setText(N) fires the name watcher, which sees N equal to
     * firstName and sends nothing.
     */
    private String firstName = "";

    //服务商编码
    @Override
    public String getShopCoding() {

        return ValueHelper.getTrimmedText(viewBinding.etShopCoding);

    }

    //服务商名称
    @Override
    public String getShopName() {

        return ValueHelper.getTrimmedText(viewBinding.etShopName);

    }

    /**
     * Like the shop getters above, this returns trimmed text, so the presenter gets values without
     * surrounding spaces.
     */
    @Override
    public String getName() {

        return ValueHelper.getTrimmedText(viewBinding.etName);

    }


    @Override
    protected IdentityTechnicianPresenter createPresenter() {
        return new IdentityTechnicianPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Clicks pass through NoDoubleClickListener before the presenter's submit is called.
        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.submit();

            }
        });
        viewBinding.etShopCoding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty code field sends no lookup, so the field emptied by
                // onGetNameCodeFailure starts no new request.
                if (StringUtils.isEmpty(viewBinding.etShopCoding.getText().toString().trim())) {


                } else {


                    // Text equal to firstCode came from onGetNameCodeSuccess and is skipped. Any
                    // other non-empty text asks for the matching name.
                    if (StringUtils.equals(ValueHelper.getTrimmedText(viewBinding.etShopCoding), firstCode)) {

                    } else {
                        mvpPresenter.getCodeName(viewBinding.etShopCoding.getText().toString().trim());

                    }


                }
            }
        });
        viewBinding.etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(viewBinding.etShopName.getText().toString().trim())) {
                    // Clearing the name hides the suggestion list. The same happens when
                    // onGetCodeNameFailure empties the field.
                    if (viewBinding.recycler.getVisibility() == View.VISIBLE) {
                        viewBinding.recycler.setVisibility(View.GONE);
                    }

                } else {


                    // Text equal to firstName came from a code lookup or a list pick and is
                    // skipped. Otherwise both the matching code and the suggestion list are
                    // requested.
                    if (StringUtils.equals(ValueHelper.getTrimmedText(viewBinding.etShopName), firstName)) {

                    } else {
                        mvpPresenter.getNameCode(viewBinding.etShopName.getText().toString().trim());
                        mvpPresenter.getNameList(viewBinding.etShopName.getText().toString().trim());
                    }


                }
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets 2dp below it, and only the first row also gets 2dp above it, so the list
        // has 2dp at both ends and between rows.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(2);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(2);
                } else {
                    return 0;
                }

            }
        });


        // The adapter starts empty, and onGetNameListSuccess fills its list.
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<String>(mContext, R.layout.item_identity_name_list, new ArrayList<>()) {

            @Override
            protected void convert(RecyclerViewHolder holder, String bean, int position) {
                holder.setText(R.id.tvItemName, bean);
            }
        });


        listAdapter.setOnItemClickListener((view, holder, position) -> {

            viewBinding.recycler.setVisibility(View.GONE);

            // firstName must be set before setText, so the name watcher sees a match and does not
            // fetch suggestions again. The code lookup is then requested directly.
            firstName = listAdapter.getData().get(position);


            viewBinding.etShopName.setText(listAdapter.getData().get(position));

            mvpPresenter.getNameCode(viewBinding.etShopName.getText().toString().trim());

        });


    }

    @Override
    public void onGetNameListSuccess(BaseModel<List<String>> model) {
        Timber.e(model.getData().toString());
        viewBinding.recycler.setVisibility(View.VISIBLE);
        // Replaces the adapter's list in place and redraws every row, because the whole content
        // changes.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(model.getData());
        listAdapter.notifyDataSetChanged();


    }

    @Override
    public void onGetNameListFailure(BaseModel<Object> model) {
        viewBinding.recycler.setVisibility(View.GONE);

    }

    @Override
    public void onGetNameCodeSuccess(BaseModel<IdentityQueryInfo> model) {
        // firstCode is stored before setText so the code watcher ignores this write. firstName is
        // cleared so a later name typed to the same text looks up again.
        firstCode = model.getData().getCode();
        firstName = "";
        viewBinding.etShopCoding.setText(model.getData().getCode());
    }

    @Override
    public void onGetNameCodeFailure(BaseModel<Object> model) {
        // Both markers are cleared and the code field is emptied. The empty text makes the code
        // watcher do nothing.
        firstCode = "";
        firstName = "";
        viewBinding.etShopCoding.setText("");
    }

    @Override
    public void onGetCodeNameSuccess(BaseModel<IdentityQueryInfo> model) {
        // The mirror of onGetNameCodeSuccess: firstName is set before setText so the name watcher
        // sends no lookups or list request.
        firstCode = "";
        firstName = model.getData().getName();
        viewBinding.etShopName.setText(model.getData().getName());
    }

    @Override
    public void onGetCodeNameFailure(BaseModel<Object> model) {
        // Emptying the name field makes its watcher hide the suggestion list.
        firstCode = "";
        firstName = "";
        viewBinding.etShopName.setText("");
    }

    @Override
    public void onSubmitSuccess(BaseModel<Object> model) {


        // The success screen is started first, then this form backs out, so the success screen
        // takes its place.
        startActivity(IdentitySubmitSuccessActivity.class);
        mContext.onBackPressed();
    }

    @Override
    public void onSubmitFailure(BaseModel<Object> model) {

        // Shows the result text carried by the failed response.
        showToast(model.getResultInfo());
    }

    @Override
    protected void setTitleBar() {

        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }
}
