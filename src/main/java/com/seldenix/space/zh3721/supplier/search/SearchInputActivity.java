/*
 * Search input page that keeps a per-kind history of searched terms in SQLite tables named
 * "records" followed by searchType. A search can start from Enter, the search button or a tapped
 * history tag. It stores the trimmed text if it is new and reloads the ten most recent terms into
 * the history tags. It then either returns the text to the caller with result code 1003, when
 * launched with isNeddReturn, or opens OrderSearchActivity with it, and finishes in both cases.
 * The delete icon asks for confirmation, then wipes the current kind's table.
 */
package com.seldenix.space.zh3721.supplier.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.db.RecordSQLiteOpenHelper;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SearchInputActivity extends NormalActivity {
    RecordSQLiteOpenHelper helper;
    /**
     * Shared by insertData, isHasRecord and deleteData, each of which opens and closes it; hasData
     * and queryData use local handles instead.
     */
    SQLiteDatabase db = null;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    /**
     * Chooses the branch in gotoSearch, and is true only when the caller passes isNeddReturn set
     * to true.
     */
    boolean isNeedReturn = false;
    private ArrayList<String> historySearchDataList = new ArrayList<>();
    /**
     * Also picks the history table: type 2 reads and writes records2.
     */
    private int searchType = 1; // 1 用户订单  2 采购订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        showIvMenuHasBack(true, false, "搜索输入", R.color.colorPrimary);
        setToolbarGone();
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isNeddReturn")) {
            this.isNeedReturn = bundle.getBoolean("isNeddReturn", false);
        }
        if (bundle != null && bundle.containsKey("searchType")) {
            this.searchType = bundle.getInt("searchType", 1);
        }

        // The listeners need the views bound above. The helper must exist before queryData, which
        // reads the history through it.
        initListener();
        helper = new RecordSQLiteOpenHelper(this);
        queryData();

        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key-down keeps one Enter press from searching twice. Returning
                // false still lets the EditText handle the key itself.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    gotoSearch();
                }
                return false;
            }
        });
        tvSerachBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                gotoSearch();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, only the current type's table is emptied and the history tags are
                // hidden; cancel does nothing.
                SelectDialog.show(SearchInputActivity.this, "", "\n是否删除所有的历史搜索?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteData();
                        idFlowlayoutHistory.setVisibility(View.GONE);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 进行搜索
     */
    private void gotoSearch() {
        // The trimmed text is sent on even when empty; only non-empty text is stored.
        String tempText = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(tempText)){
            // Duplicates are filtered here by an exact-match query, and insertData checks again
            // through isHasRecord.
            if(!hasData(tempText)){
                insertData(etSearch.getText().toString().trim());
                queryData();
            }
        }
        // The box is cleared before the page leaves, so the trimmed text captured above is what
        // gets passed on.
        etSearch.setText("");
        if (isNeedReturn) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", searchType);
            bundle.putString("searchText", tempText);
            intent.putExtras(bundle);
            // Result code 1003 pairs with request code 1102 in
            // OrderSearchActivity.onActivityResult, which reads searchText from this bundle.
            setResult(1003, intent);
            AppManager.getAppManager().finishActivity(this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", searchType);
            bundle.putString("searchText", tempText);
            // Opens a fresh search page with the type and text, then asks AppManager to finish
            // this input page.
            gotoActivity(SearchInputActivity.this, OrderSearchActivity.class, bundle);
            AppManager.getAppManager().finishActivity(this);
        }
    }

    /**
     * 插入数据
     */
    private void insertData(String recordName) {
        if (!isHasRecord(recordName)) {
            db = helper.getWritableDatabase();
            // The table name comes from concatenating searchType; the term itself is bound as a
            // parameter.
            String sql = "insert into records" + searchType + "(name) values(?)";
            db.execSQL(sql, new Object[]{recordName});
            db.close();
        }

    }


    /**
     * 判断当前的记录收否存在，过滤重复数据
     */
    public boolean isHasRecord(String Name) {
        db = helper.getWritableDatabase();
        // Reads every row of the current table and compares the name column with equals. The match
        // is case-sensitive and exact, and the loop keeps scanning after a hit.
        Cursor cursor = db.query("records" + searchType, null, null, null, null, null, null);
        boolean found = false;
        while (cursor.moveToNext()) {
            String search_name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (Name.equals(search_name)) {
                found = true;
            }
        }
        db.close();
        cursor.close();
        return found;

    }

    private boolean hasData(String tempName) {
        // True when at least one row has exactly this name.
        String sql = "select id as _id,name from records" + searchType + " where name =?";
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{tempName});
        boolean result = cursor.moveToNext();
        cursor.close();
        return result;
    }

    /**
     * 查询最近的搜索记录，显示在历史标签中
     */
    private void queryData() {
        historySearchDataList.clear();
        // Newest first by id, capped at ten. For example, after inserting a, b and c in that
        // order, the tags show c, b, a.
        String sql = "select id as _id,name from records" + searchType + "  order by id desc limit 10";
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                // Column 1 is the name, because the select lists _id first.
                String search_name = cursor.getString(1);
                if (!StringUtils.isEmpty(search_name))
                    historySearchDataList.add(search_name);
            }
        } else {
            historySearchDataList.clear();
        }
        if (cursor != null) {
            cursor.close();
        }

        // dataArray is sized exactly, so toArray fills it and returns it. temp and dataArray are
        // therefore the same array, and tag positions index it directly in the listener below.
        final String dataArray[] = new String[historySearchDataList.size()];
        String temp[] = historySearchDataList.toArray(dataArray);

        if (temp.length > 0) {
            // Allows only one tag to be selected at a time, so the selection set holds at most one
            // position.
            idFlowlayoutHistory.setMaxSelectCount(1);
            final TagAdapter adapter = new TagAdapter<String>(temp) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with idFlowlayout as parent only for layout parameters; the view is
                    // not attached there.
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_search_tv_tag,
                            idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            idFlowlayoutHistory.setAdapter(adapter);

            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The loop keeps the last (at most only) selected position; an empty set falls
                    // back to position 0. For example, tapping the third tag gives {2} and
                    // searches dataArray[2].
                    int clickPosition = 0;
                    for (int pos : selectPosSet) {
                        clickPosition = pos;
                    }
                    etSearch.setText(dataArray[clickPosition]);
                    gotoSearch();
                }
            });
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            adapter.notifyDataChanged();
        } else {
            // With no stored terms, the whole history section stays hidden.
            idFlowlayoutHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 删除数据
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every row of this type's table only; the other type's history is kept.
        db.execSQL("delete from records" + searchType);
        db.close();
    }

}
