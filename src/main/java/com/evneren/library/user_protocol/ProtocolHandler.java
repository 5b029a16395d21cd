/*
 * Decides whether to ask for consent and, when needed, builds a dialog whose text links to the
 * agreement and privacy pages. Builder setters fill one Params holder, and send() reads a boolean
 * from private shared preferences. If the boolean is set, the callback fires at once; otherwise
 * the dialog is shown and its two buttons decide the outcome. The agree button stores the flag,
 * dismisses, then calls back; the disagree button stores nothing.
 */
package com.evneren.library.user_protocol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evneren.library.R;

/**
 * The user agreement and privacy policy consent shown before a welcome screen starts. Agreeing is
 * remembered; disagreeing closes the screen.
 */
public class ProtocolHandler {
    /**
     * File and key of the stored agreement flag; renaming either makes users who already agreed
     * see the dialog again.
     */
    private static final String PREFS = "user_protocol";
    private static final String KEY_AGREED = "agreed";

    /**
     * Mutable holder shared by Builder and send(); fields left unset stay null, or 0 for the
     * colors.
     */
    public static class Params {
        Activity activity;
        String appName;
        String privacyLink;
        String protocolLink;
        int btnColor;
        int linkColor;
        Callback callback;

        public interface Callback {
            void onAgree();
        }
    }

    public static class Builder {
        private final Params p = new Params();

        public Builder(Activity activity) {
            p.activity = activity;
        }

        public Builder setAppName(String appName) {
            p.appName = appName;
            return this;
        }

        public Builder setBtnColor(int color) {
            p.btnColor = color;
            return this;
        }

        public Builder setPrivacyLink(String link) {
            p.privacyLink = link;
            return this;
        }

        public Builder setProtocolLink(String link) {
            p.protocolLink = link;
            return this;
        }

        public Builder setLinkColor(int color) {
            p.linkColor = color;
            return this;
        }

        public Builder setListener(Params.Callback callback) {
            p.callback = callback;
            return this;
        }

        /**
         * Reads the flag first so an earlier agreement skips straight to the callback without
         * creating any views.
         */
        public void send() {
            final SharedPreferences sp = p.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (sp.getBoolean(KEY_AGREED, false)) {
                agree();
                return;
            }
            final Dialog dialog = new Dialog(p.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_protocol);
            // Back presses and outside touches cannot close it, leaving the two buttons as the
            // only exits.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.tv_protocol_title)).setText(p.activity.getString(R.string.protocol_title, p.appName));
            String user = p.activity.getString(R.string.protocol_user);
            String privacy = p.activity.getString(R.string.protocol_privacy);
            // The two link titles are formatted into the content, so their text can be located
            // below to attach the spans.
            String text = p.activity.getString(R.string.protocol_content, p.appName, user, privacy);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Each span covers the first occurrence of its title; a title that is not found gives
            // -1, and link() leaves it unlinked.
            link(ssb, text.indexOf(user), user.length(), p.protocolLink);
            link(ssb, text.indexOf(privacy), privacy.length(), p.privacyLink);
            TextView content = dialog.findViewById(R.id.tv_protocol_content);
            content.setText(ssb);
            // Without this movement method the ClickableSpans would not react to taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            TextView agree = dialog.findViewById(R.id.tv_protocol_agree);
            agree.setBackgroundColor(p.btnColor);
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before the callback runs, so a send() made from the
                    // callback already sees the agreement.
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    agree();
                }
            });
            TextView disagree = dialog.findViewById(R.id.tv_protocol_disagree);
            disagree.setTextColor(p.btnColor);
            disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Nothing is stored here, so the next send() shows the dialog again.
                    p.activity.finish();
                }
            });
            dialog.show();
        }

        /**
         * The callback is optional; with none set, agreeing only stores the flag.
         */
        private void agree() {
            if (p.callback != null) {
                p.callback.onAgree();
            }
        }

        /**
         * Attaches a span from start to start + len that opens url with ACTION_VIEW; e.g. start 12
         * and len 4 cover characters 12 to 15.
         */
        private void link(SpannableStringBuilder ssb, int start, int len, final String url) {
            if (start < 0) {
                return;
            }
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    p.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in linkColor without the default underline.
                    ds.setColor(p.linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, start + len, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
