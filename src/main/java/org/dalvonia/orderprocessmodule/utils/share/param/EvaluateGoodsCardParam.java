/*
 * Goods card parameters extended with reviewer, comment, commission and invite-code text.
 */
package org.dalvonia.orderprocessmodule.utils.share.param;

import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;

public class EvaluateGoodsCardParam extends GoodsCardParam{
    public String userImage;
    public String userName;
    public String commission;
    public String commentContent;
    public String inviteCode;
}
