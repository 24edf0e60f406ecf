/*
 * Looks up one ChannelStatusRelationship by channel type and third-party status code.
 */
package com.eltavel.dao;

import com.eltavel.business.po.ChannelStatusRelationship;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ChannelStatusRelationShipMapper {

    ChannelStatusRelationship selectOne(@Param("type") String type, @Param("thirdStatus") Integer thirdStatus);
}
