/*
 * Lists shipment steps from awaiting pickup (10) through sorting-center handling to delivery (70),
 * plus cancellation (80), each with a display label. It keeps no map from code to constant.
 */
package com.eltavel.enums;

public enum  JdOrderStatusEnum implements IBaseEnum{

    /**
     * 待揽收 待揽收的商品
     */
    TO_BE_COLLECTED(10,"待揽收"),
    /**
     * 完成揽收 配送员已将商品揽收
     */
    COMPLETE_COLLECTION(20,"配送员完成揽收"),
    /**
     * 快递签收
     */
    COURIER_SIGN(30,"快递签收"),
    /**
     * 分拣中心验货 商品已经到达分拣中心
     */
    SORTING_CENTER_INSPECTION(40,"分拣中心验货"),
    /**
     *  分拣中心发货
     */
    SORTING_CENTER_DELIVERY(50,"分拣中心发货"),
    /**
     * 配送员收货
     */
    STAFF_RECEIVING_GOODS(60,"配送员收货"),
    /**
     * 妥投
     */
    PROPER_INVESTMENT(70,"妥投"),
    /**
     * 订单已取消
     */
    ORDER_CANCELLED(80,"订单已取消");

    /**
     * The codes rise by ten in declaration order, so comparing two codes gives the order in which
     * the steps are listed.
     */
    private Integer value;
    private String display;

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    JdOrderStatusEnum(int value, String display){
        this.value = value;
        this.display = display;
    }
}
