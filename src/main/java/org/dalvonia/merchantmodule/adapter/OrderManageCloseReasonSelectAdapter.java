/*
 * A single-choice list of order close reasons. hashMap holds a checked flag for each position, and
 * the public list holds the selected reason text for callers to read. Ticking an unticked box
 * clears every flag, marks that position, replaces list's content with the row's text and redraws
 * all rows. The checked row is disabled, so a choice can only change by picking another row.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.merchantmodule.R;

public class OrderManageCloseReasonSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * After construction this holds the same list reference that was passed to the constructor.
     */
    List<String>data=new ArrayList<>();
    public  ArrayList<String> list=new ArrayList<>();
    public HashMap<Integer,Boolean> hashMap=new HashMap<>();
    public OrderManageCloseReasonSelectAdapter(Context mcontext, List<String> data) {
        super(R.layout.item_ordermanage_closereasonselect, data);
        context=mcontext;
        this.data=data;
        // Seeds one false flag per initial item. Every bound position needs an entry, because
        // hashMap.get is unboxed in the if below and would throw for a position without one.
        for (int i=0;i<data.size();i++){
            hashMap.put(i,false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String entity) {
     // The position is captured at bind time and used later by the click listener.
     final int position = helper.getLayoutPosition();
    CheckBox   checkbox =helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.title);
       title.setText(entity);
        if(hashMap.get(position)){
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        }else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox toggles itself before onClick runs, so isChecked() is true when the
                // box has just been ticked. Checked boxes are disabled, so only unchecked rows
                // reach this point.
                if(checkbox.isChecked()){
                    list.clear();
                    for (int i = 0; i < data.size(); i++) {
                        hashMap.put(i, false);
                    }
                    hashMap.put(position, true);
                    list.add(entity);
                    // A full rebind is needed so that the previously checked row is unticked and
                    // enabled again.
                    notifyDataSetChanged();
                }
            }
        });

    }


}
