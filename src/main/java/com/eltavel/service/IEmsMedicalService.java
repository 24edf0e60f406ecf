package com.eltavel.service;

import com.eltavel.pojo.dto.ems.EmsCancelOrderResponseDto;
import com.eltavel.pojo.dto.ems.EmsCreateOrderResponseDto;
import com.eltavel.pojo.dto.ems.EmsQueryFreightDto;
import com.eltavel.pojo.dto.ems.EmsQueryOrderDetailsResponseDto;
import com.eltavel.pojo.dto.ems.EmsQueryOrderLogisticsResponseDto;
import com.eltavel.pojo.vo.ems.EmsCancelOrderRequestBusinessVO;
import com.eltavel.pojo.vo.ems.EmsCreateOrderRequestBusinessVO;
import com.eltavel.pojo.vo.ems.EmsMailCallBackMedicalVO;
import com.eltavel.pojo.vo.ems.EmsQueryFreightBusinessVO;
import com.eltavel.pojo.vo.ems.EmsQueryOrderDetailsVO;

/**
 * EMS operations for medical orders. Details, logistics and bindMailCode all take the same
 * EmsQueryOrderDetailsVO request type.
 */
public interface IEmsMedicalService {

    /**
     * ems创建订单
     * @param emsCreateOrderRequestBusinessVO
     * @return
     */
    EmsCreateOrderResponseDto createOrder(EmsCreateOrderRequestBusinessVO emsCreateOrderRequestBusinessVO);

    /**
     * 查询运费
     *
     * @param emsQueryFreightBusinessVO
     * @return
     */
    EmsQueryFreightDto queryEMSFreight(EmsQueryFreightBusinessVO emsQueryFreightBusinessVO);

    /**
     * 查询运单
     *
     * @param emsQueryOrderDetailsVO
     * @return
     */
    EmsQueryOrderDetailsResponseDto queryEMSOrderDetails(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO);

    /**
     * Cancellation has its own request and response types, unlike the query calls.
     */
    EmsCancelOrderResponseDto cancelOrder(EmsCancelOrderRequestBusinessVO emsCancelOrderRequestBusinessVO);

    /**
     * Takes the same request type as queryEMSOrderDetails but returns a separate logistics
     * response type.
     */
    EmsQueryOrderLogisticsResponseDto queryOrderLogistics(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO);

    /**
     * 邮政绑定运单号
     * @param emsQueryOrderDetailsVO
     * @return
     */
    EmsQueryOrderDetailsResponseDto bindMailCode(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO);

    void emsMailCallBack(EmsMailCallBackMedicalVO emsMailCallBackMedicalVO);
}
