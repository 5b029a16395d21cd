/*
 * A single share step that is told which SharePlatform to target.
 */
package org.dalvonia.utilslibrary.cardshare;

public interface ShareAble{
    void share(SharePlatform sharePlatform);
}
