/*
 * Spring service that passes Receiver inserts, deletes, selective updates and primary-key reads
 * straight to ReceiverMapper. It returns the mapper's results without any checks, conversions or
 * transaction handling of its own.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.ReceiverMapper;
import com.eltavel.pojo.entity.Receiver;
import com.eltavel.service.ReceiverService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReceiverServiceImpl implements ReceiverService {

    @Autowired
    private ReceiverMapper receiverMapper;

    @Override
    public int insert(Receiver entity) {
        return receiverMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        receiverMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(Receiver entity) {
        receiverMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public Receiver selectByPrimaryKey(Long id) {
        return receiverMapper.selectByPrimaryKey(id);
    }
}
