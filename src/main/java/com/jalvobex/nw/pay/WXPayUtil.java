/*
 * Starts an in-app payment in two steps. A form POST asks the server to place and sign the order.
 * The signed fields it returns are copied into a PayReq and sent through an IWXAPI. The uid and
 * channel come from PreferencesUtil, with channel defaulting to "0". The work continues in the
 * callbacks, so WXpaySignature returns before any payment starts.
 */
package com.jalvobex.nw.pay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//微信支付: 服务端下单并签名, 客户端调起微信
public class WXPayUtil {
    /**
     * Used only to create the IWXAPI once the order reply arrives.
     */
    private final Context context;

    public WXPayUtil(Context context) {
        this.context = context;
    }

    /**
     * money, packageId and couponsId go to the server as given; the sign field is read from the
     * reply, not computed here.
     */
    public void WXpaySignature(String money, String packageId, String couponsId) {
        OkHttpUtils.post()
                .url("http://api.example/api/vip/pay")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("package_id", packageId)
                .addParams("coupons_id", couponsId)
                .addParams("money", money)
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure logs the exception and shows a long toast; nothing is
                        // retried.
                        Log.e("WXPayUtil", "失败" + e);
                        ToastUtil.show("下单失败，请稍后重试", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The server's msg is shown whatever the code, so refusals also reach the
                        // user.
                        ToastUtil.show(jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        // Any code other than 200 stops here, before a PayReq is built.
                        if (jsonObject.getIntValue("code") != 200) {
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        PayReq req = new PayReq();
                        // Keys in data must match exactly; fastjson's getString gives null for a
                        // missing key, leaving that PayReq field null.
                        req.appId = data.getString("appid");
                        req.partnerId = data.getString("partnerid");
                        req.prepayId = data.getString("prepayid");
                        req.packageValue = data.getString("package");
                        req.nonceStr = data.getString("noncestr");
                        req.timeStamp = data.getString("timestamp");
                        req.sign = data.getString("sign");
                        // The same appid from the reply both creates and registers the API, so the
                        // client takes its app id from each order reply.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
                        api.registerApp(req.appId);
                        api.sendReq(req);
                    }
                });
    }
}
