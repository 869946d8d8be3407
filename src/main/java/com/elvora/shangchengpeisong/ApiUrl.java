package com.elvora.shangchengpeisong;

import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.KdInfoBean;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.ddxq_Bean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.gs_wdkd_bean;
import com.elvora.shangchengpeisong.myBean.gskdjlBean;
import com.elvora.shangchengpeisong.myBean.infoBean;
import com.elvora.shangchengpeisong.myBean.kd_dq_Bean;
import com.elvora.shangchengpeisong.myBean.kdddcx_bean;
import com.elvora.shangchengpeisong.myBean.kdjgBean;
import com.elvora.shangchengpeisong.myBean.kdxq_Bean;
import com.elvora.shangchengpeisong.myBean.kg_dph_dd_Bean;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.myBean.lxwmBean;
import com.elvora.shangchengpeisong.myBean.txsbBean;
import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;
import com.elvora.shangchengpeisong.myBean.wdds_spds_Bean;
import com.elvora.shangchengpeisong.myBean.wdqb_listBean;
import com.elvora.shangchengpeisong.myBean.wuliuBean;
import com.elvora.shangchengpeisong.myBean.xtxx_list_Bean;
import com.elvora.shangchengpeisong.myBean.zfewmBean;
import com.elvora.shangchengpeisong.myBean.zfjeBean;
import com.elvora.shangchengpeisong.myBean.zfztBean;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Server API. myPresenter finds these methods by name: a call with a map needs exactly one
 * Map parameter, a call with null needs no parameter. Every request is a POST to the method name.
 */
public interface ApiUrl {

    //登录 {accountNo, password}
    @FormUrlEncoded
    @POST("login")
    Flowable<Baseobj_Bean<login_Bean>> login(@FieldMap Map<String, String> mp);

    //快递录入
    @FormUrlEncoded
    @POST("ddlr")
    Flowable<BaseResponse> ddlr(@FieldMap Map<String, String> mp);

    //商品订单详情 {orderId}
    @FormUrlEncoded
    @POST("ddxq")
    Flowable<Baseobj_Bean<ddxq_Bean>> ddxq(@FieldMap Map<String, String> mp);

    //商品订单详情 {orderNo}
    @FormUrlEncoded
    @POST("ddxqX")
    Flowable<Baseobj_Bean<ddxq_Bean>> ddxqX(@FieldMap Map<String, String> mp);

    //商品待送 {status}
    @FormUrlEncoded
    @POST("eddsspds")
    Flowable<basePageObjBean<wdds_spds_Bean>> eddsspds(@FieldMap Map<String, String> mp);

    //快递公司 {kdNo}
    @FormUrlEncoded
    @POST("getKdInfoByNo")
    Flowable<KdInfoBean> getKdInfoByNo(@FieldMap Map<String, String> mp);

    //公司 我的快递
    @FormUrlEncoded
    @POST("gs_wdkd")
    Flowable<basePageObjBean<gs_wdkd_bean>> gs_wdkd(@FieldMap Map<String, String> mp);

    //公司 收件记录
    @FormUrlEncoded
    @POST("gssjjl")
    Flowable<basePageObjBean<gskdjlBean>> gssjjl(@FieldMap Map<String, String> mp);

    //公司 送件记录
    @FormUrlEncoded
    @POST("gssongjjl")
    Flowable<basePageObjBean<gskdjlBean>> gssongjjl(@FieldMap Map<String, String> mp);

    //获取验证码 {phone}
    @FormUrlEncoded
    @POST("hqyzm")
    Flowable<BaseResponse> hqyzm(@FieldMap Map<String, String> mp);

    //快递订单查询
    @FormUrlEncoded
    @POST("kdddcx")
    Flowable<basePageObjBean<kdddcx_bean>> kdddcx(@FieldMap Map<String, String> mp);

    //公司扫码收货 {orderId}
    @FormUrlEncoded
    @POST("kdgssmshouh")
    Flowable<BaseResponse> kdgssmshouh(@FieldMap Map<String, String> mp);

    //公司扫码送货 {orderId}
    @FormUrlEncoded
    @POST("kdgssmsongh")
    Flowable<BaseResponse> kdgssmsongh(@FieldMap Map<String, String> mp);

    //快递详情 {orderId}
    @FormUrlEncoded
    @POST("kdxq")
    Flowable<Baseobj_Bean<kdxq_Bean>> kdxq(@FieldMap Map<String, String> mp);

    //快递详情 {kdNo}
    @FormUrlEncoded
    @POST("kdxq2")
    Flowable<Baseobj_Bean<kdxq_Bean>> kdxq2(@FieldMap Map<String, String> mp);

    //库管配货 {orderId}
    @FormUrlEncoded
    @POST("kgph")
    Flowable<BaseResponse> kgph(@FieldMap Map<String, String> mp);

    //客户取货 {orderId, orderCode}
    @FormUrlEncoded
    @POST("kwqh")
    Flowable<BaseResponse> kwqh(@FieldMap Map<String, String> mp);

    //配送完成 {orderId, img}
    @FormUrlEncoded
    @POST("pswc")
    Flowable<BaseResponse> pswc(@FieldMap Map<String, String> mp);

    //我的取件 修改时间 {orderId, time}
    @FormUrlEncoded
    @POST("qddq_xgsj")
    Flowable<BaseResponse> qddq_xgsj(@FieldMap Map<String, String> mp);

    //待送快递 修改时间 {orderId, time}
    @FormUrlEncoded
    @POST("qdkd_xgsd")
    Flowable<BaseResponse> qdkd_xgsd(@FieldMap Map<String, String> mp);

    //识别快递信息 {img}
    @FormUrlEncoded
    @POST("sbkdxx")
    Flowable<Baseobj_Bean<txsbBean>> sbkdxx(@FieldMap Map<String, String> mp);

    //商品配送完成 {orderId}
    @FormUrlEncoded
    @POST("sppswc")
    Flowable<BaseResponse> sppswc(@FieldMap Map<String, String> mp);

    //商品取货 {orderId, imgUrl}
    @FormUrlEncoded
    @POST("spqh")
    Flowable<BaseResponse> spqh(@FieldMap Map<String, String> mp);

    //申请提现
    @FormUrlEncoded
    @POST("sqtx")
    Flowable<BaseResponse> sqtx(@FieldMap Map<String, String> mp);

    //提现记录
    @FormUrlEncoded
    @POST("txjl")
    Flowable<basePageObjBean<wdqb_listBean.wdqb_jlBean>> txjl(@FieldMap Map<String, String> mp);

    //我的取件 {pageNo, pageSize, status}
    @FormUrlEncoded
    @POST("wddq")
    Flowable<basePageObjBean<wddq_kd_Bean>> wddq(@FieldMap Map<String, String> mp);

    //揽件 (urlCode/orderId when paid by QR)
    @FormUrlEncoded
    @POST("wddq_lj")
    Flowable<zfewmBean> wddq_lj(@FieldMap Map<String, String> mp);

    //取消快递 {orderId}
    @FormUrlEncoded
    @POST("wddqqx")
    Flowable<BaseResponse> wddqqx(@FieldMap Map<String, String> mp);

    //快递价格 {weight, sAddress}
    @FormUrlEncoded
    @POST("wdds_kdjg")
    Flowable<kdjgBean> wdds_kdjg(@FieldMap Map<String, String> mp);

    //待送快递列表
    @FormUrlEncoded
    @POST("wddskdlb")
    Flowable<basePageObjBean<kd_dq_Bean>> wddskdlb(@FieldMap Map<String, String> mp);

    //快递取件 {orderId, imgUrl}
    @FormUrlEncoded
    @POST("wddskdqh")
    Flowable<BaseResponse> wddskdqh(@FieldMap Map<String, String> mp);

    //现金支付 {orderId, money[, payType]} (isPay; zf_ewm_Activity reads it like zfzt)
    @FormUrlEncoded
    @POST("wddsxjzf")
    Flowable<zfztBean> wddsxjzf(@FieldMap Map<String, String> mp);

    //物流 {orderId, order}
    @FormUrlEncoded
    @POST("wuliu")
    Flowable<Baseobj_Bean<wuliuBean>> wuliu(@FieldMap Map<String, String> mp);

    //修改个人信息 {userName, imgUrl}
    @FormUrlEncoded
    @POST("xggrxx")
    Flowable<BaseResponse> xggrxx(@FieldMap Map<String, String> mp);

    //修改密码
    @FormUrlEncoded
    @POST("xgmm")
    Flowable<BaseResponse> xgmm(@FieldMap Map<String, String> mp);

    //系统消息
    @FormUrlEncoded
    @POST("xtxx")
    Flowable<xtxx_list_Bean> xtxx(@FieldMap Map<String, String> mp);

    //消息已读 {id}
    @FormUrlEncoded
    @POST("xtxxyd")
    Flowable<BaseResponse> xtxxyd(@FieldMap Map<String, String> mp);

    //意见反馈 {content}
    @FormUrlEncoded
    @POST("yjfk")
    Flowable<BaseResponse> yjfk(@FieldMap Map<String, String> mp);

    //收款码 {orderId}
    @FormUrlEncoded
    @POST("zfewm")
    Flowable<zfewmBean> zfewm(@FieldMap Map<String, String> mp);

    //支付状态 {orderId}
    @FormUrlEncoded
    @POST("zfzt")
    Flowable<zfztBean> zfzt(@FieldMap Map<String, String> mp);

    //找回密码 {accountNo, newPassword, code}
    @FormUrlEncoded
    @POST("zhmm")
    Flowable<BaseResponse> zhmm(@FieldMap Map<String, String> mp);

    //个人信息
    @POST("grxx")
    Flowable<infoBean> grxx();

    //库管 待配货订单
    @POST("kg_dph_list")
    Flowable<basePageObjBean<kg_dph_dd_Bean>> kg_dph_list();

    //联系我们
    @POST("lxwm")
    Flowable<lxwmBean> lxwm();

    //取件时间段
    @POST("qjsj")
    Flowable<basePageObjBean<String>> qjsj();

    //我的钱包
    @POST("wdqb")
    Flowable<wdqb_listBean> wdqb();

    //现金金额
    @POST("zfje")
    Flowable<zfjeBean> zfje();

    //上传文件, key: file"; filename="<name>
    @Multipart
    @POST("uploadfiles")
    Flowable<files_return_Bean> uploadfiles(@PartMap Map<String, RequestBody> map);
}
