/*
 * Converts order status codes from the 蜂鸟即配 delivery API into the system's SysOrderStatus.
 * getByCode resolves a raw code to a constant. A static map, filled once at enum initialisation,
 * then links that constant to a system status.
 */
package com.eltavel.business.fengniao.constants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * @Title: FnOrderStatus
 * @Description: 蜂鸟即配订单状态
 */
public enum FnOrderStatus {
  /**
   * 订单生成
   * */
  INIT(0, "订单生成"),
  /**
   * 已接单
   * */
  RECEIVED(1, "已接单"),
  /**
   * 已分配骑手
   * */
  ASSIGNED(20, "已分配骑手"),
  /**
   * 骑手已到店
   * */
  TO_SHOP(80, "骑手已到店"),
  /**
   * 配送中
   * */
  SENDING(2, "配送中"),
  /**
   * 已送达
   * */
  ARRIVED(3, "已送达"),
  /**
   * 已取消
   * */
  CANCEL(4, "已取消"),
  /**
   * 异常
   * */
  EXCEPTION(5, "异常");

  private final Integer code;

  private final String desc;

  FnOrderStatus(Integer code, String desc) {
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
   * Codes are not sequential, since ASSIGNED is 20 and TO_SHOP is 80. An unknown or null code
   * throws IllegalArgumentException.
   */
  public static FnOrderStatus getByCode(Integer state) {
    return Stream.of(values())
        .filter(e -> e.code.equals(state))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("无效蜂鸟即配订单状态码"));
  }

  /**
   * Every constant has an entry. RECEIVED and ASSIGNED both become GRAB_ORDER, so the system
   * status loses that distinction.
   */
  private static final Map<FnOrderStatus, SysOrderStatus> map = new HashMap<>();
  static {
    map.put(INIT, SysOrderStatus.PENDING);
    map.put(RECEIVED, SysOrderStatus.GRAB_ORDER);
    map.put(ASSIGNED, SysOrderStatus.GRAB_ORDER);
    map.put(TO_SHOP, SysOrderStatus.ARRIVAL_SHOP);
    map.put(SENDING, SysOrderStatus.IN_DELIVERY);
    map.put(ARRIVED, SysOrderStatus.ARRIVED);
    map.put(CANCEL, SysOrderStatus.CANCELED);
    map.put(EXCEPTION, SysOrderStatus.ERROR);
  }

  /**
   * 通过蜂鸟即配码查询系统码
   * @param code
   * @return
   */
  public static SysOrderStatus getSysByMtCode(Integer code) {
   // Never returns null for a valid code: 80 resolves to TO_SHOP and then ARRIVAL_SHOP, while 6
   // throws inside getByCode.
   return map.get(getByCode(code));
  }
}
