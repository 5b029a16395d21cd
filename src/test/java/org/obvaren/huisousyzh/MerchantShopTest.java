/*
 * Drives the keeper's shop screens and the buyer's views of a shop under Robolectric against the
 * local test server. It covers applying for a shop, products, groups, categories, comments, the
 * album, settings, the shop home with its menu, coupons and licence, and the hub with its visits
 * page. Tests read and change server.store records directly to seed data and check results. Many
 * put changed records back at the end. Local helpers open screens with string extras, wait for
 * texts with a screen dump on timeout, collect the visible views with an id in tree order, fill
 * form fields and find a view inside the list row that shows a text. Picture picking goes through
 * a temporary folder named in the picture_dir system property, with the gallery's result handed
 * back by hand.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddProduct;
import org.dalvonia.merchantmodule.activity.ActivityAddProductMessage;
import org.dalvonia.merchantmodule.activity.ActivityApplyCompany;
import org.dalvonia.merchantmodule.activity.ActivityCompanyContactMy;
import org.dalvonia.merchantmodule.activity.ActivityCompanyHome;
import org.dalvonia.merchantmodule.activity.ActivityCompanyPhoto;
import org.dalvonia.merchantmodule.activity.ActivityProductManage;
import org.dalvonia.merchantmodule.activity.ActivityProductManageComment;
import org.dalvonia.merchantmodule.activity.ActivityProductManageCommentDetail;
import org.dalvonia.merchantmodule.activity.ActivityProductManageGroupSetting;
import org.dalvonia.merchantmodule.activity.ActivityProductManageNew;
import org.dalvonia.merchantmodule.activity.ActivityProductManageSearch;
import org.dalvonia.merchantmodule.activity.ActivityProductRelease;
import org.dalvonia.merchantmodule.activity.ActivitySelectionSort;
import org.dalvonia.merchantmodule.activity.CompanyApplyActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * A narrow, tall screen keeps a form's rows in one column and lets long lists lay out many rows at
 * once.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
public class MerchantShopTest extends AppHarness {

    /** Opens a screen with the extras its caller puts in. */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        // Extras come as key and value pairs, each stored as a string; an odd count throws on the
        // last key.
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtras(bundle)).setup().get();
    }

    /** Waits until the screen shows every text; on a timeout the message holds what it shows. */
    private static void shows(Activity a, String... texts) throws InterruptedException {
        try {
            await(() -> {
                // Each poll first runs the main looper for 50 ms, so posted layout and adapter
                // updates land before the screen is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // lets a changed list lay out
                for (String t : texts) {
                    if (!shown(a).contains(t)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // Replaces await's failure with one that prints the whole screen and the latest toast,
            // which shows what the screen held instead.
            throw new AssertionError("screen shows:\n" + shown(a) + "toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible views with this id under root, in screen order. */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // Both INVISIBLE and GONE stop the walk, so nothing under a hidden parent is returned even
        // if the view itself is marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Adds the view before walking its children, so the list follows layout tree order, which
        // for these forms is top to bottom.
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Types into the form's text fields (rows of et_name) in order. */
    private static void fill(Activity form, String... texts) {
        // The i-th text goes into the i-th visible et_name field. More texts than fields throws,
        // and fewer leaves the later fields as they were.
        List<View> fields = all(form.getWindow().getDecorView(), R.id.et_name);
        for (int i = 0; i < texts.length; i++) {
            ((EditText) fields.get(i)).setText(texts[i]);
        }
    }

    /** The row of the shown list that shows this text, then its view with the id. */
    private static View inRow(Activity a, String text, int id) {
        for (View v : all(a.getWindow().getDecorView(), id)) {
            // Climbs from each candidate to the list's direct child, which is its row.
            for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof RecyclerView) {
                    // Only the row is checked for the text, so a match elsewhere on screen does
                    // not count; the break then moves on to the next candidate.
                    if (screen(row).contains(text)) {
                        return v;
                    }
                    break;
                }
            }
        }
        // Fails with the screen's text when no row both holds a view with this id and shows the
        // text.
        throw new AssertionError("no row shows " + text + ":\n" + shown(a));
    }

    private static JSONObject goods(String id) {
        return server.store.find("goods", "id", id);
    }

    private static CompanyApplyActivity apply(String mode, boolean first) {
        // company_apply chooses the mode, "company_apply" for the form or "company_status" for the
        // status, and is_first tells the screen whether this is the first visit.
        Intent intent = new Intent(app(), CompanyApplyActivity.class).putExtra("company_apply", mode).putExtra("is_first", first);
        return Robolectric.buildActivity(CompanyApplyActivity.class, intent).setup().get();
    }

    @Test
    public void aBuyerAppliesInTwoStepsAndFindsTheApplicationUnderReviewNextTime() throws Exception {
        signIn("13800000002");
        CompanyApplyActivity form = apply("company_apply", true);
        // The first step asks for the applicant's name, mobile and ID card number.
        shows(form, "Your name", "Mobile", "ID card number");
        form.findViewById(R.id.tv_next).performClick();
        // Going on with nothing filled in keeps the first step and asks for the first field, Your
        // name.
        shows(form, "Your name");
        await(() -> "Please fill in Your name".equals(ShadowToast.getTextOfLatestToast()));

        fill(form, "Ann Lee", "13800000009", "110101199001011234");
        form.findViewById(R.id.tv_next).performClick();
        shows(form, "Shop name", "Main business");
        fill(form, "Ann's corner");
        // The Main business row is a picker: tapping it opens a list, and tapping Groceries there
        // fills the field.
        inRow(form, "Main business", R.id.et_name).performClick();
        tap(follow(form).getWindow().getDecorView(), "Groceries");
        aPictureInTheGallery();
        // The first add button takes the one picture the step needs; the form then shows one
        // picture item.
        all(form.getWindow().getDecorView(), R.id.img_add_detail).get(0).performClick();
        pickPicture(form);
        await(() -> all(form.getWindow().getDecorView(), R.id.imageview_item).size() == 1);
        form.findViewById(R.id.tv_next).performClick();
        shows(form, form.getString(R.string.apply_submitted));
        JSONObject sent = server.store.find("applications", "user_id", "2");
        // The application is saved under the buyer's user id with status "2", and the second
        // step's values include the shop name and business.
        assertEquals("2", sent.getString("status"));
        assertTrue(sent.getJSONArray("apply_second").toJSONString().contains("Ann's corner"));
        assertTrue(sent.getJSONArray("apply_second").toJSONString().contains("Groceries"));

        CompanyApplyActivity again = apply("company_status", false);
        // Opening the status mode afterwards shows that the application is under review and no
        // longer shows the form.
        shows(again, again.getString(R.string.apply_under_review));
        assertFalse(shown(again).contains("Your name"));
    }

    @Test
    public void theKeeperTakesAProductOffSaleAddsStockDeletesAndSearches() throws Exception {
        signIn("13800000001");
        ActivityProductManageNew manage = start(ActivityProductManageNew.class);
        shows(manage, "On sale", "Bags 1");
        // Takes Bags 1 off sale after the dialog's confirm: goods 23 goes to state "0" and leaves
        // the on-sale list.
        inRow(manage, "Bags 1", R.id.lin_upsale_downsale).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        await(() -> "0".equals(goods("23").getString("state")) && !shown(manage).contains("Bags 1"));

        ViewPager pages = manage.findViewById(R.id.viewpager);
        // The second page lists out-of-stock goods; the first confirm with no number is refused,
        // and adding 5 puts the stock at 5 and moves Honey jar off this page.
        pages.setCurrentItem(1);
        shows(manage, "Honey jar");
        inRow(manage, "Honey jar", R.id.lin_emptystock_addstock).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        assertEquals(manage.getString(R.string.tips_input_add_stock), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_num)).setText("5");
        dialog().findViewById(R.id.confirm).performClick();
        await(() -> goods("1501").getIntValue("stock") == 5 && !shown(manage).contains("Honey jar"));

        // The third page lists goods held back, including Bags 1, which was just taken off sale;
        // deleting Winter tea removes goods 1502 altogether.
        pages.setCurrentItem(2);
        shows(manage, "Winter tea", "Bags 1");
        inRow(manage, "Winter tea", R.id.lin_storehouse_delete).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        await(() -> goods("1502") == null && !shown(manage).contains("Winter tea"));

        manage.findViewById(R.id.img_search).performClick();
        ActivityProductManageSearch search = (ActivityProductManageSearch) follow(manage);
        ((EditText) search.findViewById(R.id.edittext)).setText("Bags");
        search.findViewById(R.id.btnsearch).performClick();
        shows(search, "Bags 1");
        // The search matches by name, so Bags finds Bags 1 but not Dresses 1.
        assertFalse(shown(search).contains("Dresses 1"));
        // Puts Bags 1 back on sale so later tests find it on the first page.
        goods("23").put("state", "1");
    }

    /** A finger drawn over the view from one height to another: down it pulls to refresh, up it loads more. */
    private static void drag(View v, int fromY, int toY) {
        // Down, move and up events 50 ms apart on one x; a larger toY than fromY drags downward.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void theGroupChoiceRefreshesLoadsMoreOpensAgainAfterTheBackKeyAndEndsAFailedRefresh() throws Exception {
        signIn("13800000001");
        List<JSONObject> added = new ArrayList<>();
        // Nine added groups plus the shop's two make eleven, which is more than the first page of
        // ten, so loading more brings in the eleventh.
        for (int i = 1; i <= 9; i++) {   // with the shop's two: eleven groups, two pages
            added.add(server.store.add("goods_groups", new JSONObject().fluentPut("store_id", "1").fluentPut("title", "Shelf " + i)));
        }
        // The server's port is kept so a server started again later listens where the app already
        // sends its requests.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        try {
            ActivityProductManageNew manage = start(ActivityProductManageNew.class);
            shows(manage, "On sale", "Bags 1");
            inRow(manage, "Bags 1", R.id.lin_upsale_selectgroup).performClick();
            await(() -> dialog() != null && dialog().isShowing());
            android.app.Dialog choice = dialog();
            RecyclerView groups = choice.findViewById(R.id.recyclerview_group_name);
            org.dalvonia.viewlibrary.refresh.RefreshLayout refresh = choice.findViewById(R.id.refresh);
            await(() -> groups.getAdapter().getItemCount() == 10);
            // Dragging down from 100 to 400 pulls to refresh, and the wait ends when the refresh
            // has finished.
            drag(refresh, 100, 400);
            await(() -> !refresh.isRefreshing());
            // Scrolls to the tenth group and idles so the list sits at its end, where dragging
            // upward loads the next page.
            groups.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            drag(refresh, 700, 400);
            await(() -> groups.getAdapter().getItemCount() == 11);

            // Back closes the dialog; tapping the row again must open a new dialog, which loads
            // the first ten groups afresh.
            choice.onBackPressed();
            assertFalse(choice.isShowing());
            inRow(manage, "Bags 1", R.id.lin_upsale_selectgroup).performClick();
            await(() -> dialog() != choice && dialog().isShowing());
            android.app.Dialog again = dialog();
            org.dalvonia.viewlibrary.refresh.RefreshLayout pull = again.findViewById(R.id.refresh);
            await(() -> ((RecyclerView) again.findViewById(R.id.recyclerview_group_name)).getAdapter().getItemCount() == 10);

            // the shop gone meanwhile: the server's refusal is shown and the refresh ends
            JSONObject shop = server.store.find("stores", "owner_id", "1");
            // Moving the shop to another owner makes the server refuse the next refresh, and the
            // test waits for that refusal's toast with the refresh stopped.
            shop.put("owner_id", "gone");
            try {
                drag(pull, 100, 400);
                await(() -> "You have no shop yet".equals(ShadowToast.getTextOfLatestToast()) && !pull.isRefreshing());
            } finally {
                // Restores the owner even if the wait fails, so later tests still find the
                // keeper's shop.
                shop.put("owner_id", "1");
            }
            // no network: the failed refresh ends too
            server.stop();
            try {
                drag(pull, 100, 400);
                await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()) && !pull.isRefreshing());
            } finally {
                // Starts a new server on the same port and puts it in the shared server field, so
                // the cleanup below and later tests reach it.
                server = StubServer.start(port);
            }
        } finally {
            // Removes the nine added groups whether or not the test passed.
            added.forEach(g -> server.store.remove("goods_groups", g.getString("id")));
        }
    }

    /** A tap a moment after the last one (the app drops a second tap within half a second). */
    private static void tap(View v) throws InterruptedException {
        // Waits 600 ms so the tap falls outside the half-second window after the last one.
        Thread.sleep(600);
        v.performClick();
    }

    /** The gallery stand-in picks from this folder: one small picture. */
    private static void aPictureInTheGallery() throws Exception {
        // Each call makes a new temporary folder holding one PNG copied from the server's files,
        // and points picture_dir at that folder.
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("gallery");
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/files/avatar.png"), dir.resolve("shelf.png"));
        System.setProperty("picture_dir", dir.toString());
    }

    /** The screen asked for a picture: the gallery picks it and hands it back, as Android does. */
    private static void pickPicture(Activity asking) throws Exception {
        // Reads the request before follow so the gallery's result can be given back to the screen
        // that asked for it.
        Intent asked = shadowOf(asking).peekNextStartedActivityForResult().intent;
        Activity gallery = follow(asking);
        // The gallery activity finishes on its own once it has picked, and its result code and
        // intent are then delivered with receiveResult.
        await(gallery::isFinishing);
        shadowOf(asking).receiveResult(asked, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void theKeeperAddsAProductWithAPictureAndItJoinsTheList() throws Exception {
        signIn("13800000001");
        aPictureInTheGallery();
        ActivityProductManageNew manage = start(ActivityProductManageNew.class);
        shows(manage, "On sale", "Take off sale");
        all(manage.getWindow().getDecorView(), R.id.add_product).get(0).performClick();
        ActivityAddProduct add = (ActivityAddProduct) follow(manage);
        shows(add, "Pictures", "Title", "Price", "Stock");
        // The form checks its fields in order: with only a title, the first complaint is the
        // missing picture, and once a picture is in, the missing price.
        fill(add, "Oat cookies");
        tap(add.findViewById(R.id.btn_ok));
        await(() -> "Please fill in Pictures".equals(ShadowToast.getTextOfLatestToast()));

        all(add.getWindow().getDecorView(), R.id.img_add_detail).get(0).performClick();
        pickPicture(add);
        await(() -> all(add.getWindow().getDecorView(), R.id.imageview_item).size() == 1);
        tap(add.findViewById(R.id.btn_ok));
        await(() -> "Please fill in Price".equals(ShadowToast.getTextOfLatestToast()));

        inRow(add, "Details", R.id.ll_items).performClick();
        Activity details = follow(add);
        // The details editor closes as soon as its edit button is pressed, leaving the product
        // form open.
        details.findViewById(R.id.btn_edit).performClick();
        assertTrue(details.isFinishing());

        inRow(add, "Category", R.id.ll_items).performClick();
        Activity category = follow(add);
        ((View) clickable(category.getWindow().getDecorView(), "Food").getParent()).performClick();
        shows(category, "Snacks", "Drinks");
        ((View) clickable(category.getWindow().getDecorView(), "Snacks").getParent()).performClick();
        shows(category, "Biscuits");
        ((View) clickable(category.getWindow().getDecorView(), "Biscuits").getParent()).performClick();
        category.findViewById(R.id.btn_ok).performClick();
        assertTrue(category.isFinishing());

        // The texts go into title, price and stock in that order. Price 12.5 is saved as 12.50 and
        // the picked PNG becomes the product's img.
        fill(add, "Oat cookies", "12.5", "8");
        tap(add.findViewById(R.id.btn_ok));
        await(add::isFinishing);
        JSONObject made = server.store.find("goods", "name", "Oat cookies");
        assertEquals("1", made.getString("store_id"));
        assertEquals("12.50", made.getString("price"));
        assertEquals(8, made.getIntValue("stock"));
        assertTrue(made.getString("img").endsWith(".png"));
        assertEquals("4", made.getString("category_id"));
        // The new product shows on the management list once the form has closed, and is then
        // removed from the store.
        shows(manage, "Oat cookies");
        server.store.remove("goods", made.getString("id"));
    }

    @Test
    public void theKeeperTakesBackAChosenCategoryWhenHeOpensTheChoiceAgain() throws Exception {
        signIn("13800000001");
        ActivityProductManageNew manage = start(ActivityProductManageNew.class);
        shows(manage, "On sale", "Take off sale");
        all(manage.getWindow().getDecorView(), R.id.add_product).get(0).performClick();
        ActivityAddProduct add = (ActivityAddProduct) follow(manage);
        shows(add, "Category");
        // Two passes over the same path. The first tap on Biscuits chooses it and tv_name shows
        // Biscuits; the second tap on the already chosen Biscuits takes the choice back, leaving
        // tv_name empty.
        for (String chosen : new String[]{"Biscuits", ""}) {
            inRow(add, "Category", R.id.ll_items).performClick();
            Activity category = follow(add);
            shows(category, "Food");
            ((View) clickable(category.findViewById(R.id.rv_view), "Food").getParent()).performClick();
            shows(category, "Snacks");
            ((View) clickable(category.findViewById(R.id.rv_view), "Snacks").getParent()).performClick();
            shows(category, "Biscuits");
            ((View) clickable(category.findViewById(R.id.rv_view), "Biscuits").getParent()).performClick();
            assertEquals(chosen, ((android.widget.TextView) category.findViewById(R.id.tv_name)).getText().toString());
            category.findViewById(R.id.btn_ok).performClick();
        }
    }

    @Test
    public void theKeeperFindsAProductsCommentsAndHisReplyShowsUnderTheComment() throws Exception {
        signIn("13800000001");
        ActivityProductManageComment comments = start(ActivityProductManageComment.class);
        shows(comments, "On sale");
        comments.findViewById(R.id.img_search).performClick();
        ActivityProductManageSearch search = (ActivityProductManageSearch) follow(comments);
        ((EditText) search.findViewById(R.id.edittext)).setText("Nuts");
        search.findViewById(R.id.btnsearch).performClick();
        shows(search, "Nuts 1");
        // Opens the comment list of the product the search found.
        inRow(search, "Nuts 1", R.id.lin_comment).performClick();
        Activity list = follow(search);
        shows(list, "Crunchy and fresh", "Bought it twice", "Buyer");

        Intent opened = null;
        for (View v : all(list.getWindow().getDecorView(), R.id.comment)) {
            if ("Crunchy and fresh".contentEquals(((android.widget.TextView) v).getText())) {
                // Climbs from the comment text to its row and clicks it once. opened stops the
                // climb after the click, so only one activity start is taken.
                for (View r = v; opened == null && r.getParent() instanceof View; r = (View) r.getParent()) {
                    if (r.getParent() instanceof RecyclerView) {
                        r.performClick();
                        opened = shadowOf(list).getNextStartedActivity();
                    }
                }
            }
        }
        // The detail is built from the intent the row click started, since the click alone leaves
        // the new activity unbuilt.
        ActivityController<ActivityProductManageCommentDetail> detail = Robolectric.buildActivity(ActivityProductManageCommentDetail.class, opened).setup();
        shows(detail.get(), "Crunchy and fresh");
        assertFalse(shown(detail.get()).contains("Glad you like it"));
        detail.get().findViewById(R.id.reply).performClick();
        Activity reply = follow(detail.get());
        reply.findViewById(R.id.btn).performClick();
        assertEquals(reply.getString(R.string.tips_input_my_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et)).setText("Glad you like it");
        reply.findViewById(R.id.btn).performClick();
        await(reply::isFinishing);
        // Pausing and resuming the detail makes it load again, which brings in the reply just
        // posted.
        detail.pause().resume();
        shows(detail.get(), "Crunchy and fresh", "Glad you like it");
        assertEquals("Glad you like it", server.store.find("comments", "id", "1511").getJSONArray("replies").getJSONObject(0).getString("content"));
    }

    @Test
    public void theKeeperEditsAProductChoosesItsCategoryAndReleasesIt() throws Exception {
        signIn("13800000001");
        // The clone is used at the end to put goods 1 back in place with clear and putAll, so the
        // store keeps the same object.
        JSONObject before = goods("1").clone();
        ActivityProductManage grid = open(ActivityProductManage.class, "id", "1");
        shows(grid, "Nuts 1", "Biscuits 1");
        RecyclerView cells = grid.findViewById(R.id.rv_product);
        cells.getChildAt(0).performClick();
        ActivityAddProductMessage edit = (ActivityAddProductMessage) follow(grid);
        await(() -> "Nuts 1".contentEquals(((EditText) edit.findViewById(R.id.et_title)).getText()));
        ((EditText) edit.findViewById(R.id.et_title)).setText("");
        edit.findViewById(R.id.btn_edit).performClick();
        assertEquals(edit.getString(R.string.tips_input_title), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_title)).setText("Nuts 1 roasted");
        ((EditText) edit.findViewById(R.id.et_f_title)).setText("Salted");
        edit.findViewById(R.id.btn_edit).performClick();
        assertEquals(edit.getString(R.string.tips_category), ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.ll_class).performClick();
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        ActivitySelectionSort sort = (ActivitySelectionSort) follow(edit);
        ((android.widget.ExpandableListView) sort.findViewById(R.id.expandlist)).expandGroup(0);
        shows(sort, "Food", "Snacks", "Nuts", "Drinks");
        clickable(sort.getWindow().getDecorView(), "Snacks").performClick();
        shows(sort, "\"Snacks\"");
        sort.findViewById(R.id.btn_ok).performClick();
        shadowOf(edit).receiveResult(asked, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        assertEquals("\"Snacks\" ", ((EditText) edit.findViewById(R.id.et_class)).getText().toString());

        // With a title and a category the edit button moves on to the release screen, which shows
        // the new title, subtitle and shop.
        edit.findViewById(R.id.btn_edit).performClick();
        ActivityProductRelease release = (ActivityProductRelease) follow(edit);
        shows(release, "Nuts 1 roasted", "Salted", "Keeper's shop");
        release.findViewById(R.id.btn_release).performClick();
        await(release::isFinishing);
        assertEquals("Nuts 1 roasted", goods("1").getString("name"));
        // Choosing Snacks saves category_id "2" on the product.
        assertEquals("2", goods("1").getString("category_id"));
        JSONObject nuts = goods("1");
        nuts.clear();
        nuts.putAll(before);
    }

    @Test
    public void theKeeperEditsAProductThatHasNoPictures() throws Exception {
        signIn("13800000001");
        JSONObject before = goods("1").clone();
        // With an empty images array the edit screen must still load the product's title.
        goods("1").put("images", new com.alibaba.fastjson.JSONArray());
        ActivityAddProductMessage edit = open(ActivityAddProductMessage.class, "productid", "1");
        await(() -> "Nuts 1".contentEquals(((EditText) edit.findViewById(R.id.et_title)).getText()));
        JSONObject nuts = goods("1");
        nuts.clear();
        nuts.putAll(before);
    }

    @Test
    public void theKeeperDeletesOnlyTheProductHeChecksAfterComingBackToTheGrid() throws Exception {
        signIn("13800000001");
        // A copy of the goods list, put back at the end after the delete.
        List<Object> before = new ArrayList<>(server.store.list("goods"));
        ActivityController<ActivityProductManage> controller = Robolectric.buildActivity(ActivityProductManage.class,
                new Intent(app(), ActivityProductManage.class).putExtra("id", "1")).setup();
        ActivityProductManage grid = controller.get();
        RecyclerView cells = grid.findViewById(R.id.rv_product);
        shows(grid, "Nuts 1", "Biscuits 1");
        ((CompoundButton) inRow(grid, "Nuts 1", R.id.cb_check)).setChecked(true);
        RecyclerView.Adapter<?> first = cells.getAdapter();
        // Pausing and resuming reloads the grid with a new adapter, which is awaited before the
        // next tick.
        controller.pause().resume(); // back from another screen: the grid loads again, nothing checked
        await(() -> cells.getAdapter() != first);
        shows(grid, "Nuts 1", "Biscuits 1");
        ((CompoundButton) inRow(grid, "Biscuits 1", R.id.cb_check)).setChecked(true);
        grid.findViewById(R.id.tv_delete).performClick();
        await(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()));
        // Only Biscuits 1, goods 3, is deleted, while Nuts 1, ticked before the reload, stays.
        assertTrue(goods("3") == null);
        assertNotNull(goods("1"));
        server.store.list("goods").clear();
        server.store.list("goods").addAll(before);
    }

    @Test
    public void theKeeperAddsAPhotoToTheAlbumAndDeletesOneAndABuyerSeesTheAlbum() throws Exception {
        signIn("13800000001");
        aPictureInTheGallery();
        ActivityCompanyPhoto album = open(ActivityCompanyPhoto.class, "id", "1");
        RecyclerView photos = album.findViewById(R.id.rvPhoto);
        // The shop's album starts with one photo, and the keeper sees the edit toggle.
        await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        CompoundButton edit = album.findViewById(R.id.toButton);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setChecked(true);
        album.findViewById(R.id.ivAddImg).performClick();
        pickPicture(album);
        await(() -> photos.getAdapter().getItemCount() == 2);
        // Idles the main looper so the new row is laid out before its box is found.
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) all(photos, R.id.cb_check).get(0)).setChecked(true);
        album.findViewById(R.id.tvDelete).performClick();
        assertEquals(1, photos.getAdapter().getItemCount());
        // Leaving edit mode saves the album, which on the server then holds one picture whose path
        // contains upload and ends in .png.
        edit.setChecked(false);
        await(() -> server.store.find("stores", "id", "1").getJSONArray("album").size() == 1
                && server.store.find("stores", "id", "1").getJSONArray("album").getString(0).endsWith(".png")
                && server.store.find("stores", "id", "1").getJSONArray("album").getString(0).contains("upload"));

        signIn("13800000002");
        ActivityCompanyPhoto seen = open(ActivityCompanyPhoto.class, "id", "1");
        RecyclerView shown = seen.findViewById(R.id.rvPhoto);
        await(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        // A buyer sees the same single photo but not the edit toggle.
        assertEquals(View.GONE, seen.findViewById(R.id.toButton).getVisibility());
    }

    @Test
    public void theKeeperAddsPhotosToTheAlbumOneByOne() throws Exception {
        signIn("13800000001");
        aPictureInTheGallery();
        ActivityCompanyPhoto album = open(ActivityCompanyPhoto.class, "id", "1");
        RecyclerView photos = album.findViewById(R.id.rvPhoto);
        await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        ((CompoundButton) album.findViewById(R.id.toButton)).setChecked(true);
        // Adds three pictures one at a time, checking the count after each, from two up to four.
        for (int n = 2; n <= 4; n++) { // five are allowed in all
            album.findViewById(R.id.ivAddImg).performClick();
            pickPicture(album);
            int count = n;
            await(() -> photos.getAdapter().getItemCount() == count);
        }
    }

    @Test
    public void theKeeperChangesTheShopsSettingsAndTheContactCardShowsThem() throws Exception {
        signIn("13800000001");
        // editable and cid "1" open the saved settings of shop 1 for editing, with an empty
        // company_apply.
        Intent settings = new Intent(app(), ActivityApplyCompany.class).putExtra("editable", true).putExtra("cid", "1").putExtra("company_apply", "");
        ActivityApplyCompany edit = Robolectric.buildActivity(ActivityApplyCompany.class, settings).setup().get();
        EditText name = edit.findViewById(R.id.et_company_name);
        await(() -> "Keeper's shop".contentEquals(name.getText()));
        // An empty name is refused with a toast and the screen stays open.
        name.setText("");
        edit.findViewById(R.id.to_button).performClick();
        await(() -> "Please enter the shop's name".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        name.setText("Keeper's shop");
        ((EditText) edit.findViewById(R.id.et_contact_my)).setText("Mr Keeper");
        ((EditText) edit.findViewById(R.id.et_we_chat)).setText("keeper_wx");
        edit.findViewById(R.id.to_button).performClick();
        await(edit::isFinishing);

        ActivityCompanyContactMy card = open(ActivityCompanyContactMy.class, "id", "1", "url", "");
        // The contact card shows the new contact and chat id with the shop's address and phone.
        shows(card, "Keeper's shop", "1 Market Street", "Mr Keeper", "keeper_wx", "13800000001");
    }

    @Test
    public void theKeeperAddsAGroupAndDeletesAnother() throws Exception {
        signIn("13800000001");
        ActivityProductManageGroupSetting groups = open(ActivityProductManageGroupSetting.class, "title", "Groups", "type", "true", "id", "1");
        shows(groups, "Pantry", "Gifts");
        groups.findViewById(R.id.lin_addgroup).performClick();
        // Confirming an empty name is refused; with a name the new group joins the list and the
        // store.
        dialog().findViewById(R.id.confirm).performClick();
        assertEquals(groups.getString(R.string.tips_input_group_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_group_name)).setText("Weekly deals");
        dialog().findViewById(R.id.confirm).performClick();
        shows(groups, "Pantry", "Gifts", "Weekly deals");
        assertNotNull(server.store.find("goods_groups", "title", "Weekly deals"));

        // Edit mode shows the boxes; deleting the ticked group removes it from the store and the
        // list.
        groups.findViewById(R.id.tv_edit).performClick();
        shows(groups, "Gifts");
        ((CompoundButton) inRow(groups, "Gifts", R.id.checkbox)).setChecked(true);
        groups.findViewById(R.id.lin_delete).performClick();
        await(() -> server.store.find("goods_groups", "title", "Gifts") == null && !shown(groups).contains("Gifts"));
        shows(groups, "Pantry", "Weekly deals");
    }

    @Test
    public void theKeeperTakesAProductOutOfItsGroup() throws Exception {
        signIn("13800000001");
        ActivityProductManageGroupSetting groups = open(ActivityProductManageGroupSetting.class, "title", "Groups", "type", "true", "id", "1");
        shows(groups, "Pantry");
        inRow(groups, "Pantry", R.id.rel).performClick();
        Activity pantry = follow(groups);
        shows(pantry, "Honey jar");
        pantry.findViewById(R.id.tv_edit).performClick();
        // Deleting with nothing ticked is refused with a toast.
        pantry.findViewById(R.id.delete).performClick();
        assertEquals(pantry.getString(R.string.tips_choose_delete_product), ShadowToast.getTextOfLatestToast());
        shows(pantry, "Honey jar");
        ((CompoundButton) inRow(pantry, "Honey jar", R.id.checkbox)).setChecked(true);
        pantry.findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        // Taking Honey jar out of its group sets its group_id to "0", and it leaves the group's
        // list.
        await(() -> "0".equals(goods("1501").getString("group_id")) && !shown(pantry).contains("Honey jar"));
    }

    @Test
    public void theHubShowsTheShopAndItsEntriesAndOpensProductsAndAssets() throws Exception {
        // The hub's class is looked up by its route key.
        Class<? extends Activity> hubClass = com.fyp.routeapi.RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_SHOP_MANAGEMENT").asSubclass(Activity.class);
        signIn("13800000001");
        Activity hub = start(hubClass);
        shows(hub, "Keeper's shop", "Products", "Orders", "Assets", "Comments", "My shop");
        ((View) clickable(hub.getWindow().getDecorView(), "Products").getParent()).performClick();
        Activity products = follow(hub);
        assertTrue(products instanceof ActivityProductManageNew);
        // Waits out the half-second tap window before the next entry is tapped.
        Thread.sleep(600);
        ((View) clickable(hub.getWindow().getDecorView(), "Assets").getParent()).performClick();
        Activity assets = follow(hub);
        assertTrue(assets instanceof org.dalvonia.merchantmodule.activity.ActivityMyShopWithdrawal);
        shows(assets, "¥ ");
    }

    @Test
    public void shopHomeShowsTheShopAndItsProductsAndABuyerFollowsIt() throws Exception {
        signIn("13800000002");
        ActivityCompanyHome home = open(ActivityCompanyHome.class, "id", "1");
        shows(home, "Keeper's shop", "Nuts 1");
        // The home lists only this shop's goods, so Nuts 2 must not show.
        assertFalse(shown(home).contains("Nuts 2")); // the other shop's
        home.findViewById(R.id.tv_collect).performClick();
        // Following adds a collects record for the buyer with type store and target shop 1.
        await(() -> !server.store.where("collects", c -> "2".equals(c.getString("user_id")) && "store".equals(c.getString("type"))
                && "1".equals(c.getString("target_id"))).isEmpty());
        shows(home, "1收藏");

        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = home.findViewById(R.id.rv_product);
        // Sorting by price puts the shop's cheapest product first, so the list's text starts with
        // Honey jar's name, price and sales.
        home.findViewById(R.id.ll_price).performClick();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return screen(list).startsWith("Honey jar\n¥9.90\nSold 30"); // the shop's cheapest first
        });

        Thread.sleep(600);
        home.findViewById(R.id.ll_about_us).performClick();
        // About us opens the shop's licence page with its name and intro.
        Activity license = follow(home);
        shows(license, "Keeper's shop", "Fresh goods every day");
    }

    @Test
    public void theShopHomesMenuOpensTheAlbumAndTheContactCard() throws Exception {
        signIn("13800000002");
        Activity search = start(org.dalvonia.appcoremodule.activity.InputSearchTitleActivity.class);
        // Switches the search type before searching, so the results are shops and not goods.
        search.findViewById(R.id.tv_switch_search_type).performClick();
        ((EditText) search.findViewById(R.id.et_search)).setText("Keeper");
        search.findViewById(R.id.tv_go_search).performClick();
        Activity shops = follow(search);
        shows(shops, "Keeper's shop");
        shops.findViewById(R.id.ll_go_shop).performClick();
        Activity home = follow(shops);
        assertTrue(home instanceof ActivityCompanyHome);
        shows(home, "Keeper's shop", "Nuts 1");

        home.findViewById(R.id.img_top_more).performClick();
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The more button opens a popup whose menu must hold exactly these four entries, in this
        // order.
        await(() -> screen(menu).equals("Photo album\nShop profile\nContact us\nCustomer service\n"));
        tap(menu, "Photo album");
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        Activity album = follow(home);
        assertTrue(album instanceof ActivityCompanyPhoto);
        // The album opens for the shop the home shows, id "1".
        assertEquals("1", album.getIntent().getStringExtra("id"));

        home.findViewById(R.id.img_top_more).performClick();
        View again = shadowOf(app()).getLatestPopupWindow().getContentView();
        await(() -> screen(again).contains("Contact us"));
        tap(again, "Contact us");
        Activity card = follow(home);
        assertTrue(card instanceof ActivityCompanyContactMy);
        shows(card, "Keeper's shop", "1 Market Street");
    }

    /** The coupon card at this position of the shop home's row (a card fills the row), once the row shows it. */
    private static View card(RecyclerView row, int position) throws InterruptedException {
        // Scrolls first, since a card fills the row and only the card in view has a view holder.
        row.scrollToPosition(position);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return row.findViewHolderForAdapterPosition(position) != null;
        });
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theShopHomesCouponsAreTheUsableOnesInTheBuyersStateAndATapGetsOne() throws Exception {
        // Removes any cp1 held by users and resets its stock to 100, so the buyer can get it.
        server.store.list("user_coupons").removeIf(r -> "cp1".equals(((JSONObject) r).getString("coupon_id")));
        server.store.find("coupons", "id", "cp1").put("num", 100);
        signIn("13800000002");
        ActivityCompanyHome corner = open(ActivityCompanyHome.class, "id", "2");
        RecyclerView cornerRow = corner.findViewById(R.id.rv_discount_coupon);
        await(() -> cornerRow.getAdapter() != null);
        // Counts store 2's coupons whose end date is today or later; the row shows those plus one
        // coupon centre card.
        int usable = server.store.where("coupons", c -> "2".equals(c.getString("store_id")) && !java.time.LocalDate.parse(c.getString("end_time")).isBefore(java.time.LocalDate.now())).size();
        assertEquals(usable + 1, cornerRow.getAdapter().getItemCount()); // and the coupon centre's card; not the Autumn coupon that ended

        ActivityCompanyHome home = open(ActivityCompanyHome.class, "id", "1");
        RecyclerView row = home.findViewById(R.id.rv_discount_coupon);
        await(() -> row.getAdapter() != null);
        // The get button is hidden on a card with none left and on a card the buyer already holds.
        assertTrue(screen(card(row, 1)).contains("Big order coupon")); // none left
        assertEquals(View.INVISIBLE, card(row, 1).findViewById(R.id.tv_get).getVisibility());
        assertTrue(screen(card(row, 2)).contains("Welcome coupon")); // the buyer holds one
        assertEquals(View.INVISIBLE, card(row, 2).findViewById(R.id.tv_get).getVisibility());
        View get = card(row, 0);
        assertTrue(screen(get).contains("Keeper's shop coupon"));
        assertEquals(View.VISIBLE, get.findViewById(R.id.tv_get).getVisibility());
        // Tapping the card gets the coupon, after which its get button is hidden as well.
        get.performClick();
        await(() -> "Coupon received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, card(row, 0).findViewById(R.id.tv_get).getVisibility());
        JSONObject got = server.store.find("user_coupons", "coupon_id", "cp1");
        assertEquals("2", got.getString("user_id"));
        // Removes the coupon received and resets the stock, so the test can run again.
        server.store.remove("user_coupons", got.getString("id"));
        server.store.find("coupons", "id", "cp1").put("num", 100);
    }

    @Test
    public void theShopHomesProfileAndCustomerServicePagesShowTheShop() throws Exception {
        signIn("13800000002");
        JSONObject shop = server.store.find("stores", "id", "2");
        ActivityCompanyHome home = open(ActivityCompanyHome.class, "id", "2");
        shows(home, "Corner store");
        home.findViewById(R.id.img_top_more).performClick();
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        await(() -> screen(menu).contains("Shop profile"));
        tap(menu, "Shop profile");
        // The profile page must hold the shop's name, intro and phone from its store record.
        String profile = webPage(follow(home));
        assertTrue(profile, profile.contains(shop.getString("name")) && profile.contains(shop.getString("intro")) && profile.contains(shop.getString("phone")));
        tap(home.findViewById(R.id.ll_service));
        String service = webPage(follow(home));
        // The customer service page shows the name and phone together, separated by a space.
        assertTrue(service, service.contains(shop.getString("name") + " " + shop.getString("phone")));
    }

    @Test
    public void theHubsVisitsPageCountsTheShopHomesVisitsByDay() throws Exception {
        signIn("13800000001");
        Activity hub = start(com.fyp.routeapi.RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_SHOP_MANAGEMENT").asSubclass(Activity.class));
        shows(hub, "My shop", "Visits");
        ((View) clickable(hub.getWindow().getDecorView(), "My shop").getParent()).performClick();
        // Opening My shop visits shop 1's home, which is counted in today's visits.
        shows(follow(hub), "Keeper's shop", "Nuts 1");
        Thread.sleep(600);
        ((View) clickable(hub.getWindow().getDecorView(), "Visits").getParent()).performClick();
        Activity page = follow(hub);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(webPage(page));
        assertTrue(link.find()); // the page's sign-in link, which the app signs with the account's token
        android.webkit.WebView web = find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        // The link is handed to the page's WebViewClient as if it were tapped, so the page loads
        // the counts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        String today = java.time.LocalDate.now().toString();
        // Counts today's visits to shop 1 in the store, at least the one from opening My shop, and
        // the page must show the same number next to today.
        int visits = server.store.where("visits", v -> "1".equals(v.getString("store_id")) && today.equals(v.getString("day"))).size();
        assertTrue(visits > 0);
        String counted = webPage(page);
        assertTrue(counted, counted.contains("Visits to Keeper's shop") && counted.contains(today + ": " + visits));
    }

    @Test
    public void theKeeperEditsAProductsPriceAndSpecsAndTheProductIsUpdatedNotCopied() throws Exception {
        signIn("13800000001");
        JSONObject before = goods("23").clone();
        int count = server.store.list("goods").size();
        ActivityProductManageNew manage = start(ActivityProductManageNew.class);
        shows(manage, "Bags 1");
        inRow(manage, "Bags 1", R.id.lin_upsale_edit).performClick();
        ActivityAddProduct edit = (ActivityAddProduct) follow(manage);
        shows(edit, "Bags 1", "90.40", "Specs");
        // The texts fill title, price and stock in order.
        fill(edit, "Bags 1", "99.5", "12");
        inRow(edit, "Specs", R.id.ll_items).performClick();
        Activity specs = follow(edit);
        shows(specs, "Small", "Large");
        // The three spec rows have their name, price and stock fields as ed_1, ed_2 and ed_3; the
        // third row is changed.
        List<View> names = all(specs.getWindow().getDecorView(), R.id.ed_1);
        assertEquals(3, names.size());
        ((EditText) names.get(2)).setText("Travel");
        ((EditText) all(specs.getWindow().getDecorView(), R.id.ed_2).get(2)).setText("45");
        ((EditText) all(specs.getWindow().getDecorView(), R.id.ed_3).get(2)).setText("3");
        specs.findViewById(R.id.btn_ok).performClick();
        assertTrue(specs.isFinishing());
        tap(edit.findViewById(R.id.btn_ok));
        await(edit::isFinishing);
        // The number of goods does not change, so the edit updated Bags 1 and did not add a copy.
        assertEquals(count, server.store.list("goods").size());
        JSONObject bags = goods("23");
        assertEquals("99.50", bags.getString("price"));
        assertEquals(12, bags.getIntValue("stock"));
        assertEquals("[\"Small\",\"Large\",\"Travel\"]", JSONObject.toJSONString(bags.getJSONArray("specs").stream().map(x -> ((JSONObject) x).getString("name")).toArray()));
        // The third spec keeps its id, 2303, and its price 45 is saved as 45.00.
        assertEquals("2303", bags.getJSONArray("specs").getJSONObject(2).getString("id"));
        assertEquals("45.00", bags.getJSONArray("specs").getJSONObject(2).getString("price"));
        shows(manage, "99.50");
        // Restores Bags 1 in place from the clone taken at the start.
        bags.clear();
        bags.putAll(before);
    }

    @Test
    public void theKeepersApplicationTakesAFoodBusinessAndItsLicenceAndTheShopShowsTheLicence() throws Exception {
        signIn("13800000001");
        aPictureInTheGallery();
        CompanyApplyActivity form = apply("company_apply", true);
        shows(form, "Your name", "ID card, face");
        fill(form, "Kim Keeper", "13800000001", "110101199001011234");
        tap(form.findViewById(R.id.tv_next));
        shows(form, "Shop name", "Main business", "Business licence");
        fill(form, "Keeper's shop");
        inRow(form, "Main business", R.id.et_name).performClick();
        Activity business = follow(form);
        shows(business, "Groceries", "Food and drink");
        tap(business.getWindow().getDecorView(), "Food and drink");
        assertTrue(business.isFinishing());
        // Choosing Food and drink adds the food licence to the form.
        shows(form, "Food and drink", "食品经营许可证");
        tap(form.findViewById(R.id.tv_next));
        await(() -> "Please fill in Business licence".equals(ShadowToast.getTextOfLatestToast()));
        // Each pass adds one picture to the first add button still shown and waits for the picture
        // count to grow by one.
        for (int i = 0; i < 2; i++) { // the licence, then the food licence
            all(form.getWindow().getDecorView(), R.id.img_add_detail).get(0).performClick();
            pickPicture(form);
            int picked = i + 1;
            await(() -> all(form.getWindow().getDecorView(), R.id.imageview_item).size() == picked);
        }
        tap(form.findViewById(R.id.tv_next));
        shows(form, form.getString(R.string.apply_submitted));
        JSONObject sent = server.store.find("applications", "user_id", "1");
        // The application's second step includes the food business licence field.
        assertTrue(sent.getJSONArray("apply_second").toJSONString().contains("food_business_license"));

        // the shop's licence, as a buyer opens it from the shop's home
        signIn("13800000002");
        ActivityCompanyHome home = open(ActivityCompanyHome.class, "id", "1");
        shows(home, "Keeper's shop");
        home.findViewById(R.id.ll_about_us).performClick();
        Activity license = follow(home);
        shows(license, "Keeper's shop");
        Object request = license.findViewById(R.id.img_license).getTag(); // Glide's request for the picture
        // Reads the private field named model from the request by reflection to get the picture's
        // source.
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        String shown = String.valueOf(model.get(request));
        // The licence picture comes from the upload and is a PNG.
        assertTrue(shown, shown.contains("upload") && shown.endsWith(".png"));
        // Removes the application so the next test starts without it.
        server.store.remove("applications", sent.getString("id"));
    }
}
