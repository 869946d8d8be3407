/*
 * Builds the single ApiUrl proxy the first time it is needed and hands every caller the same one.
 * Its OkHttp client adds the saved login token to each request. The method is synchronized, so two
 * threads calling at the same moment cannot each build a client.
 */
package com.elvora.shangchengpeisong;

import android.text.TextUtils;

import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.util.cacheUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static ApiUrl mApiUrl;

    /**
     * One ApiUrl for the whole app. The base URL is the string resource base_url.
     */
    public static synchronized ApiUrl getApiUrl() {
        // Built lazily, so the first call must come after App.onCreate has set the instance that
        // supplies the base URL.
        if (mApiUrl == null) {
            // A connect that takes longer than 15 s, or a read or write that takes longer than 20
            // s, ends that call with a timeout error.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The saved login is read on every request, so a new login or a
                            // logout takes effect at once.
                            Request request = chain.request();
                            login_Bean loginBean = cacheUtils.getLoginBean();
                            // With no saved login, or an empty token, the request goes out
                            // unchanged, as the login call itself does. header() replaces any
                            // token header already on the request rather than adding a second one.
                            if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
                                request = request.newBuilder().header("token", loginBean.getToken()).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            // Gson turns each JSON reply into the bean type named in ApiUrl, and the RxJava2
            // adapter lets those methods return Flowable.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mApiUrl = retrofit.create(ApiUrl.class);
        }
        return mApiUrl;
    }
}
