/*
 * Renders one product form section as a list of field rows and writes every edit straight back
 * into two shared lists: the child rows of the section picked by mPos0 and mPos inside
 * ActivityAddProduct.mEntity, and ActivityProductAttributeSet.childBean. Each row's type string
 * decides which widgets show, and the row's adapter position is used as the index into both lists.
 * Both lists must therefore stay the same length and order. Every insertion or removal here (spec
 * blocks, new groups, deletions) is applied to both lists before notifyDataSetChanged. Adding a
 * group posts to a server endpoint, and the response callback inserts the new radio row.
 */
package org.dalvonia.merchantmodule.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddProduct;
import org.dalvonia.merchantmodule.activity.ActivityProductAttributeSet;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddNewGroupBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.event.MsgAddProductEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds ChildBean rows and doubles as the HTTP callback for the group-creation request, so the
 * response lands back in this adapter's fields and lists.
 */
public class ProductAttributeSetAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean.ChildBean, BaseViewHolder> implements HttpCallback {
    private Context mContext;
    /**
     * Outer index into getSection() of the shared entity; with mPos it locates the section whose
     * child list mirrors this adapter's rows.
     */
    private int mPos0;
    /**
     * Inner index into getSection().get(mPos0); every write-back uses
     * get(mPos0).get(mPos).getChild().
     */
    private int mPos;
    /**
     * Holds the image adapter from the most recent img_view bind; the click handler reads the
     * RecyclerView's own adapter instead.
     */
    private GetImageAdapter adapter = null;
    private List<AddProductEntity.ListBean.SectionBean.ChildBean> mData;
    /**
     * Collects clones of the template rows added by the small-list branch of addSpecifications.
     */
    private List<AddProductEntity.ListBean.SectionBean.ChildBean> mChidBean = new ArrayList<>();
    /**
     * Binding, view and dialog of the add-group dialog; they are replaced on each addInitGronp
     * call and read again by the confirm handler and the response callback.
     */
    private DialogProductManageAddNewGroupBinding manageAddNewGroupBinding = null;
    private View mDialogGronpView = null;
    private Dialog mDialogGronpAdd = null;
    /**
     * Number used in the title of the next copied spec block; it starts at 1 and is raised before
     * use, so the first copy is titled "规格2".
     */
    private int addIndex=1;
    /**
     * Here position is the inner section index and position0 the outer one; they are stored as
     * mPos and mPos0 for all later lookups into the shared entity.
     */
    public ProductAttributeSetAdapter(Context mContext, List<AddProductEntity.ListBean.SectionBean.ChildBean> data,int position,int position0) {
        super(R.layout.rv_product_attribute_set_item, data);
        this.mContext = mContext;
        this.mData=data;
        this.mPos0=position0;
        this.mPos=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.SectionBean.ChildBean item) {
        // The layout position is captured once and closed over by every listener below, so all
        // later writes target the row index as it was at bind time.
        final int position = helper.getLayoutPosition();
        // Keeps this holder out of the recycle pool while it is marked, so its views, with the
        // listeners attached below, are not rebound to a different row.
        helper.setIsRecyclable(false);
        final EditText etFeedback = helper.getView(R.id.edit_feedback);//商品详情，文本框如果是textarea的时候，出现此视图
        final TextView tvStar = helper.getView(R.id.tv_xing);//类型前的*号
        final TextView tvTitle = helper.getView(R.id.tv_title);//类型的标题
        final EditText etName = helper.getView(R.id.et_name);//输入框，如果是edit_text的时候出现此视图
        final LinearLayout llItems = helper.getView(R.id.ll_items);//普通字段的整行布局
        final LinearLayout llGroupAdd = helper.getView(R.id.llGronpAdd);//分组的加号
        final LinearLayout llAddProduct = helper.getView(R.id.llAddProdut);//商品规格的加号
        final LinearLayout llSpecifications = helper.getView(R.id.specifications);//商品规格

        final EditText edOne = helper.getView(R.id.ed_1);//商品的规格一
        final EditText edTwo = helper.getView(R.id.ed_2);
        final EditText edThree = helper.getView(R.id.ed_3);
        final TextView tvTitle1 = helper.getView(R.id.tv_title1);
        final TextView tvTitle2 = helper.getView(R.id.tv_title2);
        final TextView tvTitle3 = helper.getView(R.id.tv_title3);
        final CheckBox cbxItem = helper.getView(R.id.cbx_item);//Checkbox
        final SwitchCompat switchc = helper.getView(R.id.switchc);//switch
        final ImageView ivDel = helper.getView(R.id.iv_del);//规格删除
        final LinearLayout llImage = helper.getView(R.id.llimage);//上传图片
        final TextView tvStars = helper.getView(R.id.tv_xings);//类型前的*号
        final TextView tvPlaceholder = helper.getView(R.id.tv_placeholder);//图片的提示文字
        final TextView tvTitleImg = helper.getView(R.id.tv_title_img);//图片的标题

        final ImageView imgAddDetail = helper.getView(R.id.img_add_detail);//添加图片
        final RecyclerView rvImage = helper.getView(R.id.rv_image);//图片列表


        // These types get no standard title row: images, specs and the two add buttons use their
        // own layouts, and hidden rows show nothing.
        if (item.getType().equals("hidden")||item.getType().equals("img_view")||item.getType().equals("group_add")||item.getType().equals("spec_add")||item.getType().equals("parent_two")||item.getType().equals("child_two")) {//隐藏的字段
            llItems.setVisibility(View.GONE);
        }else{
            llItems.setVisibility(View.VISIBLE);
        }
        if (item.getType().equals("textarea")){//判断该字段是否为商品详情，如果是的话默认设置etFeedback出现
            etFeedback.setVisibility(View.VISIBLE);
            // Textarea rows expect value[0] to exist; its text is shown as is.
            etFeedback.setText(item.getValue().get(0).toString());
        }else {
            etFeedback.setVisibility(View.GONE);
        }

        if (item.getType().equals("img_view")){//图片字段
            llImage.setVisibility(View.VISIBLE);
            // A required value of "0" hides the asterisk but keeps its space with INVISIBLE, so
            // titles stay aligned with required rows.
            if (item.getRequired().equals("0")){
                tvStars.setVisibility(View.INVISIBLE);
            }else {
                tvStars.setVisibility(View.VISIBLE);
            }
            //设置标题
            tvTitleImg.setText(item.getTitle());
            tvPlaceholder.setText(item.getPlaceholder());
            // A new horizontal layout manager and image adapter are made on every bind, and the
            // image list comes straight from the row's value list.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);

            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //rv水平方向
            rvImage.setLayoutManager(manager);

            adapter=new GetImageAdapter(mContext,item.getValue(),mPos0,mPos,"addProductItem");
            rvImage.setAdapter(adapter);

            //点击后通知页面添加图片，传入还可添加的数量
            imgAddDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remaining slots are num minus the images already in the list. For example,
                    // num "9" with 4 images posts "5", along with both section indexes and this
                    // row's position so the receiver can find the row.
                    int size = Integer.parseInt(item.getNum());
                    int addNum = size - ((GetImageAdapter) rvImage.getAdapter()).getData().size();
                    EventBus.getDefault().post(new MsgAddProductEvent(1, addNum+"",mPos0,mPos,position));
                }
            });
        }else {
            llImage.setVisibility(View.GONE);
        }

        //////规格的设置====================================================================================================================
        if (item.getType().equals("parent_two")||item.getType().equals("child_two")) {//规格字段
            llSpecifications.setVisibility(View.VISIBLE);
            // Title and placeholder hold up to three comma-separated column labels, such as
            // "库存,价格". The first is always applied, and the second and third only when present.
            String text = item.getTitle().toString();
            String hintText = item.getPlaceholder().toString();
            String[] split = text.split(",");//["库存","价格"]
            String[] hintTextSplit = hintText.split(",");//["请输入库存","请输入价格"]
            //设置title
            tvTitle1.setText(split[0]);
            if (split.length>=2){
                tvTitle2.setText(split[1]);
            }
            if (split.length>=3){
                tvTitle3.setText(split[2]);
            }
            //设置hint
            edOne.setHint(hintTextSplit[0]);
            if (hintTextSplit.length>=2){
                edTwo.setHint(hintTextSplit[1]);
            }
            if (hintTextSplit.length>=3){
                edThree.setHint(hintTextSplit[2]);
            }
            // Stored values fill the columns by index, and columns with no value keep their hint.
            if(item.getValue().size()>=1){
                //设置text
                edOne.setText(item.getValue().get(0).toString());
                if(item.getValue().size()>=2){
                    edTwo.setText(item.getValue().get(1).toString());
                }
                if(item.getValue().size()>=3){
                    edThree.setText(item.getValue().get(2).toString());
                }
            }

        }else {
            llSpecifications.setVisibility(View.GONE);
        }
        //////////添加商品规格==================================================================================================================================
        if (item.getType().equals("spec_add")) {
            llAddProduct.setVisibility(View.VISIBLE);
        }else {
            llAddProduct.setVisibility(View.GONE);
        }
        //////////添加商品分组==================================================================================================================================
        if (item.getType().equals("group_add")) {
            llGroupAdd.setVisibility(View.VISIBLE);
        }else {
            llGroupAdd.setVisibility(View.GONE);
        }
         //////////switc=====================================================================================================================
        if (item.getType().equals("switch")) {
            switchc.setVisibility(View.VISIBLE);
            // Toggling stores "1" or "0" in value[0] of this row in both the entity and childBean.
            switchc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,"1");
                        ActivityProductAttributeSet.childBean.get(position).getValue().set(0,"1");
                    }else {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,"0");
                        ActivityProductAttributeSet.childBean.get(position).getValue().set(0,"0");
                    }
                }
            });
        }else {
            switchc.setVisibility(View.GONE);
        }
        //////////checkbox====================================================================================================================================
        if (item.getType().equals("radio")) {
            cbxItem.setVisibility(View.VISIBLE);
            // A radio value[0] has the form "id,flag"; this split is taken at bind time, and the
            // handlers below reuse its id part when marking this row.
            String[] split = item.getValue().get(0).split(",");// 0 ["organ_id","1"]
            // In the group-choice section a tap makes this row the only checked one.
            if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getTitle().equals("选择分组")) {
                cbxItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the flag of every row except the last, since the loop stops at
                        // size minus one, and keeps each row's own id. Then this row's flag is set
                        // to 1, using the id captured at bind time.
                        for (int j=0;j<mData.size()-1;j++){
                            String[] split = ActivityProductAttributeSet.childBean.get(j).getValue().get(0).split(",");
                            ActivityProductAttributeSet.childBean.get(j).getValue().set(0,split[0]+","+"0");
                            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(j).getValue().set(0,split[0]+","+"0");
                        }
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,split[0]+","+"1");
                        ActivityProductAttributeSet.childBean.get(position).getValue().set(0,split[0]+","+"1");
                        notifyDataSetChanged();

                    }
                });

            }else {
                // Outside the group section, a row whose num is "1" acts as single-select over all
                // rows. Any other num lets the checkbox toggle its own flag independently.
                if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()>0){
                    if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getNum().equals("1")){
                        cbxItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the group branch, this loop also clears the last row
                                // before flagging the tapped one.
                                for (int j=0;j<mData.size();j++){
                                    String[] split = ActivityProductAttributeSet.childBean.get(j).getValue().get(0).split(",");
                                    ActivityProductAttributeSet.childBean.get(j).getValue().set(0,split[0]+","+"0");
                                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(j).getValue().set(0,split[0]+","+"0");
                                }
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,split[0]+","+"1");
                                ActivityProductAttributeSet.childBean.get(position).getValue().set(0,split[0]+","+"1");
                                notifyDataSetChanged();

                            }
                        });
                    }else {
                        // Multi-select path: only this row's flag changes, so other rows keep
                        // their state.
                        cbxItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked){
                                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,split[0]+","+"1");
                                    ActivityProductAttributeSet.childBean.get(position).getValue().set(0,split[0]+","+"1");
                                }else {
                                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,split[0]+","+"0");
                                    ActivityProductAttributeSet.childBean.get(position).getValue().set(0,split[0]+","+"0");
                                }
                            }
                        });
                    }
                }
            }
        }else {
            cbxItem.setVisibility(View.GONE);
        }
        //设置默认值
        if (item.getValue()!=null){
                if (item.getValue().size()>0){

                    if (item.getType().equals("radio")){
                        // The same "id,flag" layout as above: index 1 is the flag, and anything
                        // other than "1" shows unchecked.
                        String[] split = item.getValue().get(0).split(",");// 0 ["organ_id","1"]
                        String s = split[1];//是否选中
                        if (s.equals("1")){
                            cbxItem.setChecked(true);
                        }else {
                            cbxItem.setChecked(false);
                        }
                    }
                    if (item.getType().equals("switch")){
                        String s = item.getValue().get(0);
                        if (s.equals("1")){
                            switchc.setChecked(true);
                        }else {
                            switchc.setChecked(false);
                        }
                    }

            }
        }

        // Same required rule as the image title, applied to the standard title row.
        if (item.getRequired().equals("0")) {
            tvStar.setVisibility(View.INVISIBLE);
        } else {
            tvStar.setVisibility(View.VISIBLE);
        }
        if (item.getType().equals("edit_text")) {
            // The title is set as text first and then replaced by value[0] when a value exists;
            // with an empty value list the title stays as the field's text.
            etName.setText(item.getTitle().toString());
            etName.setVisibility(View.VISIBLE);
            etName.setHint(item.getPlaceholder().toString());
            if (item.getValue() != null) {
                if (item.getValue().size() > 0) {
                    etName.setText(item.getValue().get(0).toString());
                }
            }
        } else {
                etName.setVisibility(View.INVISIBLE);
        }
        ////设置商品规格得删除图标====================================================================================================================
        if (!item.getNum().equals("")){
            if (item.getType().equals("title")) {
                if (Integer.parseInt(item.getNum())>0){
                    ivDel.setVisibility(View.VISIBLE);
                }else {
                    ivDel.setVisibility(View.GONE);
                }
            } else {
                ivDel.setVisibility(View.GONE);
            }
        }
        // Both lists lose the same ten indexes, which keeps them aligned. With fewer than ten rows
        // from the tapped index onward, remove throws IndexOutOfBoundsException.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A spec block is ten rows, starting at the tapped title row. Removing that index
               // ten times drops the tapped block from both lists.
               for (int a=0;a<10;a++){
                   int size = ActivityProductAttributeSet.childBean.size();
                   ActivityProductAttributeSet.childBean.remove(position);
                   int size1 = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size();
                   ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().remove(position);
               }
               notifyDataSetChanged();
            }
        });
        // Every row type gets its title text here, even when the title row itself is hidden.
        tvTitle.setText(item.getTitle().toString());
        /**
         * 文本 监听类型的EditText
         */
        if(etName.getTag() instanceof TextWatcher)
            etName.removeTextChangedListener((TextWatcher) etName.getTag());
        // Only edit_text rows write their text back, into value[0] of both lists; putValue grows
        // an empty value list so the write cannot go out of range.
        TextWatcher mWacher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("edit_text")) {
                    putValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(),0,s.toString());
                    putValue(ActivityProductAttributeSet.childBean.get(position).getValue(),0,s.toString());
                }
            }
        };
        etName.addTextChangedListener(mWacher);

        // Column one writes value[0] with set, so it needs the spec value list to hold at least
        // one entry already. Columns two and three go through putValue.
        edOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two")||item.getType().equals("child_two")) {
                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0,s.toString());
                    ActivityProductAttributeSet.childBean.get(position).getValue().set(0,s.toString());
                }
            }
        });
        edTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two")||item.getType().equals("child_two")) {
                    // Column two writes value[1]. A shorter spec value list is padded first.
                    putValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(),1,s.toString());
                    putValue(ActivityProductAttributeSet.childBean.get(position).getValue(),1,s.toString());
                }
            }
        });
        edThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two")||item.getType().equals("child_two")) {
                    // Column three writes value[2]. A shorter spec value list is padded first.
                    putValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(),2,s.toString());
                    putValue(ActivityProductAttributeSet.childBean.get(position).getValue(),2,s.toString());
                }
            }
        });

        llAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a spec block requires value[0] of the section's first row to be "1";
                // otherwise a tip string is shown and nothing changes.
                if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(0).getValue().get(0).equals("1")){
                    addSpecifications();
                }else {
                    CommonUtil.Toast(mContext,mContext.getString(R.string.tips_open_subid));
                }
            }
        });
        // Opens the dialog for naming a new group; the row itself appears only after the server
        // replies.
        llGroupAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInitGronp();
            }
        });

    }
    /**
     * Appends a new spec block before the section's last row in both lists, so that trailing row
     * always stays last.
     */
    private void addSpecifications() {
        // A list longer than five rows already holds a block, and the ten rows just before the
        // last row are copied; a shorter list is filled from row 3's template children.
        if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()>5){
            addIndex++;
            // Each pass clones the element at size minus eleven into size minus one. With twelve
            // rows (indexes 0 to 11), passes copy rows 1 to 10 into indexes 11 to 20, and the last
            // row moves to 21. Sources always sit below the insert point, so they never shift
            // during the loop.
            for (int a=0;a<10;a++){
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild()
                        .add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-1,
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).clone());
            }
            // The same ten-row copy is applied to childBean. The entity loop has already finished,
            // so the entity's size minus eleven is the first new row at this point.
            for (int j=0;j<10;j++){
                ActivityProductAttributeSet.childBean.add(ActivityProductAttributeSet.childBean.size()-1,ActivityProductAttributeSet.childBean.get(ActivityProductAttributeSet.childBean.size()-11).clone());
                if (j==0){
                    // The first row of the new copy is retitled "规格"+addIndex in both lists.
                    ActivityProductAttributeSet.childBean.get(ActivityProductAttributeSet.childBean.size()-2).setTitle("规格"+addIndex);
                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).setTitle("规格"+addIndex);
                }
            }
            notifyDataSetChanged();

            // The first new row's value[0] becomes the entity's new total row count as text. In
            // the twelve-row example that is "22".
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).getValue().set(0,ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()+"");


            // Logs the first new row's value and title, then dumps childBean as JSON.
            Log.i("main","value-2"+ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).getValue().toString()+"type"+ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).getTitle());
            Logger.e(new Gson().toJson(ActivityProductAttributeSet.childBean));

        }else {
            // Clones each child of row 3's template into the entity, each inserted just before the
            // last row, in template order.
            for (int i=0;i<ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(3).getChild().size();i++){
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild()
                        .add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-1,
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(3).getChild().get(i).clone());
            }
            // childBean receives the template child objects themselves, while clones of them go
            // into mChidBean.
            for (int i=0;i<ActivityProductAttributeSet.childBean.get(3).getChild().size();i++){
                ActivityProductAttributeSet.childBean.add(ActivityProductAttributeSet.childBean.size()-1,ActivityProductAttributeSet.childBean.get(3).getChild().get(i));
                mChidBean.add(ActivityProductAttributeSet.childBean.get(3).getChild().get(i).clone());
            }
            notifyDataSetChanged();

            // Stores the total row count minus one in the row at size minus eleven. With a
            // ten-child template that is the first inserted row; for example, five rows grow to
            // fifteen and row 4 gets "14".
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).getValue().set(0,ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-1+"");


            Log.i("main","value-1"+ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).getValue().toString()+"type"+ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size()-11).getTitle().toString());
            Logger.e(new Gson().toJson(ActivityProductAttributeSet.childBean));
        }

    }

    /**
     * Each call inflates and shows a fresh dialog and overwrites the dialog fields, so the
     * response callback always dismisses the newest dialog.
     */
    private void addInitGronp() {
        mDialogGronpView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_manage_add_new_group, null);
        mDialogGronpAdd = new AlertDialog.Builder(mContext)
                .setView(mDialogGronpView)
                .create();
        // Binding the inflated view gives typed access to the cancel button, the confirm button
        // and the name field.
        manageAddNewGroupBinding = DataBindingUtil.bind(mDialogGronpView);
        mDialogGronpAdd.show();

        manageAddNewGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogGronpAdd.dismiss();
            }
        });

        manageAddNewGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a prompt and sends nothing, leaving the dialog open.
                if (CommonUtil.isEmpty(manageAddNewGroupBinding.etGroupName.getText().toString())) {
                    CommonUtil.Toast(mContext, mContext.getString(R.string.enter_group_name));
                    return;
                }
                // The new group is sent with its title and an empty id; request code 0 is ignored
                // by the callback.
                Map<String, String> map = new HashMap<>();
                map.put("title", manageAddNewGroupBinding.etGroupName.getText().toString());
                map.put("id","");
                HttpFactory.createHttpRequest()
                        .postRequest("merchants_goods/goods_group_add", map, ProductAttributeSetAdapter.this, 0);
            }
        });
    }

    /**
     * Only a code of "40000" counts as success. Any other code shows the server's hint and closes
     * the dialog without changing the lists.
     */
    @Override
    public void onResponseSucceed(String json, int requestCode) {
        try {
            JSONObject jb = new JSONObject(json);
            if (jb.optString("code").equals("40000")) {
                JSONObject jObj = jb.optJSONObject("list");
                String group_id = jObj.optString("group_id");
                String title = jObj.optString("title");

                // Builds a radio row for the new group with num "1", so it binds as single-select,
                // and a value of "id,0", so it starts unchecked.
                AddProductEntity.ListBean.SectionBean.ChildBean newGroup = new AddProductEntity.ListBean.SectionBean.ChildBean();

                newGroup.setTitle(title);
                newGroup.setHeight("44");
                newGroup.setName("group_id|array");
                newGroup.setNum("1");
                newGroup.setType("radio");
                newGroup.setPlaceholder("");
                newGroup.setRequired("0");
                newGroup.setTop("1");
                newGroup.setWidth("");
                List<String> list = new ArrayList<>();
                list.add(group_id+",0");
                newGroup.setValue(list);

                // One shared instance is inserted at index 0 of both lists, shifting every
                // existing row down by one in each so the indexes stay aligned.
                ActivityProductAttributeSet.childBean.add(0,newGroup);
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(0,newGroup);

                mDialogGronpAdd.dismiss();
                notifyDataSetChanged();

            } else {
                CommonUtil.Toast(mContext, jb.optString("hint").toString());
                mDialogGronpAdd.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads with empty strings until index exists, then sets it. For example, ["5"] with index 2
     * becomes ["5", "", text]; an index already in range is only overwritten.
     */
    private static void putValue(List<String> values, int index, String text) {
        while (values.size() <= index) {
            values.add("");
        }
        values.set(index, text);
    }

    /**
     * A failed request has no handler here, so the dialog stays open with the typed name.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
