/*
 * Carries a channel's name, description, icon and local flag; no field has a constraint.
 */
package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * <p>
 * 请求类渠道配置本表
 * </p>
 */
@Data
public class SaveDicChannelReqVO {

    private String channelName;

    private String channelDesc;

    private String channelIcon;

    private Integer isLocal;

}
