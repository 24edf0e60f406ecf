/*
 * Manages account records through AccountMapper and runs login sessions by caching a signed token
 * in Redis. Save and update copy request fields onto an Account entity before writing it, and
 * reads copy the entity into an AccountRespVO. Login finds the account by name and password,
 * clears sensitive fields, turns the account into JSON as the JWT subject, and caches the token
 * under the account's viewId. Logout deletes that key, so it only has an effect after a login has
 * stored one. Paging relies on PageHelper.startPage being followed directly by the mapper query.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.AccountMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.Account;
import com.eltavel.pojo.vo.req.AccountPageReqVO;
import com.eltavel.pojo.vo.req.SaveAccountReqVO;
import com.eltavel.pojo.vo.req.UpdateAccountReqVO;
import com.eltavel.pojo.vo.resp.AccountRespVO;
import com.eltavel.service.AccountService;
import com.eltavel.util.JwtUtil;
import com.ebaiyihui.framework.page.PageResult;
import com.ebaiyihui.framework.utils.UUIDUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class AccountServiceImpl implements AccountService {
    private static final Logger logger = LoggerFactory.getLogger(AccountServiceImpl.class);
    @Autowired
    private RedisTemplate<String, String> redisTemplate;
    @Autowired
    private AccountMapper accountMapper;
    /**
     * 新账号的初始密码
     */
    @Value("${account.default-password}")
    private String defaultPassword;

    @Override
    public int insert(Account entity) {
        return accountMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        accountMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(Account entity) {
        accountMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public Account selectByPrimaryKey(Long id) {
        return accountMapper.selectByPrimaryKey(id);
    }

    @Override
    public void save(SaveAccountReqVO saveAccountReqVO) {
        Account account = new Account();
        // Only properties with matching names are copied. The status, viewId and password set next
        // are assigned afterwards, so they override any values of the same name in the request.
        BeanUtils.copyProperties(saveAccountReqVO, account);
        // Every new account starts with status 1, whatever the request holds.
        account.setStatus(1);
        account.setViewId(UUIDUtils.getUUID());
        // The configured default password is stored exactly as read from configuration.
        account.setLoginPwd(defaultPassword);
        insert(account);
    }

    @Override
    public void update(UpdateAccountReqVO updateAccountReqVO) {
        Account account = selectByPrimaryKey(updateAccountReqVO.getId());
        if (account == null) {
            // Thrown when no account has the requested id.
            throw new BusinessException("用户已删除！");
        }
        // BeanUtils copies null values as well, so any property left null in the request replaces
        // the loaded value on the entity before the selective update runs.
        BeanUtils.copyProperties(updateAccountReqVO, account);
        updateByPrimaryKeySelective(account);
    }

    @Override
    public AccountRespVO getById(Long id) {
        Account account = selectByPrimaryKey(id);
        if (account == null) {
            // A missing id returns null here, where update throws instead.
            return null;
        }
        AccountRespVO accountRespVO = new AccountRespVO();
        BeanUtils.copyProperties(account, accountRespVO);
        return accountRespVO;
    }

    @Override
    public PageResult<AccountRespVO> getPage(AccountPageReqVO accountPageReqVO) {
        Integer pageNum = accountPageReqVO.getPageNum();
        Integer pageSize = accountPageReqVO.getPageSize();
        // PageHelper binds the page settings to the current thread and applies them to the next
        // query only, so no other query may run between this call and the mapper call.
        PageHelper.startPage(pageNum, pageSize);
        List<AccountRespVO> accountRespVOList = accountMapper.findByPageReqVO(accountPageReqVO);
        PageInfo<AccountRespVO> pageInfo = new PageInfo<>(accountRespVOList);
        PageResult<AccountRespVO> pageResult = new PageResult<>();
        pageResult.setPageNum(pageInfo.getPageNum());
        pageResult.setPageSize(pageInfo.getPageSize());
        Long total = pageInfo.getTotal();
        // The total is narrowed from long to int. The page count comes from PageInfo: for example,
        // a total of 25 with a pageSize of 10 gives 3 pages.
        pageResult.setTotal(total.intValue());
        pageResult.setTotalPages(pageInfo.getPages());
        pageResult.setContent(accountRespVOList);
        return pageResult;
    }

    @Override
    public Account getByLoginNameAndPassword(String loginName, String password) {
        return accountMapper.getByLoginNameAndPassword(loginName, password);
    }

    @Override
    public Map<String, Object> login(String loginName, String password) {
        Account account = getByLoginNameAndPassword(loginName, password);
        if (account == null) {
            throw new BusinessException("账号或密码错误！");
        }
        //重置tmpKey
        account.setTmpKey(UUIDUtils.getUUID());
        // Password and id number are cleared so they appear neither in the JWT subject nor in the
        // returned account. The new tmpKey exists only on this in-memory object, because nothing
        // here writes it back to the database.
        account.setLoginPwd(null);
        account.setIdNumber(null);
        Gson gson = new Gson();
        String subject = gson.toJson(account);
        try {
            String token = JwtUtil.createJWT(account.getViewId(), subject);
            // Storing under the viewId replaces any token cached by an earlier login of the same
            // account. The entry expires after 60 minutes.
            redisTemplate.opsForValue().set(account.getViewId(), token, 60, TimeUnit.MINUTES);
            Map<String, Object> ret = new HashMap<>(16);
            ret.put("token", token);
            ret.put("account", account);
            return ret;
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new BusinessException("token生成错误！");
        }
    }

    @Override
    public void logout(Long accountId) {
        Account account = selectByPrimaryKey(accountId);
        if (account == null) {
            throw new BusinessException("退出失败，没有查到用户信息！");
        }
        String viewId = account.getViewId();
        // The return value of delete is ignored, so logging out when no token is cached does not
        // fail.
        redisTemplate.delete(viewId);
    }
}
