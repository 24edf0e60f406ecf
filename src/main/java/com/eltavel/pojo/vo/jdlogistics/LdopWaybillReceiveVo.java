/*
 * Holds the fields of a request to create a waybill, extending NewBaseReqVO and adding sender,
 * receiver, address codes, package size and weight, payment, insurance and delivery options.
 * Lombok builds the accessors, and Bean Validation annotations mark which fields must be present.
 * The Swagger descriptions document each field for API docs. No method here reads or changes the
 * values, so any limits beyond the annotations have to be applied by the code that consumes the
 * object.
 */
package com.eltavel.pojo.vo.jdlogistics;

import com.eltavel.pojo.vo.req.NewBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class LdopWaybillReceiveVo extends NewBaseReqVO {
    /**
     * 销售平台（0010001京东商城；0010002天猫、淘宝订单；0030001其他平台）
     */
    @ApiModelProperty("销售平台（0010001京东商城；0010002天猫、淘宝订单；0030001其他平台）")
    @NotEmpty(message = "销售平台不能为空")
    private String salePlat = "0030001";

    /**
     * 商家编码
     */
    @ApiModelProperty("商家编码")
    @NotEmpty(message = "商家编码不能为空")
    private String customerCode = "CUSTOMER_CODE";

    /**
     * 订单号
     */
    @ApiModelProperty("订单号")
    @NotEmpty(message = "订单号不能为空")
    private String orderId;

    /**
     * 第三方订单号
     */
    @ApiModelProperty("销售平台订单号(例如京东订单号或天猫订单号等等。总长度不要超过100。如果有多个单号，用英文,间隔。例如：7898675,7898676)")
    @NotEmpty(message = "销售平台订单号不能为空")
    private String thrOrderId;

    /**
     * 寄件人姓名
     */
    @ApiModelProperty("寄件人姓名，说明：不能为生僻字")
    @NotEmpty(message = "寄件人姓名不能为空，说明：不能为生僻字")
    private String senderName;

    /**
     * 寄件人地址
     */
    @ApiModelProperty("寄件人地址，说明：不能为生僻字")
    @NotEmpty(message = "寄件人地址不能为空，说明：不能为生僻字")
    private String senderAddress;

    /**
     * 寄件人电话
     */
    @ApiModelProperty("寄件人电话")
    private String senderTel;

    /**
     * 寄件人手机
     */
    @ApiModelProperty("寄件人手机(寄件人电话、手机至少有一个不为空)")
    private String senderMobile;

    /**
     * 寄件人邮编
     */
    @ApiModelProperty("寄件人邮编，长度：6位")
    private String senderPostcode;

    /**
     * 收件人名称
     */
    @ApiModelProperty("收件人名称，说明：不能为生僻字")
    @NotEmpty(message = "收件人名称不能为空，说明：不能为生僻字")
    private String receiveName;

    /**
     * 收件人地址
     */
    @ApiModelProperty("收件人地址，说明：不能为生僻字")
    @NotEmpty(message = "收件人地址不能为空，说明：不能为生僻字")
    private String receiveAddress;

    /**
     * 收件人省
     */
    @ApiModelProperty("收件人省")
    private String province;

    /**
     * 收件人市
     */
    @ApiModelProperty("收件人市")
    private String city;

    /**
     * 收件人县
     */
    @ApiModelProperty("收件人县")
    private String county;

    /**
     * 收件人镇
     */
    @ApiModelProperty("收件人镇")
    private String town;


    /**
     * 收件人省编码
     */
    @ApiModelProperty("收件人省编码")
    private Integer provinceId;

    /**
     * 收件人市编码
     */
    @ApiModelProperty("收件人市编码")
    private Integer cityId;

    /**
     * 收件人县编码
     */
    @ApiModelProperty("收件人县编码")
    private Integer countyId;

    /**
     * 收件人镇编码
     */
    @ApiModelProperty("收件人镇编码")
    private Integer townId;

    /**
     * 站点类型
     */
    @ApiModelProperty("站点类型")
    private Integer siteType;

    /**
     * 站点编码
     */
    @ApiModelProperty("站点编码")
    private Integer siteId;

    /**
     * 站点名称
     */
    @ApiModelProperty("站点名称")
    private String siteName;

    /**
     * 收件人电话
     */
    @ApiModelProperty("收件人电话")
    private String receiveTel;

    /**
     * 收件人手机
     */
    @ApiModelProperty("收件人手机号(收件人电话、手机至少有一个不为空)")
    private String receiveMobile;

    /**
     * 收件人邮编
     */
    @ApiModelProperty("收件人邮编，长度：6")
    private String postcode;

    /**
     * 包裹数
     */
    @ApiModelProperty("包裹数(大于0，小于1000)")
    @NotNull(message = "包裹数(大于0，小于1000)不能为空")
    private Integer packageCount;

    /**
     * 重量
     */
    @ApiModelProperty("重量(单位：kg，保留小数点后两位)")
    @NotNull(message = "重量(单位：kg，保留小数点后两位)不能为空")
    private Double weight;

    /**
     * 包裹长
     */
    @ApiModelProperty("包裹长(单位：cm,保留小数点后两位)")
    private Double vloumLong;

    /**
     * 包裹宽
     */
    @ApiModelProperty("包裹宽(单位：cm，保留小数点后两位)")
    private Double vloumWidth;

    /**
     * 包裹高
     */
    @ApiModelProperty("包裹高(单位：cm，保留小数点后两位)")
    private Double vloumHeight;

    /**
     * 体积
     */
    @ApiModelProperty("体积(单位：cm3，保留小数点后两位)")
    @NotNull(message = "体积(单位：cm3，保留小数点后两位)不能为空")
    private Double vloumn;

    /**
     * 商品描述
     */
    @ApiModelProperty("商品描述")
    private String description;

    /**
     * 是否代收货款
     */
    @ApiModelProperty("是否代收货款(是：1，否：0。不填或者超出范围，默认是0)")
    private Integer collectionValue;

    /**
     * 代收货款金额
     */
    @ApiModelProperty("代收货款金额(保留小数点后两位)")
    private Double collectionMoney;

    /**
     * 是否保价
     */
    @ApiModelProperty("是否保价(是：1，否：0。不填或者超出范围，默认是0)")
    private Integer guaranteeValue;

    /**
     * 保价金额
     */
    @ApiModelProperty("保价金额(保留小数点后两位)")
    private Double guaranteeValueAmount;

    /**
     * 签单返还
     */
    @ApiModelProperty("签单返还(签单返还类型：0-不返单，1-普通返单，2-校验身份返单，3-电子签返单，4-电子返单+普通返单)")
    private Integer signReturn;

    /**
     * 时效
     */
    @ApiModelProperty("时效(普通：1，工作日：2，非工作日：3，晚间：4。O2O一小时达：5。O2O定时达：6。不填或者超出范围，默认是1)")
    private Integer aging;

    /**
     * 运输类型
     */
    @ApiModelProperty("运输类型(陆运：1，航空：2。不填或者超出范围，默认是1)")
    private Integer transType;

    /**
     * 运单备注
     */
    @ApiModelProperty("运单备注，长度：20,说明：打印面单时备注内容也会显示在快递面单上")
    private String remark;

    /**
     * 配送业务类型
     */
    @ApiModelProperty("配送业务类型（ 1:普通，2:生鲜常温，3:填仓，4:特配，5:鲜活，6:控温，7:冷藏，8:冷冻，9:深冷）默认是1")
    private Integer goodsType;

    /**
     * 运单类型：0：普通外单 1：O2O外单
     */
    @ApiModelProperty("运单类型。(普通外单：0，O2O外单：1)默认为0")
    private Integer orderType;

    /**
     * 门店编码
     */
    @ApiModelProperty("门店编码(只O2O运单需要传，普通运单不需要传)")
    private String shopCode;

    /**
     * 预约配送时间
     */
    @ApiModelProperty("预约配送时间（格式：yyyy-MM-dd HH:mm:ss）")
    private String orderSendTime;

    /**
     * 发货仓编码
     */
    @ApiModelProperty("发货仓编码")
    private String warehouseCode;

    /**
     * 接货省ID
     */
    @ApiModelProperty("接货省ID")
    private Integer areaProvId;

    /**
     * 接货市ID
     */
    @ApiModelProperty("接货市ID")
    private Integer areaCityId;

    /**
     * 配送起始时间
     */
    @ApiModelProperty("配送起始时间")
    private Date shipmentStartTime;

    /**
     * 配送结束时间
     */
    @ApiModelProperty("配送结束时间")
    private Date shipmentEndTime;

    /**
     * 身份证号
     */
    @ApiModelProperty("身份证号")
    private String idNumber;

    /**
     * 扩展服务
     */
    @ApiModelProperty("扩展服务")
    private String addedService;

    /**
     * 扩展字段1
     */
    @ApiModelProperty("扩展字段1")
    private String extendField1;

    /**
     * 扩展字段2
     */
    @ApiModelProperty("扩展字段2")
    private String extendField2;

    /**
     * 扩展字段3
     */
    @ApiModelProperty("扩展字段3")
    private String extendField3;

    /**
     * 扩展字段4
     */
    @ApiModelProperty("扩展字段4")
    private Integer extendField4;

    /**
     * 扩展字段5
     */
    @ApiModelProperty("扩展字段5")
    private Integer extendField5;

    /**
     * 寄件人公司
     */
    @ApiModelProperty("寄件人公司，长度：50，说明：不能为生僻字")
    private String senderCompany;

    /**
     * 收件人公司
     */
    @ApiModelProperty("收件人公司，长度：50，说明：不能为生僻字")
    private String receiveCompany;

    /**
     * 托寄物名称
     */
    @ApiModelProperty("托寄物名称，长度：200，说明：为避免托运物品在铁路、航空安检中被扣押，请务必下传商品类目或名称，例如：服装、3C等")
    private String goods;

    /**
     * 寄托物数量
     */
    @ApiModelProperty("寄托物数量")
    private Integer goodsCount;

    /**
     * 产品类型（1：特惠送 2：特快送 4：城际闪送 7：微小件 8: 生鲜专送 16：生鲜特快 17、生鲜特惠 21：特惠小包）
     */
    @ApiModelProperty("产品类型（1：特惠送 2：特快送 4：城际闪送 7：微小件 8: 生鲜专送 16：生鲜特快 17、生鲜特惠 21：特惠小包）")
    private Integer promiseTimeType;

    /**
     * 运费
     */
    @ApiModelProperty("运费")
    private Double freight;

    /**
     * 预约取件开始时间
     */
    @ApiModelProperty("预约取件开始时间")
    private Date pickUpStartTime;

    /**
     * 预约取件结束时间
     */
    @ApiModelProperty("预约取件结束时间")
    private Date pickUpEndTime;

    /**
     * 开箱验货标识
     */
    @ApiModelProperty("开箱验货标识")
    private String unpackingInspection;

    /**
     * 商家箱号
     */
    @ApiModelProperty("商家箱号,多个箱号请用逗号分隔，例如三个箱号为：a123,b456,c789")
    private String boxCode;

    /**
     * 文件url
     */
    @ApiModelProperty("文件url")
    private String fileUrl;


}
