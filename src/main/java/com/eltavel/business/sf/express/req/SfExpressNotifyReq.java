/*
 * Holds a reply to an SF express push and renders it as JSON in one of two shapes: toStringNotify
 * with success, code and msg, or toStringRoute with code and msg only.
 */
package com.eltavel.business.sf.express.req;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/**
 * 回复顺丰速运推送的应答：订单状态推送用 success/code/msg，路由推送用 code/msg
 */
@Data
public class SfExpressNotifyReq {

    private String success;

    private String code;

    private String msg;

    public SfExpressNotifyReq(String success, String code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    /**
     * success stays null with this constructor; toStringRoute does not read it.
     */
    public SfExpressNotifyReq(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** 订单状态推送应答 {"success":..,"code":..,"msg":..} */
    public String toStringNotify() {
        // new JSONObject(true) is backed by an ordered map, so keys are written in the order they
        // are put.
        JSONObject json = new JSONObject(true);
        json.put("success", success);
        json.put("code", code);
        json.put("msg", msg);
        return json.toJSONString();
    }

    /** 路由推送应答 {"code":..,"msg":..} */
    public String toStringRoute() {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        return json.toJSONString();
    }
}
