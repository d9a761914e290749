/*
 * Collects the SDK's shared constants: server endpoint addresses, each made by appending a path to
 * the base URL; integer codes that the proxy classes pass to OkGo as request tags; names for
 * stored user data; and a few mutable static settings. The mutable fields start with the defaults
 * written here and are overwritten at startup. ZMGameProxy.init sets the channel, and
 * initCHDConfig sets the app id, game id and app sign, so any read before init sees these
 * defaults.
 */
package com.landavik.sdk.a;

/**
 * app常量
 */
public class LandaVikApp {
    public static final String VERSION = "1.0.0.0";


    /******************接口列表***********************/
    public static final String URL = "http://api.gamesdk.example/";
    /**
     * 文章url
     */
    public static final String URL_GET_ARTICLE = URL + "/Posts/getall";
    /**
     * 注册url
     */
    public static final String URL_REGISTER = URL + "user/register";
    /**
     * 注册发送短信验证码
     */
    public static final String URL_SEND_CODE_REGISTER = URL + "user/sendCode";
    /**
     * 注册手机验证码验证
     */
    public static final String URL_PHONE_CODE_REGISTER = URL + "user/CheckCode";
    /**
     * 快速登录url
     */
    public static final String URL_FAST_LOGIN = URL + "User/fastmobile";
    /**
     * 登录url
     */
    public static final String URL_LOGIN = URL + "User/login";

    /**
     * a面测试Url
     */
    public static final String URL_GET_A = URL + "Applepay/index";
    /**
     * 登录用户状态查询url
     */
    public static final String URL_LOGIN_USER_STATUS = URL + "User/checkStatus";
    /**
     * 本月是否激活
     */
    public static final String URL_USER_STATUS = URL + "/Userinfo/OfficialAccount";
    /**
     * 找回密码 发送短信验证码url
     */
    public static final String URL_FIND_PWD_CODE = URL + "user/repass";
    /**
     * 找回密码 提交验证码url
     */
    public static final String URL_FIND_PWD_SUBMIT = URL + "user/yzcode";
    /**
     * 找回密码 修改密码url
     */
    public static final String URL_CHENGE_PWD = URL + "Userinfo/repass";
    /**
     * 绑定手机 发送验证码
     */
    public static final String URL_BOUND_PHONE_SEND_CODE = URL + "Userinfo/sendCode";
    /**
     * 绑定手机 提交验证码
     */
    public static final String URL_BOUND_PHONE = URL + "/Userinfo/bindtel";
    /**
     * 解绑 手机 发送验证码
     */
    public static final String URL_UNBOUND_PHONE_SEND_CODE = URL + "Userinfo/unbindCode";
    /**
     * 解绑 手机 提交验证码
     */
    public static final String URL_UNBOUND_PHONE = URL + "/Userinfo/unbind";
    /**
     * 激活接口
     */
    public static final String URL_GAME_CHECK = URL + "/config/check/";
    /**
     * 登陆接口
     */
    public static final String URL_GAME_INFO = URL + "/Game/Info";
    /**
     * 创建角色接口
     */
    public static final String URL_GAME_CREATE = URL + "/Game/Role";
    /**
     * 支付接口
     */
    public static final String URL_GAME_PAY = URL + "/Order/Create";
    /**
     * 小米登录后获取用户信息接口
     */
    public static final String URL_GET_LOGIN_INFO = URL + "OtherUser/GetLoginInfo";

    public static final String REGISTERTYPE10 = "10";

    public static final String REGISTERTYPE1 = "1";

    public static final String REGISTERTYPE2 = "2";

    public static final String REGISTERTYPE3 = "3";


    /******************接口列表 状态码***********************/

    public static final int CODE_GAME_INFO = 301;
    /**
     * Codes are grouped by hundreds: 1xx for registration, 2xx for login and account actions, and
     * 3xx for game-side calls. In the proxies, 301 tags the cpCall report, 302 the role-creation
     * POST and 303 the order POST. OkGo can look up and cancel pending requests by tag, so codes
     * that may be in flight together should stay distinct.
     */
    public static final int CODE_GAME_CREATE = 302;
    public static final int CODE_GAME_PAY = 303;
    public static final int CODE_GAME_CHECK = 304;

    /**
     * 取得文章列表状态码
     */
    public static final int CODE_GET_ARTICLE = 306;
    /**
     * a面测试状态码
     */
    public static final int CODE_GET_A = 307;
    /**
     * 小米登录
     */
    public static final int CODE_GET_LOGIN_INFO = 308;
    /**
     * 注册状态码
     */
    public static final int CODE_REGISTER = 101;
    /**
     * 快速登录状态码
     */
    public static final int CODE_FAST_LOGIN = 102;
    /**
     * 注册发送短信状态码
     */
    public static final int CODE_SEND_CODE_REGISTER = 103;
    /**
     * 注册手机验证码状态码
     */
    public static final int CODE_PHONE_CODE_REGISTER = 104;
    /**
     * 登录状态码
     */
    public static final int CODE_LOGIN = 201;
    /**
     * 登录用户状态查询
     */
    public static final int CODE_LOGIN_USER_STATUS = 202;
    /**
     * 找回密码 发送验证码 状态码
     */
    public static final int CODE_FIND_PWD_CODE = 203;
    /**
     * 找回密码 提交验证码 状态码
     */
    public static final int CODE_FIND_PWD_SUBMIT = 204;
    /**
     * 找回密码 修改密码 状态码
     */
    public static final int CODE_CHENGE_PWD = 205;
    /**
     * 绑定手机 发送验证码 状态码
     */
    public static final int CODE_BOUND_PHONE_SEND_CODE = 206;
    /**
     * 绑定手机 提交验证码 状态码
     */
    public static final int CODE_BOUND_PHONE = 207;
    /**
     * 解绑 手机 发送验证码 状态码
     */
    public static final int CODE_UNBOUND_PHONE_SEND_CODE = 208;
    /**
     * 解绑 手机 提交验证码 状态码
     */
    public static final int CODE_UNBOUND_PHONE = 209;
    /**
     * 本月是否激活
     */
    public static final int CODE_USER_STATUS = 210;


    /**
     * 文件常量
     */
    public static  String CID = "12";
    /**
     * Set by ZMGameProxy.init from LandaVikFileUtils.getMainChannel(application, "CD_CHANNEL"); it
     * stays empty until init runs.
     */
    public static  String CHDCHANNEL = "";
    /**
     * These are name strings handed to LandaVikFileUtils, and the trailing spaces are part of each
     * name. Reads and writes of the same data must therefore use the same constant rather than a
     * retyped literal.
     */
    public static final String USERISTEL = "istel ";
    /**
     * ZMGameProxy.loginGame writes the server username here, appended to "" so that a null name is
     * stored as the text "null".
     */
    public static final String USERNAME = "username ";
    public static final String USERPAY = "userpay ";
    /**
     * Holds the signkey saved after login. landaVikPay reads it back and sends it as the "user"
     * cookie on the order request, or an empty value if the read returns null.
     */
    public static final String USERINFO = "zanmeikey";
    public static final String USERSTATUS = "isaccount ";

    /**
     * APPSIGN, CHDGID and CHDAPPID are replaced by initCHDConfig. A null config value gives "" for
     * the sign and the app id but "100" for the game id, so the "1" below lasts only until init.
     */
    public static  String APPSIGN = "";
    public static  String CHDGID = "1";
    public static  String CHDAPPID = "";


    public static final String RESISTER_PROTOCOL = "http://www.sdkportal.example/member/xieyi.html";

}
