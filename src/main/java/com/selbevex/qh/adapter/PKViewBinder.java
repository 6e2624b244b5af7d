/*
 * Renders each PK entry as a list row showing its title, its description, a rank number and an
 * icon. The rows have no click handling in this binder.
 */
package com.selbevex.qh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.qh.BasicApp;
import com.selbevex.qh.R;
import com.selbevex.qh.bean.PK;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class PKViewBinder extends ItemViewBinder<PK, PKViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_pk_center, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final PK item) {
        holder.mTitle.setText(item.title);
        holder.desc.setText(item.desc);
        // The number is the row's adapter position plus one, so the third row shows 3. Because it
        // depends on position, a row that moves shows the right number only after it is bound
        // again.
        holder.text_num.setText(String.valueOf(getPosition(holder) + 1));
        // item.icon must be a drawable resource id. It is resolved through the application context
        // rather than the row's own context.
        holder.img_tuxiang.setImageDrawable(BasicApp.getContext().getResources().getDrawable(item.icon));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.desc) TextView desc;
        @BindView(R.id.text_num) TextView text_num;
        @BindView(R.id.img_tuxiang) CircleImageView img_tuxiang;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
