package com.eltavel.business.emsx.vo.waybill;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送的一条运单轨迹（msgBody 中 traces 的元素）
 */
@Data
public class WaybilltraceVo implements Serializable {
    //运单号
    private String traceNo;
}
