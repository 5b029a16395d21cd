/*
 * Mutable holder for common share data: link, title, text, image, commission and dialog options.
 */
package org.dalvonia.utilslibrary.cardshare.param;

public class BaseShareParam {

    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    public String img;
    public String commission; //佣金
    public CharSequence dialogTitle="";
    public  boolean isShowUpgrade;//默认false
}
