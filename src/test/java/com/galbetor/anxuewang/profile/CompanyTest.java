/*
 * Drives the company screens against the test server and then reads `server.store` to confirm what
 * the app sent. A user with no company enters an invite code, walks the department tree, picks a
 * sub-department and files a join request. A member sees their company and leaves it. Raw HTTP
 * calls check the join rules on the server side. UI steps follow the order in which the app
 * launches screens, because each `open(from, Class)` yields a controller for the screen its
 * predecessor started.
 */
package com.galbetor.anxuewang.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.QiYeActivity;
import com.galbetor.anxuewang.activity.QiYeApplyActivity;
import com.galbetor.anxuewang.activity.QiYelistActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Joining a company by invite code, the request's status, leaving a company. */
public class CompanyTest extends ProfileTestBase {

    @Test
    public void joinsByInviteCodeThroughTheDepartmentTree() {
        MainActivity main = profileTab("13800000003").get();
        // Phone ...003 logs in as user 3, who has no company yet; the request assertions at the
        // end rely on that.
        waitForText(tab5(main), R.id.tv_bumen, "尚未加入公司");
        click(tab5(main), R.id.ll_qiye);
        QiYeActivity qiye = open(main, QiYeActivity.class).get();

        // An unknown code only produces a toast and leaves the user on the same screen, so the
        // same `qiye` takes the valid code next.
        type(qiye, R.id.et_code, "NOSUCH");
        click(qiye, R.id.tv_submit);
        waitForToast("邀请码无效");

        type(qiye, R.id.et_code, "PAHG2024");
        click(qiye, R.id.tv_submit);
        QiYelistActivity top = open(qiye, QiYelistActivity.class).get();
        ListView list = top.findViewById(R.id.list_view);
        // The company's top level has three departments, and row 1 is the one with
        // sub-departments.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // 生产部 has departments under it: its "下级" opens them.
        row(list, 1).findViewById(R.id.tv_bumen).performClick();
        // The "下级" link starts a second list activity for the nested level instead of refilling
        // the first list.
        QiYelistActivity sub = open(top, QiYelistActivity.class).get();
        ListView subList = sub.findViewById(R.id.list_view);
        waitFor(() -> subList.getAdapter().getCount() == 2);
        // Selecting a row only updates the "已选择" label; submit is what moves on. This row becomes
        // `deptId` 1022 in the stored request.
        clickRow(subList, 1);
        assertEquals("已选择：二车间", text(sub, R.id.tv_select));
        click(sub, R.id.tv_submit);

        QiYeApplyActivity apply = open(sub, QiYeApplyActivity.class).get();
        type(apply, R.id.et_code, "新入职，申请加入二车间");
        click(apply, R.id.tv_submit);
        // After the request is filed the app returns to `QiYeActivity`, which shows the status
        // block and hides code entry, so a pending user cannot enter another code.
        QiYeActivity status = open(apply, QiYeActivity.class).get();
        waitFor(() -> status.findViewById(R.id.ll_statu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.findViewById(R.id.ll_code).getVisibility());

        // `companyId` and `deptId` show the choices the app sent; a freshly filed request is
        // stored with `statu` "1".
        JsonObject request = server.store.find("companyApplies", "userId", "3");
        assertEquals("1", request.get("companyId").getAsString());
        assertEquals("1022", request.get("deptId").getAsString());
        assertEquals("1", request.get("statu").getAsString());
    }

    @Test
    public void memberSeesCompanyAndDepartmentAndLeaves() {
        MainActivity main = profileTab("13800000001").get();
        click(tab5(main), R.id.ll_qiye);
        QiYeActivity qiye = open(main, QiYeActivity.class).get();
        waitForText(qiye, R.id.tv_qiye, "平安化工有限公司");
        assertEquals("一车间", text(qiye, R.id.tv_bumen));
        assertEquals("退出企业", text(qiye, R.id.tv_submit));

        click(qiye, R.id.tv_submit);
        // Leaving asks for confirmation first, and the test presses the confirm button on the
        // latest dialog.
        clickButton(ShadowDialog.getLatestDialog(), "确定");
        waitForToast("退出成功");
        // On success the screen finishes itself, and the store drops both the user's `companyId`
        // and the `userDepartments` link.
        assertTrue(qiye.isFinishing());
        JsonObject user = server.store.find("users", "id", "1");
        assertNull(user.get("companyId"));
        assertNull(server.store.find("userDepartments", "userId", "1"));
    }

    @Test
    public void joinRequestsNeedAMatchingCodeAndDepartmentAndComeOneAtATime() throws Exception {
        // Tokens are issued directly from the store, so these calls skip the login screens; the
        // first element is used as the bearer token.
        String newcomer = server.store.issueTokens("3")[0];
        String member = server.store.issueTokens("1")[0];
        // The validity check refuses a user who already belongs to a company, even when the code
        // is good.
        assertEquals("您已加入企业", call("GET", "api/admin/companyinfo/app/invite/isValid/PAHG2024", member, null).get("msg").getAsString());

        String path = "api/admin/appusercompanyappaly/addCpmpany";
        String body = "{\"appalyCompanyId\":\"1\",\"inviteCode\":\"%s\",\"appalyDeptId\":\"%s\",\"applyDesc\":\"申请\"}";
        // The code is checked before the department: with a bad code the response is about the
        // code, not department 101.
        assertEquals("邀请码无效", call("POST", path, newcomer, String.format(body, "NOSUCH", "101")).get("msg").getAsString());
        // A department id that is not part of the company is refused even with a valid code.
        assertEquals("请选择部门", call("POST", path, newcomer, String.format(body, "PAHG2024", "999")).get("msg").getAsString());
        assertEquals("0", call("POST", path, newcomer, String.format(body, "PAHG2024", "102")).get("code").getAsString());
        // A second request while the first is pending is refused, even for a different department,
        // so exactly one request is stored.
        assertEquals("您的加入申请正在审核中，请耐心等待", call("POST", path, newcomer, String.format(body, "PAHG2024", "101")).get("msg").getAsString());
        assertEquals(1, server.store.list("companyApplies").size());
    }

    /** A request straight to the stand-in, as the app sends it (Bearer token, JSON body). */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + token);
        // GET calls pass null and send no body. `setDoOutput` has to come before
        // `getOutputStream`, which sends the UTF-8 JSON.
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // `getInputStream` throws for error statuses, so these checks expect refusals to arrive as
        // normal responses that carry a `msg` field.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
