/*
 * Carries a single postal waybill number; the no-argument constructor leaves it null until set.
 */
package com.eltavel.business.emsx.vo.trace;

import lombok.Data;

import java.io.Serializable;

@Data
public class TraceNoVo implements Serializable {



    public TraceNoVo(String traceNo){
        this.traceNo = traceNo;
    }

    public TraceNoVo(){}
    /**
     * 邮政运单单号（专递、普包、机要单号）（流水号）
     */
    private String traceNo;
}
