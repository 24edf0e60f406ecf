/*
 * Holds the service, product and network identifiers shared by every request built from its
 * subclasses, such as the freight and order-detail queries. Its fields have no defaults or checks,
 * so each stays null until a setter is called.
 */
package com.eltavel.pojo.vo.ems;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("请求公共参数")
public class EmsRequestBaseVO {

    @ApiModelProperty("业务编号")
    private String serviceId;

    @ApiModelProperty("产品编号 ")
    private String productId;

    @ApiModelProperty("服务店编号 ")
    private String networkId;

    public String getServiceId() {
        return serviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setServiceId(final String serviceId) {
        this.serviceId = serviceId;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public void setNetworkId(final String networkId) {
        this.networkId = networkId;
    }
}
