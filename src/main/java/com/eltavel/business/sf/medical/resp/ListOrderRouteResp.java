/*
 * SF medical route list response, where each ResultBean is one route node. The snake_case field
 * names match the returned keys, so Lombok generates accessors such as getAccept_address.
 * ResultBean defines no equals, so nodes compare by identity.
 */
package com.eltavel.business.sf.medical.resp;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class ListOrderRouteResp extends SfMedicalBaseResp {

    private List<ResultBean> result;

    /**
     * 路由节点，字段名与顺丰返回一致
     */
    @Getter
    @Setter
    public static class ResultBean {
        /**
         * 运单号
         */
        private String mailno;
        private String accept_address;
        private String accept_date;
        private String remark;
        private String opcode;
        private String accept_time;
        private String accept_totaltime;
    }
}
