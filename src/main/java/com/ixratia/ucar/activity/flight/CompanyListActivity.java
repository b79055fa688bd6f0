/*
 * Shows the companies passed in through the "companyEntry" extra and returns the one the user
 * taps. onCreate builds a CompanyAdapter over that entry and attaches it to the list. onItemClick
 * moves the adapter's checked image to the tapped row, puts the company at that position into the
 * result intent with RESULT_OK, and finishes.
 */
package com.ixratia.ucar.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.CompanyEntry;

import unnamed.CompanyAdapter;

public class CompanyListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private ListView listView;
    private CompanyEntry companyEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        findViewById(R.id.back).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list);
        companyEntry = (CompanyEntry) getIntent().getSerializableExtra("companyEntry");
        // The adapter field is declared further down the class but is assigned here, before any
        // item click can read it.
        adapter = new CompanyAdapter(companyEntry,context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private CompanyAdapter adapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CompanyAdapter.ViewHolder holder = (CompanyAdapter.ViewHolder) view.getTag();
        // Resets the image of the previously checked row, then points checkedImage at the tapped
        // row's holder image.
        adapter.checkedImage.setImageResource(R.drawable.uncheck_car_btn);
        adapter.checkedImage = holder.checkImage;

        Intent data = new Intent();
        // The list position is used directly as the index into companyEntry.companys, so the
        // adapter's row order must match that list's order.
        data.putExtra("company",companyEntry.companys.get(position));
        setResult(RESULT_OK,data);
        finish();
    }
}
