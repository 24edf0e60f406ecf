/*
 * Root element logisticsEventsRequest, wrapping a single logistics event.
 */
package com.eltavel.business.emsx.vo.cancel;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * No builder here, unlike the nested types; use a constructor or setter.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@XmlRootElement(name = "logisticsEventsRequest")
@ToString
public class LogisticsEventsVo {
	private LogisticsEventVo logisticsEvent;
}
