/*
 * Renders a shopping cart as an expandable list: each group is one store and each child is a cart
 * line, found in the map by the store's company id. The adapter mostly renders state and reports
 * taps on checkboxes, count buttons, delete and spec choice through four callback interfaces. The
 * owner does the real change and refreshes the list. Only the group edit flag (type) is changed
 * here, and the adapter then calls notifyDataSetChanged itself. The count dialog and the delete
 * dialog are each built once in the constructor and shared by all rows. Their button listeners are
 * set again each time a row opens them, so the buttons act on that row. The callback setters must
 * be called before the user can tap, because the listeners call the interfaces directly.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fyp.routeapi.RouteUtils;

import java.util.List;
import java.util.Map;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.databinding.DialogLongclickDeleteBinding;
import org.dalvonia.orderprocessmodule.databinding.FragmentShoppingCartBinding;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarChildEntity;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarParentEntity;
import org.dalvonia.utilslibrary.databinding.DialogChangeNumBinding;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.RoundImageView;

public class ShopCarExpandAdapter extends BaseExpandableListAdapter {
    /**
     * The list order defines the group positions the adapter hands to the callbacks.
     */
    private List<ShoppingCarParentEntity> groups;
    /**
     * Keyed by each group's company id. Every group's id needs an entry, because getChildrenCount,
     * getChild and getChildStatus all call size or get on the lookup result.
     */
    private Map<String, List<ShoppingCarChildEntity>> children;
    private Context context;

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private DeleteSingleInterface deleteSingleInterface;
    private ModifyTypeInterface modifyTypeInterface;
    /**
     * The view, binding and dialog that form the shared count-input dialog. It is filled and wired
     * again on each opening in getChildView.
     */
    private View dialogview;
    private DialogChangeNumBinding binding = null;
    private Dialog dialog = null;

    /**
     * The shared delete-confirmation dialog. The delete button's listener is replaced on each long
     * press, so it removes the row that was pressed.
     */
    private Dialog dialogdelete = null;
    private View dialogviewdelete = null;
    private DialogLongclickDeleteBinding deleteBinding = null;

    /**
     * When true, every group's edit toggle is hidden. The flag is read only while binding, so the
     * owner must refresh the list after changing it.
     */
    public Boolean edit = false;
    /**
     * Used only to stop the swipe-refresh spinner whenever a child row is bound.
     */
    private FragmentShoppingCartBinding fragmentShoppingCartBinding = null;

    /**
     * Both dialogs are inflated and created here, once, so each later opening only refills the
     * views and rewires the listeners.
     */
    public ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context, FragmentShoppingCartBinding fragmentShoppingCartBinding) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.fragmentShoppingCartBinding = fragmentShoppingCartBinding;
        dialogviewdelete = LayoutInflater.from(context).inflate(R.layout.dialog_longclick_delete, null);
        deleteBinding = DataBindingUtil.bind(dialogviewdelete);
        dialogdelete = new AlertDialog.Builder(context).setView(dialogviewdelete).create();
        dialogdelete.getWindow().setGravity(Gravity.CENTER);

        dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        binding = DataBindingUtil.bind(dialogview);
        dialog = new AlertDialog.Builder(context).setView(dialogview).create();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 150 pixels narrower than the screen. For example, a 1080-pixel-wide screen
        // gives a width of 930.
        params.width = CommonUtil.getScreenWidth(context) - 150;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        dialog.getWindow().setAttributes(params);
        // A touch outside the dialog does not dismiss it, so the user leaves through the cancel or
        // confirm buttons.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reports a checkbox tap together with its new state. The adapter does not update the
     * entities; the owner does.
     */
    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);

        void checkChild(int groupposition, int childposition, boolean isChecked);
    }

    /**
     * num is the target count, not a delta. isAdd is true only for the plus button. ivSubtp and
     * ivAddtp are null when the count comes from the input dialog.
     */
    public interface ModifyCountInterface {
        void numChange(int groupPosition, int childPosition, View view, ImageView ivSubtp, ImageView ivAddtp, final boolean isAdd, int num);
    }

    /**
     * id is the cart line id from getId. Every call in this adapter passes false for edit.
     */
    public interface DeleteSingleInterface {
        void deleteSingle(int groupPosition, int childPosition, String id, Boolean edit);
    }

    /**
     * Hands over the whole child entity so the owner can offer a spec choice for that line.
     */
    public interface ModifyTypeInterface {
        void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity childEntity);
    }

    /**
     * The four setters only store the callbacks. None of them refreshes the list.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setDeleteSingleInterface(DeleteSingleInterface deleteSingleInterface) {
        this.deleteSingleInterface = deleteSingleInterface;
    }

    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * The count comes from the map entry for this group's company id, not from the group entity.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition).getCompany_id()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getCompany_id()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder gholder;
        // Uses the view-holder pattern: the holder is built once per inflated header and kept in
        // the view's tag, so recycled views skip findViewById.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_group, null);
            gholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.group_name);
            gholder.tv_group_edit = (TextView) convertView.findViewById(R.id.edit_group);
            gholder.group_view = convertView.findViewById(R.id.group_view);
            gholder.group_line = convertView.findViewById(R.id.group_line);
            gholder.img = (ImageView) convertView.findViewById(R.id.group_img);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }
        // The first group hides its separator view and line, so the list starts without a gap. The
        // other groups show both again, which undoes a hidden state left on a recycled view.
        if (groupPosition == 0) {
            gholder.group_view.setVisibility(View.GONE);
            gholder.group_line.setVisibility(View.GONE);
        } else {
            gholder.group_view.setVisibility(View.VISIBLE);
            gholder.group_line.setVisibility(View.VISIBLE);
        }

        gholder.cb_check.setVisibility(View.VISIBLE);
        final ShoppingCarParentEntity group = groups.get(groupPosition);
        // An empty logo string skips loading and clears the image.
        if (!group.getCompany_logo().equals("")) {
            LoadImage(gholder.img, group.getCompany_logo());
        } else {
            gholder.img.setImageDrawable(null);
        }
        gholder.cb_check.setChecked(group.getCheck());
        gholder.tv_group_name.setText(group.getCompany_name());

        // Reports the new group check state. Updating the child checks is the owner's job.
        gholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gholder.cb_check.setChecked(((CheckBox) view).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) view).isChecked());// 暴露组选接口
            }
        });
        // A tap on the header opens the store home, resolved through the route key
        // "ACTIVITY_COMPANY_HOME", and passes the company id as "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", group.getCompany_id());
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"), bundle);
            }
        });


        // The current label decides the direction. "edit" switches to "complete" and sets the
        // group's type to true; the other label reverses both. notifyDataSetChanged then rebinds
        // the group's children into their edit or normal layout.
        gholder.tv_group_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gholder.tv_group_edit.getText().equals(context.getString(R.string.edit))) {
                    gholder.tv_group_edit.setText(context.getString(R.string.complete));
                    groups.get(groupPosition).setType(true);
                } else {
                    gholder.tv_group_edit.setText(context.getString(R.string.edit));
                    groups.get(groupPosition).setType(false);
                }
                notifyDataSetChanged();
            }
        });
        // When the global edit mode is on, each group's own toggle is hidden.
        if (edit){
            gholder.tv_group_edit.setVisibility(View.GONE);
        }else {
            gholder.tv_group_edit.setVisibility(View.VISIBLE);
        }
        // The label is set again from the group's type on every bind, so a recycled header never
        // shows another group's label.
        if (groups.get(groupPosition).getType()) {
            gholder.tv_group_edit.setText(context.getString(R.string.complete));

        } else {
            gholder.tv_group_edit.setText(context.getString(R.string.edit));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder cholder;
        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_child, null);
            cholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_child);
            cholder.tv_invalid_reason = (TextView) convertView.findViewById(R.id.child_inv_rea);
            cholder.img_invalid = (ImageView) convertView.findViewById(R.id.img_invalid);
            cholder.iv_pic = (RoundImageView) convertView.findViewById(R.id.img_child);
            cholder.tv_product_name = (TextView) convertView.findViewById(R.id.child_name);
            cholder.tv_product_type = (TextView) convertView.findViewById(R.id.child_type);
            cholder.tv_price = (TextView) convertView.findViewById(R.id.child_price);
            cholder.tv_count = (TextView) convertView.findViewById(R.id.child_count);
            cholder.lin_sub = (ImageView) convertView.findViewById(R.id.lin_sub);
            cholder.tv_count_edit = (TextView) convertView.findViewById(R.id.tv_count_edit);
            cholder.lin_add = (ImageView) convertView.findViewById(R.id.lin_add);
            cholder.tv_product_type_edit = (TextView) convertView.findViewById(R.id.child_edit_type);
            cholder.rel_nomal = (RelativeLayout) convertView.findViewById(R.id.rel_child_nomal);
            cholder.rel_edit = (RelativeLayout) convertView.findViewById(R.id.rel_child_edit);
            cholder.delete = (TextView) convertView.findViewById(R.id.delete);
            cholder.lin_choosetype = (RelativeLayout) convertView.findViewById(R.id.lin_choosetype);
            cholder.lin_child = (LinearLayout) convertView.findViewById(R.id.lin_child);
            cholder.iv_is_presell = convertView.findViewById(R.id.iv_is_presell);
            cholder.tv_activity_info = convertView.findViewById(R.id.tv_activity_info);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }
        // Looks the child up through getChild, so it depends on the map entry for this group's
        // company id.
        final ShoppingCarChildEntity product = (ShoppingCarChildEntity) getChild(groupPosition, childPosition);
        // A long press on the row opens the shared delete dialog. The listener returns false, so
        // the event is not marked as handled, unlike the rel_nomal handler below, which returns
        // true.
        cholder.lin_child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getId(), false);
                        dialogdelete.dismiss();
                    }
                });
                return false;
            }
        });
        LoadImage(cholder.iv_pic, product.getImg());
        cholder.tv_product_name.setText(product.getTitle());
        cholder.cb_check.setChecked(product.getCheck());

        // Three activity_flag values change the row: "seckill_preview_presell", "seckill_preview"
        // and "presell". Any other value, null included, matches none of them.
        boolean isPreviewPresell = "seckill_preview_presell".equals(product.getActivity_flag());//秒杀周期预热
        boolean isSeckillPreview = "seckill_preview".equals(product.getActivity_flag());//秒杀周期预热

        // The preview text counts as present when it is not exactly "". A null message also counts
        // as present.
        boolean canClickPreview = !"".equals(product.getPreview_msg());
        boolean visible1 = isPreviewPresell && canClickPreview;
        // The activity line shows for "seckill_preview" whatever the message. For
        // "seckill_preview_presell" it shows only if the message is present: with message "" it is
        // hidden, and with any other message it is shown.
        cholder.tv_activity_info.setVisibility((visible1 || isSeckillPreview) ? View.VISIBLE : View.GONE);//活动信息
        cholder.tv_activity_info.setText(product.getPreview_msg());
        cholder.iv_is_presell.setVisibility("presell".equals(product.getActivity_flag()) ? View.VISIBLE : View.GONE);

        // The text is cleared when the reason is null or empty, so a recycled row does not keep an
        // earlier item's reason.
        if (!TextUtils.isEmpty(product.getInvalid_reason())) {
            cholder.tv_invalid_reason.setText(product.getInvalid_reason());
        } else {
            cholder.tv_invalid_reason.setText("");
        }
        // With an empty spec, the spec text becomes INVISIBLE (it keeps its space) and the spec
        // chooser becomes GONE. getSku_info must not be null.
        if (product.getSku_info().equals("")) {
            cholder.tv_product_type.setVisibility(View.INVISIBLE);
            cholder.lin_choosetype.setVisibility(View.GONE);
        } else {
            cholder.lin_choosetype.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setText(product.getSku_info());
            cholder.tv_product_type_edit.setText(product.getSku_info());
        }

        cholder.tv_price.setText("¥ " + product.getPrice());
        cholder.tv_count.setText("×" + product.getBuy_num());
        // tv_count_edit holds the raw buy_num string. The code below parses it with
        // Integer.parseInt, so buy_num must be a plain integer string.
        cholder.tv_count_edit.setText(product.getBuy_num());
        // A "seckill_preview" line hides its checkbox and shows a trailer badge in the
        // invalid-image slot, so it cannot be selected. Any other flag shows the checkbox and
        // hides the badge.
        if ("seckill_preview".equals(product.getActivity_flag())) {
            cholder.cb_check.setVisibility(View.INVISIBLE);
            cholder.img_invalid.setVisibility(View.VISIBLE);
            cholder.img_invalid.setBackgroundResource(R.mipmap.ic_h_trailer);

        } else {
            cholder.cb_check.setVisibility(View.VISIBLE);
            cholder.img_invalid.setVisibility(View.INVISIBLE);
        }

        // The group's type flag chooses the layout for every child: the normal layout when false,
        // the edit layout when true. The swipe-refresh spinner is stopped in both cases.
        if (groups.get(groupPosition).getType()) {
            cholder.rel_nomal.setVisibility(View.GONE);
            cholder.rel_edit.setVisibility(View.VISIBLE);
            fragmentShoppingCartBinding.swipe.setRefreshing(false);
        } else {
            cholder.rel_nomal.setVisibility(View.VISIBLE);
            cholder.rel_edit.setVisibility(View.GONE);
            fragmentShoppingCartBinding.swipe.setRefreshing(false);
        }
        cholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cholder.cb_check.setChecked(((CheckBox) view).isChecked());
                checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) view).isChecked());// 暴露子选接口
            }
        });
        // A count of 1 shows the grey minus icon and makes the button unclickable. Any other count
        // restores the normal icon and the click.
        if (Integer.parseInt(cholder.tv_count_edit.getText().toString()) == 1) {
            cholder.lin_sub.setImageResource(R.mipmap.ic_num_reduce_gray);
            cholder.lin_sub.setClickable(false);
        } else {
            cholder.lin_sub.setImageResource(R.mipmap.ic_num_reduce_normal);
            cholder.lin_sub.setClickable(true);
        }
        final ChildHolder holder = cholder;
        cholder.lin_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target count is computed from the entity, not from the text view. For
                // example, buy_num "3" gives num 2, which is sent with isAdd false. Reaching 1
                // greys out the minus button at once, before the callback runs.
                int num = Integer.parseInt(product.getBuy_num()) - 1;

                if (num == 1) {
                    holder.lin_sub.setImageResource(R.mipmap.ic_num_reduce_gray);
                    holder.lin_sub.setClickable(false);
                }
                // The count view and both buttons are passed along so the owner can update them
                // once the change is accepted.
                modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, holder.lin_sub, holder.lin_add, false, num);// 暴露增减接口
            }
        });
        cholder.lin_sub.setClickable(Integer.parseInt(cholder.tv_count_edit.getText().toString()) != 1);

        cholder.lin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, buy_num "1" gives num 2. Since num is then above 1, the minus
                // button is re-enabled before the callback runs.
                int num = Integer.parseInt(product.getBuy_num()) + 1;
                if (num > 1) {
                    holder.lin_sub.setImageResource(R.mipmap.ic_num_reduce_normal);
                    holder.lin_sub.setClickable(true);
                }
                modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, holder.lin_sub, holder.lin_add, true, num);// 暴露增减接口
            }
        });
        // A tap on the count opens the shared dialog, prefilled with buy_num and set to select all
        // its text on focus. The listeners wired inside apply to this row.
        cholder.tv_count_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvCountEdit.setText(product.getBuy_num());
                binding.tvCountEdit.setSelectAllOnFocus(true);

                dialog.show();
                // The soft input mode is set after show, so the keyboard comes up for typing at
                // once.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                binding.cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                binding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm rejects empty text and a value of 0, each with a toast, and
                        // keeps the dialog open. Any other number goes to result, and then the
                        // dialog closes.
                        if (binding.tvCountEdit.getText().toString().equals("")) {
                            Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 0) {
                            Toast.makeText(context, context.getString(R.string.tips_num_0), Toast.LENGTH_SHORT).show();
                        } else {
                            result(groupPosition, childPosition, cholder.tv_count_edit, "", binding.tvCountEdit.getText().toString());
                            dialog.dismiss();
                        }
                    }
                });
                // The dialog's minus button only changes the dialog text and stops at 1. The cart
                // changes only on confirm. For example, "5" becomes "4", and "1" shows a toast
                // instead.
                binding.linSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (binding.tvCountEdit.getText().toString().equals("")) {
                            Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 1) {
                            Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                        } else {
                            int num = Integer.parseInt(binding.tvCountEdit.getText().toString()) - 1;
                            binding.tvCountEdit.setText(num + "");
                        }
                    }
                });
                // The dialog's plus button has no upper limit; it rejects only empty text. For
                // example, "4" becomes "5".
                binding.linAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (binding.tvCountEdit.getText().toString().equals("")) {
                            Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int num = Integer.parseInt(binding.tvCountEdit.getText().toString()) + 1;
                        binding.tvCountEdit.setText(num + "");
                    }
                });
            }
        });
        // A tap opens the product detail with goods_id. The delete paths use the cart line id from
        // getId instead.
        cholder.rel_nomal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityProductDetail.class);
                intent.putExtra("id", product.getGoods_id());
                context.startActivity(intent);
            }
        });
        // Returns true, so the long press is handled here and the click listener does not also
        // fire.
        cholder.rel_nomal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getId(), false);
                        dialogdelete.dismiss();
                    }
                });
                return true;
            }
        });
        // The delete button in the edit layout calls the callback directly, without the
        // confirmation dialog.
        cholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getId(), false);
            }
        });
        // The spec chooser is shown only when sku_info is not empty, so this tap comes only from
        // lines that have a spec.
        cholder.lin_choosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyTypeInterface.typeChange(groupPosition, childPosition, product);
            }
        });
        return convertView;
    }

    /**
     * Children are not selectable. Each child row handles its own taps through the listeners set
     * in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * All image loading goes through this method, so a subclass can override it to change how
     * pictures load.
     */
    protected void LoadImage(ImageView iv_pic, String imageurl) {
        ImageLoader.getInstance().displayImage(iv_pic, imageurl);
    }

    /**
     * Cached in the header view's tag, so recycled headers reuse their looked-up views.
     */
    private class GroupHolder {
        CheckBox cb_check;
        TextView tv_group_name;
        TextView tv_group_edit;
        ImageView img;
        View group_view;
        View group_line;
    }

    /**
     * Cached in the child view's tag. It holds the views of both the normal and the edit layout,
     * because getChildView switches between them on each bind.
     */
    private class ChildHolder {
        CheckBox cb_check;
        TextView tv_invalid_reason;
        RoundImageView iv_pic;
        ImageView img_invalid;
        TextView tv_product_name;
        TextView tv_product_type;
        TextView tv_count_edit;
        TextView tv_price;
        TextView tv_count;
        ImageView lin_sub;
        ImageView lin_add;
        TextView tv_product_type_edit;
        RelativeLayout rel_nomal;
        RelativeLayout rel_edit;
        TextView delete;
        RelativeLayout lin_choosetype;
        LinearLayout lin_child;
        ImageView iv_is_presell;
        TextView tv_activity_info;
    }

    /**
     * A positive count is passed on as-is. Zero or less shows a toast and sends 1; for example,
     * "-2" gives 1. Both go out with isAdd false and null button views.
     */
    private void result(int groupPosition, int childPosition, TextView tv_count_edit, String remark, String countText) {
        // Integer.parseInt throws for text that is not a number. The calling dialog checks only
        // for empty text and 0 before getting here.
        int changenum = Integer.parseInt(countText);
        if (changenum > 0) {
            modifyCountInterface.numChange(groupPosition, childPosition, tv_count_edit, null, null, false, changenum);
        } else {
            Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            modifyCountInterface.numChange(groupPosition, childPosition, tv_count_edit, null, null, false, 1);
        }
    }

    /**
     * Loops over the group's child list, found by company id, and compares the loop count with the
     * size of that same list.
     */
    private boolean getChildStatus(int groupPosition) {
        int count = 0;
        for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
            count++;
        }
        if (count == children.get(groups.get(groupPosition).getCompany_id()).size())

            return true;
        else
            return false;
    }

}
