/*
 * Holds one electronic waybill order as a JAXB-bound bean whose root element is OrderNormal, with
 * nested sender, pickup and receiver addresses and a list of cargos. Lombok generates the
 * accessors, a builder and both constructors. The builder creates instances through the all-args
 * constructor. JAXB needs the no-args constructor to create an instance when unmarshalling.
 */
package com.eltavel.business.emsx.vo.create;

import com.eltavel.business.emsx.vo.address.AddressVo;
import com.eltavel.business.emsx.vo.address.CargoVo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 电子面单接口订单创建
 * Fields bound through @XmlElement get @XmlTransient getters so JAXB maps them only once.
 */
@XmlRootElement(name = "OrderNormal")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OrderCreateVo implements Serializable {

    @XmlElement(name = "created_time")
    @Getter(onMethod_ = @XmlTransient)
    private String createdTime;
    @XmlElement(name = "logistics_provider")
    @Getter(onMethod_ = @XmlTransient)
    private String logisticsProvider;
    @XmlElement(name = "ecommerce_no")
    @Getter(onMethod_ = @XmlTransient)
    private String ecommerceNo;
    @XmlElement(name = "ecommerce_user_id")
    @Getter(onMethod_ = @XmlTransient)
    private String ecommerceUserId;
    /**
     * Integer and String fields left null are left out of the marshalled XML rather than written
     * as empty elements, since none is declared nillable. So an unset flag such as senderType
     * simply does not appear as sender_type.
     */
    @XmlElement(name = "sender_type")
    @Getter(onMethod_ = @XmlTransient)
    private Integer senderType;
    @XmlElement(name = "sender_no")
    @Getter(onMethod_ = @XmlTransient)
    private String senderNo;
    @XmlElement(name = "inner_channel")
    @Getter(onMethod_ = @XmlTransient)
    private Integer innerChannel;
    @XmlElement(name = "delivery_password_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer deliveryPasswordFlag;
    @XmlElement(name = "delivery_password")
    @Getter(onMethod_ = @XmlTransient)
    private String deliveryPassword;
    @XmlElement(name = "logistics_order_no")
    @Getter(onMethod_ = @XmlTransient)
    private String logisticsOrderNo;
    @XmlElement(name = "batch_no")
    @Getter(onMethod_ = @XmlTransient)
    private String batchNo;
    @XmlElement(name = "waybill_no")
    @Getter(onMethod_ = @XmlTransient)
    private String waybillNo;
    @XmlElement(name = "one_bill_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer oneBillFlag;
    @XmlElement(name = "submail_no")
    @Getter(onMethod_ = @XmlTransient)
    private String submailNo;
    @XmlElement(name = "one_bill_fee_type")
    @Getter(onMethod_ = @XmlTransient)
    private Integer oneBillFeeType;
    @XmlElement(name = "contents_attribute")
    @Getter(onMethod_ = @XmlTransient)
    private Integer contentsAttribute;
    @XmlElement(name = "base_product_no")
    @Getter(onMethod_ = @XmlTransient)
    private String baseProductNo;
    @XmlElement(name = "biz_product_no")
    @Getter(onMethod_ = @XmlTransient)
    private String bizProductNo;
    @XmlElement(name = "tean_increment_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer teanIncrementFlag;
    private String weight;
    private String volume;
    private String length;
    private String width;
    private String height;
    @XmlElement(name = "postage_total")
    @Getter(onMethod_ = @XmlTransient)
    private String postageTotal;
    @XmlElement(name = "pickup_notes")
    @Getter(onMethod_ = @XmlTransient)
    private String pickupNotes;
    @XmlElement(name = "insurance_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer insuranceFlag;
    @XmlElement(name = "insurance_amount")
    @Getter(onMethod_ = @XmlTransient)
    private String insuranceAmount;
    @XmlElement(name = "deliver_type")
    @Getter(onMethod_ = @XmlTransient)
    private Integer deliverType;
    @XmlElement(name = "deliver_pre_date")
    @Getter(onMethod_ = @XmlTransient)
    private String deliverPreDate;
    @XmlElement(name = "pickup_type")
    @Getter(onMethod_ = @XmlTransient)
    private Integer pickupType;
    @XmlElement(name = "pickup_pre_begin_time")
    @Getter(onMethod_ = @XmlTransient)
    private String pickupPreBeginTime;
    @XmlElement(name = "pickup_pre_end_time")
    @Getter(onMethod_ = @XmlTransient)
    private String pickupPreEndTime;
    @XmlElement(name = "payment_mode")
    @Getter(onMethod_ = @XmlTransient)
    private Integer paymentMode;
    @XmlElement(name = "cod_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer codFlag;
    @XmlElement(name = "cod_amount")
    @Getter(onMethod_ = @XmlTransient)
    private String codAmount;
    @XmlElement(name = "electronic_preferential_no")
    @Getter(onMethod_ = @XmlTransient)
    private String electronicPreferentialNo;
    @XmlElement(name = "electronic_preferential_amount")
    @Getter(onMethod_ = @XmlTransient)
    private String electronicPreferentialAmount;
    @XmlElement(name = "valuable_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer valuableFlag;
    @XmlElement(name = "sender_safety_code")
    @Getter(onMethod_ = @XmlTransient)
    private String senderSafetyCode;

    @XmlElement(name = "receiver_safety_code")
    @Getter(onMethod_ = @XmlTransient)
    private String receiverSafetyCode;
    @XmlElement(name = "receiver_agent_id_type")
    @Getter(onMethod_ = @XmlTransient)
    private String receiverAgentIdType;
    @XmlElement(name = "receiver_id_no")
    @Getter(onMethod_ = @XmlTransient)
    private String receiverIdNo;
    /**
     * Like the dimension fields, note is bound as a property and appears under the element name
     * note.
     */
    private String note;
    @XmlElement(name = "project_id")
    @Getter(onMethod_ = @XmlTransient)
    private String projectId;
    @XmlElement(name = "reservation_return_flag")
    @Getter(onMethod_ = @XmlTransient)
    private String reservationReturnFlag;
    @XmlElement(name = "reservation_return_time")
    @Getter(onMethod_ = @XmlTransient)
    private String reservationReturnTime;
    /**
     * This field and tongchengdaishoufei are bound the same way, so their element names are
     * exactly the field names as written, not snake_case.
     */
    private String wangfanguanlian;
    @XmlElement(name = "receipt_flag")
    @Getter(onMethod_ = @XmlTransient)
    private Integer receiptFlag;
    private String tongchengdaishoufei;
    /**
     * The three address fields share the AddressVo type, so its mapping decides the child elements
     * inside sender, pickup and receiver. A null address drops that whole element.
     */
    @XmlElement(name = "sender")
    @Getter(onMethod_ = @XmlTransient)
    private AddressVo sender;
    @XmlElement(name = "pickup")
    @Getter(onMethod_ = @XmlTransient)
    private AddressVo pickup;
    @XmlElement(name = "receiver")
    @Getter(onMethod_ = @XmlTransient)
    private AddressVo receiver;
    @XmlElement(name = "cargos")
    @Getter(onMethod_ = @XmlTransient)
    List<CargoVo> cargos;
}
