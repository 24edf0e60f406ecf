-- 顺丰订单（SfOrderController，顺丰 XML 接口）
CREATE TABLE IF NOT EXISTS sf_order (
    id            BIGINT       NOT NULL AUTO_INCREMENT COMMENT '主键',
    business_id   VARCHAR(64)  NOT NULL COMMENT '客户订单号',
    mail_no       VARCHAR(32)  DEFAULT NULL COMMENT '顺丰运单号',
    origin_code   VARCHAR(16)  DEFAULT NULL COMMENT '原寄地区域代码',
    dest_code     VARCHAR(16)  DEFAULT NULL COMMENT '目的地区域代码',
    filter_result INT          DEFAULT NULL COMMENT '筛单结果：1人工确认 2可收派 3不可收派',
    status        INT          NOT NULL DEFAULT 1 COMMENT '状态：1有效 0已取消',
    create_time   DATETIME     DEFAULT NULL COMMENT '创建时间',
    update_time   DATETIME     DEFAULT NULL COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_sf_order_business_id (business_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '顺丰订单';

CREATE TABLE IF NOT EXISTS sf_order_operator_log (
    id          BIGINT   NOT NULL AUTO_INCREMENT COMMENT '主键',
    order_id    BIGINT   DEFAULT NULL COMMENT 'sf_order.id',
    type        INT      NOT NULL COMMENT '操作类型：1下单 2确认 3取消 4筛单',
    status      INT      NOT NULL COMMENT '返回状态：1成功 0失败',
    request     TEXT     COMMENT '发给顺丰的报文',
    response    TEXT     COMMENT '顺丰返回的报文',
    create_time DATETIME DEFAULT NULL COMMENT '创建时间',
    PRIMARY KEY (id),
    KEY idx_sf_order_operator_log_order_id (order_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '顺丰订单操作日志';

CREATE TABLE IF NOT EXISTS sf_waybill_route (
    id             BIGINT       NOT NULL COMMENT '顺丰路由节点ID',
    mail_no        VARCHAR(32)  DEFAULT NULL COMMENT '顺丰运单号',
    order_id       VARCHAR(64)  DEFAULT NULL COMMENT '客户订单号',
    accept_time    DATETIME     DEFAULT NULL COMMENT '路由节点产生的时间',
    accept_address VARCHAR(128) DEFAULT NULL COMMENT '路由节点发生的城市',
    remark         VARCHAR(255) DEFAULT NULL COMMENT '路由节点具体描述',
    op_code        VARCHAR(16)  DEFAULT NULL COMMENT '路由节点操作码',
    create_time    DATETIME     DEFAULT NULL COMMENT '创建时间',
    PRIMARY KEY (id),
    KEY idx_sf_waybill_route_mail_no (mail_no)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '顺丰运单路由';
