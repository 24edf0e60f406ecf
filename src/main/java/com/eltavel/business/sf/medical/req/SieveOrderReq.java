package com.eltavel.business.sf.medical.req;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class SieveOrderReq extends SfMedicalBaseReq{

    private String srcAddress;
    private String destAddress;
}
