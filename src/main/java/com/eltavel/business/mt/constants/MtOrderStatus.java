/*
 * Models the platform's delivery order states and translates them into SysOrderStatus; getByCode
 * finds the state for a numeric code, and getSysByMtCode maps that state through a static table.
 */
package com.eltavel.business.mt.constants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public enum MtOrderStatus {

	SCHEDULING(0, "待调度"),
	RECEIVED(20, "已接单"),
	PICKED(30, "已取货"),
	ARRIVED(50, "已送达"),
	CANCEL(99, "已取消"),
	INVALID(9999, "无效状态码")
	;

	/**
	 * 美团status与我们规定的status的映射
	 */
	private static final Map<MtOrderStatus, SysOrderStatus> map = new HashMap<>();

	static {
		map.put(SCHEDULING, SysOrderStatus.PENDING);
		map.put(RECEIVED, SysOrderStatus.GRAB_ORDER);
		map.put(PICKED, SysOrderStatus.IN_DELIVERY);
		map.put(ARRIVED, SysOrderStatus.FINISHED);
		map.put(CANCEL, SysOrderStatus.CANCELED);
	}

	MtOrderStatus(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private final Integer code;
	private final String desc;

	public Integer state() {
		return code;
	}

	public String desc() {
		return desc;
	}

	/**
	 * A null or unknown code matches no constant and yields INVALID, never null.
	 */
	public static MtOrderStatus getByCode(Integer state) {
		return Stream.of(MtOrderStatus.values())
				.filter(e->e.code.equals(state))
				.findFirst()
				.orElse(INVALID);
	}

	/**
	 * INVALID is not in the map, so an unknown code returns null, e.g. 40 becomes INVALID and then
	 * null.
	 */
	public static SysOrderStatus getSysByMtCode(Integer code) {
		return map.get(getByCode(code));
	}
}
