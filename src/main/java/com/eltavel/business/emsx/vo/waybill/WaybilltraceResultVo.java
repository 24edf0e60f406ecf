package com.eltavel.business.emsx.vo.waybill;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一条轨迹的接收结果（应答 responseItems 的元素）
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class WaybilltraceResultVo implements Serializable {
    //运单号
    private String traceNo;
    //是否接收成功
    private Boolean success;
}
