/*
 * Response of the batch add-order call, splitting the outcome into per-order success and failure
 * entries under result.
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
public class BatchAddOrderResp extends SfMedicalBaseResp{

    private ResultBean result;

    @Getter
    @Setter
    public static class ResultBean {
        /**
         * Each success entry pairs the returned mailNo with its bspOrderNo.
         */
        private List<SuccessResultBean> successResult;
        /**
         * Each failure entry carries a bspOrderNo with a message; callers read only the first
         * failure's message.
         */
        private List<FailResultBean> failResult;

        @Getter
        @Setter
        public static class SuccessResultBean {
            /**
             * 运单号
             */
            private String mailNo;
            /**
             * 物流单号
             */
            private String bspOrderNo;
        }

        @Getter
        @Setter
        public static class FailResultBean {
            private String bspOrderNo;
            private String message;
        }
    }
}
