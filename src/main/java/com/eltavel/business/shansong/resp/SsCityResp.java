/*
 * One Shansong service city: numeric id and display name.
 */
package com.eltavel.business.shansong.resp;

import lombok.Data;

/**
 * 闪送开通城市
 */
@Data
public class SsCityResp {

    private Long id;    // 城市id

    private String name;    // 城市名称
}
