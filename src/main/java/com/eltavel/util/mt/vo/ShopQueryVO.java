/*
 * Describes one shop with sixteen fields: id, city and category codes, contact details, address
 * text, Integer longitude and latitude, and the delivery and pre-booking settings. Like the other
 * beans, it is created empty and filled through the setters, which store each value unchanged, and
 * the getters return it unchanged. equals walks all sixteen fields in declaration order and stops
 * at the first mismatch. hashCode folds the same fields with the multiplier 59, and toString
 * prints them in that order. Any change to a field changes hashCode, so an instance should not be
 * modified while it is a key in a hash-based collection.
 */
package com.eltavel.util.mt.vo;

public class ShopQueryVO {
    //门店id
    private String shop_id;
    //城市代码
    private Integer city;
    // 商户品类
    private Integer category;
    //商户二级分类
    private Integer second_category;
    //商户联系人姓名
    private String contact_name;
    //商户联系人手机号
    private String contact_phone;
    //商户联系人邮箱
    private String contact_email;
    //商户地址，经纬度所在地址
    private String shop_address;
    //商户补充地址信息
    private String shop_address_detail;
    //商户的经度坐标
    private Integer shop_lng;
    //商户的纬度坐标
    private Integer shop_lat;
    //	支持的配送服务Code值，多个用英文逗号分隔
    private String delivery_service_codes;
    //	商户配送的营业时间，多个时间用逗号分隔
    private String delivery_hours;
    //	是否接受预约单
    private Integer prebook;
    //	在非配送时间内，是否接受预约单
    private Integer prebook_out_of_biz_time;
    //	预定时间范围
    private String prebook_period;
    /**
     * The constructor sets nothing, so all sixteen fields stay null, including the Integer
     * settings such as prebook.
     */
    public  ShopQueryVO(){}

    /**
     * The getters return each field as stored. No defaults are applied, so callers must allow for
     * null on every field.
     */
    public String getShop_id() {
        return shop_id;
    }

    /**
     * city is an Integer, so assigning an unset value to an int local throws a
     * NullPointerException during unboxing. The same applies to every other Integer field here.
     */
    public Integer getCity() {
        return city;
    }

    public Integer getCategory() {
        return category;
    }

    public Integer getSecond_category() {
        return second_category;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_address_detail() {
        return shop_address_detail;
    }

    /**
     * The longitude and latitude are held as Integer values. This class does no scaling or range
     * checking, so whatever number was set is what equals, hashCode and toString see.
     */
    public Integer getShop_lng() {
        return shop_lng;
    }

    public Integer getShop_lat() {
        return shop_lat;
    }

    public String getDelivery_service_codes() {
        return delivery_service_codes;
    }

    public String getDelivery_hours() {
        return delivery_hours;
    }

    public Integer getPrebook() {
        return prebook;
    }

    public Integer getPrebook_out_of_biz_time() {
        return prebook_out_of_biz_time;
    }

    public String getPrebook_period() {
        return prebook_period;
    }

    /**
     * The setters do no validation or trimming. A null, an empty string or an out-of-range number
     * is stored as given.
     */
    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setSecond_category(Integer second_category) {
        this.second_category = second_category;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setShop_address_detail(String shop_address_detail) {
        this.shop_address_detail = shop_address_detail;
    }

    public void setShop_lng(Integer shop_lng) {
        this.shop_lng = shop_lng;
    }

    public void setShop_lat(Integer shop_lat) {
        this.shop_lat = shop_lat;
    }

    /**
     * The comma-separated text is kept as one String and is not split. For example, "a,b" and
     * "b,a" are different values here and make two shops unequal.
     */
    public void setDelivery_service_codes(String delivery_service_codes) {
        this.delivery_service_codes = delivery_service_codes;
    }

    /**
     * The opening-hours text is likewise stored whole. Its format is never parsed or checked by
     * this class.
     */
    public void setDelivery_hours(String delivery_hours) {
        this.delivery_hours = delivery_hours;
    }

    /**
     * prebook is an Integer without a range check. Any number, or null, is accepted and later
     * compared by value.
     */
    public void setPrebook(Integer prebook) {
        this.prebook = prebook;
    }

    public void setPrebook_out_of_biz_time(Integer prebook_out_of_biz_time) {
        this.prebook_out_of_biz_time = prebook_out_of_biz_time;
    }

    /**
     * The period is held as free text, and two periods are equal only if their strings match
     * exactly.
     */
    public void setPrebook_period(String prebook_period) {
        this.prebook_period = prebook_period;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShopQueryVO)) return false;
        final ShopQueryVO other = (ShopQueryVO) o;
        // The other object must also accept this one through canEqual. This prevents a subclass
        // instance and a base instance from being equal in one direction only.
        if (!other.canEqual(this)) return false;
        final Object this$shop_id = this.getShop_id();
        final Object other$shop_id = other.getShop_id();
        // A null id equals only another null id. A non-null id is compared with String.equals,
        // which is case-sensitive.
        if (this$shop_id == null ? other$shop_id != null : !this$shop_id.equals(other$shop_id)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$second_category = this.getSecond_category();
        final Object other$second_category = other.getSecond_category();
        // Each comparison returns early on the first differing field. A mismatch in
        // second_category therefore skips the ten field checks after it.
        if (this$second_category == null ? other$second_category != null : !this$second_category.equals(other$second_category))
            return false;
        final Object this$contact_name = this.getContact_name();
        final Object other$contact_name = other.getContact_name();
        if (this$contact_name == null ? other$contact_name != null : !this$contact_name.equals(other$contact_name))
            return false;
        final Object this$contact_phone = this.getContact_phone();
        final Object other$contact_phone = other.getContact_phone();
        if (this$contact_phone == null ? other$contact_phone != null : !this$contact_phone.equals(other$contact_phone))
            return false;
        final Object this$contact_email = this.getContact_email();
        final Object other$contact_email = other.getContact_email();
        if (this$contact_email == null ? other$contact_email != null : !this$contact_email.equals(other$contact_email))
            return false;
        final Object this$shop_address = this.getShop_address();
        final Object other$shop_address = other.getShop_address();
        if (this$shop_address == null ? other$shop_address != null : !this$shop_address.equals(other$shop_address))
            return false;
        final Object this$shop_address_detail = this.getShop_address_detail();
        final Object other$shop_address_detail = other.getShop_address_detail();
        if (this$shop_address_detail == null ? other$shop_address_detail != null : !this$shop_address_detail.equals(other$shop_address_detail))
            return false;
        final Object this$shop_lng = this.getShop_lng();
        final Object other$shop_lng = other.getShop_lng();
        // The Integer coordinates are compared by value. A longitude of 116 set in two separate
        // calls still matches.
        if (this$shop_lng == null ? other$shop_lng != null : !this$shop_lng.equals(other$shop_lng)) return false;
        final Object this$shop_lat = this.getShop_lat();
        final Object other$shop_lat = other.getShop_lat();
        if (this$shop_lat == null ? other$shop_lat != null : !this$shop_lat.equals(other$shop_lat)) return false;
        final Object this$delivery_service_codes = this.getDelivery_service_codes();
        final Object other$delivery_service_codes = other.getDelivery_service_codes();
        if (this$delivery_service_codes == null ? other$delivery_service_codes != null : !this$delivery_service_codes.equals(other$delivery_service_codes))
            return false;
        final Object this$delivery_hours = this.getDelivery_hours();
        final Object other$delivery_hours = other.getDelivery_hours();
        if (this$delivery_hours == null ? other$delivery_hours != null : !this$delivery_hours.equals(other$delivery_hours))
            return false;
        final Object this$prebook = this.getPrebook();
        final Object other$prebook = other.getPrebook();
        if (this$prebook == null ? other$prebook != null : !this$prebook.equals(other$prebook)) return false;
        final Object this$prebook_out_of_biz_time = this.getPrebook_out_of_biz_time();
        final Object other$prebook_out_of_biz_time = other.getPrebook_out_of_biz_time();
        if (this$prebook_out_of_biz_time == null ? other$prebook_out_of_biz_time != null : !this$prebook_out_of_biz_time.equals(other$prebook_out_of_biz_time))
            return false;
        final Object this$prebook_period = this.getPrebook_period();
        final Object other$prebook_period = other.getPrebook_period();
        if (this$prebook_period == null ? other$prebook_period != null : !this$prebook_period.equals(other$prebook_period))
            return false;
        // This point is reached only when all sixteen fields matched, including those where both
        // sides were null.
        return true;
    }

    /**
     * Subclasses can override this to refuse equality with plain ShopQueryVO instances. Both
     * equals and the other side's canEqual rely on it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ShopQueryVO;
    }

    @Override
    public int hashCode() {
        // The constant 59 is the multiplier applied before each field is added, and 43 stands in
        // for any null field.
        final int PRIME = 59;
        int result = 1;
        final Object $shop_id = this.getShop_id();
        result = result * PRIME + ($shop_id == null ? 43 : $shop_id.hashCode());
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        final Object $category = this.getCategory();
        // Integer.hashCode is the number itself. With only category = 1 and second_category = 2
        // set, the hash differs from the swapped case, because each earlier field is multiplied by
        // 59 once more.
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $second_category = this.getSecond_category();
        result = result * PRIME + ($second_category == null ? 43 : $second_category.hashCode());
        final Object $contact_name = this.getContact_name();
        result = result * PRIME + ($contact_name == null ? 43 : $contact_name.hashCode());
        final Object $contact_phone = this.getContact_phone();
        result = result * PRIME + ($contact_phone == null ? 43 : $contact_phone.hashCode());
        final Object $contact_email = this.getContact_email();
        result = result * PRIME + ($contact_email == null ? 43 : $contact_email.hashCode());
        final Object $shop_address = this.getShop_address();
        result = result * PRIME + ($shop_address == null ? 43 : $shop_address.hashCode());
        final Object $shop_address_detail = this.getShop_address_detail();
        result = result * PRIME + ($shop_address_detail == null ? 43 : $shop_address_detail.hashCode());
        final Object $shop_lng = this.getShop_lng();
        // Longitude and latitude contribute their integer values directly, and repeated
        // multiplication by 59 over sixteen fields wraps the int result many times.
        result = result * PRIME + ($shop_lng == null ? 43 : $shop_lng.hashCode());
        final Object $shop_lat = this.getShop_lat();
        result = result * PRIME + ($shop_lat == null ? 43 : $shop_lat.hashCode());
        final Object $delivery_service_codes = this.getDelivery_service_codes();
        result = result * PRIME + ($delivery_service_codes == null ? 43 : $delivery_service_codes.hashCode());
        final Object $delivery_hours = this.getDelivery_hours();
        result = result * PRIME + ($delivery_hours == null ? 43 : $delivery_hours.hashCode());
        final Object $prebook = this.getPrebook();
        result = result * PRIME + ($prebook == null ? 43 : $prebook.hashCode());
        final Object $prebook_out_of_biz_time = this.getPrebook_out_of_biz_time();
        result = result * PRIME + ($prebook_out_of_biz_time == null ? 43 : $prebook_out_of_biz_time.hashCode());
        final Object $prebook_period = this.getPrebook_period();
        result = result * PRIME + ($prebook_period == null ? 43 : $prebook_period.hashCode());
        // Equal objects get equal results because both methods read the same sixteen fields.
        // Unequal objects can still share a hash after the wraparound.
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including contact_name, contact_phone and contact_email, so
        // logging this string writes those contact details as well. A null field prints as null.
        return "ShopQueryVO(shop_id=" + this.getShop_id() + ", city=" + this.getCity() + ", category=" + this.getCategory() + ", second_category=" + this.getSecond_category() + ", contact_name=" + this.getContact_name() + ", contact_phone=" + this.getContact_phone() + ", contact_email=" + this.getContact_email() + ", shop_address=" + this.getShop_address() + ", shop_address_detail=" + this.getShop_address_detail() + ", shop_lng=" + this.getShop_lng() + ", shop_lat=" + this.getShop_lat() + ", delivery_service_codes=" + this.getDelivery_service_codes() + ", delivery_hours=" + this.getDelivery_hours() + ", prebook=" + this.getPrebook() + ", prebook_out_of_biz_time=" + this.getPrebook_out_of_biz_time() + ", prebook_period=" + this.getPrebook_period() + ")";
    }
}
