/*
 * Test screen over the SeekSQL table. Its buttons insert the first field's text, call delete, or
 * update rows from the second field's value to the first's. A ListView shows the NAME column of
 * each row. Each click ends by querying again and setting a new SeekAdapter, so the list shows the
 * table's current contents. The class annotation and the enter and exit calls around onClick hook
 * the handler into the instrumentation library's event tracing.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.db.SeekSQL;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityActivitySeekBinding;

@NBSInstrumented
public class ActivitySeek extends BaseActivity implements View.OnClickListener {
    private ActivityActivitySeekBinding mBinding = null;
    private SeekSQL mSeekSQL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityActivitySeekBinding) DataBindingUtil.setContentView(this, R.layout.activity_activity_seek);
        initView();
        initData();
    }

    /**
     * Rows from SeekSQL.query(), each a map from column name to value; initData replaces the whole
     * list on each call.
     */
    private List<Map<String, Object>> mList = new ArrayList<>();

    private void initData() {
        mList = mSeekSQL.query();
        mBinding.lvSeek.setAdapter(new SeekAdapter());
    }

    private void initView() {
        // Must be created before initData, which queries through mSeekSQL.
        mSeekSQL = new SeekSQL(context);
        mBinding.btnInsert.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);//删除
        mBinding.btnUpdate.setOnClickListener(this);//保存
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both fields are read for every button: insert uses only newname, update uses both,
        // delete uses neither.
        String newname = mBinding.etSeek.getText().toString().trim();
        String oldname = mBinding.etSeeks.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btnInsert:
                mSeekSQL.insert(newname);
                break;
            case R.id.btnDelete:
                mSeekSQL.delete();
                break;
            case R.id.btnUpdate:
                // The old value is passed first, the new one second.
                mSeekSQL.update(oldname, newname);
                break;
        }
        // Runs after every click, including an id the switch does not handle, then the trace exit
        // is reported.
        initData();
        NBSEventTraceEngine.onClickEventExit();
    }

    // 3.listview adapter[扩展]
    class SeekAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, since the maps carry no id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int id = 0;
            ViewHodler hodler;
            if (id == 0) {
                hodler = new ViewHodler();
                convertView = View.inflate(ActivitySeek.this, R.layout.listview_seek_item, null);
                hodler.mTextView = convertView.findViewById(R.id.tv_seek);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHodler) convertView.getTag();
            }
            Map map = mList.get(position);
            // Shows the SeekSQL.NAME column; toString() needs that value to be non-null in every
            // row.
            hodler.mTextView.setText(map.get(SeekSQL.NAME).toString());
            return convertView;
        }


    }

    class ViewHodler {
        TextView mTextView;
    }
}
