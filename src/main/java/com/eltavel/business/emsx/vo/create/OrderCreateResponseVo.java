/*
 * Carries the outcome of creating an order: a success flag, a failure reason, and the waybill
 * number and routing codes to use when it succeeds.
 */
package com.eltavel.business.emsx.vo.create;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Data;

@Data
public class OrderCreateResponseVo implements Serializable {
	//请求是否成功T，成功；F，失败
	private Boolean success;
	//失败原因
	private String reason;

	//运单号
	@XmlElement(name="waybill_no")
	private String waybillNo;
	//分拣码
	private String routeCode;
	//集包地代码
	private String packageCode;
	//集包地名称
	private String packageCodeName;
	//目的地支局代码
	private String markDestinationCode;
	//目的地支局名称
	private String markDestinationName;

	/**
	 * Keeps JAXB from also binding this getter as a property, so the waybill number maps only
	 * through the field's waybill_no element.
	 */
	@XmlTransient
	public String getWaybillNo() {
		return waybillNo;
	}
}
