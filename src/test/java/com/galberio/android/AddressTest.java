/*
 * Robolectric tests that drive the address list and the add/edit screen through their views,
 * against the test server from AppTestBase, whose store starts with two addresses. Helper methods
 * log in, open the list, wait until its rows show given names, and drive the region picker popup.
 * The tests then check both what the screens show and what ended up in server.store. A content
 * provider registered under the contacts authority answers the contact picker's queries.
 */
package com.galberio.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.address.CustomerAddressActivity;
import com.galberio.android.activity.address.SelectAddressActivity;
import com.galberio.android.view.areacheck.dialog.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the user's delivery addresses. */
public class AddressTest extends AppTestBase {

    private static View row(SelectAddressActivity list, int i) {
        // getChildAt counts attached rows, not adapter positions, so it matches list order only
        // while every row fits on screen.
        return ((RecyclerView) list.findViewById(R.id.select_address_recycler)).getChildAt(i);
    }

    private static List<String> names(SelectAddressActivity list) {
        RecyclerView rows = list.findViewById(R.id.select_address_recycler);
        List<String> names = new ArrayList<>();
        // Reads the name label of each attached row, from top to bottom.
        for (int i = 0; i < rows.getChildCount(); i++) names.add(text(rows.getChildAt(i), R.id.item_address_name));
        return names;
    }

    private static void waitForNames(SelectAddressActivity list, String... names) {
        // Polls until the names match the given ones exactly and in order, so a missing, extra or
        // reordered row keeps it waiting.
        waitFor("rows " + Arrays.toString(names), () -> names(list).equals(Arrays.asList(names)));
    }

    private SelectAddressActivity open() {
        // Logs in first, then builds the list activity and runs it through its full startup
        // lifecycle.
        login();
        return Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
    }

    /** The list as it opens after login, the seeded two addresses shown. */
    private SelectAddressActivity addresses() {
        SelectAddressActivity list = open();
        waitForNames(list, "小买家", "王小二");
        return list;
    }

    private CustomerAddressActivity newAddress() {
        click(addresses(), R.id.select_address_add);
        return next(CustomerAddressActivity.class);
    }

    private static void pickRegion(Activity screen, int city, int district) {
        click(screen, R.id.lsg_province_layout);
        // The picker is the most recent popup window; its two wheels are set by index, the first
        // choosing the city and the second the district, before confirming.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.periodTime_wheelView)).setCurrentItem(city);
        ((WheelView) picker.findViewById(R.id.time_wheelView)).setCurrentItem(district);
        picker.findViewById(R.id.btn_confirm).performClick();
    }

    private JsonObject stored(String id) {
        // The delete test expects this to return null once the record is gone.
        return server.store.find("addresses", "id", id);
    }

    @Test
    public void mineTabListsAddressesWithTheDefaultMarkedAndPullRefreshes() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        GridView grid = main.findViewById(R.id.lsg_mine_grid);
        // Builds the first grid cell directly from the adapter and passes it to performItemClick.
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("我的地址", text(item, R.id.item_mine_title));
        grid.performItemClick(item, 0, 0);
        SelectAddressActivity list = next(SelectAddressActivity.class);
        waitForNames(list, "小买家", "王小二");
        assertEquals("收货地址", text(list, R.id.actionbar_title_title));
        assertEquals("广东省深圳市南山区科技园路1号", text(row(list, 0), R.id.item_address_detail));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_address_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_address_default).getVisibility());

        // The array returned here is emptied in place, so the refresh that follows gets no rows
        // and the empty view must appear.
        JsonArray all = server.store.all("addresses");
        while (all.size() > 0) all.remove(0);
        refresh(list.findViewById(R.id.select_address_ptr));
        waitFor("the empty view", () -> list.findViewById(R.id.select_address_no_data).getVisibility() == View.VISIBLE);
        assertEquals("你还未添加收货地址", text(list, R.id.item_notify_txt));
        assertEquals(0, names(list).size());
    }

    @Test
    public void addsADefaultAddressWithTheRegionPicker() {
        SelectAddressActivity list = addresses();
        click(list, R.id.select_address_add);
        CustomerAddressActivity add = next(CustomerAddressActivity.class);
        assertEquals("新增收货地址", text(add, R.id.actionbar_title_title));
        type(add, R.id.lsg_address_name, "李四");
        type(add, R.id.lsg_address_phone, "13712345678");
        pickRegion(add, 1, 1);
        assertEquals("广东省广州市天河区", text(add, R.id.lsg_address_province));
        type(add, R.id.lsg_address_detail, "天河路3号");
        // One click on the switch turns the default flag on for the new address.
        add.findViewById(R.id.lsg_address_switch).performClick();
        click(add, R.id.lsg_address_save);
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        // The new address is appended as the third row; the next checks confirm the default marker
        // moved to it from the first row, both on screen and in the store.
        waitForNames(list, "小买家", "王小二", "李四");
        assertEquals("广东省广州市天河区天河路3号", text(row(list, 2), R.id.item_address_detail));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.item_address_default).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_address_default).getVisibility());

        JsonObject saved = server.store.find("addresses", "username", "李四");
        assertEquals("13712345678", saved.get("phone").getAsString());
        // areaid must be the id of the district picked at wheel indexes 1 and 1.
        assertEquals("440106", saved.get("areaid").getAsString());
        assertEquals(1, saved.get("isDefault").getAsInt());
        assertEquals(0, stored("101").get("isDefault").getAsInt());
    }

    @Test
    public void editsAnAddressFromItsPencil() {
        SelectAddressActivity list = addresses();
        row(list, 1).findViewById(R.id.item_address_edit).performClick();
        CustomerAddressActivity edit = next(CustomerAddressActivity.class);
        assertEquals("编辑收货地址", text(edit, R.id.actionbar_title_title));
        assertEquals("王小二", text(edit, R.id.lsg_address_name));
        assertEquals("13900000001", text(edit, R.id.lsg_address_phone));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.lsg_address_province));
        assertEquals("文三路2号", text(edit, R.id.lsg_address_detail));
        type(edit, R.id.lsg_address_detail, "文三路88号");
        click(edit, R.id.lsg_address_save);
        waitForToast("保存成功");
        waitFor("the edited row", () -> "浙江省杭州市西湖区文三路88号".equals(text(row(list, 1), R.id.item_address_detail)));
        assertEquals("文三路88号", stored("102").get("address").getAsString());
        // A count of two shows the save updated the existing record instead of adding one.
        assertEquals(2, server.store.all("addresses").size());
    }

    @Test
    public void deletesAnAddressOnlyAfterConfirming() throws Exception {
        SelectAddressActivity list = addresses();
        row(list, 1).findViewById(R.id.item_address_edit).performClick();
        CustomerAddressActivity edit = next(CustomerAddressActivity.class);
        click(edit, R.id.actionbar_title_imgbtn_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除该收货地址？", text(confirm.getWindow().getDecorView(), R.id.dialog_confirm_title));
        // The left button declines the delete, and the editor must stay open.
        confirm.findViewById(R.id.dialog_confirm_btn_left).performClick();
        assertFalse(edit.isFinishing());

        // Keeps the two clicks on the delete button more than a second apart.
        Thread.sleep(1100);
        click(edit, R.id.actionbar_title_imgbtn_right);
        // The right button confirms, after which the record must be gone from both the list and
        // the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn_right).performClick();
        waitForToast("删除成功");
        assertTrue(edit.isFinishing());
        waitForNames(list, "小买家");
        assertNull(stored("102"));
    }

    /** The phone's contacts: contact 7 with two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Any query under the phone-number URI gets the phone columns; rows come back only for
            // the exact selection on contact 7, two numbers in this order.
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
                if ((Phone.CONTACT_ID + "=7").equals(selection)) {
                    phones.addRow(new Object[]{7, "13912345678"});
                    phones.addRow(new Object[]{7, "13800001111"});
                }
                return phones;
            }
            // Every other URI is taken as a contact URI whose last segment is the id, and only id
            // 7 yields a row with a display name.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            if (ContentUris.parseId(uri) == 7) contact.addRow(new Object[]{7, "张三"});
            return contact;
        }

        @Override
        public boolean onCreate() {
            // Returns true so the provider counts as loaded.
            return true;
        }

        /**
         * The remaining methods return null or 0, since these tests only query this provider.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksAContactsNameAndFirstNumberOnceAllowed() {
        // Registers the provider under the contacts authority, so the screen's contact queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CustomerAddressActivity add = newAddress();
        ShadowActivity screen = shadowOf(add);
        click(add, R.id.lsg_address_book);
        // The first click, made before the permission is granted, asks for READ_CONTACTS.
        assertEquals(Manifest.permission.READ_CONTACTS, screen.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2, screen.getNextStartedActivityForResult().requestCode); // the permission prompt, no picker

        // Once the permission is granted, the same click starts an ACTION_PICK on the contacts
        // URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(add, R.id.lsg_address_book);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // Hands back contact 7 as the picked result; the screen must fill in that contact's name
        // and the first of its two numbers.
        screen.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        assertEquals("张三", text(add, R.id.lsg_address_name));
        assertEquals("13912345678", text(add, R.id.lsg_address_phone));
    }

    @Test
    public void saveChecksEachFieldInOrderBeforeSending() {
        CustomerAddressActivity add = newAddress();
        // Each toast names the first missing or invalid field, and the matching entry in fills
        // repairs only that field, so the next save moves on to the next check.
        String[] toasts = {"请输入收货姓名", "请输入收货人联系电话", "请输入正确的收货人联系电话", "请选择省市区", "请输入详细地址"};
        // The second fill types a ten-digit number starting with 2 to reach the format check; the
        // third then types a number the check accepts.
        Runnable[] fills = {() -> type(add, R.id.lsg_address_name, "李四"), () -> type(add, R.id.lsg_address_phone, "2371234567"),
                () -> type(add, R.id.lsg_address_phone, "13712345678"), () -> pickRegion(add, 0, 0), () -> { }};
        for (int i = 0; i < toasts.length; i++) {
            click(add, R.id.lsg_address_save);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // The store still holds only the two addresses, so none of the refused saves reached the
        // server.
        assertEquals(2, server.store.all("addresses").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void listPagesByTenAndPlainModeIgnoresRowTaps() {
        JsonArray all = server.store.all("addresses");
        // Adds ten copies of the second address with new names and ids built from "1" plus 3 to
        // 12, making twelve addresses in all.
        for (int i = 3; i <= 12; i++) {
            JsonObject a = all.get(1).getAsJsonObject().deepCopy();
            a.addProperty("id", "1" + i);
            a.addProperty("username", "收货人" + i);
            all.add(a);
        }
        SelectAddressActivity list = open();
        RecyclerView rows = list.findViewById(R.id.select_address_recycler);
        // The first load holds ten rows, and scrolling past the end loads the remaining two.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 5000);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);
        // Opened with no selection request, the list must stay open when a row is tapped.
        row(list, 0).performClick();
        assertFalse(list.isFinishing());
    }

    @Test
    public void aSaveTheServerRefusesIsShownAndTheScreenStays() {
        SelectAddressActivity list = addresses();
        row(list, 1).findViewById(R.id.item_address_edit).performClick();
        CustomerAddressActivity edit = next(CustomerAddressActivity.class);
        // Removing record 102 after the editor opened makes the server refuse the save; the error
        // text must show and the editor must stay open.
        server.store.all("addresses").remove(stored("102"));
        click(edit, R.id.lsg_address_save);
        waitForToast("数据不存在");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aListAnswerThatIsNoReplyIsShownAsAFailure() {
        login();
        // server.raw replaces the response body; both an empty JSON object and an HTML error page
        // must produce the same failure toast.
        server.raw = "{}";
        SelectAddressActivity list = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        waitForToast("服务器开小差，请稍后再试");
        // Clears the recorded toasts, so the second wait cannot be satisfied by the first toast.
        ShadowToast.reset();
        server.raw = "<html><body>502 Bad Gateway</body></html>";
        refresh(list.findViewById(R.id.select_address_ptr));
        waitForToast("服务器开小差，请稍后再试");
    }
}
