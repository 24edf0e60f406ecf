/*
 * Minimal dictionary row of id, code and name, with Lombok accessors.
 */
package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 字典
 */
@Data
public class DicDoc {
    private Integer id;
    private String code;
    private String name;
}
