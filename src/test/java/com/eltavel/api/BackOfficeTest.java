/*
 * End-to-end checks of the back-office API through MockMvc, backed by the real database and Redis.
 * The first test to run logs in as admin by reading the captcha image with readCode. The token is
 * kept in a static field for the rest of the JVM. Accounts, merchants and channels are named with
 * the per-instance run tag. call() asserts code "1" and returns data. refused() expects the
 * request to throw and returns the deepest cause's message, which the tests compare with the
 * application's error texts.
 */
package com.eltavel.api;

import com.eltavel.util.JwtUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 后台：登录、账号、商户、渠道字典、省市区与美团分类（真实的库与 Redis）
 */
@SpringBootTest
@AutoConfigureMockMvc
class BackOfficeTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Static, because JUnit makes a new instance for each test while the admin login should happen
     * only once.
     */
    private static String adminToken;

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    private final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void loginAdmin() throws Exception {
        // Only the first test in the JVM logs in; later tests reuse the stored token.
        if (adminToken == null) {
            adminToken = login("admin", "123456");
        }
    }

    @Test
    void loginGivesTokenForBackOffice_logoutAndNewLoginMakeItStale() throws Exception {
        long id = newAccount("u" + run, 10);
        // The account was saved without a password, and the login with 123456 succeeds.
        String token = login("u" + run, "123456");
        // 令牌可被任何持有者解开，里面不带密码
        assertFalse(JwtUtil.parseJWT(token).getSubject().contains("loginPwd"));
        // The token is passed in the "token" header by call().
        assertEquals("u" + run, call(get("/manage/account/getById").param("id", "" + id), token).get("loginName").asText());

        // A second login for the same account replaces the first. The old token is then refused
        // with the other-device message, while the new one still works for logout.
        String second = login("u" + run, "123456");
        assertEquals("您已经在其他设备登录！", refused(get("/manage/account/getById").param("id", "" + id), token));
        call(post("/account/logout").param("accountId", "" + id), second);
        // After logout the same token is refused. No token at all, and a malformed token, each
        // give their own message.
        assertEquals("token失效，请重新登录！", refused(get("/manage/account/getById").param("id", "" + id), second));
        assertEquals("用户未登录，验证失败！", refused(get("/manage/account/getById").param("id", "" + id), null));
        assertEquals("不合法的身份令牌，请重新登录！", refused(post("/account/logout").param("accountId", "" + id), "x.y.z"));
    }

    @Test
    void loginRefusesBadCaptchaCodeAndWrongPassword() throws Exception {
        JsonNode image = call(get("/account/getImage"), null);
        String code = readCode(image.get("base64Image").asText());
        // Changes only the fourth digit, wrapping 9 to 0: 1234 gives 1235 and 1239 gives 1230. The
        // guess is therefore always wrong while the first three digits match.
        String wrongCode = code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10);
        assertEquals("验证码错误！", refused(body(post("/account/login"), Map.of("loginName", "admin", "password", "123456",
                "verificationCode", wrongCode, "encrypt", image.get("encrypt").asText())), null));
        // A new image is fetched before the next attempt.
        image = call(get("/account/getImage"), null);
        code = readCode(image.get("base64Image").asText());
        // Sends a correct code with a wrong password.
        assertEquals("账号或密码错误！", refused(body(post("/account/login"), Map.of("loginName", "admin", "password", "654321",
                "verificationCode", code, "encrypt", image.get("encrypt").asText())), null));
        // 用过的验证码不能再用
        assertEquals("验证码已失效，请重新获取！", refused(body(post("/account/login"), Map.of("loginName", "admin", "password", "123456",
                "verificationCode", code, "encrypt", image.get("encrypt").asText())), null));
    }

    @Test
    void accountJob() throws Exception {
        long id = newAccount("a" + run, 20);
        JsonNode account = call(get("/manage/account/getById").param("id", "" + id), adminToken);
        // Type 20 is the value it was saved with.
        assertEquals(20, account.get("type").asInt());

        // The update sends only id, type and idNumber, and the checks below show that loginName
        // keeps its value.
        call(body(post("/manage/account/update"), Map.of("id", id, "type", 10, "idNumber", "ID" + run)), adminToken);
        account = call(get("/manage/account/getById").param("id", "" + id), adminToken);
        assertEquals(10, account.get("type").asInt());
        assertEquals("ID" + run, account.get("idNumber").asText());
        assertEquals("a" + run, account.get("loginName").asText());

        // Types 10 and 20 are accepted elsewhere in this class; 30 is refused.
        assertEquals("用户类型错误！", refused(body(post("/manage/account/save"), Map.of("loginName", "b" + run, "type", 30)), adminToken));
        call(post("/manage/account/deleteById").param("id", "" + id), adminToken);
        // getById still answers with the same id after deleteById.
        assertEquals(id, call(get("/manage/account/getById").param("id", "" + id), adminToken).get("id").asLong());
    }

    @Test
    void merchantJob() throws Exception {
        long isv = newAccount("m" + run, 20);
        // Two merchants under one type-20 account; generalAccountOwnsOneMerchant shows that a
        // type-10 account is refused a second one.
        call(body(post("/manage/merchant/save"), Map.of("accountId", isv)), adminToken);
        call(body(post("/manage/merchant/save"), Map.of("accountId", isv)), adminToken);
        // A pageSize of 1 over two merchants gives total 2 and totalPages 2.
        JsonNode page = call(body(post("/manage/merchant/getPage"), Map.of("accountId", isv, "pageSize", 1)), adminToken);
        assertEquals(2, page.get("total").asInt());
        assertEquals(2, page.get("totalPages").asInt());
        long merchantId = page.get("content").get(0).get("id").asLong();

        long other = newAccount("n" + run, 20);
        // Moves the merchant to another account before generating its test config.
        call(body(post("/manage/merchant/update"), Map.of("id", merchantId, "accountId", other)), adminToken);
        call(post("/manage/merchant/generateTestDevelopmentConfig").param("id", "" + merchantId), adminToken);
        JsonNode merchant = call(get("/manage/merchant/getById").param("id", "" + merchantId), adminToken);
        assertEquals(other, merchant.get("accountId").asLong());
        assertTrue(merchant.get("testAppId").asText().startsWith("APPID"));
        assertTrue(merchant.get("testAppSecret").asText().startsWith("APPSECRET"));
        // formalAppId stays null until generateFormalDevelopmentConfig is called.
        assertTrue(merchant.get("formalAppId").isNull());
        assertEquals("测试环境开发配置信息已经生成，不可重复生成！",
                refused(post("/manage/merchant/generateTestDevelopmentConfig").param("id", "" + merchantId), adminToken));
        call(post("/manage/merchant/generateFormalDevelopmentConfig").param("id", "" + merchantId), adminToken);
        JsonNode formal = call(get("/manage/merchant/getById").param("id", "" + merchantId), adminToken);
        // The formal app id differs from the test one, and the test app id is unchanged by the
        // formal generation.
        assertNotEquals(formal.get("testAppId").asText(), formal.get("formalAppId").asText());
        assertEquals(merchant.get("testAppId").asText(), formal.get("testAppId").asText());

        assertEquals("accountId：-1 对应的用户不存在！", refused(body(post("/manage/merchant/save"), Map.of("accountId", -1)), adminToken));
        call(post("/manage/merchant/deleteById").param("id", "" + merchantId), adminToken);
        // /merchant/save is called without a token after the delete and must still return code
        // "1".
        call(body(post("/merchant/save"), Map.of("merchantId", merchantId)), null);
    }

    @Test
    void merchantChannelGetListsTheMerchantsThirdChannels() throws Exception {
        // The id is built from nanoTime; no merchant row is inserted, only the channel row.
        long merchantId = 900_000_000L + System.nanoTime() % 100_000_000L;
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, status) VALUES (?, 'dada', ?, 's', 1)",
                merchantId, "app" + run);
        JsonNode channels = call(get("/merchant/channel_get/" + merchantId), null);
        // Exactly one channel row exists for this id.
        assertEquals(1, channels.size());
        assertEquals("app" + run, channels.get(0).get("appId").asText());
    }

    @Test
    void generalAccountOwnsOneMerchant() throws Exception {
        long general = newAccount("g" + run, 10);
        // A type-10 account saves one merchant, and the second save is refused.
        call(body(post("/manage/merchant/save"), Map.of("accountId", general)), adminToken);
        assertEquals("普通用户只能创建一个商户！", refused(body(post("/manage/merchant/save"), Map.of("accountId", general)), adminToken));
    }

    @Test
    void channelDictionaryJob() throws Exception {
        call(body(post("/manage/dic/channel/save"), Map.of("channelName", "c" + run, "channelDesc", "d", "isLocal", 1)), adminToken);
        call(body(post("/manage/dic/channel/save"), Map.of("channelName", "e" + run, "isLocal", 0)), adminToken);
        // Ids are looked up through getPage by the run-specific names.
        long c = channelId("c" + run);
        long e = channelId("e" + run);
        call(body(post("/manage/dic/channel/update"), Map.of("id", c, "channelDesc", "dd")), adminToken);

        long merchantId = 900_000_000L + System.nanoTime() % 100_000_000L;
        // Before any update, the channel is listed with openedFlag -1.
        assertEquals(-1, opened(merchantId, c).get("openedFlag").asInt());
        call(body(post("/manage/dic/channel/updateMerchantOpenedChannel"), Map.of("merchantId", merchantId, "dicChannelIds", new long[]{c, e})), adminToken);
        // The second update lists only c and replaces the set. Afterwards c has flag 1 and e is
        // back to -1.
        call(body(post("/manage/dic/channel/updateMerchantOpenedChannel"), Map.of("merchantId", merchantId, "dicChannelIds", new long[]{c})), adminToken);
        JsonNode openedC = opened(merchantId, c);
        assertEquals(1, openedC.get("openedFlag").asInt());
        // The listed details come from the dictionary, including the updated description.
        assertEquals("dd", openedC.get("channelDesc").asText());
        assertEquals("c" + run, openedC.get("channelName").asText());
        assertEquals(-1, opened(merchantId, e).get("openedFlag").asInt());

        call(post("/manage/dic/channel/deleteById").param("id", "" + e), adminToken);
        // After the delete, a getPage search by that name totals 0.
        assertEquals(0, call(body(post("/manage/dic/channel/getPage"), Map.of("channelName", "e" + run)), adminToken).get("total").asInt());
    }

    @Test
    void referenceDataJob() throws Exception {
        // 程序自带的字典数据（db/region.sql、db/mt_category.sql）
        String provinces = call(get("/manage/dic/findProvinceList"), adminToken).toString();
        // These are substring checks on the JSON text, so they also depend on code being written
        // before name.
        assertTrue(provinces.contains("\"code\":\"110000\",\"name\":\"北京市\"") && provinces.contains("\"code\":\"440000\",\"name\":\"广东省\""), provinces);
        assertEquals("北京市", call(get("/manage/dic/findCityList").param("provinceCode", "110000"), adminToken).get(0).get("name").asText());
        assertTrue(call(get("/manage/dic/findCityList").param("provinceCode", "440000"), adminToken).toString().contains("\"code\":\"440100\",\"name\":\"广州市\""));
        assertTrue(call(get("/manage/dic/findCountryList").param("cityCode", "440100"), adminToken).toString().contains("\"code\":\"440106\",\"name\":\"天河区\""));

        // Looks for the first-level entry with code 110. Its children are checked three ways: the
        // embedded childList, by parent id, and by parent code. The test ends at the first match
        // and fails if no entry has that code.
        for (JsonNode category : call(get("/manage/mt/category/findCategory"), adminToken)) {
            if (category.get("code").asText().equals("110")) {
                assertTrue(category.get("childList").toString().contains("\"name\":\"零食小吃\""));
                assertTrue(call(get("/manage/mt/category/findSecondaryCategory").param("parentId", category.get("id").asText()), adminToken).toString().contains("零食小吃"));
                assertTrue(call(get("/manage/mt/category/findSecondaryCategoryByParentCode").param("parentCode", "110"), adminToken).toString().contains("零食小吃"));
                return;
            }
        }
        throw new AssertionError("findCategory 缺少一级分类 美食");
    }

    // ---------- 帮助方法 ----------

    /** 读图片上的 4 位验证码：用同一字体逐位描字，与图中非背景像素比对（客户端看图认字的做法） */
    static String readCode(String base64Image) throws Exception {
        // The MIME decoder accepts line breaks inside the base64 text.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64Image)));
        // The top-left pixel is taken as the background colour.
        int background = image.getRGB(0, 0);
        StringBuilder code = new StringBuilder();
        // Reads greedily, one digit at a time. Each digit 0–9 is appended to the digits already
        // read, and the whole prefix is drawn in the same font at (5, 20). The candidate whose
        // drawing differs from the image in the fewest pixels wins.
        for (int i = 0; i < 4; i++) {
            char best = '0';
            int bestDiff = Integer.MAX_VALUE;
            for (char d = '0'; d <= '9'; d++) {
                // A new TYPE_INT_BGR image is all black, and the text is drawn in white, so any
                // pixel not equal to 0xFF000000 counts as ink.
                BufferedImage drawn = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_BGR);
                Graphics graphics = drawn.getGraphics();
                graphics.setColor(Color.WHITE);
                graphics.setFont(new Font("宋体", Font.BOLD, 18));
                graphics.drawString(code.toString() + d, 5, 20);
                // Compares only columns up to the prefix's right edge, so digits not yet read do
                // not count against the candidate. A prefix 30 pixels wide compares x from 0 to
                // 34.
                int right = Math.min(image.getWidth(), 5 + graphics.getFontMetrics().stringWidth(code.toString() + d));
                graphics.dispose();
                int diff = 0;
                for (int x = 0; x < right; x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        // Counts pixels where exactly one side has ink: the image differs from the
                        // background, or the drawing is not black, but not both.
                        diff += ((image.getRGB(x, y) != background) != (drawn.getRGB(x, y) != 0xFF000000)) ? 1 : 0;
                    }
                }
                // Only a strictly smaller difference wins, so a tie keeps the lower digit.
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = d;
                }
            }
            code.append(best);
        }
        return code.toString();
    }

    /**
     * Each login fetches a new captcha and solves it with readCode.
     */
    private String login(String loginName, String password) throws Exception {
        JsonNode image = call(get("/account/getImage"), null);
        return call(body(post("/account/login"), Map.of("loginName", loginName, "password", password,
                "verificationCode", readCode(image.get("base64Image").asText()),
                "encrypt", image.get("encrypt").asText())), null).get("token").asText();
    }

    /**
     * The lookup by loginName must match exactly one account, so loginName has to be unique to
     * this run.
     */
    private long newAccount(String loginName, int type) throws Exception {
        call(body(post("/manage/account/save"), Map.of("loginName", loginName, "type", type)), adminToken);
        JsonNode page = call(body(post("/manage/account/getPage"), Map.of("loginName", loginName)), adminToken);
        assertEquals(1, page.get("total").asInt());
        return page.get("content").get(0).get("id").asLong();
    }

    private long channelId(String channelName) throws Exception {
        JsonNode page = call(body(post("/manage/dic/channel/getPage"), Map.of("channelName", channelName)), adminToken);
        assertEquals(1, page.get("total").asInt());
        return page.get("content").get(0).get("id").asLong();
    }

    private JsonNode opened(long merchantId, long channelId) throws Exception {
        for (JsonNode channel : call(get("/manage/dic/channel/findMerchantOpenedChannel").param("merchantId", "" + merchantId), adminToken)) {
            if (channel.get("dicChannelId").asLong() == channelId) {
                return channel;
            }
        }
        throw new AssertionError("渠道 " + channelId + " 不在列表中");
    }

    /**
     * Jackson serializes the body into JSON.
     */
    private static MockHttpServletRequestBuilder body(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return request.contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body));
    }

    /** 成功调用：HTTP 200、code "1"，返回 data */
    private JsonNode call(MockHttpServletRequestBuilder request, String token) throws Exception {
        // The header is added only when a token is given; null sends the request without one.
        if (token != null) {
            request.header("token", token);
        }
        String answer = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JsonNode response = JSON.readTree(answer);
        // The raw reply is the assertion message, so a failure shows the whole reply.
        assertEquals("1", response.get("code").asText(), answer);
        return response.get("data");
    }

    /** 被拒绝的调用：返回抛出异常的信息 */
    private String refused(MockHttpServletRequestBuilder request, String token) {
        if (token != null) {
            request.header("token", token);
        }
        // MockMvc rethrows what the application throws. The loop walks to the deepest cause, whose
        // message is the text the tests compare.
        Throwable thrown = assertThrows(Exception.class, () -> mvc.perform(request));
        while (thrown.getCause() != null) {
            thrown = thrown.getCause();
        }
        return thrown.getMessage();
    }
}
