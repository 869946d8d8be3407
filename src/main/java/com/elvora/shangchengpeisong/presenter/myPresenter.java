/*
 * Sends network requests chosen by method name. Each call looks up a method on the ApiUrl instance
 * from RetrofitUtils by reflection, runs the Flowable it returns through RxHelper's result and
 * scheduler transformers, and passes each emitted bean to a view method that is also found by name
 * on the attached view. Every request's Disposable goes to addSubscribe. When isloading is set,
 * the view's loading indicator is shown after subscribing and dismissed on success or on error.
 * Failures reach the view through showError with a caller-chosen code or zero, and the upload
 * methods first turn local file paths into a map of image request bodies before following the same
 * path.
 */
package com.elvora.shangchengpeisong.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galtevia.commonlibrary.base.BasePresenter;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.base.BaseView;
import com.galtevia.commonlibrary.base.RxPresenter;
import com.galtevia.commonlibrary.http.ApiException;
import com.galtevia.commonlibrary.http.RxHelper;
import com.elvora.shangchengpeisong.ApiUrl;
import com.elvora.shangchengpeisong.RetrofitUtils;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * mView and addSubscribe come from RxPresenter, and every method here dereferences mView without a
 * null check, so a view must be attached before any call.
 */
public class myPresenter extends RxPresenter<BaseView> implements BasePresenter<BaseView> {

    /**
     * Shorthand that always shows and dismisses the loading indicator and reports errors with code
     * 0.
     */
    public  <T extends BaseResponse> void urldata(final T da, String name, Map<String, String> mp, final String hdname) {
       urldata(da,name,mp,hdname,true);
    }

    // Calls the ApiUrl method called "name" and hands the result to the view method called "hdname".
    public  <T extends BaseResponse> void urldata(final T da, String name, Map<String, String> mp, final String hdname,final boolean isloading) {
        ApiUrl mApiUrl = RetrofitUtils.getApiUrl();
        // Only the parameter map is logged, so a call without parameters logs nothing here.
        if (mp != null) {
            Log.d("DEBUG_HTTP",mp.toString());
        }
        try {
            Method apiMethod;
            Flowable<T> flowable;
            // With no map, the ApiUrl method must take no arguments; otherwise it must declare
            // exactly one parameter of type Map. getDeclaredMethod matches only methods declared
            // on the runtime class of the ApiUrl instance, not inherited ones. The parameter type
            // must be Map itself, not HashMap.
            if (mp == null) {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl);
            } else {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name, Map.class);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl, mp);
            }
            // handleMyResult is applied before rxSchedulerHelper, and the two consumers below are
            // the only place the response reaches the view.
            Disposable disposable = flowable.compose(RxHelper.<T>handleMyResult()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new Consumer<T>() {
                @Override
                public void accept(T bean) throws Exception {
                    // Each success is serialized back to JSON with a fresh Gson only for the debug
                    // log.
                    Log.d("DEBUG_HTTP",new Gson().toJson(bean));
                    // da is used only for its runtime class, so the view method's parameter must
                    // be declared as exactly that class; if da is an instance of a subclass, a
                    // view method taking the parent type is not found. The method must also be
                    // declared on the view's own class, not a superclass. RxJava routes an
                    // exception thrown here to the error consumer, so a wrong hdname surfaces
                    // through showError rather than as a crash.
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                    viewMethod.invoke(mView, bean);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // In this overload, network and result errors are always reported with code 0.
                    mView.showError(throwable,0);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            });
            // The Disposable is handed to the base class through addSubscribe and is not kept
            // anywhere else here.
            addSubscribe(disposable);
            // Loading is shown only after subscribe has returned, and it pairs with the
            // dismissLoading in whichever consumer fires.
            if (isloading){
                mView.showLoading();
            }

        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    /**
     * Same flow as the five-argument overload, except the map is not logged and errorcode is
     * passed to showError instead of 0.
     */
    public  <T extends BaseResponse> void urldata(final T da, String name, Map<String, String> mp, final String hdname, final boolean isloading, final int errorcode) {
        ApiUrl mApiUrl = RetrofitUtils.getApiUrl();
        try {
            Method apiMethod;
            Flowable<T> flowable;
            if (mp == null) {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl);
            } else {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name, Map.class);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl, mp);
            }
            Disposable disposable = flowable.compose(RxHelper.<T>handleMyResult()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new Consumer<T>() {
                @Override
                public void accept(T bean) throws Exception {
                    Log.d("DEBUG_HTTP",new Gson().toJson(bean));
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                    viewMethod.invoke(mView, bean);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showError(throwable,errorcode);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            });
            addSubscribe(disposable);
            if (isloading){
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    // The view method "hdname" receives the result and the tag.
    public  <T extends BaseResponse,K> void urldata(final T da, String name, Map<String, String> mp, final String hdname, final K tag, final boolean isloading) {
        ApiUrl mApiUrl = RetrofitUtils.getApiUrl();
        try {
            Method apiMethod;
            Flowable<T> flowable;
            if (mp == null) {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl);
            } else {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name, Map.class);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl, mp);
            }
            Disposable disposable = flowable.compose(RxHelper.<T>handleMyResult()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new Consumer<T>() {
                @Override
                public void accept(T bean) throws Exception {
                    Log.d("DEBUG_HTTP",new Gson().toJson(bean));
                    // tag is matched by its runtime class, so it must not be null, and a primitive
                    // passed as K arrives boxed: passing 5 gives an Integer, so the view method
                    // must declare an Integer parameter, not int. The tag captured when the
                    // request starts is handed back unchanged together with the bean.
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, da.getClass(), tag.getClass());
                    viewMethod.invoke(mView, bean, tag);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showError(throwable,0);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            });
            addSubscribe(disposable);
            if (isloading){
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Works like the String-map flow, but the values may be any object and nothing is logged. The
     * ApiUrl method must still declare a parameter of type Map, because the lookup uses Map.class
     * whatever the value type is.
     */
    public <T extends BaseResponse> void urldatamap(final T da, String name, Map<String, Object> mp, final String hdname,final boolean isloading) {
        ApiUrl mApiUrl = RetrofitUtils.getApiUrl();
        try {
            Method apiMethod;
            Flowable<T> flowable;
            if (mp == null) {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl);
            } else {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name, Map.class);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl, mp);
            }
            Disposable disposable = flowable.compose(RxHelper.<T>handleMyResult()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new Consumer<T>() {
                // Unlike urldata, the bean is not written to the debug log here.
                @Override
                public void accept(T bean) throws Exception {
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                    viewMethod.invoke(mView, bean);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showError(throwable,0);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            });
            addSubscribe(disposable);
            if (isloading){
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    /**
     * Adds a caller-given error code for showError. The argument order puts error before
     * isloading.
     */
    public <T extends BaseResponse> void urldatamap(final T da, String name, Map<String, Object> mp, final String hdname,int error,final boolean isloading) {
        ApiUrl mApiUrl = RetrofitUtils.getApiUrl();
        try {
            Method apiMethod;
            Flowable<T> flowable;
            if (mp == null) {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl);
            } else {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name, Map.class);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl, mp);
            }
            Disposable disposable = flowable.compose(RxHelper.<T>handleMyResult()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new Consumer<T>() {
                @Override
                public void accept(T bean) throws Exception {
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                    viewMethod.invoke(mView, bean);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showError(throwable,error);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            });
            addSubscribe(disposable);
            if (isloading){
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    /**
     * Tag variant with isloading before tag, the reverse of the urldata tag overload. The same
     * null and boxing rules for tag apply in the view lookup below.
     */
    public <T extends BaseResponse,K> void urldatamap(final T da, String name, Map<String, Object> mp, final String hdname,final boolean isloading,final K tag) {
        ApiUrl mApiUrl = RetrofitUtils.getApiUrl();
        try {
            Method apiMethod;
            Flowable<T> flowable;
            if (mp == null) {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl);
            } else {
                apiMethod = mApiUrl.getClass().getDeclaredMethod(name, Map.class);
                flowable = (Flowable<T>) apiMethod.invoke(mApiUrl, mp);
            }
            Disposable disposable = flowable.compose(RxHelper.<T>handleMyResult()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new Consumer<T>() {
                @Override
                public void accept(T bean) throws Exception {
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, da.getClass(),tag.getClass());
                    viewMethod.invoke(mView, bean,tag);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showError(throwable,0);
                    if (isloading){
                        mView.dismissLoading();
                    }
                }
            });
            addSubscribe(disposable);
            if (isloading){
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    /**
     * Uploads several files in one request and passes both the parsed response and obj to hdname.
     * tag is used only as the error code for showError.
     */
    public <K> void uploadfiles(List<String> path, final String hdname, final boolean isloading, final int tag,final K obj) {
        // Validation failures send an ApiException with code -1 to showError with code 0, not tag.
        // They return before any loading indicator is shown or any request is made.
        if (path == null || path.size() == 0) {
            mView.showError(new ApiException(-1, "文件路径不能为空"), 0);
            return;
        }
        List<File> files = new ArrayList<>();
        for (String filePath : path) {
            File f = new File(filePath);
            // A single missing path aborts the whole batch, so nothing is uploaded when any file
            // is absent.
            if (!f.exists()) {
                mView.showError(new ApiException(-1, "文件不存在"), 0);
                return;
            }
            files.add(f);
        }

        // The map key carries the multipart part name together with the file name.
        Map<String, RequestBody> map = new HashMap<>();
        for (File f:files){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
            // indexOf searches the list with File.equals, which compares paths, so [/a/x.jpg,
            // /b/y.png] gives keys file0"; filename="x.jpg and file1"; filename="y.png. If the
            // same path appears twice, both copies get the first index and the HashMap keeps only
            // the later body.
            map.put("file" + files.indexOf(f) + "\"; filename=\"" + f.getName(), requestBody);
        }
       ApiUrl mApiUrl =RetrofitUtils.getApiUrl();
       Disposable disposable= mApiUrl.uploadfiles(map).compose(RxHelper.<files_return_Bean>handleMyResult()).compose(RxHelper.<files_return_Bean>rxSchedulerHelper()).subscribe(new Consumer<files_return_Bean>() {
            @Override
            public void accept(files_return_Bean bean) throws Exception {
                    // obj must be non-null because its runtime class selects the view method. The
                    // view method's first parameter must be exactly files_return_Bean.
                    Method viewMethod = mView.getClass().getDeclaredMethod(hdname, files_return_Bean.class,obj.getClass());
                    viewMethod.invoke(mView, bean,obj);
                    if (isloading){
                        mView.dismissLoading();
                    }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showError(throwable,tag);
                if (isloading){
                    mView.dismissLoading();
                }
            }
        });
        addSubscribe(disposable);
        if (isloading){
            mView.showLoading();
        }
    }
    /**
     * Variant without obj: all parts share the part name "file", and the view method receives only
     * the files_return_Bean.
     */
    public  void uploadfiles(List<String> path, final String hdname, final boolean isloading, final int tag) {
        if (path == null || path.size() == 0) {
            mView.showError(new ApiException(-1, "文件路径不能为空"), 0);
            return;
        }
        List<File> files = new ArrayList<>();
        for (String filePath : path) {
            File f = new File(filePath);
            if (!f.exists()) {
                mView.showError(new ApiException(-1, "文件不存在"), 0);
                return;
            }
            files.add(f);
        }

        // Keys are told apart by identity, so two paths ending in the same name, such as /a/x.jpg
        // and /b/x.jpg, stay two parts named "file".
        Map<String, RequestBody> map = new IdentityHashMap<>();
        for (File f:files){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
            // Each concatenation builds a new String, so even identical keys stay separate entries
            // in the IdentityHashMap; the same path listed twice yields two parts.
            map.put("file\"; filename=\""+f.getName(), requestBody);
        }
        ApiUrl mApiUrl =RetrofitUtils.getApiUrl();
        Disposable disposable= mApiUrl.uploadfiles(map).compose(RxHelper.<files_return_Bean>handleMyResult()).compose(RxHelper.<files_return_Bean>rxSchedulerHelper()).subscribe(new Consumer<files_return_Bean>() {
            @Override
            public void accept(files_return_Bean bean) throws Exception {
                Method viewMethod = mView.getClass().getDeclaredMethod(hdname, files_return_Bean.class);
                viewMethod.invoke(mView, bean);
                if (isloading){
                    mView.dismissLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showError(throwable,tag);
                if (isloading){
                    mView.dismissLoading();
                }
            }
        });
        addSubscribe(disposable);
        if (isloading){
            mView.showLoading();
        }
    }
    /**
     * Single-file upload with the same error-code and loading rules as the batch versions. A null
     * path makes new File throw NullPointerException before anything is reported to the view.
     */
    public void uploadfile(String path, final String hdname, final boolean isloading, final int tag) {
        File f = new File(path);
        // A missing file is reported with code 0, not tag, and nothing is sent.
        if (!f.exists()) {
            mView.showError(new ApiException(-1, "文件不存在"), 0);
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
        // A plain HashMap is enough here because there is only one part.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\""+f.getName(), requestBody);
        ApiUrl mApiUrl =RetrofitUtils.getApiUrl();
        Disposable disposable= mApiUrl.uploadfiles(map).compose(RxHelper.<files_return_Bean>handleMyResult()).compose(RxHelper.<files_return_Bean>rxSchedulerHelper()).subscribe(new Consumer<files_return_Bean>() {
            @Override
            public void accept(files_return_Bean bean) throws Exception {
                // The view method must take exactly one files_return_Bean parameter, since no
                // extra object is passed back.
                Method viewMethod = mView.getClass().getDeclaredMethod(hdname, files_return_Bean.class);
                viewMethod.invoke(mView, bean);
                if (isloading){
                    mView.dismissLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showError(throwable,tag);
                if (isloading){
                    mView.dismissLoading();
                }
            }
        });
        addSubscribe(disposable);
        if (isloading){
            mView.showLoading();
        }
    }

}
