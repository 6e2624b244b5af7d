package com.selbevex.qh.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.qh.R;
import com.selbevex.qh.activity.ProdActivity;
import com.selbevex.qh.bean.GoodsItem;
import com.selbevex.qh.utils.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Rows for the home page's books; each row opens ProdActivity for the book it shows.
 */
public class GoodsViewBinder extends ItemViewBinder<GoodsItem, GoodsViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsItem item) {
        ImageLoader.loadPlaceholder(item.getItemPic(), holder.mImage);
        holder.mTitle.setText(item.getItemTitle());
        holder.mPrice.setText("¥" + item.getItemEndPrice());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), ProdActivity.class);
            intent.putExtra(ProdActivity.DATA_PROD, item);
            holder.itemView.getContext().startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image) ImageView mImage;
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.price_tv) TextView mPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
