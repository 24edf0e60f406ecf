/*
 * Plain data holder; Lombok @Data supplies getters, setters, equals and hashCode over all three
 * codes.
 */
package com.eltavel.pojo.bo;

import lombok.Data;

/**
 * 区县及其上级代码：code 区县，parentCode 市，grandParentCode 省
 */
@Data
public class DicDocDetailBO {
    private String code;
    private String parentCode;
    private String grandParentCode;
}
