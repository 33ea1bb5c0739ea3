/* Stand-in for Android-PickerView 4.x's OptionsPickerView: a dialog with three linked lists (first,
   second, third level); a tap selects, the confirm button hands the chosen indexes to the listener
   (a working replacement with lists instead of wheels, not the real library). */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;

    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final Column column1 = new Column();
    private final Column column2 = new Column();
    private final Column column3 = new Column();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setSelectOptions(0, 0, 0);
    }

    /** Selects an item of each level, as a tap on the lists would. */
    public void setSelectOptions(int option1, int option2, int option3) {
        column1.show(options1Items, option1);
        column2.show(level2(), option2);
        column3.show(level3(), option3);
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                context.getResources().getDisplayMetrics());
        row.addView(column1.listView(), new LinearLayout.LayoutParams(0, height, 1f));
        row.addView(column2.listView(), new LinearLayout.LayoutParams(0, height, 1f));
        // All three lists are always added, empty ones too, while the library hides the wheel of a
        // level whose list is null.
        row.addView(column3.listView(), new LinearLayout.LayoutParams(0, height, 1f));
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(column1.selected, column2.selected,
                                column3.selected, null);
                    }
                })
                .show();
    }

    private List<T> level2() {
        int o1 = column1.selected;
        return options2Items != null && o1 < options2Items.size()
                ? options2Items.get(o1) : Collections.<T>emptyList();
    }

    private List<T> level3() {
        int o1 = column1.selected;
        int o2 = column2.selected;
        if (options3Items == null || o1 >= options3Items.size()) {
            return Collections.emptyList();
        }
        List<List<T>> areas = options3Items.get(o1);
        return o2 < areas.size() ? areas.get(o2) : Collections.<T>emptyList();
    }

    private void onItemTapped(Column column, int position) {
        if (column == column1) {
            setSelectOptions(position, 0, 0);
        } else if (column == column2) {
            setSelectOptions(column1.selected, position, 0);
        } else {
            setSelectOptions(column1.selected, column2.selected, position);
        }
    }

    /** One level: its items, the selected index and the list that shows them. */
    private class Column extends BaseAdapter {
        private List<T> items = Collections.emptyList();
        private int selected;
        private ListView listView;

        void show(List<T> newItems, int index) {
            items = newItems == null ? Collections.<T>emptyList() : newItems;
            selected = index >= 0 && index < items.size() ? index : 0;
            notifyDataSetChanged();
            if (listView != null) {
                listView.setSelection(selected);
            }
        }

        ListView listView() {
            if (listView == null) {
                listView = new ListView(context);
                listView.setDivider(new ColorDrawable(dividerColor));
                listView.setDividerHeight(1);
                listView.setAdapter(this);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onItemTapped(Column.this, position);
                    }
                });
                listView.setSelection(selected);
            } else if (listView.getParent() != null) {
                ((ViewGroup) listView.getParent()).removeView(listView);
            }
            return listView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView
                    ? (TextView) convertView : new TextView(parent.getContext());
            Object item = items.get(position);
            view.setText(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            view.setTextColor(position == selected ? textColorCenter : Color.GRAY);
            view.setPadding(8, 16, 8, 16);
            return view;
        }
    }
}
