/*
 * Holds a shop-creation result as a success count plus lists of successful and failed shops, and
 * Lombok @Data supplies the accessors.
 */
package com.eltavel.business.dada.resp;

import com.eltavel.business.dada.req.DaDaShopAddReq;
import lombok.Data;

import java.util.List;

/**
 * @Description 达达创建门店信息返回参数
 **/
@Data
public class DadaShopAddResp {
   private Integer success;//创建成功门店数量
   /**
    * Both lists hold entries of the request type DaDaShopAddReq rather than a separate response
    * type.
    */
   private List<DaDaShopAddReq> successList;
   private List<DaDaShopAddReq> failedList;
}
