/*
 * Hosts the five tab fragments in R.id.framelayout and switches them with show/hide transactions,
 * keeping the visible index in current. initView builds the fragments and selects tab 0, initEvent
 * wires the tab labels, and initDatas registers a receiver for the "jingyuefaxian" action that
 * jumps to tab 3. setHis lets other code open tab 3 on a given page. The activity registers itself
 * with CApplication and unregisters the receiver in onDestroy.
 */
package com.galbetor.anxuewang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galbetor.anxuewang.fragment.HomeFragment;
import com.galbetor.anxuewang.fragment.Tab2Fragment;
import com.galbetor.anxuewang.fragment.Tab3Fragment;
import com.galbetor.anxuewang.fragment.Tab4Fragment;
import com.galbetor.anxuewang.fragment.Tab5Fragment;
import com.galbetor.anxuewang.utils.OnClickFastListener;

/**
 * Main screen: five bottom tabs (home, course categories, my study, discover, profile). The tabs
 * are added once and shown or hidden, so each gets onHiddenChanged when it comes back.
 */
public class MainActivity extends BaseActivity {
    CApplication cApplication;
    TextView[] tabs;
    Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first setTab call hides nothing.
     */
    int current = -1;
    Tab4Fragment tab4Fragment;
    Tab5Fragment tab5Fragment;
    BroadcastReceiver receiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.addActivity(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2), findViewById(R.id.tv_tab3),
                findViewById(R.id.tv_tab4), findViewById(R.id.tv_tab5)};
        tab4Fragment = new Tab4Fragment();
        tab5Fragment = new Tab5Fragment();
        fragments = new Fragment[]{new HomeFragment(), new Tab2Fragment(), new Tab3Fragment(), tab4Fragment, tab5Fragment};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the system would restore old fragments into the
        // container next to the new ones; removing them in the same transaction leaves exactly
        // five.
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.framelayout) {
                ft.remove(old);
            }
        }
        for (Fragment f : fragments) {
            // Adding them hidden keeps every fragment alive across switches; setTab then reveals
            // only one.
            ft.add(R.id.framelayout, f).hide(f);
        }
        // commitNow attaches the fragments before setTab(0) runs its own transaction on them.
        ft.commitNow();
        setTab(0);
    }

    @Override
    public void initEvent() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(listener);
        }
    }

    @Override
    public void initDatas() {
        // TaskActivity's article_share task sends this and finishes: the discover tab takes over.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setTab(3);
            }
        };
        IntentFilter filter = new IntentFilter("jingyuefaxian");
        // Android 13 and later take an export flag; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            // Finds the clicked label by identity; its index is also the fragment's position in
            // fragments.
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == v) {
                    setTab(i);
                }
            }
        }
    };

    /** Shows tab i and hides the one shown before. */
    public void setTab(int i) {
        // Re-selecting the current tab runs no transaction and no recolouring.
        if (i == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        ft.show(fragments[i]).commitNow();
        current = i;
        for (int j = 0; j < tabs.length; j++) {
            // For example, setTab(2) colours tabs[2] with mainco and the other four labels with
            // b666.
            tabs[j].setTextColor(getResources().getColor(j == i ? R.color.mainco : R.color.b666));
        }
    }

    /** Opens the discover tab on its "today in history" page. */
    public void setHis() {
        // This is called before setTab, so the value is already on the fragment when it becomes
        // visible.
        tab4Fragment.setHis("1");
        setTab(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the messages the unread badge of the profile tab may have changed.
        if (current == 4) {
            // current is the last tab shown by setTab, so this runs only while tab 4 is on screen.
            tab5Fragment.getNotices();
        }
    }

    /** Permissions the tabs ask for through this activity (the profile tab's face record) go back to them. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every tab fragment receives the result, not just the one that asked, so each must check
        // requestCode itself.
        for (Fragment f : fragments) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in initDatas during onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
