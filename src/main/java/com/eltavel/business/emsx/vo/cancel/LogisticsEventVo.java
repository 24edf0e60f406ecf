/*
 * Pairs one event header with one event body; the no-args constructor leaves both null.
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
public class LogisticsEventVo implements Serializable {
	private EventHeaderVo eventHeader;
	private EventBodyVo eventBody;
}
