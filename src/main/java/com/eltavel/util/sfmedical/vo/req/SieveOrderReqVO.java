/*
 * Sieve request that carries sender and recipient address strings on top of the inherited base
 * fields.
 */
package com.eltavel.util.sfmedical.vo.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import lombok.Data;

@Data
public class SieveOrderReqVO extends SfMedicalBaseReqVO {

    // 发件地址
    private String srcAddress;

    public String getSrcAddress(){
        return srcAddress;
    }
    public String getDestAddress(){
        return destAddress;
    }
    public void setSrcAddress( String srcAddress1){
         srcAddress=srcAddress1;
    }

    public void setDestAddress( String destAddress1){
        destAddress=destAddress1;
    }
    // 收件地址
    private String destAddress;
}
