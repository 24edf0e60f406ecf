/*
 * Unpacks a waybill route JSON string that is encoded in three layers. The outer object's body
 * field is JSON text, and inside it the WaybillRoute field is again JSON text holding an array of
 * route records. getData parses each layer in turn and stores the results in bodyData and
 * waybillRouteData, so those two fields hold values only after that call.
 */
package com.eltavel.business.sf.express.resp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.util.List;

@Data
public class SfExpressRouteResp {

    private String body;
    private Body bodyData; // 需要自行设置

    @Data
    public static class Body{
        private String WaybillRoute;
        /**
         * Set by getData from the parsed WaybillRoute text.
         */
        private List<Route> waybillRouteData;

        @Data
        public static class Route{
            private String mailno;
            private String acceptAddress;
            private String reasonName;
            private String orderid;
            private String acceptTime;
            private String remark;
            private String opCode;

            private String id;
            private String reasonCode;

        }
    }

    public static SfExpressRouteResp getData(String jsonStr){
        SfExpressRouteResp sfExpressRouteResp = JSONObject.parseObject(jsonStr, SfExpressRouteResp.class);
        // body is a string, so the outer parse leaves it unparsed.
        Body body = JSONObject.parseObject(sfExpressRouteResp.getBody(), Body.class);
        // The second nested parse turns the WaybillRoute text into Route records.
        List<Body.Route> routes = JSONArray.parseArray(body.getWaybillRoute(), Body.Route.class);
        body.setWaybillRouteData(routes);
        sfExpressRouteResp.setBodyData(body);
        return sfExpressRouteResp;
    }
}
