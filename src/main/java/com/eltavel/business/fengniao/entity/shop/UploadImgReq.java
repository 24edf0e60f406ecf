/*
 * Request body for an image upload: Lombok generates the accessors, and fastjson maps the type and
 * base64 content to snake_case keys.
 */
package com.eltavel.business.fengniao.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class UploadImgReq {

    /**
     * 图片类型
     */
    @JSONField(name = "file_type")
    private String fileType;

    /**
     * 图片base64后的字符串
     */
    @JSONField(name = "file_binary")
    private String fileBinary;

}
