/*
 * Shows each ZiXun item as a row with its title and time. A tap opens ZiXunDetailActivity for that
 * item and passes the whole item in the intent.
 */
package com.selbevex.qh.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.qh.R;
import com.selbevex.qh.activity.ZiXunDetailActivity;
import com.selbevex.qh.bean.ZiXun;

import me.drakeet.multitype.ItemViewBinder;

public class ZiXunViewBinder extends ItemViewBinder<ZiXun, ZiXunViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_zixun_center, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ZiXun item) {
        holder.mTitle.setText(item.title);
        holder.mTimeTv.setText(item.time);
        // The listener is reset on each bind, so a recycled row opens the item it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), ZiXunDetailActivity.class);
            // The item travels under the key "zixun", so ZiXun must be Serializable or Parcelable
            // to fit a putExtra overload, and the detail screen has to read the same key.
            intent.putExtra("zixun", item);
            holder.itemView.getContext().startActivity(intent);
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.time_tv) TextView mTimeTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills both fields before any onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
