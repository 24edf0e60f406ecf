/*
 * Plain JavaBean for the response to adding smart-dispatch orders, shaped like the sample JSON
 * below. A top-level status (success, message, code) wraps a result whose two lists split the
 * orders into those that got a mail number and those that failed with a message. Nested static
 * classes mirror each JSON level so that a binder can fill them through the setters.
 */
package com.eltavel.util.sfmedical.vo.resp;

import java.util.List;

/**
 * 添加智配订单返回实体类（顺丰派单服务）
 */
public class BatchAddOrderRespVO {

    /**
     * success : true
     * message : success
     * code : 200
     * result : {"successResult":[{"mailNo":"SF1000481301","bspOrderNo":"SF161224000000074802"},{"mailNo":"SF1000481300","bspOrderNo":"SF161224000000074801"}],"failResult":[{"bspOrderNo":"SF161224000000074802","message":"下单失败"}]}
     */

    private boolean success;
    private String message;
    /**
     * Callers compare the code as text, for example "200", not as an integer.
     */
    private String code;
    private ResultBean result;

    /**
     * The field is a primitive boolean, so it reads as false rather than null when never set, and
     * the is-prefix follows the JavaBeans rule for boolean properties.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Either list stays null when it is never set, so callers must null-check it before iterating,
     * and an order is matched across both lists by bspOrderNo.
     */
    public static class ResultBean {
        private List<SuccessResultBean> successResult;
        private List<FailResultBean> failResult;

        public List<SuccessResultBean> getSuccessResult() {
            return successResult;
        }

        public void setSuccessResult(List<SuccessResultBean> successResult) {
            this.successResult = successResult;
        }

        public List<FailResultBean> getFailResult() {
            return failResult;
        }

        public void setFailResult(List<FailResultBean> failResult) {
            this.failResult = failResult;
        }

        /**
         * One accepted order, where mailNo is the mail number returned for the order identified by
         * bspOrderNo.
         */
        public static class SuccessResultBean {
            /**
             * mailNo : SF1000481301
             * bspOrderNo : SF161224000000074802
             */

            private String mailNo;
            private String bspOrderNo;

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getBspOrderNo() {
                return bspOrderNo;
            }

            public void setBspOrderNo(String bspOrderNo) {
                this.bspOrderNo = bspOrderNo;
            }
        }

        /**
         * One rejected order, where message holds the failure reason text for that bspOrderNo.
         */
        public static class FailResultBean {
            /**
             * bspOrderNo : SF161224000000074802
             * message : 下单失败
             */

            private String bspOrderNo;
            private String message;

            public String getBspOrderNo() {
                return bspOrderNo;
            }

            public void setBspOrderNo(String bspOrderNo) {
                this.bspOrderNo = bspOrderNo;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
