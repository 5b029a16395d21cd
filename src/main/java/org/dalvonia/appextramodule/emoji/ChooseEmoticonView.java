package org.dalvonia.appextramodule.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Emoticon panel under the reply box of activity_information_reply; the layout inflates it hidden.
 */
public class ChooseEmoticonView extends LinearLayout {

    public ChooseEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
