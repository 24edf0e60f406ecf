/*
 * Holds an event header as four plain strings, type, time, source and target, with nothing parsed
 * or checked.
 */
package com.eltavel.business.emsx.vo.cancel;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class EventHeaderVo implements Serializable {
	private String eventType;
	private String eventTime;
	private String eventSource;
	private String eventTarget;
}
