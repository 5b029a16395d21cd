/*
 * Robolectric tests that drive the extra-module screens (about, feedback, news and its comments,
 * favourites, wallet, personal data) against a local stub server. Each test signs in, opens a
 * screen by its route key through open, acts on its views, waits with await for the asynchronous
 * results, and then checks both the shown text and the records in server.store. Helpers find the
 * visible view among repeated ids, lay out lists whose rows arrive after the first layout, play a
 * picture pick and a finger swipe, and feed the web view its page title. Tests that change shared
 * server records, or stop the server, put them back afterwards so later tests see the seeded data.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Before;
import org.junit.Test;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * Every helper used here without a definition (app, server, signIn, await, shown, follow,
 * clickable, dialog, screen) is reached as a static member through AppHarness, so the static
 * helpers below can call them too.
 */
public class ExtraTest extends AppHarness {

    /**
     * Each test is a new start of the app, as in a new process: the preference holder that keeps the first
     * application's context (and with it the signed-in token) is made anew.
     */
    @Before
    public void newProcess() throws Exception {
        // Runs before every test, so no test inherits the cached preferences or sign-in of the one
        // before.
        startAnew();
    }

    static void startAnew() throws Exception {
        // getDeclaredField throws NoSuchFieldException if sInstance is renamed, which would fail
        // every test in setup.
        java.lang.reflect.Field instance = org.dalvonia.utilslibrary.other.LSharePreference.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // The first argument is null because the field is static; the next access then builds a
        // fresh holder.
        instance.set(null, null);
    }

    /** Opens the screen of a route key as the app does, with these extras (the settings taken as ActivityWelcome takes them). */
    static Activity open(String routeKey, Bundle extras) {
        // Set on each open, so the screen reaches the server even after a test has stopped it and
        // started it again.
        Constant.APP_BASE_URL = server.baseUrl();
        // Encryption stays on unless the encrypt property is exactly "false"; an unset property
        // gives true.
        Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
        // Resolves the route key to its target class; asSubclass throws ClassCastException if the
        // target is not an Activity.
        Class<? extends Activity> type = RouteUtils.getInstance(app()).getTargetClass(routeKey).asSubclass(Activity.class);
        Intent intent = new Intent(app(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup runs create, start, resume and visible, so the returned screen has had its first
        // layout.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays out a list that arrived after the first layout, so that its rows exist. */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // An exact 1080 by 1920 area makes the adapter bind only the rows that fit; rows below it
        // are never created, so row cannot find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The view with this id that is shown (rows of a list repeat the ids). */
    static View shownView(View root, int id) {
        // A view that is invisible or gone is skipped together with all its children, so among
        // views sharing an id only a shown one is returned; null if none is.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first in child order, and the root itself can be the match.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The gallery (PictureSelector stand-in) picks the one picture in a folder and hands it back to the screen. */
    private static void pickPicture(Activity screen) throws Exception {
        // A fresh temporary folder holding exactly one picture, so the gallery has a single
        // choice.
        java.io.File pictures = java.nio.file.Files.createTempDirectory("pictures").toFile();
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/files/avatar.png"), new java.io.File(pictures, "me.png").toPath());
        // The property must be set before follow starts the gallery, and it is cleared at once so
        // it cannot leak into other tests.
        System.setProperty("picture_dir", pictures.getPath());
        Activity gallery = follow(screen);
        System.clearProperty("picture_dir");
        // Robolectric does not deliver activity results by itself, so the intent the screen
        // started is paired with the gallery's result code and data and handed back to the screen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Uploading (the loading dialog shows until the UpYun stand-in reports it done).
        assertTrue(dialog().isShowing());
        // Callers can rely on the upload having ended, successfully or not, once this returns.
        await(() -> !dialog().isShowing());
    }

    @Test
    public void aboutShowsTheVersionTheCompanysTextAndPhone() throws Exception {
        Activity about = open("ACTIVITY_ABOUT_APP", null);
        // Waits on the phone number, which comes from the server, before checking the other texts.
        await(() -> shown(about).contains("4000000001"));
        assertTrue(shown(about), shown(about).contains("Copyright Shop, all rights reserved"));
        // Reads the version from the string resource, so a new version number needs no change
        // here.
        assertTrue(shown(about), shown(about).contains(about.getString(R.string.version)));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        signIn("13800000002");
        Activity feedback = open("ACTIVITY_FEED_BACK", null);
        // The form is built after the screen opens, so the Submit button is awaited before it is
        // kept.
        await(() -> clickable(feedback.getWindow().getDecorView(), "Submit") != null);
        View submit = clickable(feedback.getWindow().getDecorView(), "Submit");

        // With nothing filled in, the toast names the missing field and the screen must stay open.
        submit.performClick();
        await(() -> "Fill in: Your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        // shownView rather than findViewById, because this id can repeat and only the visible one
        // should be clicked.
        shownView(feedback.getWindow().getDecorView(), R.id.img_add_detail).performClick();
        pickPicture(feedback);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("Please add more tea");
        ((EditText) shownView(feedback.getWindow().getDecorView(), R.id.et_name)).setText("13800000002");
        // The same Submit view found earlier is clicked again; it is not looked up a second time.
        submit.performClick();
        await(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JSONObject sent = server.store.find("opinions", "textarea", "Please add more tea");
        // The record must belong to user 2, the account the test signed in with.
        assertEquals("2", sent.getString("user_id"));
        assertEquals("13800000002", sent.getString("edit_text"));
        // The picture path must look like /uploads/2/ followed by digits and .png, for example
        // /uploads/2/123.png.
        assertTrue(sent.toJSONString(), sent.getJSONArray("img_view").getString(0).matches("/uploads/2/\\d+\\.png"));
    }

    @Test
    public void aPictureThatCannotBeUploadedEndsTheLoadingWithANotice() throws Exception {
        signIn("13800000002");
        Activity feedback = open("ACTIVITY_FEED_BACK", null);
        await(() -> clickable(feedback.getWindow().getDecorView(), "Submit") != null);
        shownView(feedback.getWindow().getDecorView(), R.id.img_add_detail).performClick();
        // The port is kept so the server can be started again on the same address.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        // With the server stopped, the upload request fails.
        server.stop();
        try {
            pickPicture(feedback);
            // pickPicture returning at all shows the loading dialog closed despite the failure;
            // the latest toast must carry the failure notice.
            assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // In finally, so the server comes back even when an assertion fails; otherwise every
            // later test would lose it.
            server = StubServer.start(port);
        }
    }

    /** The last list row (a direct child of the list) that shows this text (a header may show it too). */
    protected static View row(RecyclerView list, String text) {
        // Searches from the last child back, so a row lower down wins over a header above that
        // shows the same text; only rows currently attached to the list are searched.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (clickable(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The error carries a dump of the list, so a failed lookup shows what was on screen.
        throw new AssertionError("no row shows " + text + " in\n" + screen(list));
    }

    /** What the web engine does with the news page in the details' header: fetches it and reports its title. */
    private static void browse(Activity details) throws Exception {
        // The SDK's web view wraps a platform WebView; getView gives the android.webkit one, whose
        // Robolectric shadow records what was loaded.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) details.findViewById(R.id.web_view)).getView();
        String page;
        // Under Robolectric nothing is fetched, so the page is read over HTTP from the last loaded
        // URL.
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Without DOTALL the title must sit on one line, and the greedy group runs to the last
        // closing tag on that line; no match gives an empty title.
        java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*)</title>").matcher(page);
        // Calls onReceivedTitle as the engine would, so the screen's own title handling runs.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.find() ? title.group(1) : "");
    }

    /** The first news item's details, opened by its route key as favourites and the news banner open it, signed in as the buyer. */
    private static Activity newsDetails() throws Exception {
        signIn("13800000002");
        Bundle extras = new Bundle();
        // The news id goes in as the string "1", not an int.
        extras.putString("id", "1");
        Activity details = open("ACTIVITY_INFORMATION_DETAIL", extras);
        await(() -> details.findViewById(R.id.web_view) != null);
        browse(details);
        // Waiting for a comment's text means the comments have loaded as well.
        await(() -> shown(details).contains("Come and taste them"));
        return details;
    }

    @Test
    public void theNewsScreenListsEachCategorysNewsAndOpensTheirDetails() throws Exception {
        signIn("13800000002");
        Activity news = open("ACTIVITY_INFORMATION", null);
        // The category names and a news title must all be shown before the list is searched.
        await(() -> shown(news).contains("Shop news\nTips") && shown(news).contains("New season goods"));
        assertTrue(shown(news), shown(news).contains("Holiday opening hours"));
        RecyclerView list = (RecyclerView) shownView(news.getWindow().getDecorView(), R.id.recyclerview);
        row(list, "New season goods").performClick();
        // follow returns the activity that the row's click started.
        Activity details = follow(news);
        await(() -> details.findViewById(R.id.web_view) != null);
        browse(details);
        await(() -> shown(details).contains("New season goods") && shown(details).contains("Come and taste them"));
    }

    @Test
    public void newsListDetailsCommentPraiseAndDeleteOwnComment() throws Exception {
        Activity details = newsDetails();
        assertTrue(shown(details), shown(details).contains("On my way"));
        // (1) is the comment count before posting; after a successful send it becomes (2).
        assertTrue(shown(details), shown(details).contains("(1)"));
        EditText comment = details.findViewById(R.id.et_comment);
        comment.setText("Nice news");
        details.findViewById(R.id.btn).performClick();
        await(() -> shown(details).contains("Nice news") && shown(details).contains("(2)"));
        JSONObject mine = server.store.find("news_comments", "content", "Nice news");
        assertEquals("2", mine.getString("user_id"));
        // A successful send clears the input box.
        assertEquals("", comment.getText().toString());

        // Comments arrive after the first layout, so the list is laid out again before rows are
        // looked up; each later await lays it out again because rebinding replaces the rows.
        RecyclerView list = laidOut(details, R.id.rv_view);
        row(list, "Nice news").findViewById(R.id.ivPraise).performClick();
        // praises holds user ids as strings, so the signed-in user shows up as "2".
        await(() -> mine.getJSONArray("praises").contains("2"));
        await(() -> "1".contentEquals(((android.widget.TextView) row(laidOut(details, R.id.rv_view), "Nice news").findViewById(R.id.tvPraiseCount)).getText()));
        // A second click takes the praise back, and the count returns to 0.
        row(laidOut(details, R.id.rv_view), "Nice news").findViewById(R.id.ivPraise).performClick();
        await(() -> mine.getJSONArray("praises").isEmpty());
        await(() -> "0".contentEquals(((android.widget.TextView) row(laidOut(details, R.id.rv_view), "Nice news").findViewById(R.id.tvPraiseCount)).getText()));

        View others = row(laidOut(details, R.id.rv_view), "Come and taste them");
        // The delete control is hidden on a comment written by another user.
        assertEquals(View.GONE, others.findViewById(R.id.tvDelete).getVisibility());
        row(laidOut(details, R.id.rv_view), "Nice news").findViewById(R.id.tvDelete).performClick();
        // Deleting only happens once the confirm button of the shown dialog is clicked.
        clickable(dialog().getWindow().getDecorView(), details.getString(R.string.confirm)).performClick();
        await(() -> server.store.find("news_comments", "content", "Nice news") == null);
        // The count goes back to (1) once the comment is gone.
        await(() -> !shown(details).contains("Nice news") && shown(details).contains("(1)"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        Activity details = newsDetails();
        // The count is taken before the click, so the check below proves no record was added.
        int comments = server.store.list("news_comments").size();
        details.findViewById(R.id.btn).performClick();
        await(() -> "Write something first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(comments, server.store.list("news_comments").size());
    }

    @Test
    public void aCommentsRepliesTakeAReplyWithAnEmojiAndAnEmptyReplyIsRefused() throws Exception {
        Activity details = newsDetails();
        // Clicking the row itself, not one of its children, opens the replies screen.
        row(laidOut(details, R.id.rv_view), "Come and taste them").performClick();
        Activity reply = follow(details);
        await(() -> shown(reply).contains("Come and taste them"));
        assertTrue(shown(reply), shown(reply).contains("New season goods\nFresh nuts and tea are in"));
        assertTrue(shown(reply), shown(reply).contains("Shop keeper"));
        assertTrue(shown(reply), shown(reply).contains("Buyer\n2026-12-02 11:00\nOn my way"));
        // The delete control is hidden because this comment is not the buyer's.
        assertEquals(View.GONE, reply.findViewById(R.id.delete).getVisibility());

        reply.findViewById(R.id.send).performClick();
        // The empty-reply notice is checked without await, since the refusal is shown at once.
        assertEquals(reply.getString(R.string.tips_input_my_comment), ShadowToast.getTextOfLatestToast());

        EditText box = reply.findViewById(R.id.editText);
        box.setText("See you ");
        // Moves the cursor to the end, so the emoji goes in after the typed text.
        box.setSelection(box.length());
        android.view.ViewGroup panel = reply.findViewById(R.id.choose_emoticon_view);
        // The panel's first child opens the emoji pages held in its second child.
        panel.getChildAt(0).performClick();
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) panel.getChildAt(1);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // The pager is measured and laid out so that its first page of emoji exists.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        android.widget.GridView grid = (android.widget.GridView) pages.getChildAt(0);
        // Clicking item 0 of the first grid page must add that emoji, written below as a surrogate
        // pair, at the cursor.
        grid.performItemClick(null, 0, 0);
        assertEquals("See you \uD83D\uDE00", box.getText().toString());
        reply.findViewById(R.id.send).performClick();
        await(() -> box.length() == 0 && shown(reply).contains("Buyer\n") && shown(reply).contains("See you \uD83D\uDE00"));
        JSONObject sent = server.store.find("news_comments", "content", "See you \uD83D\uDE00");
        // The reply is stored under comment 1, the one whose replies are shown.
        assertEquals("1", sent.getString("parent_id"));
        // The details screen underneath must also show the new reply.
        await(() -> shown(details).contains("See you \uD83D\uDE00"));
    }

    /**
     * The title goes in under the key id and appears in the empty-list notice; these tests use
     * category 1 for news and 2 for goods.
     */
    private static Activity favourites(String title, int category) {
        Bundle extras = new Bundle();
        extras.putString("id", title);
        extras.putInt("favorite_category", category);
        return open("ACTIVITY_MY_COLLECT", extras);
    }

    /** A finger drawn from x1 to x2 across the list at height y. */
    private static void swipe(RecyclerView list, float x1, float x2, float y) {
        // All events share the down time t and come 10 ms apart, with the up at t + 60.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five evenly spaced moves; from 900 to 500 they fall at 820, 740, 660, 580 and 500.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x2, y, 0));
    }

    @Test
    public void aCollectedNewsItemIsListedAndSlidToDelete() throws Exception {
        Activity details = newsDetails();
        details.findViewById(R.id.iv_collec).performClick();
        await(() -> details.getString(R.string.tips_collect_confirm).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one news favourite must be stored for user 2.
        assertEquals(1, server.store.where("collects", c -> "2".equals(c.getString("user_id")) && "news".equals(c.getString("type"))).size());

        Activity collect = favourites("Articles", 1);
        await(() -> shown(collect).contains("New season goods\nFresh nuts and tea are in"));
        RecyclerView list = laidOut(collect, R.id.rv_collect);
        View row = row(list, "New season goods");
        // A 400 px leftward swipe across the row's upper part slides it open.
        swipe(list, 900, 500, row.getTop() + 10);
        // The row's second child is the slid-out action; the row must scroll by exactly its width.
        int range = ((android.view.ViewGroup) row).getChildAt(1).getWidth();
        assertEquals(range, row.getScrollX());
        // Equal start and end points make a tap in the middle of the action, which deletes the
        // favourite.
        swipe(list, row.getRight() - range / 2f, row.getRight() - range / 2f, row.getTop() + row.getHeight() / 2f);
        await(() -> server.store.where("collects", c -> "2".equals(c.getString("user_id")) && "news".equals(c.getString("type"))).isEmpty());
        assertFalse(shown(collect).contains("New season goods"));
        // The row's scroll returns to 0, so the view does not stay slid open.
        assertEquals(0, row.getScrollX());

        Activity none = favourites("Articles", 1);
        // Opening again with nothing left shows the empty notice, which carries the title passed
        // in.
        await(() -> shown(none).contains("您还没有收藏Articles~"));
    }

    @Test
    public void favouritesSelectedAllAreDeletedAfterTheQuestion() throws Exception {
        signIn("13800000002");
        // Seeds two goods favourites for user 2 with the same time.
        for (String goods : new String[]{"1", "2"}) {
            JSONObject row = new JSONObject();
            row.put("user_id", "2");
            row.put("type", "goods");
            row.put("target_id", goods);
            row.put("ctime", "2026-12-10 10:00");
            server.store.add("collects", row);
        }
        Activity collect = favourites("Goods", 2);
        // Nuts 2 is listed before Nuts 1, and each price shows in separate pieces: symbol, whole
        // part and cents.
        await(() -> shown(collect).contains("Nuts 2\n¥\n16\n.90\nDelete\nNuts 1\n¥\n13\n.40"));
        ((android.widget.CompoundButton) collect.findViewById(R.id.btn_manage_or_complete)).setChecked(true);
        View bottomBar = ((org.dalvonia.appextramodule.activity.ActivityMyCollect) collect).mBinding.llLayout;
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        bottomBar.findViewById(R.id.cbx_collect_all).performClick();
        bottomBar.findViewById(R.id.tv_delete).performClick();
        // The first answer on the question cancels the delete, so both records remain.
        clickable(dialog().getWindow().getDecorView(), collect.getString(R.string.think_delete)).performClick();
        // Checked without await, since cancelling sends no request.
        assertEquals(2, server.store.where("collects", c -> "goods".equals(c.getString("type"))).size());
        bottomBar.findViewById(R.id.tv_delete).performClick();
        clickable(dialog().getWindow().getDecorView(), collect.getString(R.string.confirm_delete)).performClick();
        await(() -> server.store.where("collects", c -> "goods".equals(c.getString("type"))).isEmpty());
        await(() -> shown(collect).contains("您还没有收藏Goods~"));
    }

    @Test
    public void theWalletShowsTheBalanceAndATopUpStaysUnpaid() throws Exception {
        signIn("13800000002");
        Activity wallet = open("ACTIVITY_MY_WALLET", null);
        await(() -> shown(wallet).contains("85.00"));
        assertTrue(shown(wallet), shown(wallet).contains("top up 100.00 get 10.00, top up 500.00 get 80.00"));

        wallet.findViewById(R.id.rel_charge).performClick();
        Activity charge = follow(wallet);
        EditText money = charge.findViewById(R.id.et_money);
        money.setText("100");
        // Entering 100 shows 110 because of the 10.00 bonus in the top-up rule.
        await(() -> shown(charge).contains("110"));
        charge.findViewById(R.id.tv_sure).performClick();
        // The test expects the new record to be stored with state "0", meaning not yet paid.
        await(() -> !server.store.where("recharges", r -> "100.00".equals(r.getString("money")) && "0".equals(r.getString("state"))).isEmpty());
        // Drains the main looper, so any pending finish would already have run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(charge.isFinishing());
        Activity again = open("ACTIVITY_MY_WALLET", null);
        await(() -> shown(again).contains("85.00"));   // the unpaid top-up adds nothing

    }

    @Test
    public void anAmountTypedOverTheSelectedOneIsKept() throws Exception {
        signIn("13800000002");
        Activity wallet = open("ACTIVITY_MY_WALLET", null);
        await(() -> shown(wallet).contains("85.00"));
        wallet.findViewById(R.id.rel_charge).performClick();
        Activity charge = follow(wallet);
        EditText money = charge.findViewById(R.id.et_money);
        money.setText("500");
        // Replacing the whole text in one edit plays selecting the old amount and typing a new one
        // over it.
        money.getText().replace(0, money.length(), "100");   // the old amount selected and a new one typed over it
        // Runs tasks due within the next 100 ms, giving any delayed rewrite of the amount the
        // chance to overwrite the typed one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("100", money.getText().toString());
    }

    @Test
    public void theWalletDetailsListPaidTopUpsAndSpending() throws Exception {
        signIn("13800000002");
        Activity wallet = open("ACTIVITY_MY_WALLET", null);
        await(() -> shown(wallet).contains("85.00"));   // the seeded records: 100.00 topped up, 10.00 given, 25.00 spent
        wallet.findViewById(R.id.tv_detail).performClick();
        Activity detail = follow(wallet);
        // A top-up row shows its label, time, bonus and amount.
        await(() -> shown(detail).contains("Top-up\n2026-12-09 18:00\n10.00\n100.00"));
        // Switches to the spending tab by its label.
        clickable(detail.getWindow().getDecorView(), "支出明细").performClick();
        await(() -> shown(detail).contains("Order 20261210001\n2026-12-10 09:30\n-25.00"));
    }

    @Test
    public void personalDataChangesTheNicknameAndAnEmptyOneIsRefused() throws Exception {
        signIn("13800000002");
        Activity person = open("PERSON_DATA_SETTING_ACTIVITY", null);
        EditText name = person.findViewById(R.id.et_username);
        // The nickname is filled in only after the profile loads.
        await(() -> "Buyer".equals(name.getText().toString()));
        assertTrue(shown(person), shown(person).contains("13800000002"));

        name.setText("");
        person.findViewById(R.id.btn_ok).performClick();
        await(() -> "Enter a nickname".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(person.isFinishing());

        person.findViewById(R.id.rl_head).performClick();
        pickPicture(person);
        name.setText("Tea lover");
        person.findViewById(R.id.btn_ok).performClick();
        await(person::isFinishing);
        JSONObject me = server.store.find("accounts", "mobile", "13800000002");
        assertEquals("Tea lover", me.getString("nickname"));
        assertTrue(me.getString("headimgurl"), me.getString("headimgurl").matches("/uploads/2/\\d+\\.png"));
        // Puts the seeded nickname back for later tests.
        server.store.find("accounts", "mobile", "13800000002").put("nickname", "Buyer");
    }

    @Test
    public void aProfileWithoutANicknameDoesNotSendItsTipAsTheName() throws Exception {
        signIn("13800000002");
        JSONObject me = server.store.find("accounts", "mobile", "13800000002");
        // A profile with an empty nickname, so the field shows only its hint.
        me.put("nickname", "");
        try {
            Activity person = open("PERSON_DATA_SETTING_ACTIVITY", null);
            await(() -> shown(person).contains("13800000002"));
            person.findViewById(R.id.btn_ok).performClick();
            await(() -> "Enter a nickname".equals(ShadowToast.getTextOfLatestToast()));
            // The stored nickname is still empty, so the hint text was not sent.
            assertEquals("", me.getString("nickname"));
        } finally {
            me.put("nickname", "Buyer");
        }
    }

    @Test
    public void aNewAvatarIsKeptByTheServerAndLoadsFromItWhenThePageOpensAgain() throws Exception {
        signIn("13800000002");
        JSONObject me = server.store.find("accounts", "mobile", "13800000002");
        // Keeps the seeded picture path so it can be put back at the end.
        String before = me.getString("headimgurl");
        Activity person = open("PERSON_DATA_SETTING_ACTIVITY", null);
        await(() -> ((EditText) person.findViewById(R.id.et_username)).length() > 0);
        person.findViewById(R.id.rl_head).performClick();
        pickPicture(person);
        person.findViewById(R.id.btn_ok).performClick();
        await(person::isFinishing);

        Activity again = open("PERSON_DATA_SETTING_ACTIVITY", null);
        android.widget.ImageView head = again.findViewById(R.id.iv_head_pic);
        // A non-null drawable means the picture has been loaded into the view.
        await(() -> head.getDrawable() != null);
        // server.url turns the stored relative path into a full URL on the stub server.
        java.net.URLConnection served = new java.net.URL(server.url(me.getString("headimgurl"))).openConnection();
        try (java.io.InputStream in = served.getInputStream()) {
            // The served file must match the picked picture byte for byte.
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files/avatar.png")), in.readAllBytes());
        }
        me.put("headimgurl", before);
    }
}
