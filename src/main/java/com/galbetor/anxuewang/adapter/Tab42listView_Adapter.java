/*
 * Inherits every behaviour of Tab41listView_Adapter unchanged: the same title-only rows, the same
 * list held by reference, the same position ids.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;

import com.galbetor.anxuewang.bean.Tab4Bean;

import java.util.List;

/**
 * Rows of "历史上的今天" articles for Tab42Fragment and Tab42Activity: the article titles, as Tab41listView_Adapter shows them.
 */
public class Tab42listView_Adapter extends Tab41listView_Adapter {

    public Tab42listView_Adapter(Context context, List<Tab4Bean.RecordsBean> recordsBeans) {
        super(context, recordsBeans);
    }
}
