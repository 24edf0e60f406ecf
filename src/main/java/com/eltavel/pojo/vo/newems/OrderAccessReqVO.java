/*
 * Request body that pairs a hospital identifier with the order entries to submit. Lombok generates
 * its accessors and value equality.
 */
package com.eltavel.pojo.vo.newems;

import com.eltavel.pojo.dto.newems.OrderAccessDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class OrderAccessReqVO {

    @ApiModelProperty(value = "hospitalId",example = "130222")
    @NotNull(message = "hospitalId不能为空")
    private String hospitalId;

    /**
     * Has no constraint, so validation does not reject a null or empty list.
     */
    private List<OrderAccessDTO> orderAccessDTO;
}
