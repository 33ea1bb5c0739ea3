/*
 * Behaves exactly as Tab41listView_Adapter, from which it takes every method; only the type name
 * differs.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;

import com.galbetor.anxuewang.bean.Tab4Bean;

import java.util.List;

/**
 * Rows of "微阅读" articles for Tab43Fragment: the article titles, as Tab41listView_Adapter shows them.
 */
public class Tab43listView_Adapter extends Tab41listView_Adapter {

    public Tab43listView_Adapter(Context context, List<Tab4Bean.RecordsBean> recordsBeans) {
        super(context, recordsBeans);
    }
}
