/*
 * Receives pushed waybill trace messages over POST, checks the envelope and its signature, and
 * answers with a JSON acknowledgement built by packageReturn. The handler parses the body into
 * WayBillVo and URL-decodes msgBody in place before calling validParm, so the signature is checked
 * against the decoded text. validParm checks the required header fields, then compares dataDigest
 * with waybillTraceMD5 of msgBody plus the configured trace app key. Only the first error found is
 * reported, with responseState false. When a traces array parses, each trace number is echoed back
 * as accepted.
 */
package com.eltavel.business.emsx.test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.emsx.config.EmsApiConfig;
import com.eltavel.business.emsx.vo.waybill.WayBillVo;
import com.eltavel.business.emsx.vo.waybill.WaybilltraceResultVo;
import com.eltavel.business.emsx.vo.waybill.WaybilltraceVo;
import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import io.swagger.annotations.Api;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 集团-运单轨迹推送接口
 */
@Api( tags = "集团轨迹推送接口")
@RestController
@RequestMapping("/wayBillTraceReceive")
public class WayBillTraceReceiveController {
   /**
    * Supplies the trace app key that validParm appends to msgBody before hashing.
    */
   @Autowired
   private EmsApiConfig config;
    @ResponseBody
    @RequestMapping(value = "call",method = RequestMethod.POST)
    public String wayBillTraceReceive(HttpEntity<String> http) throws Exception {
        //获取HTTP请求中的参数 json
        String httpBbody = http.getBody();
        //将json字符串转换为VO实体类
        WayBillVo parm = JSONObject.parseObject(httpBbody,WayBillVo.class);
        // Set by the first failing check; later checks run only while it is still false, so the
        // earliest error message wins.
        Boolean flag = false; //为true 表示有错误，需要返回给http请求
        String errorStr = "";
        if (parm != null && parm.getMsgBody() != null) {
            //如果msgBody不为空，则先将msgBody进行解码
            String body;
            try {
                // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz",
                // which is answered at once with its own error.
                body = URLDecoder.decode(parm.getMsgBody(),"utf-8");
            } catch (IllegalArgumentException e) {
                return packageReturn("false", "SCPT", "msgBody格式错误不能解码", null);
            }
            // Must happen before validParm, because the digest is computed over whatever
            // parm.getMsgBody() holds at that point.
            parm.setMsgBody(body);
        }
        /**
        * 校验公共入参字段
        */
        String validStr = this.validParm(parm);
        // validParm returns an empty string on success, so any non-blank result is an error
        // message.
        if (StringUtils.isNoneBlank(validStr)) {
            flag = true;
            errorStr = validStr;
        }
        String msgBody = parm == null ? null : parm.getMsgBody();
        // The !flag guard keeps a validParm error, such as a missing sendID, from being replaced
        // by this message.
        if (StringUtils.isBlank(msgBody) && !flag) {
            flag = true;
            errorStr = "传入的msgBody参数为空！";
        }
        List<WaybilltraceVo> waybillTraceList = null;
        JSONObject json = null;
        try {
            //先将json字符串转换为JSONObject，然后通过JSONObject中的traces属性转换为JSONArray，最后将JSONArray转换为java List
            if (!flag) {
                json = JSONObject.parseObject(msgBody);
                if (json != null) {
                    // A msgBody without a "traces" key leaves the list null, which falls through
                    // to the empty-traces reply below.
                    JSONArray array = json.getJSONArray("traces");
                    if (array != null) {
                        waybillTraceList = array.toJavaList(WaybilltraceVo.class);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure, for example msgBody not being JSON, is turned into an error reply
            // instead of propagating.
            e.printStackTrace();
            flag = true;
            errorStr = "msgBodyg格式错误不能解析";
        }
        if (flag) {
            return packageReturn("false", "SCPT", errorStr, null);
        }
        if (!CollectionUtils.isEmpty(waybillTraceList)) {
            JSONObject returnJson = null;
            try {
                List<WaybilltraceResultVo> resultVoList = new ArrayList<>();
                //进行遍历处理
                waybillTraceList.forEach(item -> {
                    // Every trace is acknowledged as successful by its traceNo; for two traces "A"
                    // and "B" the reply carries two items, both true.
                    WaybilltraceResultVo vo = new WaybilltraceResultVo(item.getTraceNo(), true);
                    resultVoList.add(vo);
                });
                // A successful reply uses receiveID "QWWL", while every error reply uses "SCPT".
                return packageReturn("true", "QWWL", null, resultVoList);
            } catch (Exception e) {
                e.printStackTrace();
                //异常
                return packageReturn("false", "SCPT", "请联系接口提供方", null);
            }
        }
        // Reached when the traces array is missing or empty.
        return packageReturn("false","SCPT", "传入的轨迹信息为空", null);
    }

    /**
     * 封装返回数据
     * @param responseState
     * @param receiveID
     * @param errorDesc
     * @param responseItems
     * @return
     */
    private String packageReturn(String responseState,String receiveID,String errorDesc,List responseItems) {
        // Blank arguments get defaults, so the reply always carries all four keys with a value.
        if (StringUtils.isBlank(responseState)) {
            responseState = "false";
        }
        if (StringUtils.isBlank(receiveID)) {
            receiveID = "SCPT";
        }
        if (StringUtils.isBlank(errorDesc)) {
            errorDesc = "";
        }
        // An empty or null list is replaced by a new list, so responseItems is serialized as an
        // empty array.
        if (CollectionUtils.isEmpty(responseItems)) {
            responseItems = new ArrayList<>();
        }
        JSONObject returnJson = new JSONObject();
        returnJson.put("responseState", responseState);
        returnJson.put("receiveID", receiveID);
        returnJson.put("errorDesc", errorDesc);
        returnJson.put("responseItems", responseItems);
        return returnJson.toJSONString();
    }

    /**
     * 校验公共入参字段及签名
     * @param parm
     * @return 错误信息，校验通过时为空字符串
     */
    private String validParm(WayBillVo parm) {
        if(parm == null){
            return "传入的参数不能为空";
        }

        // Fields are checked in a fixed order and the first blank one decides the message.
        String sendID = parm.getSendID();
        if(StringUtils.isBlank(sendID)){
            return "发送方标识必填";
        }

        String msgKind = parm.getMsgKind();
        if(StringUtils.isBlank(msgKind)){
            return "消息类别必填";
        }

        String serialNo = parm.getSerialNo();
        if(StringUtils.isBlank(serialNo)){
            return "消息唯一序列号必填";
        }

        String sendDate = parm.getSendDate();
        if(StringUtils.isBlank(sendDate)){
            return "消息发送日期时间必填";
        }

        String receiveID = parm.getReceiveID();
        if(StringUtils.isBlank(receiveID)){
            return "代表接收方标识必填";
        }

        String dataType = parm.getDataType();
        if(StringUtils.isBlank(dataType)){
            return "数据类型必填";
        }
        // Runs only after all six header fields are present; the key is read from config on every
        // call.
        String WAYBILL_TRACE_KEY = config.getTrace().getAppKey();
        String msgBody = parm.getMsgBody() == null ? "" : parm.getMsgBody();
        // A null msgBody is hashed as an empty body, so the sender's digest must cover exactly the
        // decoded msgBody followed by the key.
        String dataDigest = waybillTraceMD5(msgBody+WAYBILL_TRACE_KEY);
        if(!digestEquals(dataDigest,parm.getDataDigest())){
            return "签名错误";
        }
        return "";
    }

    /**
     * 以固定时间比较两个签名串
     */
    private boolean digestEquals(String a, String b) {
        // Null handling: two nulls count as equal, and exactly one null counts as different.
        if (a == null || b == null) {
            return a == b;
        }
        // Both digests are compared as UTF-8 bytes with MessageDigest.isEqual.
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * MD5加密
     *
     * @param str md5加密字符串
     * @return
     */
    private String waybillTraceMD5(String str) {
        // 生成一个MD5加密计算摘要
        String md5Str = null;
        String md5Str1 = null;
        // For an empty input nothing is hashed and the method returns null.
        if (str != null && str.length() != 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                //计算md5函数
                try {
                    md.update(str.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
                byte[] b = md.digest();
                int i;
                StringBuffer buf = new StringBuffer("");
                for (int offset = 0; offset < b.length; offset++) {
                    // Bytes are signed in Java, so a byte of -1 becomes 255 here and prints as
                    // "ff".
                    i = b[offset];
                    if (i < 0) {
                        i += 256;
                    }
                    // Values below 16 get a leading zero, so byte 10 prints as "0a" and the hex
                    // text is always 32 characters.
                    if (i < 16) {
                        buf.append("0");
                    }
                    buf.append(Integer.toHexString(i));
                }
                //32位加密
                md5Str = buf.toString();
                System.out.println("md5---------" + md5Str);
                try {
                    // The 32-character hex text, not the raw 16-byte digest, is what gets
                    // Base64-encoded.
                    md5Str1 = Base64.encode(md5Str.getBytes("UTF-8"));
                    System.out.println("Base64---------" + md5Str1);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Stays null if MD5 or UTF-8 is unavailable, and digestEquals then fails for any non-null
        // digest.
        return md5Str1;
    }

}
