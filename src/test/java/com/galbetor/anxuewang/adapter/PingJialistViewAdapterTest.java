/*
 * Checks that the rating adapter binds each row's stars from its own bean. It builds a two-row
 * adapter, draws row 0, then hands that same view back as the convert view for row 1 and expects
 * the stars to change from 4 to 2.
 */
package com.galbetor.anxuewang.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.WeiDuBean;
import com.galbetor.anxuewang.view.RatingBar;

import org.junit.Test;

import java.util.Arrays;

/** An editable rating row shows the stars stored for its own aspect, also in a recycled row. */
public class PingJialistViewAdapterTest extends AppTest {

    @Test
    public void aRecycledRowShowsItsOwnAspectsStars() {
        PingJialistView_Adapter adapter = new PingJialistView_Adapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(aspect("课程内容", 4), aspect("讲师水平", 2)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View row = adapter.getView(0, null, parent);
        assertEquals(4, ((RatingBar) row.findViewById(R.id.ra_bar)).getStar(), 0);
        // getView must return the convert view it was given rather than inflate a new one. Only
        // then does the next assertion read the same RatingBar that showed 4 and now has to show
        // 2.
        assertEquals(row, adapter.getView(1, row, parent));
        assertEquals(2, ((RatingBar) row.findViewById(R.id.ra_bar)).getStar(), 0);
    }

    /**
     * Builds a bean with only a name and a star count set, which is all the row binding needs
     * here.
     */
    private static WeiDuBean aspect(String name, int star) {
        WeiDuBean bean = new WeiDuBean();
        bean.setName(name);
        bean.setStar(star);
        return bean;
    }
}
