/*
 * Runs a merchant entry application of up to three steps. When not in edit mode it first asks the
 * server for the application status (request code 2) and shows a review, failed or pending panel;
 * otherwise it goes straight to the form. The form definition for the current step is fetched with
 * request code 0 and shown through CompanyApplyAdapter, and the edited sections are posted back
 * with request code 1. A successful post raises mCurStep and then either fetches step 2 or shows
 * the step-3 panel. mCurStep is shared by the request builders, the step header and back handling,
 * while MsgsEvent posts from form rows edit mEntity in place.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeannotation.Route;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.CompanyApplyAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyApplyBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.entity.CompanyStatusEntity;
import org.dalvonia.merchantmodule.event.MsgsEvent;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻申请
 */
@Route("COMPANY_APPLY_ACTIVITY")
public class CompanyApplyActivity extends MultiImageSelectActivity implements HttpCallback,GetImageSuccessCallback {

    /**
     * Request code passed to the image picker's start() call in the type-1 event branch.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * mPos and mPos0 record which field in which section group the next picked image belongs to;
     * they are set by a type-1 event and read back in onGetImageSuccess.
     */
    private int mPos;
    private int mPos0;
    private int mMaxNum;

    /**
     * Parsed form for the current step, replaced on every successful request 0; it stays null
     * until the first one succeeds, yet events and submitData dereference it.
     */
    public AddProductEntity mEntity;
    private CompanyApplyAdapter mAdapter;
    /**
     * Whether the last section group is the food-licence group, so
     * setShouldShowFoodBusinessLicence adds or removes that group at most once per change of
     * state.
     */
    private boolean isShowFoodBusinessLicence;

    private CompanyStatusEntity companyStatusEntity;

    /**
     * True only when the "company_apply" extra holds that same string; it decides whether the
     * status query is skipped.
     */
    private boolean isEdit;
    /**
     * Read only in setCompanyStatus, where it picks the step-3 panel over the review panel for
     * status "2".
     */
    private boolean isFirst;
    ActivityCompanyApplyBinding mBinding;

    /**
     * Values 1 and 2 select the apply_first or apply_second endpoint, and 3 means submitted; the
     * step header lights every cell whose pos+1 is at most this value.
     */
    private int mCurStep = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_company_apply);
        init();
    }

    private void init(){
        initToolBar(mBinding.toolbar);

        // Needed for onEventMainThread to receive MsgsEvent; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);


        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            isEdit = bundle.getString("company_apply").equals("company_apply");
            isFirst = bundle.getBoolean("is_first");
        }


        // Only the non-edit path waits for the status response before deciding what to show; the
        // edit path builds the form at once.
        if(!isEdit){
            //审核入驻状态
            getCompanyStatus();
        }else{
            initEditable();
        }

    }


    /**
     * The View argument is not read; the page URL comes from the "entryAgreement" preference
     * value.
     */
    public void jumpActivity(View v){
        Bundle mBundle = new Bundle();
        mBundle.putString("url",LSharePreference.getInstance(context).getString("entryAgreement"));
        CommonUtil.startActivity(context, ActivityWeb.class,mBundle);
    }
    /**
     * 更改第3步bg颜色
     */
    private void changeStep3Bg(){
        // Hides the form and shows the step-3 panel, and turns the header background white;
        // requestLayout makes the header re-measure after the change.
        mBinding.line.setVisibility(View.VISIBLE);
        mBinding.llInputInfo.setVisibility(View.GONE);
        mBinding.llStep3.setVisibility(View.VISIBLE);
        mBinding.rvStep.setBackgroundColor(context.getResources().getColor(R.color.app_background_white));
        mBinding.rvStep.requestLayout();
    }



    /**
     * 进入编辑页面
     */
    private void initEditable(){
        // initStepList must run before any request-1 response or an llEditAgain tap, because both
        // call rvStep.getAdapter().
        mBinding.llInputInfo.setVisibility(View.VISIBLE);
        mBinding.line.setVisibility(View.GONE);
        mBinding.rvStep.setBackgroundColor(context.getResources().getColor(R.color.app_background));
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));

        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        // A listener set here replaces any one set on llEditAgain earlier in setCompanyStatus.
        mBinding.llEditAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rvStep.setBackgroundColor(context.getResources().getColor(R.color.app_background));
                mBinding.line.setVisibility(View.GONE);
                mBinding.llInputInfo.setVisibility(View.VISIBLE);
                mBinding.llStep3.setVisibility(View.GONE);
                // mCurStep is reset before the header refresh and requestData, so only the first
                // cell is lit and the fetch goes to apply_first.
                mCurStep = 1;
                mBinding.rvStep.getAdapter().notifyDataSetChanged();
                requestData();
            }
        });
        initStepList();
        requestData();
    }

    /**
     * 设置入驻状态
     */
    private void setCompanyStatus(){
        // The status string is compared with "2", "3" and "5"; any other value falls to the last
        // branch, which only hides the separator and fetches no form.
        if(companyStatusEntity.getList().getInfo().getStatus().equals("2")){
            if(isFirst) {
                //初次审核中
                mCurStep = 3;
                initStepList();
                changeStep3Bg();
            }else{
                mBinding.llInputInfo.setVisibility(View.GONE);
                mBinding.line.setVisibility(View.VISIBLE);
                mBinding.llReview.setVisibility(View.VISIBLE);
            }

            mBinding.llEditAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each re-edit path sets mCurStep to 1 before initEditable, so that its
                    // requestData call fetches the first step.
                    mCurStep = 1;
                    mBinding.llStep3.setVisibility(View.GONE);
                    initEditable();
                }
            });

            mBinding.tvReviewEditAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurStep = 1;
                    mBinding.llReview.setVisibility(View.GONE);
                    initEditable();
                    // This only affects a later pass through setCompanyStatus, the only place
                    // isFirst is read.
                    isFirst = true;
                }
            });
        }else if(companyStatusEntity.getList().getInfo().getStatus().equals("3")){
            //失败
            mBinding.llInputInfo.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.llFailed.setVisibility(View.VISIBLE);
            mBinding.tvFailedReason.setText(companyStatusEntity.getList().getInfo().getReason());
            mBinding.tvEditAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurStep = 1;
                    mBinding.llFailed.setVisibility(View.GONE);
                    initEditable();
                }
            });
        }else if(companyStatusEntity.getList().getInfo().getStatus().equals("5")){
            //客服待定
            mBinding.llInputInfo.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.llToBeDecided.setVisibility(View.VISIBLE);
            mBinding.tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button opens the dialer through ACTION_DIAL with the number
                    // already filled in, so no call is placed without the user.
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage("联系客服\n0000-00000000").setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(getString(R.string.tips_tel) + "0000-00000000"));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();

                    builder.create().show();
                }
            });

        }else{
            mBinding.line.setVisibility(View.GONE);
        }
    }

    /**
     * 获取入驻状态
     */
    private void getCompanyStatus(){
        // Request code 2 sends the reply to the status branch of onResponseSucceed, which also
        // ends the loader.
        startLoad(0);
        Map<String,String> map = null;
        httpGetRequest("companys/status",map,this,2);
    }


    /**
     * 提交数据
     */
    private void submitData(){
        // The whole section list is sent as one JSON string in the "data" field; step 1 posts to
        // apply_first and step 2 to apply_second, with request code 1.
        startLoad(0);
        Map<String,String> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("data",gson.toJson(mEntity.getList().getSection()));

        httpPostRequest((mCurStep == 1) ? "companys/apply_first" : ((mCurStep == 2) ? "companys/apply_second" : ""),map,this,1);
    }

    /**
     * Uses the same endpoint choice as submitData but with request code 0, so the reply rebuilds
     * mEntity and the form adapter.
     */
    private void requestData(){
        startLoad(0);
        Map<String,String> map = null;
        httpGetRequest((mCurStep == 1) ? "companys/apply_first" : ((mCurStep == 2) ? "companys/apply_second" : ""),map,this,0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new header adapter of three fixed items (0, 1 and 2) each time, so the cells are
     * drawn from the mCurStep value current at that moment.
     */
    private void initStepList() {
        mBinding.rvStep.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        List<Integer> steps = new ArrayList<>();
        for(int i=0;i<3;i++)
            steps.add(i);
        mBinding.rvStep.setAdapter(new ApplyStepAdapter(steps));
    }
    /**
     * 图片选择回调
     * @param requestCode
     * @param list
     */
    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> list) {
        // Uses the indices saved by the last type-1 event. Only the first picked image is kept: it
        // fills slot 0 of an empty field or overwrites slot 0, and any other picked images are
        // dropped.
        String name = mEntity.getList().getSection().get(mPos0).get(mPos).getName();
        List<String> mList = mEntity.getList().getSection().get(mPos0).get(mPos).getValue();
        if(mList.size() == 0) {
            mList.add(list.get(0).getUrl());
        }else{
            mList.set(0,list.get(0).getUrl());
        }
        // Refreshes adapter item mPos0, the index of the section group that holds the field.
        mAdapter.notifyItemChanged(mPos0);
    }

    @Override
    public void onResponseSucceed(String result, int request) {
        // The loader is stopped before any branch, so it ends whatever the request code and
        // whether parsing fails.
        stopLoad();
        // A code of "40000" means success; the whole reply is parsed into AddProductEntity and a
        // fresh adapter is built for it.
        if(request == 0){
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                if(code.equals("40000")){
                    mEntity = JSON.parseObject(result, AddProductEntity.class);
                    mAdapter = new CompanyApplyAdapter(mEntity.getList().getSection(), mEntity.getList().getCategory());

                    // On step 2 this notes whether the server already sent the licence group, so a
                    // later category choice does not add a second copy.
                    if(mCurStep == 2)initIsShowFoodBusinessLicence();
                    mBinding.list.setAdapter(mAdapter);
                }else{
                    if(mCurStep == 2)mCurStep--;//获取信息失败，重置mCurStep
                    Toast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // On success, step 1 moves to 2 and fetches apply_second, while step 2 moves to 3 and
        // shows the step-3 panel.
        if(request == 1){
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                if(code.equals("40000")){
                    //当前step+1
                    mCurStep++;
                    mBinding.rvStep.getAdapter().notifyDataSetChanged();
                    if(mCurStep == 3){
                        changeStep3Bg();
                    }else{
                        requestData();
                    }
                }else{
                    Toast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // optString gives an empty string when "code" is missing, so such replies and failed
            // status codes are dropped without a toast.
            if(request == 2){
                JSONObject obj = new JSONObject(result);
                if(obj.optString("code").equals("40000")){
                    companyStatusEntity = JSON.parseObject(result,CompanyStatusEntity.class);
                    setCompanyStatus();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // Every failed request ends the loader and shows the same toast, whatever its request
        // code.
        stopLoad();
        Toast("网络请求失败");
    }

    /**
     * EvenEbus实现简单的信息传递
     * @param mEvent
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgsEvent mEvent) {
        // Type 1 opens the picker; getNum must hold a decimal integer, because parseInt throws on
        // anything else.
        if (mEvent.getType() == 1) {
            //照片在列表中的总位置
            mPos = mEvent.getPos();
            //列表中片段在父布局中的位置
            mPos0 = mEvent.getPos0();
            //选择数量
            mMaxNum = Integer.parseInt(mEvent.getNum());
            start(mMaxNum, REQUEST_IMAGE,null, this);

        }else if(mEvent.getType() == 2){

            // Type 2 removes entry getPo() from the value list of the field addressed by getPos0
            // and getPos.
            mEntity.getList().getSection().get(mEvent.getPos0()).get(mEvent.getPos()).getValue().remove(mEvent.getPo());
            mAdapter.notifyDataSetChanged();

        }else if(mEvent.getType() == 3){

            // Type 3 applies a category choice. Each child's value[0] has the form "x,flag" and is
            // rewritten with flag 1 for the chosen child and 0 for the others; for example, "a,1"
            // and "b,0" with position 1 become "a,0" and "b,1". The section's value[0] then takes
            // the chosen title.
            int position = Integer.parseInt(mEvent.getNum());
            AddProductEntity.ListBean.SectionBean sectionBean = mEntity.getList().getSection().get(mEvent.getPos0()).get(mEvent.getPos());
            List<AddProductEntity.ListBean.SectionBean.ChildBean> childBeans = sectionBean.getChild();
            for(int i=0;i<childBeans.size();i++){
                String value[] = childBeans.get(i).getValue().get(0).split(",");
                if(position == i){
                    childBeans.get(i).getValue().set(0,value[0] + ",1");
                }else{
                    childBeans.get(i).getValue().set(0,value[0]+",0");
                }
            }
            if(sectionBean.getValue().size() == 0){
                sectionBean.getValue().add(childBeans.get(position).getTitle());
            }else {
                sectionBean.getValue().set(0, childBeans.get(position).getTitle());
            }
            // A child whose "other" is "1" adds the food-licence image group, and any other child
            // removes it.
            setShouldShowFoodBusinessLicence(childBeans.get(position).getOther().equals("1"));

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化isShowFoodBusinessLicence
     */
    private void initIsShowFoodBusinessLicence(){
        // Checks only the name of the first field in the last group.
        List<List<AddProductEntity.ListBean.SectionBean>> list = mEntity.getList().getSection();
        if(list.get(list.size()-1).get(0).getName().equals("food_business_license")) isShowFoodBusinessLicence = true;
    }

    /**
     * 设置是否应该显示食品经营许可证
     * @param flag
     */
    private void setShouldShowFoodBusinessLicence(boolean flag){
        List<List<AddProductEntity.ListBean.SectionBean>> list = mEntity.getList().getSection();
        // Adds a new last group holding one required img_view field that allows one image. The
        // removal branch drops whatever group is last, so it depends on the licence group always
        // being appended at the end.
        if(flag && !isShowFoodBusinessLicence){
            List<AddProductEntity.ListBean.SectionBean> licenceGroup = new ArrayList<>();
            AddProductEntity.ListBean.SectionBean sectionBean = new AddProductEntity.ListBean.SectionBean();
            sectionBean.setType("img_view");
            sectionBean.setRequired("1");
            sectionBean.setTitle("食品经营许可证");
            sectionBean.setNum("1");
            sectionBean.setTop("10");
            sectionBean.setName("food_business_license");
            sectionBean.setValue(new ArrayList<String>());
            sectionBean.setChild(new ArrayList<AddProductEntity.ListBean.SectionBean.ChildBean>());
            sectionBean.setPlaceholder("");
            sectionBean.setHeight("");
            sectionBean.setWidth("");
            licenceGroup.add(sectionBean);
            list.add(licenceGroup);
            isShowFoodBusinessLicence = true;
        }else if(!flag && isShowFoodBusinessLicence){
            int size = mEntity.getList().getSection().size();
            mEntity.getList().getSection().remove(mEntity.getList().getSection().get(size-1));
            isShowFoodBusinessLicence = false;
        }
    }

    /**
     * 第2步时返回第1步，否则正常返回
     */
    @Override
    public void onBackPressed() {
        // Back from step 2 returns to step 1 and fetches its form again, while steps 1 and 3 close
        // the screen.
        if(mCurStep == 2){
            mCurStep--;
            requestData();
            mBinding.rvStep.getAdapter().notifyDataSetChanged();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Draws the three header cells, with their colours and icons taken from the outer mCurStep.
     */
    private class ApplyStepAdapter extends BaseQuickAdapter<Integer,BaseViewHolder>{

        ApplyStepAdapter(List<Integer> data) {
            super(R.layout.company_apply_step, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            int pos = helper.getAdapterPosition();
            TextView title = helper.getView(R.id.tv_title);
            ImageView stepIcon = helper.getView(R.id.img_cur_step);
            View line = helper.getView(R.id.line);
            // The connecting line is hidden on the last cell, position 2.
            helper.setVisible(R.id.line,pos != 2);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.convertView.getLayoutParams();
            // Cells share the screen width equally; for example, 1080 px across 3 items gives 360
            // px each.
            lp.width = CommonUtil.getScreenWidth(mContext)/getItemCount();
            // For example, with mCurStep at 2, cells 0 and 1 get the highlight colour and cell 2
            // stays light.
            if((pos+1)<=mCurStep){
                title.setTextColor(getResources().getColor(R.color.app_home_color));
                line.setBackgroundColor(getResources().getColor(R.color.app_home_color));
                if(pos == 0){
                    stepIcon.setImageResource(R.mipmap.company_apply_step1_true);
                }else if(pos == 1){
                    stepIcon.setImageResource(R.mipmap.company_apply_step2_true);
                } else if(pos == 2){
                    stepIcon.setImageResource(R.mipmap.company_apply_step3_true);
                }
            }else{
                title.setTextColor(getResources().getColor(R.color.app_text_light));
                line.setBackgroundColor(getResources().getColor(R.color.app_text_light));
                if(pos == 0){
                    stepIcon.setImageResource(R.mipmap.company_apply_step1_true);
                }else if(pos == 1){
                    stepIcon.setImageResource(R.mipmap.company_apply_step2_false);
                } else if(pos == 2){
                    stepIcon.setImageResource(R.mipmap.company_apply_step3_false);
                }
            }

            if(pos == 0){
                title.setText("身份信息");

            }else if(pos == 1){
                title.setText("店铺信息");

            }else if(pos == 2) {
                title.setText("提交审核");
            }
        }
    }
}
