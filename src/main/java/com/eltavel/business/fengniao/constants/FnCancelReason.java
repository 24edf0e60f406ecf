/*
 * Translates between the numeric cancel codes of the 蜂鸟即配 delivery API and the system's own cancel
 * reasons. Each constant holds an API code and a description. getByCode finds a constant by that
 * code. getBySysCode first turns a system code into a SysOrderCancel, then looks it up in a static
 * map that is filled once when the enum is initialised.
 */
package com.eltavel.business.fengniao.constants;

import com.eltavel.business.enums.SysOrderCancel;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * @Title: FnCancelReason
 * @Description: 蜂鸟即配取消码
 */
public enum FnCancelReason {
  /**
   * 1 物流原因：订单长时间未分配骑手
   * */
  NO_RIDER(1, "物流原因：订单长时间未分配骑手"),
  /**
   * 4 商品缺货/无法出货/已售完
   * */
  NO_GOODS(4, "商品缺货/无法出货/已售完"),
  /**
   * 6 商户发错单
   * */
  BUS_FAIL_ORDER(6, "商户发错单"),
  /**
   * 7 商户/顾客自身定位错误
   * */
  POSITION_ERROR(7, "商户/顾客自身定位错误"),
  /**
   * 8 商户改其他第三方配送
   * */
  BUS_OTHER_RIDER(8, "商户改其他第三方配送"),
  /**
   * 9 顾客下错单/临时不想要了
   * */
  CUSTOMER_NO_WANT(9, "顾客下错单/临时不想要了"),
  /**
   * 10 顾客自取/不在家/要求另改时间配送
   * */
  CUSTOMER_OTHER_TIME(10,"顾客自取/不在家/要求另改时间配送"),
  /**
   * 32 订单信息填写错误
   * */
  ORDER_INFO_ERROR(32, "订单信息填写错误"),
  /**
   * 36 重复下单了
   * */
  REPEAT_ORDER(36, "重复下单了"),
  /**
   * 0 其它（必填原因）
   * */
  OTHER(0, "其它（必填原因）");


  private final Integer code;

  private final String desc;

  /**
   * Many-to-one: C_OTHER, S_ATTITUDE, S_CANCEL, S_TIME_OUT, SYS_OTHER and OTHER all land on OTHER,
   * so this map cannot be read backwards to recover the system reason.
   */
  private static final Map<SysOrderCancel, FnCancelReason> map = new HashMap<>();

  FnCancelReason(int code, String desc) {
    this.code = code;
    this.desc = desc;
  }

  public Integer code() {
    return code;
  }

  public String desc() {
    return desc;
  }

  /**
   * Scans the constants in declaration order; the codes are unique, so at most one matches.
   * getByCode(36) gives REPEAT_ORDER, while getByCode(2) or a null code matches nothing and throws
   * IllegalArgumentException.
   */
  public static FnCancelReason getByCode(Integer code) {
    return Stream.of(values())
        .filter(e -> e.code.equals(code))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("无效蜂鸟取消码"));
  }

  static {
    map.put(SysOrderCancel.C_VOLUNTARILY, CUSTOMER_NO_WANT);
    map.put(SysOrderCancel.C_UPDATEINFO, ORDER_INFO_ERROR);
    map.put(SysOrderCancel.C_PRODUCT_PROBLEM, BUS_FAIL_ORDER);
    map.put(SysOrderCancel.C_ORDER_INFO, ORDER_INFO_ERROR);
    map.put(SysOrderCancel.C_OTHER, OTHER);
    map.put(SysOrderCancel.S_ATTITUDE, OTHER);
    map.put(SysOrderCancel.S_CANCEL, OTHER);
    map.put(SysOrderCancel.S_NO_RIDER, NO_RIDER);
    map.put(SysOrderCancel.S_TIME_OUT, OTHER);
    map.put(SysOrderCancel.SYS_OTHER, OTHER);
    map.put(SysOrderCancel.OTHER, OTHER);
  }

  /**
   * 根据系统取消码获取蜂鸟取消原因
   * @param code
   * @return
   */
  public static FnCancelReason getBySysCode(Integer code){
    // A SysOrderCancel value with no entry in the map yields null here rather than an exception.
    return map.get(SysOrderCancel.getByCode(code));
  }
}
