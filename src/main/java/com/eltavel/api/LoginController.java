/*
 * Issues and checks image captchas for account login. getImage draws a random four-digit code into
 * a PNG and RSA-encrypts the code. It stores the ciphertext as a Redis key that expires after five
 * minutes and returns both the image and the ciphertext to the client. login must be called
 * afterwards with that ciphertext and the typed code: it removes the Redis key, decrypts the
 * ciphertext and compares it with the typed code before passing the credentials to AccountService.
 * logout only delegates.
 */
package com.eltavel.api;

import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.vo.req.LoginReqVO;
import com.eltavel.pojo.vo.resp.VerificationRespVO;
import com.eltavel.service.AccountService;
import com.eltavel.util.RSAEncrypt;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ning.http.util.Base64;

import io.swagger.annotations.Api;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户相关接口
 */
@RestController
@Api(tags = "用户登录相关接口")
@RequestMapping("/account")
public class LoginController {

    private static final Logger log = LoggerFactory.getLogger(LoginController.class);

    @Autowired
    private AccountService accountService;

    /**
     * Holds issued captcha ciphertexts as keys; a ciphertext can be used for login only while its
     * key is present.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @PostMapping("/login")
    public BaseResponse<Map<String, Object>> login(@RequestBody @Validated LoginReqVO loginReqVO) {
        String encrypt = loginReqVO.getEncrypt();
        String verificationCode = loginReqVO.getVerificationCode();
        String loginName = loginReqVO.getLoginName();
        String password = loginReqVO.getPassword();

        //已下发的验证码密文只能使用一次
        if (encrypt == null || !Boolean.TRUE.equals(redisTemplate.delete(encrypt))) {
            throw new BusinessException("验证码已失效，请重新获取！");
        }
        String decrypt = null;
        try {
            decrypt = RSAEncrypt.decrypt(encrypt);
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("encrypt解密失败，请联系开发人员！");
        }
        // A null verificationCode makes equals return false, so it is reported as a wrong code.
        if (!decrypt.equals(verificationCode)) {
            throw new BusinessException("验证码错误！");
        }
        Map<String, Object> ret = accountService.login(loginName, password);
        return BaseResponse.success(ret);
    }

    @PostMapping("/logout")
    public BaseResponse logout(@RequestParam Long accountId) {
        accountService.logout(accountId);
        return BaseResponse.success();
    }

    @GetMapping("/getImage")
    public BaseResponse<VerificationRespVO> getImage() throws Exception {
        //设置长宽
        int width = 55;
        int height = 25;//长宽可以自己稍微设置大一点
        // Digits only, for example "0427"; leading zeros are kept because the code stays a string.
        String verificationCode = RandomStringUtils.randomNumeric(4);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);//创建图片
        Graphics graphics = image.getGraphics();//拿到画笔
        //设置背景颜色
        graphics.setColor(getRandColor(200, 250));
        graphics.fillRect(0, 0, width, height);
        Font font = new Font("宋体", Font.BOLD, 18);//字体种类,字号
        graphics.setFont(font);
        Random random = new Random();
        //设置验证码颜色
        graphics.setColor(new Color(20 + random.nextInt(110), 20 + random.nextInt(110), 20 + random.nextInt(110)));
        //设置验证码显示内容
        graphics.drawString(verificationCode, 5, 20);//写数据
        graphics.dispose();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ImageIO.write(image, "png", outputStream);
        String base64Image = Base64.encode(outputStream.toByteArray());
        // The ciphertext is the only handle the client gets back: login decrypts it to recover the
        // code, and the Redis entry only marks it as still valid.
        String encrypt = RSAEncrypt.encrypt(verificationCode);
        //验证码密文5分钟内有效
        redisTemplate.opsForValue().set(encrypt, verificationCode, 5, TimeUnit.MINUTES);

        VerificationRespVO verificationRespVO = new VerificationRespVO();
        verificationRespVO.setBase64Image(base64Image);
        verificationRespVO.setEncrypt(encrypt);
        return BaseResponse.success(verificationRespVO);
    }

    //获取随机颜色
    private Color getRandColor(int fc, int bc) {
        Random random = new Random();
        if (fc > 255) {
            fc = 255;
        }
        if (bc > 255) {
            bc = 255;
        }
        //每个颜色分量取 fc ~ bc-1 之间的随机值
        int r = fc + random.nextInt(bc - fc);
        int g = fc + random.nextInt(bc - fc);
        int b = fc + random.nextInt(bc - fc);
        return new Color(r, g, b);
    }
}
