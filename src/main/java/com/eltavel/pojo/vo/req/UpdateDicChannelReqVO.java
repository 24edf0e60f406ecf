/*
 * Carries the editable fields of a channel dictionary entry, identified by id.
 */
package com.eltavel.pojo.vo.req;

import lombok.Data;

@Data
public class UpdateDicChannelReqVO {
    private Long id;
    private String channelName;
    private String channelDesc;
    private String channelIcon;
    private Integer isLocal;
}
