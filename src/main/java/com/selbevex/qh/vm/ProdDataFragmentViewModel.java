/*
 * Loads a product's images, a product's details and a shop's info through CommonApi from
 * ServiceCreator, each as an asynchronous Retrofit call. Every getter creates a new
 * MutableLiveData set to loading, enqueues a fresh request and returns the LiveData at once. The
 * callback later replaces the value with success carrying the response body, or with error.
 * Nothing is cached, so each call sends a new request. setValue must run on the main thread, so
 * the getters and the callbacks both depend on being on it.
 */
package com.selbevex.qh.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selbevex.qh.bean.Base;
import com.selbevex.qh.bean.BaseList;
import com.selbevex.qh.bean.ProdShop;
import com.selbevex.qh.bean.ShopInfo;
import com.selbevex.qh.bean.Status;
import com.selbevex.qh.network.ServiceCreator;
import com.selbevex.qh.network.api.CommonApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdDataFragmentViewModel extends ViewModel {

    private ServiceCreator mCreator = ServiceCreator.getInstance();

    public ProdDataFragmentViewModel() {
    }

    /**
     * 获取商品主图
     *
     * @param id 商品ID
     * @return BaseList<String> 图片链接数组
     */
    public MutableLiveData<Status<BaseList<String>>> getImages(String id) {

        final MutableLiveData<Status<BaseList<String>>> liveData = new MutableLiveData<>();
        // Setting loading before enqueueing means an observer always sees loading before the
        // result.
        liveData.setValue(Status.loading(null));
        mCreator.create(CommonApi.class).getProdImages(id).enqueue(new Callback<BaseList<String>>() {
            @Override
            public void onResponse(Call<BaseList<String>> call, Response<BaseList<String>> response) {
                // Any non-2xx HTTP status becomes an error with a fixed message. A 2xx body is
                // passed on without inspecting its contents.
                liveData.setValue(response.isSuccessful() ? Status.success(response.body())
                        : Status.error(null, "加载失败"));
            }

            @Override
            public void onFailure(Call<BaseList<String>> call, Throwable t) {
                // Network or conversion failures use the throwable's message, or the fixed text
                // when that message is null.
                liveData.setValue(Status.error(null, t.getMessage() == null ? "加载失败" : t.getMessage()));
            }
        });
        return liveData;
    }

    /**
     * 获取商品详情
     *
     * @param id 商品ID
     * @return ProdShop
     */
    public MutableLiveData<Status<ProdShop>> getShop(String id) {

        // The id is spliced between already percent-escaped quotes and is not escaped itself.
        final String param = "%7B%22itemNumId%22%3A%22" + id + "%22%7D";//{"itemNumId":"555714033668"}
        final MutableLiveData<Status<ProdShop>> liveData = new MutableLiveData<>();
        liveData.setValue(Status.loading(null));
        mCreator.create(CommonApi.class).getShopData(param).enqueue(new Callback<ProdShop>() {
            @Override
            public void onResponse(Call<ProdShop> call, Response<ProdShop> response) {
                // The outcome is mapped the same way as in getImages.
                liveData.setValue(response.isSuccessful() ? Status.success(response.body())
                        : Status.error(null, "加载失败"));
            }

            @Override
            public void onFailure(Call<ProdShop> call, Throwable t) {
                liveData.setValue(Status.error(null, t.getMessage() == null ? "加载失败" : t.getMessage()));
            }
        });
        return liveData;
    }

    /**
     * 获取店铺信息
     *
     * @param id 商品ID
     * @return Base<ShopInfo>
     */
    public MutableLiveData<Status<Base<ShopInfo>>> getShopInfo(String id) {
        final MutableLiveData<Status<Base<ShopInfo>>> liveData = new MutableLiveData<>();
        liveData.setValue(Status.loading(null));
        mCreator.create(CommonApi.class).getShopInfo(id).enqueue(new Callback<Base<ShopInfo>>() {
            @Override
            public void onResponse(Call<Base<ShopInfo>> call, Response<Base<ShopInfo>> response) {
                // The outcome is mapped the same way as in getImages.
                liveData.setValue(response.isSuccessful() ? Status.success(response.body())
                        : Status.error(null, "加载失败"));
            }

            @Override
            public void onFailure(Call<Base<ShopInfo>> call, Throwable t) {
                liveData.setValue(Status.error(null, t.getMessage() == null ? "加载失败" : t.getMessage()));
            }
        });
        return liveData;
    }

}
