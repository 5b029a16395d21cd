package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityCompanyPhoto;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * The shop's album in a grid. In edit mode (the photo screen's show) each photo carries a check
 * box; checkPositionlist holds the checked positions, which the screen deletes.
 */
public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.MyHolder> {
    private List<String> mDatas;
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    public List<Integer> checkPositionlist = new ArrayList<>();

    public CompanyPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.mDatas = list;
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /** Marks every photo of the list. */
    public void addCheck(List<String> list) {
        checkPositionlist.clear();
        for (int i = 0; i < list.size(); i++) {
            checkPositionlist.add(i);
        }
    }

    /** Clears the marks. */
    public void removeCheck(List<String> list) {
        checkPositionlist.clear();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(R.layout.item_company_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ImageLoader.getInstance().displayImage(holder.image, mDatas.get(position));
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(ActivityCompanyPhoto.activityCompanyPhoto.show ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(checkPositionlist.contains(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Integer pos = holder.getLayoutPosition();
                if (isChecked) {
                    if (!checkPositionlist.contains(pos)) {
                        checkPositionlist.add(pos);
                    }
                } else {
                    checkPositionlist.remove(pos);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CheckBox checkBox;

        MyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            checkBox = itemView.findViewById(R.id.cb_check);
        }
    }
}
