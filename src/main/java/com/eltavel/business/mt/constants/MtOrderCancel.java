/*
 * Maps the system's order cancel reasons to the platform's cancel reason codes, where 1xx codes
 * cover customer-side causes, 2xx delivery-side causes and 399 anything else; getBySysCode turns a
 * numeric system code into the platform constant.
 */
package com.eltavel.business.mt.constants;

import com.eltavel.business.enums.SysOrderCancel;

import java.util.HashMap;

public enum MtOrderCancel {

	C_VOLUNTARILY(101, "顾客主动取消"),
	C_UPDATEINFO(102, "顾客更改配送时间/地址"),
	C_PRODUCT_PROBLEM(103, "备货、包装、货品质量问题取消"),
		C_OTHER(199, "其他接入方原因"),
	S_ATTITUDE(201, "配送服务态度问题取消"),
	S_SHIP_OUT(202, "骑手配送不及时"),
	S_PICK_OUT(203, "骑手取货不及时"),
		MT_OTHER(299, "其他美团配送原因"),
	OTHER(399, "其他原因")
	;
	/**
	 * 我们规定的取消原因与美团取消原因的映射
	 */
	private static final HashMap<SysOrderCancel, MtOrderCancel> map = new HashMap<>();

	static {
		map.put(SysOrderCancel.C_VOLUNTARILY, C_VOLUNTARILY);
		map.put(SysOrderCancel.C_UPDATEINFO, C_UPDATEINFO);
		map.put(SysOrderCancel.C_PRODUCT_PROBLEM, C_PRODUCT_PROBLEM);
		map.put(SysOrderCancel.C_OTHER, C_OTHER);
		map.put(SysOrderCancel.S_ATTITUDE, S_ATTITUDE);
		// S_TIME_OUT goes to S_SHIP_OUT and S_CANCEL to MT_OTHER (299); no entry targets
		// S_PICK_OUT, so getBySysCode never returns it.
		map.put(SysOrderCancel.S_TIME_OUT, S_SHIP_OUT);
		map.put(SysOrderCancel.S_CANCEL, MT_OTHER);
		map.put(SysOrderCancel.OTHER, OTHER);
	}


	MtOrderCancel(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private final Integer code;
	private final String desc;

	public Integer code() {
		return code;
	}
	public String desc() {
		return desc;
	}

	/**
	 * Returns null when getByCode yields a reason that is not in the map, or null.
	 */
	public static MtOrderCancel getBySysCode(Integer code) {
		return map.get(SysOrderCancel.getByCode(code));
	}
}
