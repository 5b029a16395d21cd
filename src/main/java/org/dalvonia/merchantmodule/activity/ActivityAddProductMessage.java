/*
 * Collects a product's title, subtitle, price or price range, stock, category, images and
 * rich-text summary, then forwards them in a Bundle to ActivityProductRelease. On start it
 * requests merchants_goods/publish_goods with the product id, which is empty for a new product. A
 * successful response is parsed into mEditProductEntity and posted to mHandler, which prefills the
 * form only when an id was supplied. Category and rich-text values come back through
 * onActivityResult, and picked images arrive in onGetImageSuccess, which appends them to
 * mImageData, the list that UploadImageAdapter shows. validateAndRelease reads merchant details
 * from the parsed response, so it depends on that response having arrived.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityAddProductMessageBinding;
import org.dalvonia.merchantmodule.entity.EditProductEntity;
import org.dalvonia.merchantmodule.entity.GetImageUrlEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *发布商品，添加商品信息
 */
public class ActivityAddProductMessage extends MultiImageSelectActivity implements HttpCallback,GetImageSuccessCallback {
    /**
     * Assigned in onCreate before any other setup step, and every view access goes through it.
     */
    private ActivityAddProductMessageBinding mBinding=null;
    private GetImageUrlEntity mEntity=new GetImageUrlEntity();
    /**
     * Replaced as a whole by the parsed publish_goods response. Until then it is a default
     * instance whose nested getters validateAndRelease still calls.
     */
    private EditProductEntity mEditProductEntity=new EditProductEntity();//编辑
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    /**
     * Image URLs shown in the list and sent as "carousel". It starts as an ArrayList, which the
     * cast in validateAndRelease relies on.
     */
    private List<String> mImageData = new ArrayList<>();
    private List<Bitmap>list;
    private UploadImageAdapter adapter;
    /**
     * Rich-text summary. It is sent to ActivityImageViewText under "imgtv" and read back from the
     * "name" extra.
     */
    private String mImgTv="";
    /**
     * Image URLs of the edited product joined with commas by setEditData.
     */
    private String mCarouselUrl="";
    /**
     * Stays empty for a new product. mHandler checks this to decide whether to prefill the form.
     */
    private String mProductId="";
    /**
     * Raw publish_goods response body, forwarded unchanged to the category screen as "urlString".
     */
    private String productJson="";
    /**
     * Request codes that onActivityResult uses to tell the returning screens apart. REQUEST_IMAGE
     * goes to the multi-image picker instead.
     */
    private final static int REQUEST_ONE=1;
    private final static int REQUEST_IMAGE = 2;
    private final static int REQUEST_ID = 3;
    /**
     * Selected category ids concatenated with no separator. For example, ids "3" and "17" give
     * "317".
     */
    private String mClassId="";//分类id
    private String mClassName="";
    /**
     * Id and name lists returned by ActivitySelectionSort, paired by index and sent back to it to
     * preselect the earlier choice.
     */
    private ArrayList <String> listClassId=new ArrayList<>();//分类id
    private ArrayList <String> listClassName=new ArrayList<>();
    /**
     * Image cap, used both to size the picker and in validation.
     */
    private int mMaxNum=5;//最大的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, because initBundle writes the toolbar title.
        mBinding= DataBindingUtil.setContentView(ActivityAddProductMessage.this, R.layout.activity_add_product_message);
        initToolBar(mBinding.toolbar);
        initBundle();
        initView();
        initClick();
    }
    /**
     * Extras mark edit mode: when present, "productid" selects the product to edit and the toolbar
     * title switches. initData runs in both modes, because the response also supplies the merchant
     * details that validateAndRelease reads and the raw JSON the category screen receives.
     */
    private void initBundle(){
        // Any extras switch to edit mode, even if "productid" is absent.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            mProductId=bundle.getString("productid");
            mBinding.tvToolBar.setText(getString(R.string.title_update_product));
        }
        initData();
    }
    private void initData(){
        Map<String,String>map=new HashMap<>();
        map.put("id",mProductId);
        // Request code 0 is how onResponseSucceed recognises this response.
        httpGetRequest("merchants_goods/publish_goods",map,ActivityAddProductMessage.this,0);

    }
    private void initView(){
        CommonUtil.toggleKeyboard(context,mBinding.etTitle);//打开输入键盘
    }
    private void initClick(){
       mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Cancelling hides the end-price row and shows the add button again. The end-price
               // text is cleared.
               mBinding.etEnd.setText("");
               mBinding.tvadd.setVisibility(View.VISIBLE);
               mBinding.llPriceq.setVisibility(View.GONE);
           }
       });
       mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            // Reveals the end-price row so that a price range can be entered.
            mBinding.tvadd.setVisibility(View.GONE);
            mBinding.llPriceq.setVisibility(View.VISIBLE);
           }
       });
       mBinding.llClass.setOnClickListener(new View.OnClickListener() {//选择分类
           @Override
           public void onClick(View v) {
               Log(productJson);
               Bundle bundle=new Bundle();
               bundle.putString("urlString",productJson);
               // The previous selection is passed back only after a selection has produced a
               // non-empty name and id.
               if (!mClassName.equals("")&&!mClassId.equals("")){
                   bundle.putStringArrayList("mClassName",listClassName);
                   bundle.putStringArrayList("mClassId",listClassId);
               }
               startActivityForResult(ActivitySelectionSort.class,bundle,REQUEST_ID);
           }
       });
       mBinding.llImageTv.setOnClickListener(new View.OnClickListener() {//选择图文编辑
           @Override
           public void onClick(View v) {
               Bundle bundle=new Bundle();
               bundle.putString("imgtv",mImgTv);
               startActivityForResult(ActivityImageViewText.class,bundle,REQUEST_ONE);
           }
       });
       mBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {//添加图片
           @Override
           public void onClick(View v) {
                // Before any image exists, the picker may return the full cap. After that it gets
                // only the free slots: with 3 images shown, max is 5 − 3 = 2.
                if (adapter==null){
                    start(mMaxNum,REQUEST_IMAGE, null, ActivityAddProductMessage.this);
                }else{
                    //大于5不能添加
                    if (adapter.getData().size()>=mMaxNum){
                        Toast(getString(R.string.tips_imgmorechoose)+adapter.getData().size()+getString(R.string.tips_zhang));
                    }else{
                        int max=mMaxNum-adapter.getData().size();
                        start(max, REQUEST_IMAGE, null, ActivityAddProductMessage.this);
                    }
                }
           }
       });
       mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {//下一步
           @Override
           public void onClick(View v) {
            validateAndRelease();
           }
       });
    }
    /**
     * 保存编辑消息
     */
    void validateAndRelease(){
        // The range check runs before the required-field checks. Start 20 with end 10 is rejected,
        // while equal values pass.
        if (!mBinding.etStart.getText().toString().equals("")&&!mBinding.etEnd.getText().toString().equals("")){
            if (Double.parseDouble(mBinding.etStart.getText().toString())>Double.parseDouble(mBinding.etEnd.getText().toString())){
                Toast(getString(R.string.tips_moneyerror));
                return;
            }
        }
        if (mBinding.etTitle.getText().toString().equals("")){
            Toast(getString(R.string.tips_input_title));
            return;
        }
        if (mBinding.etFTitle.getText().toString().equals("")){
            Toast(getString(R.string.tips_input_second_title));
            return;
        }
        if (mBinding.etStart.getText().toString().equals("")){
            Toast(getString(R.string.tips_input_price));
            return;
        }
        if (mBinding.etNum.getText().toString().equals("")){
            Toast(getString(R.string.tips_stock));
            return;
        }
        if (mBinding.etClass.getText().toString().equals("")){
            Toast(getString(R.string.tips_category));
            return;
        }
        // Rejects more than mMaxNum images; exactly five are accepted.
        if (mImageData.size()>mMaxNum){
            Toast(getString(R.string.tips_img_more));
            return;
        }
        String startprice;//开始价格
        // Builds the price string that setEditData later splits. For example, start "10" and end
        // "20" give "10,20", and an empty end gives "10".
        if (mBinding.etEnd.getText().toString().equals("")){
             startprice=mBinding.etStart.getText().toString();
        }else{
             startprice=mBinding.etStart.getText().toString()+","+mBinding.etEnd.getText().toString();
        }
        Bundle bundle=new Bundle();
        bundle.putString("price",startprice);
        bundle.putStringArrayList("carousel", (ArrayList<String>) mImageData);
        bundle.putString("title",mBinding.etTitle.getText().toString());
        bundle.putString("ftitle",mBinding.etFTitle.getText().toString());
        bundle.putString("mimgtv",mImgTv);
        // These values come from the publish_goods response, so they are defaults until it has
        // been parsed.
        bundle.putString("id",mEditProductEntity.getList().getDetail().getProduct_id());
        bundle.putString("Business",mEditProductEntity.getList().getDetail().getBusiness());
        bundle.putString("Company_logo",mEditProductEntity.getList().getDetail().getCompany_logo());
        bundle.putString("Company_name",mEditProductEntity.getList().getDetail().getCompany_name());
        bundle.putString("classid",mClassId);
        bundle.putString("num",mBinding.etNum.getText().toString().trim());
        startActivity(ActivityProductRelease.class,bundle);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode, so any screen that returns an
        // intent updates the summary.
        if (requestCode==REQUEST_ONE){
            if (data!=null){
                mImgTv=data.getStringExtra("name");
                mBinding.tvImgName.setText(getString(R.string.tips_img_word_edit));
                mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
            }
        }
        if (requestCode==REQUEST_ID){//分类
          if (data!=null){
              mClassName="";
              mClassId="";
              listClassId=data.getStringArrayListExtra("id");
              listClassName=data.getStringArrayListExtra("name");
              // Iterates over the id list and indexes the name list with the same position, so
              // both lists are expected to be the same length.
              for (int i=0;i<listClassId.size();i++){
                  mClassName+=listClassName.get(i);
                  mClassId+=listClassId.get(i);
              }
              // Only the joined names are shown. The joined ids stay in mClassId for
              // validateAndRelease.
              mBinding.etClass.setText(mClassName);
          }
        }
    }
    /**
     * Shows each image URL with a delete button and opens a full-screen preview on tap.
     */
    private static class UploadImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        public UploadImageAdapter( @Nullable List<String> data) {
            super(R.layout.listview_image_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The position is captured when the row is bound. notifyDataSetChanged after a delete
            // rebinds every row, so the captured positions match the list again.
            final int position=helper.getLayoutPosition();
            final ImageView view= (ImageView) helper.getView(R.id.imageview_item);
            final ImageView ivDelete= (ImageView) helper.getView(R.id.ivDelete);
            ImageLoader.getInstance().displayImage(view, item);
            ivDelete.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    // Removes the URL from the list given to the constructor. When that list is
                    // mImageData, the images that validateAndRelease sends shrink too.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, PreviewImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The preview receives the whole list and the tapped index. The cast expects
                    // the backing list to be an ArrayList.
                    bundle.putStringArrayList("list", (ArrayList<String>) mData);
                    bundle.putInt("position", position);
                    bundle.putString("flag","flagtwo");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });
        }
    }
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the main thread. Message 2 is posted by onResponseSucceed after parsing.
            if (msg.what==1){
                // Here the adapter is backed by mImageData itself, so deletions in the list also
                // change what validateAndRelease sends.
                adapter=new UploadImageAdapter(mImageData);
                mBinding.rvImageList.setAdapter(adapter);
            }if (msg.what==2){
                // A new product keeps the empty form, and its merchant details are still available
                // for validateAndRelease.
                if (!mProductId.equals("")){
                    setEditData();
                }
            }
        }
    };
    /**
     * 编辑条目
     */
    private void setEditData(){
        // mImageData now refers to the response's image list, so later picks append to it.
        mImageData=mEditProductEntity.getList().getDetail().getPic_url();
        adapter=new UploadImageAdapter(mEditProductEntity.getList().getDetail().getPic_url());
        mBinding.rvImageList.setAdapter(adapter);
        // Joins the URLs with commas between them. For example, [a, b] gives "a,b", and the trim
        // below removes any trailing comma.
        for (int i=0;i<mEditProductEntity.getList().getDetail().getPic_url().size();i++){
            if (i==mEditProductEntity.getList().getDetail().getPic_url().size()-1){
                mCarouselUrl+=mEditProductEntity.getList().getDetail().getPic_url().get(i).toString();
            }else{
                mCarouselUrl+=mEditProductEntity.getList().getDetail().getPic_url().get(i).toString()+",";
            }
        }
        if (mCarouselUrl.endsWith(",")){
            mCarouselUrl=mCarouselUrl.substring(0,mCarouselUrl.length()-1);
        }
        mBinding.etTitle.setText(mEditProductEntity.getList().getDetail().getTitle());//商品標題
        mBinding.etFTitle.setText(mEditProductEntity.getList().getDetail().getShort_title());//简短标题
        mBinding.etNum.setText(mEditProductEntity.getList().getDetail().getNum());//库存
        // A stored range such as "10,20" fills both fields with 10 and 20. A single price fills
        // only the start field.
        if (mEditProductEntity.getList().getDetail().getPrice().contains(",")){
            String []price=mEditProductEntity.getList().getDetail().getPrice().split(",");
            mBinding.etStart.setText(price[0]);
            mBinding.etEnd.setText(price[1]);
        }else{
            mBinding.etStart.setText(mEditProductEntity.getList().getDetail().getPrice());
        }
        //添加图文
        if (!mEditProductEntity.getList().getDetail().getSummary().equals("")){
            // A non-empty summary marks the rich text as already edited, matching the display set
            // in onActivityResult.
            mImgTv=mEditProductEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText(getString(R.string.tips_img_word_edit));
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
    }
    @Override
    public void onResponseSucceed(String data, int requestCode) {
        // Clears the loading indicator before parsing, so it is hidden even when the code is not
        // "40000".
        stopLoad();
        JSONObject o=null;
        // Request code 0 is the publish_goods request from initData. The raw body is kept in
        // productJson and later handed to ActivitySelectionSort. Only code "40000" is parsed into
        // mEditProductEntity; any other code shows the server's "hint".
        if (requestCode==0){
            productJson=data;
            Log(productJson+"====data");
            try {
                 o=new JSONObject(productJson);
                if (o.optString("code").equals("40000")){
                    mEditProductEntity= JSON.parseObject(productJson, EditProductEntity.class);
                    // Form updates are handed to mHandler rather than done here.
                    mHandler.sendEmptyMessage(2);
                }else{
                    Toast(o.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Failures only stop the loading indicator. No message is shown, and productJson and
        // mEditProductEntity keep their earlier values.
        stopLoad();
    }

    /**
     *图片多选监听
     */
    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> datas) {
        // Appends the picked URLs to mImageData. The first pick creates the adapter over that
        // list, and later picks only refresh it.
        for (int i=0;i<datas.size();i++){
            mImageData.add(datas.get(i).getUrl());
        }
        if (adapter==null){
            adapter=new UploadImageAdapter(mImageData);
            mBinding.rvImageList.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }
}
