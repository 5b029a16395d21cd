package org.dalvonia.orderprocessmodule.event;

/**
 * Tells the after-sales screens to reload or close; the message names the sender or "finish".
 */
public class CommEventBus {
    private String mMsg;

    public CommEventBus(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
