package com.eltavel.business.fengniao.constants;

/**
 * @Title: ApiConfig
 * @Description: 蜂鸟即配方法名
 */
public class ApiConfig {
  /**
   * 测试接口地址
   */
  public static final String TEST_DOMAIN = "https://exam-anubis.ele.me/anubis-webapi/v3/invoke/";

  /**
   * 正式接口地址
   */
  public static final String NORMAL_DOMAIN = "https://open-anubis.ele.me/anubis-webapi/v3/invoke/";

  /**
   * token
   */
  public static final String token = "token";
  /**
   * refreshToken
   */
  public static final String refreshToken = "refreshToken";

  // 门店间距查询,获取门店列表
  public static final String CHAINSTORE_RANGE_API_CODE = "chainstoreRange";

  // 预下单
  public static final String PRE_CREATE_ORDER_API_CODE = "preCreateOrder";

  // 下单
  public static final String CREATE_ORDER_API_CODE = "createOrder";

  // 查询金额
  public static final String GET_AMOUNT_API_CODE = "getAmount";

  // 查询订单详情
  public static final String ORDER_DETAIL_API_CODE = "getOrderDetail";

  // 查询骑手位置
  public static final String KNIGHT_INFO_API_CODE = "getKnightInfo";

  // 订单加小费
  public static final String ADD_TIP_API_CODE = "addTip";

  // 获取取消订单原因列表
  public static final String CANCEL_REASON_LIST_API_CODE = "getCancelReasonList";

  // 取消预下单
  public static final String PRE_CANCEL_ORDER_API_CODE = "preCancelOrder";

  // 取消订单
  public static final String CANCEL_ORDER_API_CODE = "cancelOrder";

  // 订单申诉
  public static final String COMPLAINT_ORDER_API_CODE = "complaintOrder";

  // 确认订单妥投
  public static final String CLAIM_ORDER_API_CODE = "claimOrder";

  // 查询已创建的渠道门店
  public static final String CHAIN_STORE_QUERY_API_CODE = "chainstoreQuery";

  // 批量查询门店信息
  public static final String CHAIN_STORE_QUERY_LIST_API_CODE = "chainstoreQueryList";

  // 批量创建渠道门店
  public static final String CHAIN_STORE_CREATE_API_CODE = "chainstoreCreate";

  // 批量更新门店信息
  public static final String CHAIN_STORE_UPDATE_API_CODE = "chainstoreUpdate";

  // 文件上传
  public static final String UPLOAD_FILE_API_CODE = "newUploadFile";
}
