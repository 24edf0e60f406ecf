/*
 * Groups a common sender payload and two store payloads; without @Valid, their constraints don't
 * cascade.
 */
package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * <p>
 * 新增寄件地址
 * </p>
 */
@Data
public class SaveSenderAddressReqVO  {


    private SaveSenderCommonReqVO  saveSenderCommonReqVO;

    private SaveMtLocalStoreReqVO saveMtLocalStoreReqVO;

    private SfLocalStoreReqVO sfLocalStoreReqVO;
}
