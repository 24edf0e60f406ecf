/*
 * Pairs a Base64 image string with an encrypt string; Lombok generates accessors.
 */
package com.eltavel.pojo.vo.resp;

import lombok.Data;

@Data
public class VerificationRespVO {
    private String base64Image;

    private String encrypt;
}
