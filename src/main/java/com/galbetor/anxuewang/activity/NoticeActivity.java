/*
 * Reuses MessageActivity entirely and only replaces the title after the parent's initView has set
 * its own.
 */
package com.galbetor.anxuewang.activity;

/**
 * The home tab's notice list: the same system notices, list and detail as MessageActivity
 * (whose layout and view binder it inherits), under the title "通知公告".
 */
public class NoticeActivity extends MessageActivity {

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("通知公告");
    }
}
