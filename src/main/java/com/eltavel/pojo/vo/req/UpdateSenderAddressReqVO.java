/*
 * Groups the shared sender-address update with two store-specific updates into one request body.
 */
package com.eltavel.pojo.vo.req;

import lombok.Data;

@Data
public class UpdateSenderAddressReqVO {

    private UpdateSenderCommonReqVO updateSenderCommonReqVO;

    private UpdateMtLocalStoreReqVO updateMtLocalStoreReqVO;

    private UpdateSfLocalStoreReqVO updateSfLocalStoreReqVO;

}
