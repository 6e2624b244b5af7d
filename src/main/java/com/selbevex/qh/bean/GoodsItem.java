package com.selbevex.qh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book of assets book.json, handed to ProdActivity.
 */
public class GoodsItem implements Parcelable {
    private String itemId;
    private String itemTitle;
    private String itemShortTitle;
    private String itemPic;
    private String itemPrice;
    private String itemEndPrice;
    private String itemSale;
    private String subTitle;
    private String couponMoney;
    private String couponLife;
    private String itemDesc;

    protected GoodsItem(Parcel in) {
        itemId = in.readString();
        itemTitle = in.readString();
        itemShortTitle = in.readString();
        itemPic = in.readString();
        itemPrice = in.readString();
        itemEndPrice = in.readString();
        itemSale = in.readString();
        subTitle = in.readString();
        couponMoney = in.readString();
        couponLife = in.readString();
        itemDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemTitle);
        dest.writeString(itemShortTitle);
        dest.writeString(itemPic);
        dest.writeString(itemPrice);
        dest.writeString(itemEndPrice);
        dest.writeString(itemSale);
        dest.writeString(subTitle);
        dest.writeString(couponMoney);
        dest.writeString(couponLife);
        dest.writeString(itemDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsItem> CREATOR = new Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel in) {
            return new GoodsItem(in);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };

    public String getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemShortTitle() {
        return itemShortTitle;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public String getItemSale() {
        return itemSale;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCouponLife() {
        return couponLife;
    }

    public String getItemDesc() {
        return itemDesc;
    }
}
