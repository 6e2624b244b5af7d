/*
 * Lazily builds one shared holder of an OkHttp client and a Retrofit instance, which turns service
 * interfaces into HTTP calls with Gson conversion. getInstance uses double-checked locking on the
 * class, so only one instance is ever constructed even when threads race on the first call. A
 * login flag is stored alongside it, and callers read and write it through the getter and setter.
 */
package com.selbevex.qh.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceCreator {

    private static final String TAG = ServiceCreator.class.getSimpleName();
    private static final String BASE_URL = "http://api.service.example/";

    /**
     * Starts false in the constructor and changes only through setLoginStatus.
     */
    private boolean mLoginStatus;
    private final OkHttpClient mClient;
    private final Retrofit mRetrofit;

    /**
     * volatile lets a thread that skips the lock see a fully constructed instance once the field
     * is non-null.
     */
    private static volatile ServiceCreator mInstance = null;

    public static ServiceCreator getInstance() {
        if (mInstance == null) {
            synchronized (ServiceCreator.class) {
                if (mInstance == null) {
                    mInstance = new ServiceCreator();
                }
            }
        }
        return mInstance;
    }

    private ServiceCreator() {
        mLoginStatus = false;
        // A connection attempt gets 6 seconds; reads and writes each get 12 seconds before the
        // call fails.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(6, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .build();

        // Enqueued calls beyond 100 in total, or beyond 10 to one host, wait in the dispatcher's
        // queue until running ones finish.
        mClient.dispatcher().setMaxRequests(100);
        mClient.dispatcher().setMaxRequestsPerHost(10);

        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public void setLoginStatus(boolean loginStatus) {
        mLoginStatus = loginStatus;
    }

    public boolean getLoginStatus() {
        return mLoginStatus;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    /**
     * Each call returns a new proxy. Relative endpoint paths resolve against BASE_URL, and
     * absolute URLs in annotations replace it.
     */
    public <T> T create(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
