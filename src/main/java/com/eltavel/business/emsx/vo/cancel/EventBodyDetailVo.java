/*
 * Maps one cancel event's detail to XML: each private field carries its snake_case element name,
 * and JAXB binds the fields rather than the getters.
 */
package com.eltavel.business.emsx.vo.cancel;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class EventBodyDetailVo implements Serializable {
	/**
	 * A name that differs from the XML leaves the field null on unmarshalling.
	 */
	@XmlElement(name = "logistics_provider")
	private String logisticsProvider;
	@XmlElement(name = "ecommerce_no")
	private String ecommerceNo;
	@XmlElement(name = "created_time")
	private String createdTime;
	@XmlElement(name = "logistics_order_no")
	private String logisticsOrderNo;
	@XmlElement(name = "waybill_no")
	private String waybillNo;
	@XmlElement(name = "cancel_reason")
	private String cancelReason;

	@XmlTransient
	public String getLogisticsProvider() {
		return logisticsProvider;
	}

	@XmlTransient
	public String getEcommerceNo() {
		return ecommerceNo;
	}

	@XmlTransient
	public String getCreatedTime() {
		return createdTime;
	}

	@XmlTransient
	public String getLogisticsOrderNo() {
		return logisticsOrderNo;
	}

	@XmlTransient
	public String getWaybillNo() {
		return waybillNo;
	}

	@XmlTransient
	public String getCancelReason() {
		return cancelReason;
	}
}
