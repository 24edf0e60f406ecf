/*
 * Declares MyBatis statements for account rows: insert, read, update and delete by a Long key, a
 * paged query that returns response objects, and a lookup by credentials.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.Account;
import com.eltavel.pojo.vo.req.AccountPageReqVO;
import com.eltavel.pojo.vo.resp.AccountRespVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Account record);

    int insertSelective(Account record);

    Account selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Account record);

    int updateByPrimaryKey(Account record);

    List<AccountRespVO> findByPageReqVO(AccountPageReqVO accountPageReqVO);

    Account getByLoginNameAndPassword(@Param("loginName") String loginName, @Param("password") String password);

}
