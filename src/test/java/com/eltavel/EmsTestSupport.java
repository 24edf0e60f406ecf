/*
 * Sets up one test customer for a carrier stub. The constructor generates an RSA key pair,
 * registers the private key with the stub, and keeps the public key for the partner row that
 * insertData writes. customerId and rowNo come from System.nanoTime, so each instance has its own
 * identifiers. stub() puts customerId into each request body before the caller's pairs, which lets
 * the stub tell customers apart. The receiver field starts a local callback server when the
 * instance is built.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.util.HttpUtils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * EMS 测试公用：每次运行生成一对 RSA 密钥，私钥登记到 EMS 替身（18108），公钥作为 ems_partner.partner_key；
 * 一个接收业务方回调的本机 HTTP 服务（按脚本应答）。
 */
public class EmsTestSupport {

    public static final String STUB = "http://127.0.0.1:18108";

    public final String customerId = "C" + System.nanoTime();
    public final String rowNo = "R" + System.nanoTime();
    public final String publicKey;
    private final String privateKey;

    /** 业务方：收到的回调报文；answers 里排好的应答（状态码与报文）用完后答 {"code":0} */
    public final Receiver receiver = new Receiver();
    /**
     * Field initializers run in order, so receiver exists before url() is read; this line has to
     * stay below the receiver field.
     */
    public final String callBackUrl = receiver.url();

    public EmsTestSupport() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Uses a 1024-bit key, and a new pair is generated for every instance, so each run
            // signs with a different key.
            generator.initialize(1024);
            KeyPair pair = generator.generateKeyPair();
            publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
            privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            // The stub learns the private key inside the constructor, before any test uses this
            // customer. Any failure here, including the HTTP call, surfaces as an
            // IllegalStateException.
            stub("/stub/customer", "privateKey", privateKey);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** EMS 客户配置（地区用程序自带的行政区划字典：北京市朝阳区、上海市浦东新区） */
    public void insertData(JdbcTemplate jdbc) {
        // INSERT IGNORE lets a repeated call for the same instance pass without an error when a
        // unique key clashes. Only the three ids vary; the service, network, product and status
        // values are fixed.
        jdbc.update("INSERT IGNORE INTO ems_partner (customer_id, row_no, partner_key, service_id, network_id, product_id, status) "
                + "VALUES (?, ?, ?, 'S1', 'N1', 'P1', 1)", customerId, rowNo, publicKey);
    }

    /** 调用 EMS 替身的测试接口（带上本客户编号） */
    public JSONObject stub(String path, Object... kv) throws Exception {
        JSONObject body = new JSONObject();
        body.put("customerId", customerId);
        // kv is read as key/value pairs, so {"privateKey", k} puts privateKey=k. An odd length
        // throws on the last key, and a non-String key fails the cast. A "customerId" key
        // overwrites the value put above.
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        return JSON.parseObject(HttpUtils.postJson(STUB + path, body.toJSONString()));
    }
}
