/*
 * Carries the recipient's name, phone, address and coordinates as a Lombok data bean, with the
 * coordinates kept as text.
 */
package com.eltavel.util.sflocal.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 收件人信息
 */
@Data
public class ReceiveVO {

    /**
     * NotBlank rejects null, empty and whitespace-only text, and each of the five fields before
     * city_name carries it.
     */
    @NotBlank(message = "用户姓名 不能为空")
    @ApiModelProperty(name = "user_name", value = "用户姓名")
    private String user_name;
    @NotBlank(message = "用户电话 不能为空")
    @ApiModelProperty(name = "user_phone", value = "用户电话")
    private String user_phone;
    @NotBlank(message = "用户地址 不能为空")
    @ApiModelProperty(name = "user_address", value = "用户地址")
    private String user_address;
    @NotBlank(message = "用户经度 不能为空")
    @ApiModelProperty(name = "user_lng", value = "用户经度")
    private String user_lng;
    @NotBlank(message = "用户纬度 不能为空")
    @ApiModelProperty(name = "user_lat", value = "用户纬度")
    private String user_lat;
    /**
     * This field has no constraint, so a null city passes validation.
     */
    @ApiModelProperty(name = "city_name", value = "发单城市 用来校验是否跨城；请填写城市的中文名称，如北京市、深圳市")
    private String city_name;


}
