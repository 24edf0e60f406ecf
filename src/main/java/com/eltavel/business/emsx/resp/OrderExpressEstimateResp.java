package com.eltavel.business.emsx.resp;

import com.eltavel.business.emsx.vo.estimate.OrderMessageVo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 运费估算返回结果
 */
@Data
public class OrderExpressEstimateResp implements Serializable {
    //状态：T 成功，其他为失败
    private String status;
    //费用信息或错误信息
    private OrderMessageVo message;
}
