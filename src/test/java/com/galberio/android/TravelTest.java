/*
 * Drives the travel and hotel landing screens, the travel detail screen and its buy and reserve
 * dialogs under Robolectric. It checks tab titles, row counts, banner taps, paging and the
 * hand-off to the order screen. Screens are built with Robolectric.buildActivity or reached by
 * clicking. Views are read back by id through helpers from AppTestBase such as login, seed, tap,
 * next, page, refresh and waitFor. The private helpers walk the child trees of the tab strip, the
 * banner and the calendar, so they depend on the order those widgets give their children.
 */
package com.galberio.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.hotel.LsgHotelActivity;
import com.galberio.android.activity.travel.LsgTravelActivity;
import com.galberio.android.activity.travel.TravelConfirmOrderActivity;
import com.galberio.android.activity.travel.TravelDetailActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the travel and hotel screens, against the shop server stand-in. */
public class TravelTest extends AppTestBase {

    /** The main screen with every start-up reply handled, so no late toast follows. */
    private MainActivity home() {
        // setup() runs create, start, resume and visible in one call; the tiles are still polled
        // for because they are not yet in place when setup returns, and settle runs before the
        // screen is handed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tiles", () -> main.findViewById(R.id.item_home_classify_lay1) != null);
        settle();
        return main;
    }

    /** The tab strip's tabs. */
    private static ViewGroup strip(Activity a, int id) {
        // Child 0 of the tab strip widget is the row that holds the tab views; with
        // SlidingTabLayout that row is a LinearLayout of TextViews in page order.
        return (ViewGroup) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    private static String tabs(Activity a, int id) {
        ViewGroup strip = strip(a, id);
        StringBuilder s = new StringBuilder();
        // Titles are joined with one space each and the trailing space is trimmed, so two tabs
        // titled A and B give "A B".
        for (int i = 0; i < strip.getChildCount(); i++) s.append(((TextView) strip.getChildAt(i)).getText()).append(' ');
        return s.toString().trim();
    }

    private static ViewPager bannerPager(Activity a, int id) {
        return (ViewPager) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    private static RecyclerView travelRows(Activity a) {
        // The recycler is looked up inside the view that AppTestBase's page helper returns for the
        // lsg_travel_sb_vp pager, not in the whole activity.
        return page(a, R.id.lsg_travel_sb_vp).findViewById(R.id.lsg_travel_recycler);
    }

    private TravelDetailActivity detail() {
        LsgTravelActivity travel = Robolectric.buildActivity(LsgTravelActivity.class).setup().get();
        // Position 1 is the second row; findViewHolderForAdapterPosition gives null for a row that
        // is not laid out, so this needs at least two rows on screen. No login comes first here.
        tap(travelRows(travel).findViewHolderForAdapterPosition(1).itemView);
        return next(TravelDetailActivity.class);
    }

    @Test
    public void travelLandingShowsBannerCityTabsRowsAndRefreshesTheFavourites() {
        login();
        // These two entries leave the landing list at six rows; only the refresh below swaps in
        // one row per entry.
        seed("favs", "productId", "201");
        seed("favs", "productId", "203");
        click(home(), R.id.item_home_classify_lay1);
        LsgTravelActivity travel = next(LsgTravelActivity.class);
        assertEquals("全部 上海 深圳 武汉 杭州 广州 新疆", tabs(travel, R.id.lsg_travel_sb_stl));
        assertEquals(6, travelRows(travel).getAdapter().getItemCount());
        ViewPager banner = bannerPager(travel, R.id.lsg_travel_banner);
        assertEquals(1, banner.getAdapter().getCount());
        tap(banner.getChildAt(0));
        waitForToast("点击：1");

        refresh(page(travel, R.id.lsg_travel_sb_vp).findViewById(R.id.lsg_travel_ptr));
        // Polled because replies arrive asynchronously; the count goes from six to the two seeded
        // entries.
        waitFor("favourites", () -> travelRows(travel).getAdapter().getItemCount() == 2);

        // Tab index 2 is the third tab, and its click moves the pager to page 2; the list found
        // through page(...) then has six rows, unaffected by the refresh.
        tap(strip(travel, R.id.lsg_travel_sb_stl).getChildAt(2));
        assertEquals(2, ((ViewPager) travel.findViewById(R.id.lsg_travel_sb_vp)).getCurrentItem());
        assertEquals(6, travelRows(travel).getAdapter().getItemCount());
    }

    @Test
    public void hotelLandingShowsItsRowsRefreshesAndOpensTheDetail() {
        login();
        seed("favs", "productId", "202");
        click(home(), R.id.item_home_classify_lay2);
        LsgHotelActivity hotel = next(LsgHotelActivity.class);
        assertEquals("全部 上海 深圳 武汉 杭州 广州 新疆", tabs(hotel, R.id.lsg_hotel_sb_stl));
        RecyclerView rows = page(hotel, R.id.lsg_hotel_sb_vp).findViewById(R.id.lsg_hotel_recycler);
        assertEquals(6, rows.getAdapter().getItemCount());
        tap(bannerPager(hotel, R.id.lsg_hotel_banner).getChildAt(0));
        waitForToast("点击：1");

        refresh(page(hotel, R.id.lsg_hotel_sb_vp).findViewById(R.id.lsg_hotel_ptr));
        // One seeded entry gives one row after the refresh; tapping it must open the same
        // TravelDetailActivity that travel rows open.
        waitFor("favourites", () -> rows.getAdapter().getItemCount() == 1);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        next(TravelDetailActivity.class);
    }

    @Test
    public void travelDetailFromARowShowsTheImagePagerWithItsCounterAndTheImagesBelow() {
        TravelDetailActivity detail = detail();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.activity_travel_detail_viewpager)).getAdapter().getCount());
        assertEquals("1/1", text(detail, R.id.activity_travel_detail_page_sign));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_travel_detail_page_sign).getVisibility());
        assertEquals(1, ((ListView) detail.findViewById(R.id.activity_travel_detail_list)).getAdapter().getCount());
    }

    @Test
    public void buyChoosesASpecAndCountThenOpensTheOrder() {
        TravelDetailActivity detail = detail();
        click(detail, R.id.ac_travel_detail_buy);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup specs = d.findViewById(R.id.dialog_travel_attr_flow1);
        View minus = d.findViewById(R.id.dialog_travel_attr_minus), plus = d.findViewById(R.id.dialog_travel_attr_buy_plus);
        assertEquals("立即购买", text(d, R.id.dialog_travel_attr_btn));
        assertEquals(3, specs.getChildCount());
        assertEquals("60分钟1人次", text(specs.getChildAt(0), R.id.view_goods_attr_txt));
        assertTrue(specs.getChildAt(0).isSelected());
        // Minus at a count of 1 leaves 1, so the count never drops below one.
        tap(minus);
        assertEquals("1", text(d, R.id.dialog_travel_attr_buy_num));
        // Plus, plus, minus takes the count through 1, 2, 3 and back to 2.
        tap(plus);
        tap(plus);
        tap(minus);
        assertEquals("2", text(d, R.id.dialog_travel_attr_buy_num));

        // Tapping the already selected first spec deselects it: the count falls back to 1, the
        // price shows no value, and plus stops raising the count.
        tap(specs.getChildAt(0));
        assertEquals("1", text(d, R.id.dialog_travel_attr_buy_num));
        assertEquals("价格：--", text(d, R.id.dialog_travel_attr_price));
        tap(plus);
        assertEquals("1", text(d, R.id.dialog_travel_attr_buy_num));
        // With no spec chosen the button only toasts; getNextStartedActivity being null shows that
        // no screen was started.
        tap(d.findViewById(R.id.dialog_travel_attr_btn));
        waitForToast("请选择规格");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Choosing the third spec makes plus work again (1 to 2), and the button then opens the
        // order screen and closes the dialog.
        tap(specs.getChildAt(2));
        tap(plus);
        assertEquals("2", text(d, R.id.dialog_travel_attr_buy_num));
        tap(d.findViewById(R.id.dialog_travel_attr_btn));
        TravelConfirmOrderActivity order = next(TravelConfirmOrderActivity.class);
        assertEquals("提交订单", text(order, R.id.actionbar_title_title));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The calendar's page for the month offset months from now. */
    private static ViewGroup month(ViewGroup calendar, int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        // Rebuilds the title the calendar writes in each page's first row; Calendar.add carries
        // into the year, so offset -1 from a January gives December of the previous year.
        String title = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
        // Only pages the ViewPager has attached are its children, so the current month and its
        // neighbours can be found, but months further off throw.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) calendar.getChildAt(i);
            if (((TextView) page.getChildAt(0)).getText().toString().equals(title)) return page;
        }
        throw new AssertionError("no page " + title);
    }

    /** The day cell showing text (rows after the title and week-day rows). */
    private static TextView day(ViewGroup month, String text) {
        // Rows 0 and 1 hold the title and the week-day names; blank padding cells have empty text
        // and never match.
        for (int r = 2; r < month.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) month.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView cell = (TextView) row.getChildAt(i);
                if (cell.getText().toString().equals(text)) return cell;
            }
        }
        throw new AssertionError("no day " + text);
    }

    @Test
    public void reserveMarksTodayDisablesPastDaysAndOpensTheOrderOnASpecAndCount() {
        TravelDetailActivity detail = detail();
        click(detail, R.id.ac_travel_detail_add);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup calendar = d.findViewById(R.id.dialog_travel_attr_calendarView);
        // Today is found by its label, which the app passes through setSpecifyMap in place of the
        // day number.
        TextView today = day(month(calendar, 0), "今日");
        // Only days inside the pickable range get a click listener, and setting one makes the view
        // clickable; every month has a 28th, so last month's 28th is always a past day.
        assertTrue(today.isClickable());
        assertFalse(day(month(calendar, -1), "28").isClickable());

        ViewGroup specs = d.findViewById(R.id.dialog_travel_attr_flow1);
        assertEquals(3, specs.getChildCount());
        assertTrue(specs.getChildAt(0).isSelected());
        tap(d.findViewById(R.id.dialog_travel_attr_buy_plus));
        assertEquals("2", text(d, R.id.dialog_travel_attr_buy_num));
        tap(d.findViewById(R.id.dialog_travel_attr_btn));
        next(TravelConfirmOrderActivity.class);
    }

    @Test
    public void listRefreshShowsNoDataWhenEmpty() {
        login();
        LsgHotelActivity hotel = Robolectric.buildActivity(LsgHotelActivity.class).setup().get();
        View page = page(hotel, R.id.lsg_hotel_sb_vp);
        RecyclerView rows = page.findViewById(R.id.lsg_hotel_recycler);
        // Logged in with nothing seeded, so the refresh returns no rows and the no-data view shows
        // its message; one seeded entry and a second refresh hide it again.
        refresh(page.findViewById(R.id.lsg_hotel_ptr));
        waitFor("no favourites", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lsg_hotel_no_data).getVisibility());
        assertEquals("暂无相关商品", text(page, R.id.item_notify_txt));
        seed("favs", "productId", "201");
        refresh(page.findViewById(R.id.lsg_hotel_ptr));
        waitFor("a favourite", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.lsg_hotel_no_data).getVisibility());
    }

    @Test
    public void travelAndHotelListsLoadTheNextPageOnScroll() {
        login();
        // Twelve entries, ids 201 to 212; the first refresh yields ten rows, so a page holds ten
        // and the last two come with the next page.
        for (int i = 1; i <= 12; i++) seed("favs", "productId", String.valueOf(200 + i));
        LsgTravelActivity travel = Robolectric.buildActivity(LsgTravelActivity.class).setup().get();
        refresh(page(travel, R.id.lsg_travel_sb_vp).findViewById(R.id.lsg_travel_ptr));
        waitFor("first travel page", () -> travelRows(travel).getAdapter().getItemCount() == 10);
        // Scrolling far past the end brings the last row into view, which asks for the next page;
        // its two rows take the count to 12.
        travelRows(travel).scrollBy(0, 100000);
        waitFor("second travel page", () -> travelRows(travel).getAdapter().getItemCount() == 12);

        LsgHotelActivity hotel = Robolectric.buildActivity(LsgHotelActivity.class).setup().get();
        View page = page(hotel, R.id.lsg_hotel_sb_vp);
        RecyclerView rows = page.findViewById(R.id.lsg_hotel_recycler);
        refresh(page.findViewById(R.id.lsg_hotel_ptr));
        waitFor("first hotel page", () -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        waitFor("second hotel page", () -> rows.getAdapter().getItemCount() == 12);
    }

    /** The system keeps a stopped screen's state in a Parcel; the dialog comes back from it. */
    @Test
    public void specDialogsSurviveTheScreenBeingStoppedAndRestored() {
        for (int button : new int[]{R.id.ac_travel_detail_buy, R.id.ac_travel_detail_add}) {
            ActivityController<TravelDetailActivity> c = Robolectric.buildActivity(TravelDetailActivity.class).setup();
            click(c.get(), button);
            Bundle state = new Bundle();
            c.pause().stop().saveInstanceState(state);
            Parcel p = Parcel.obtain();
            // Writing the Bundle into a Parcel and reading it back forces every value to be
            // marshalled, so state that cannot be parcelled fails here instead of surviving as a
            // live object.
            p.writeBundle(state);
            p.setDataPosition(0);
            // The class loader lets readBundle unmarshal Parcelable values; the new screen is set
            // up from this restored state and must show the dialog again.
            Robolectric.buildActivity(TravelDetailActivity.class).setup(p.readBundle(getClass().getClassLoader()));
            View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals(3, ((ViewGroup) d.findViewById(R.id.dialog_travel_attr_flow1)).getChildCount());
            tap(d.findViewById(R.id.dialog_travel_attr_btn));
            next(TravelConfirmOrderActivity.class);
        }
    }
}
