// Stand-in for UpYun's UpCompleteListener (no registry serves it): told whether an upload worked, with the reply body.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
