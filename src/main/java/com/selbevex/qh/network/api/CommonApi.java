/*
 * Declares three GET endpoints for item images, shop detail data and shop info. Each uses an
 * absolute URL, so the Retrofit base URL does not apply. Responses are Gson-parsed into the given
 * bean types.
 */
package com.selbevex.qh.network.api;

import com.selbevex.qh.bean.Base;
import com.selbevex.qh.bean.BaseList;
import com.selbevex.qh.bean.ProdShop;
import com.selbevex.qh.bean.ShopInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApi {

    /**
     * The itemId argument is substituted into the {itemId} path segment.
     */
    @GET("http://api.haodanku.com/fdshapp/get_item_image/itemid/{itemId}")
    Call<BaseList<String>> getProdImages(@Path("itemId") String itemId);

    /**
     * encoded = true places the data string in the query exactly as passed, so the caller must
     * percent-encode it beforehand.
     */
    @GET("http://h5api.m.taobao.com/h5/mtop.taobao.detail.getdetail/6.0")
    Call<ProdShop> getShopData(@Query(value = "data", encoded = true) String data);

    @GET("http://api.haodanku.com/fdshapp/get_itemshop_info")
    Call<Base<ShopInfo>> getShopInfo(@Query("itemid") String itemId);
}
