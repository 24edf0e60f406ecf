/*
 * Service contract for accounts: writes and paging take request VOs, reads return AccountRespVO,
 * and the BaseService parent adds entity-level insert, delete, update and lookup keyed by Long.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.Account;
import com.eltavel.pojo.vo.req.AccountPageReqVO;
import com.eltavel.pojo.vo.req.SaveAccountReqVO;
import com.eltavel.pojo.vo.req.UpdateAccountReqVO;
import com.eltavel.pojo.vo.resp.AccountRespVO;
import com.ebaiyihui.framework.page.PageResult;

import java.util.Map;

/**
 * 账号(Account)表服务接口
 *
 */
public interface AccountService extends BaseService<Account, Long> {

    void save(SaveAccountReqVO saveAccountReqVO);

    void update(UpdateAccountReqVO updateAccountReqVO);

    AccountRespVO getById(Long id);

    PageResult<AccountRespVO> getPage(AccountPageReqVO accountPageReqVO);

    Account getByLoginNameAndPassword(String loginName, String password);

    /**
     * Login returns a Map<String, Object> rather than a VO, so callers read its results by string
     * key.
     */
    Map<String, Object> login(String loginName, String password);

    void logout(Long id);
}
