/*
 * Passes the view's praise, collect and comment actions to a NewsDynamicModelImpl built from the
 * same view, so results come back through that view's refresh methods. Each method forwards its
 * arguments unchanged. The context argument is passed along, although the model methods shown here
 * do not read it.
 */
package org.dalvonia.appextramodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import org.dalvonia.appextramodule.model.NewsDynamicModelImpl;
import org.dalvonia.appextramodule.viewModel.DynamicView;

/**
 *动态点赞、收藏、评论操作
 */

public class NewsDynamicPresenterImpl {
    private DynamicView mView;
    private NewsDynamicModelImpl mModel;
    public NewsDynamicPresenterImpl(DynamicView view){
        mView = view;
        mModel = new NewsDynamicModelImpl(mView);
    }

    public void addPraise(int type,int item,String id,String newsid,Context context){
        mModel.addPraise(type,item,id,newsid,context);
    }

    public void cancelPraise(int type,int item,String id,String newsid,Context context){
        mModel.cancelPraise(type, item, id, newsid, context);
    }

    public void addCollect(int item,String type,String dataId,Context context){
        mModel.addCollect(item,type,dataId,context);
    }

    /**
     * Maps to the model's delCollect, which posts type 2.
     */
    public void cancelCollect(int item,String dataId,Context context){
        mModel.delCollect(item,dataId,context);
    }


    public void addComment(int item,String circleId,String id,String content,Context context){
        mModel.addComment(item,circleId,id,content,context);
    }
    public void delComment (int item,String commentid,Context context){
        mModel.delComment(item,commentid,context);
    }

    /**
     * Skips the model and asks the view to show the photo list, starting at pos.
     */
    public void shoPhoto(@NonNull ArrayList<String> mimgUrlList, int pos, Context context){
        mView.showPhoto(mimgUrlList,pos,context);
    }

}
