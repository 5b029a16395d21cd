/*
 * Share data that carries a ready-made bitmap instead of a rendered card.
 */
package org.dalvonia.utilslibrary.cardshare.param;

import android.graphics.Bitmap;

public class SingleBitmapParam extends BaseShareParam {

    public Bitmap bitmap;
}
