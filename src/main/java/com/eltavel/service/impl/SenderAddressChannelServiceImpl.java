/*
 * Spring service over SenderAddressChannelMapper: the CRUD calls forward unchanged, and
 * findBySenderCommonId lists the channel rows linked to one sender common id.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SenderAddressChannelMapper;
import com.eltavel.pojo.entity.SenderAddressChannel;
import com.eltavel.service.SenderAddressChannelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SenderAddressChannelServiceImpl implements SenderAddressChannelService {

    @Autowired
    private SenderAddressChannelMapper senderAddressChannelMapper;

    @Override
    public int insert(SenderAddressChannel entity) {
        return senderAddressChannelMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        senderAddressChannelMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(SenderAddressChannel entity) {
        senderAddressChannelMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public SenderAddressChannel selectByPrimaryKey(Long id) {
        return senderAddressChannelMapper.selectByPrimaryKey(id);
    }

    /**
     * Returns the mapper's list as is, with no filtering or null check, so callers get whatever
     * the mapper yields for an id that has no rows.
     */
    @Override
    public List<SenderAddressChannel> findBySenderCommonId(Long senderCommonId) {
        return senderAddressChannelMapper.findBySenderCommonId(senderCommonId);
    }
}
