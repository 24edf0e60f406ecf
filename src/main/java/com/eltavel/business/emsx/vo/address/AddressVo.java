package com.eltavel.business.emsx.vo.address;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 寄件人、收件人地址信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AddressVo implements Serializable {
    //姓名
    private String name;
    //手机
    private String mobile;
    //省
    private String prov;
    //市
    private String city;
    //区县
    private String county;
    //详细地址
    private String address;
}
