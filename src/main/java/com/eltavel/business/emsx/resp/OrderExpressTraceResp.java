package com.eltavel.business.emsx.resp;

import com.eltavel.business.emsx.vo.trace.TraceItemsVo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 实时运单配送跟踪接口
 */
@Data
public class OrderExpressTraceResp implements Serializable {

    //1	是	responses/receiveID	订单系统编号
    //2	是	responses/responseState	false	是否成功标志：true、false
    //3	否	responses/errorDesc	错误描述，有错误时该值不为空
    //4	否	responses/responseItems/waybillNo	运单号，responseState为true时该值不为空
    //5	否	responses/responseItems/deliverName	快递员姓名，responseState为true时该值不为空
    //6	否	responses/responseItems/serviceTel	快递员电话，responseState为true时该值不为空
    //7	是	responses/responseItems/status	N	最后一条跟踪状态记录: N:不存在 Y:存在
    //8	否	responses/responseItems/traceItems/traceItem	运单跟踪记录，responseState为true且status为Y时该值不为空
    //9	否	responses/responseItems/traceItems/traceItem/waybillNo	运单号
    //10	否	responses/responseItems/traceItems/traceItem/deliverName	快递员姓名
    //11	否	responses/responseItems/traceItems/traceItem/operateCode	1	1 新订单 2 已取货 3 送货中 4 投递失败 5 已全部签收（末端系统为facashing时，该值为空）
    //12	否	responses/responseItems/traceItems/traceItem/operateDesc	运单状态描述
    //13	否	responses/responseItems/traceItems/traceItem/operateTime	快递员跟踪操作时间

    private String receiveID;
    /**
     * Boxed, so it stays null if the response omits it; check for null before unboxing.
     */
    private Boolean responseState;
    private String errorDesc;
    /**
     * Per the table above, waybill and courier fields come filled only when responseState is true,
     * trace records only when status is also Y.
     */
    private List<TraceItemsVo> responseItems;

}
