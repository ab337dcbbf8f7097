/*
 * Lets the user look up a bank's short name and then a branch bank code, and hands the chosen
 * branch record back to the calling screen. Each edit in the bank-name field sends a short-name
 * search, and the returned names fill the first list; tapping one writes it back into that field.
 * Each edit in the branch field sends a code search carrying both fields' text, and its results
 * hide the first list and fill the second. Both searches build the same signed JSON request and
 * show a progress dialog while they run, and tapping a code result ends the activity with
 * RESULT_OK.
 */
package com.seldenix.space.zh3721.supplier.ui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.collection.SearchBankHanghaoAdapter;
import com.seldenix.space.zh3721.supplier.adapter.collection.SearchBankNameAdapter;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.collection.SearchBankHanghaoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class SearchBankNameActivity extends NormalActivity {
    @BindView(R.id.bank_name_recycler)
    RecyclerView bankNameRecycler;
    @BindView(R.id.hanghao_name_recycler)
    RecyclerView hangHaoNameRecycler;
    @BindView(R.id.select_bank_name_tv)
    EditText selectBankNameTv;
    @BindView(R.id.select_date_ll)
    LinearLayout selectDateLl;
    @BindView(R.id.et_zhihangName)
    EditText etZhihangName;
    @BindView(R.id.tv_search_hanghao)
    TextView tvSearchHanghao;

    /**
     * The name adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned; notifyDataSetChanged then shows the new rows.
     */
    private List<String> bankNames=new ArrayList<>();
    private SearchBankNameAdapter searchBankNameAdapter;
    private SearchBankHanghaoAdapter searchBankHanghaoAdapter;
    /**
     * Shared with the code adapter in the same way as bankNames, and refilled in place by the code
     * search.
     */
    private List<SearchBankHanghaoBean> hanghaoBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        this.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bank_name);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        this.showIvMenuHasBack(true,false,"查询行号", R.color.colorPrimary);

        initView();
    }

    /**
     * Called once from onCreate after binding, since it dereferences every bound view it touches.
     */
    private void initView() {
        bankNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchBankNameAdapter = new SearchBankNameAdapter(SearchBankNameActivity.this,bankNames);;
        bankNameRecycler.setAdapter(searchBankNameAdapter);
        // Putting the chosen name into the field also fires that field's watcher, so one more
        // short-name search runs for the chosen text.
        searchBankNameAdapter.setOnItemClickListener(new SearchBankNameAdapter.OnItemClickListener() {
            @Override
            public void clickItem(String str) {
                selectBankNameTv.setText(str);
                if(!TextUtils.isEmpty(str)){
                    // Moves the cursor to the end so further typing appends to the name; skipped
                    // for an empty string.
                    selectBankNameTv.setSelection(str.length());
                }
            }
        });

        hangHaoNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchBankHanghaoAdapter = new SearchBankHanghaoAdapter(SearchBankNameActivity.this,hanghaoBeans);;
        hangHaoNameRecycler.setAdapter(searchBankHanghaoAdapter);
        // A tapped code result goes back under the key "bankInfoBean" and the activity closes, so
        // the caller receives it in its activity result.
        searchBankHanghaoAdapter.setOnItemClickListener(new SearchBankHanghaoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchBankHanghaoBean bean) {
                //确定选择该行号
                Bundle bundle=new Bundle();
                bundle.putSerializable("bankInfoBean",bean);
                Intent intent=new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();

            }
        });

        selectBankNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change sends a request, so typing "abc" sends three searches, for "a",
                // "ab" and "abc"; clearing the field sends nothing and leaves the last list on
                // screen.
                String bankBiefName=selectBankNameTv.getText().toString();
                if(!TextUtils.isEmpty(bankBiefName)){
                    //查询银行简称
                    payChannelBankBriefName(bankBiefName);
                }
            }
        });

        etZhihangName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The current bank-name text is sent as well, even when it is empty; only an empty
                // branch field stops the request.
                String etZhihang=etZhihangName.getText().toString();
                String bankBiefName=selectBankNameTv.getText().toString();
                if(!TextUtils.isEmpty(etZhihang)){
                    //查询银行行号
                    payChannelBankInfo(etZhihang,bankBiefName);
                }
            }
        });
    }

    /**
     * 查询银行简称
     * @param bankBiefName
     */
    private void payChannelBankBriefName(String bankBiefName) {
        // The signature is computed over this map before the "sign" key is added, so it covers
        // only the "data" entry.
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("keyWord", bankBiefName);
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, SearchBankNameActivity.this, 3, "", true);
        // With the signature added the body reads like {"data":{"keyWord":"abc"},"sign":"..."}.
        params.put("sign", sign);


        String signGateString = JSON.toJSONString(params);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signGateString);
        UrlUtils urlUtils=new UrlUtils();

        // The request is tagged with its own endpoint URL; onStart shows the progress dialog, and
        // onSuccess and onError each dismiss it.
        OkGo.<String>postStore(urlUtils.API_payChannelBankBriefName, true)
                .tag(urlUtils.API_payChannelBankBriefName)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before any parsing, so a later exception in
                            // this block cannot leave it showing.
                            dismissProgressDialog();
                            GatewayReturnBean gatewayReturnBean= JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // Data and message are read before the status check, so every branch
                            // below can use the message.
                            String mData=gatewayReturnBean.getData();
                            String mMessage=gatewayReturnBean.getMessage();

                            // Only a non-empty status equal to "OK" counts as success; otherwise
                            // the list is cleared only when the gateway sent a non-empty message,
                            // which is shown as an error.
                            if(!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&gatewayReturnBean.getStatus().equals("OK")) {

                                // Both an empty data string and the literal "{}" count as no
                                // results.
                                if(!TextUtils.isEmpty(mData)&&!mData.equals("{}")){
                                    //有数据

                                    List<String> strings= JSONObject.parseObject(mData, new TypeReference<List<String>>(){});
                                    // A non-empty name result brings the name list forward and
                                    // hides the code list, replacing the old rows.
                                    if(strings!=null&&strings.size()>0){
                                        bankNameRecycler.setVisibility(View.VISIBLE);
                                        hangHaoNameRecycler.setVisibility(View.GONE);
                                        bankNames.clear();
                                        bankNames.addAll(strings);
                                        searchBankNameAdapter.notifyDataSetChanged();
                                    }else {
                                        bankNames.clear();
                                        searchBankNameAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    //无数据
                                    bankNames.clear();
                                    searchBankNameAdapter.notifyDataSetChanged();
                                    // With no data the list is already emptied, and the server
                                    // message is shown only if there is one.
                                    if(!TextUtils.isEmpty(mMessage)){
                                        Toasty.error(SearchBankNameActivity.this,mMessage).show();
                                    }

                                }
                            }else {
                                if(!TextUtils.isEmpty(mMessage)){
                                    Toasty.error(SearchBankNameActivity.this,mMessage).show();
                                    bankNames.clear();
                                    searchBankNameAdapter.notifyDataSetChanged();
                                }
                            }

                        }catch (Exception e){
                            // A parse or cast failure, such as data that is not a JSON array of
                            // strings, ends in an empty list with no toast.
                            e.printStackTrace();
                            bankNames.clear();
                            searchBankNameAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }
                });
    }

    /**
     * 查询银行行号
     * @param etZhihang
     * @param bankBiefName
     */
    private void payChannelBankInfo(String etZhihang, String bankBiefName) {
        // Same signed request pattern as the short-name search, but data carries both fields, e.g.
        // {"keyWord":"xyz","bankBriefName":"abc"}.
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("keyWord", etZhihang);
        data.put("bankBriefName", bankBiefName);
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, SearchBankNameActivity.this, 3, "", true);
        params.put("sign", sign);


        String signGateString = JSON.toJSONString(params);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signGateString);
        UrlUtils urlUtils=new UrlUtils();

        OkGo.<String>postStore(urlUtils.API_payChannelBankInfo, true)
                .tag(urlUtils.API_payChannelBankInfo)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();
                            GatewayReturnBean gatewayReturnBean= JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String mData=gatewayReturnBean.getData();
                            String mMessage=gatewayReturnBean.getMessage();

                            if(!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&gatewayReturnBean.getStatus().equals("OK")) {

                                if(!TextUtils.isEmpty(mData)&&!mData.equals("{}")){
                                    //有数据

                                    List<SearchBankHanghaoBean> strings= JSONObject.parseObject(mData, new TypeReference<List<SearchBankHanghaoBean>>(){});
                                    // Non-empty results swap the lists, hiding names and showing
                                    // codes, so after any successful non-empty search only one
                                    // list is visible.
                                    if(strings!=null&&strings.size()>0){
                                        bankNameRecycler.setVisibility(View.GONE);
                                        hangHaoNameRecycler.setVisibility(View.VISIBLE);
                                        hanghaoBeans.clear();
                                        hanghaoBeans.addAll(strings);
                                        searchBankHanghaoAdapter.notifyDataSetChanged();
                                    }else {
                                        hanghaoBeans.clear();
                                        searchBankHanghaoAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    //无数据
                                    if(!TextUtils.isEmpty(mMessage)){
                                        // In the no-data case the code list is cleared only
                                        // together with a non-empty message.
                                        hanghaoBeans.clear();
                                        searchBankHanghaoAdapter.notifyDataSetChanged();
                                        Toasty.error(SearchBankNameActivity.this,mMessage).show();

                                    }

                                }
                            }else {
                                if(!TextUtils.isEmpty(mMessage)){
                                    hanghaoBeans.clear();
                                    searchBankHanghaoAdapter.notifyDataSetChanged();
                                    Toasty.error(SearchBankNameActivity.this,mMessage).show();

                                }
                            }

                        }catch (Exception e){
                            // A parse failure empties the code list with no toast.
                            e.printStackTrace();
                            hanghaoBeans.clear();
                            searchBankHanghaoAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error response only dismisses the dialog; both lists keep their
                        // previous contents.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }
                });
    }

    @Override
    public void backFinish() {
        // The title bar's back action closes the activity without calling setResult.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
