/*
 * Builds the request address for each server endpoint by joining a fixed base address with query
 * parameters, and works out page counts for lists paged at PAGE_SIZE items. Callers get the one
 * shared instance through getInstance and then call any builder. The builders read no fields and
 * keep no state, so they can be called in any order, and each call returns a new String. Two
 * address shapes occur: path-style endpoints, whose first parameter opens the query with "?", and
 * command-style endpoints, whose base already holds "?cmd=...&version=1", so every added parameter
 * starts with "&". Values are appended exactly as passed, and StringBuffer.append writes a null
 * String as the four characters "null", so a caller must encode any value that contains &, = or
 * spaces.
 */
package com.caldatra.app.api;

/**
 * 接口URL统一管理
 * 双重检查锁实现单例
 */
public class ApiUrls {

    /**
     * Declared volatile so that, with the double-checked locking in getInstance, a thread that
     * reads a non-null reference outside the lock also sees a fully built object.
     */
    private static volatile ApiUrls instance = null;
    /**
     * Items per page that getPageCount divides by; none of the page-based builders sends this
     * size, they send only a page number.
     */
    public static final int PAGE_SIZE = 20;
    public static final String ZERO = "0";

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private ApiUrls() {

    }

    /**
     * Creates the instance lazily. The first null check skips the lock once the instance exists,
     * and the second check, inside the class lock, stops two threads that both saw null from each
     * creating one.
     */
    public static ApiUrls getInstance() {
        if (instance == null) {
            synchronized (ApiUrls.class) {
                if (instance == null) {
                    instance = new ApiUrls();
                }
            }
        }
        return instance;
    }

    /**
     * @param count 列表条目数
     * @return 页数
     */
    public int getPageCount(int count) {
        // Rounds up. With PAGE_SIZE 20, a count of 45 leaves a remainder of 5, so 45 / 20 = 2,
        // plus 1, gives 3 pages; a count of 40 divides exactly and gives 2.
        if (count > 0) {
            if ((count % ApiUrls.PAGE_SIZE) != 0) {
                return (count / ApiUrls.PAGE_SIZE) + 1;
            } else {
                return (count / ApiUrls.PAGE_SIZE);
            }
        } else {
            // Zero and negative counts both give zero pages.
            return 0;
        }
    }

    // 登录接口：用户名和密码放在请求体里，不进URL
    public String getLoginUrl(String clientType) {
        // The base is path-style, so clientType opens the query; for clientType "android" the
        // result ends "login.do?clientType=android".
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/login.do");
        urlBuffer.append("?clientType=").append(clientType);
        return urlBuffer.toString();
    }

    // 第三方登录接口
    public String getOauthCheckUrl(String uid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/oauthCheck.do");
        urlBuffer.append("?uid=").append(uid);
        return urlBuffer.toString();
    }

    //第三方登录绑定手机接口
    public String getOauthBindingUrl(String uid) {
        // Takes the same single uid parameter as getOauthCheckUrl; only the path differs.
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/oauthBinding.do");
        urlBuffer.append("?uid=").append(uid);
        return urlBuffer.toString();
    }

    // 发送验证码接口
    public String getSendVcodeUrl(String phone) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/sendVcode.json");
        urlBuffer.append("?phone=").append(phone);
        return urlBuffer.toString();
    }

    // 注册接口
    public String getRegisterUrl(String mobile, String password, String vcode, String nickName) {
        StringBuffer urlBuffer = new StringBuffer();
        // Parameters are added in a fixed order, and the nickName argument goes under the
        // lowercase key nickname, while getUploadAvatarUrl sends the key nickName.
        urlBuffer.append("http://api.example/icinfo/user/register.do");
        urlBuffer.append("?mobile=").append(mobile);
        urlBuffer.append("&password=").append(password);
        urlBuffer.append("&vcode=").append(vcode);
        urlBuffer.append("&nickname=").append(nickName);
        return urlBuffer.toString();
    }

    // 忘记密码接口
    public String getForgetPasswordUrl(String mobile, String vcode, String newPassword) {
        StringBuffer urlBuffer = new StringBuffer();
        // The newPassword argument is sent under the key password, the same key getRegisterUrl
        // uses.
        urlBuffer.append("http://api.example/icinfo/user/forgetPassword.do");
        urlBuffer.append("?mobile=").append(mobile);
        urlBuffer.append("&vcode=").append(vcode);
        urlBuffer.append("&password=").append(newPassword);
        return urlBuffer.toString();
    }

    //搜索企业
    public String getQueryByEnginesUrl(String keyWord, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        // Uses the same endpoint as getQueryByEnginesProvinceUrl and getAdvancedSearchUrl; this
        // form sends only the keyword and the page.
        urlBuffer.append("http://api.example/icinfo/icinfo/queryByEngines.do");
        urlBuffer.append("?keyWord=").append(keyWord);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //查询企业基础信息接口
    public String getIcinfoBasicUrl(String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/icinfo/queryIcinfoBasic.do");
        urlBuffer.append("?uuid=").append(uuid);
        return urlBuffer.toString();
    }

    // 首页接口
    public String getHomeUrl(String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/icinfo/home.do");
        urlBuffer.append("?uuid=").append(uuid);
        return urlBuffer.toString();
    }

    //查询企业主要人员接口
    public String getIcinfoEmpUrl(String uuid, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/icinfo/queryIcinfoEmp.do");
        urlBuffer.append("?uuid=").append(uuid);
        // The province goes under the key provice, as in every builder here that takes a province;
        // editing that key changes the parameter name the request carries.
        urlBuffer.append("&provice=").append(province);
        return urlBuffer.toString();
    }


    //股东(工商)接口
    public String getShareholderUrl(String uuid, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/icinfo/queryShareholder.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        return urlBuffer.toString();

    }

    //对外投资接口
    public String getAnnOutInvestUrl(String uuid, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/annual/queryIcinfoAnnOutInvest.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        return urlBuffer.toString();
    }


    //工商变更接口
    public String getIcinfoChangeUrl(String uuid, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/icinfo/queryIcinfoChange.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        return urlBuffer.toString();
    }

    //企业年报
    public String getAnnualUrl(String uuid, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/annual/queryIcinfoAnnual.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        return urlBuffer.toString();
    }

    //年报基本信息
    public String getAnnualBasicUrl(String uuid, String province, String submittedYear) {
        StringBuffer urlBuffer = new StringBuffer();
        // The annual-report builders add the report year as submittedYear after uuid and provice.
        urlBuffer.append("http://api.example/icinfo/annual/queryIcinfoAnnualBasic.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        urlBuffer.append("&submittedYear=").append(submittedYear);
        return urlBuffer.toString();
    }

    //年报股东
    public String getAnnualShareholderInvestUrl(String uuid, String province, String submittedYear) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/annual/queryAnnualShareholderInvest.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        urlBuffer.append("&submittedYear=").append(submittedYear);
        return urlBuffer.toString();
    }

    //年报股东
    public String getAnnualShareholderUrl(String uuid, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        // Uses the same endpoint as getAnnualShareholderInvestUrl but leaves out submittedYear.
        urlBuffer.append("http://api.example/icinfo/annual/queryAnnualShareholderInvest.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        return urlBuffer.toString();
    }

    //年报网站信息
    public String getAnnualWebUrl(String uuid, String province, String submittedYear) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/annual/queryIcinfoAnnualWeb.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&provice=").append(province);
        urlBuffer.append("&submittedYear=").append(submittedYear);
        return urlBuffer.toString();
    }

    //网站备案接口
    public String getInternetUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        // The page-based builders append the int page as decimal text, so page 2 gives "&page=2".
        urlBuffer.append("http://api.example/icinfo/internet/internet.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //自主专利接口
    public String getPatentByUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/patent/patentByUrl.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //商标信息
    public String getTrademarkSearchUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/trademark/trademarkSearchByUrl.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //司法信息，涉及诉讼
    public String getLawsuitUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/court/lawsuit.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //司法信息，失信人
    public String getDishonestyUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/court/dishonestySearch.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //司法信息，被执行人
    public String getExecutorUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/court/executor.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //招投信息
    public String getTendersUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        // Command-style base. It already holds "?cmd=getTenders&version=1", so uuid is added with
        // "&"; for uuid "u1" and page 1 the result ends "version=1&uuid=u1&page=1".
        urlBuffer.append("http://api.example/icinfo?cmd=getTenders&version=1");
        urlBuffer.append("&uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //融资历程
    public String getFinancingUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/financing/financing.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //产品服务
    public String getProductListUrl(String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo?cmd=getProductList&version=1");
        urlBuffer.append("&uuid=").append(uuid);
        return urlBuffer.toString();
    }

    //产品管理
    public String getProductManagerUrl(String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo?cmd=getProductManager&version=1");
        urlBuffer.append("&uuid=").append(uuid);
        return urlBuffer.toString();
    }

    //著作权
    public String getCopyrightUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/copyright/copyright.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //作品著作权
    public String getWorkCopyrightUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo?cmd=getWorkCopyright&version=1");
        urlBuffer.append("&uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //产品服务 产品详情
    public String getProductDetailsUrl(String guid) {
        // Keyed by guid rather than by uuid, unlike the other product builders.
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo?cmd=getProductDetails&version=1");
        urlBuffer.append("&guid=").append(guid);
        return urlBuffer.toString();
    }

    //主要财务指标
    public String getFinanceUrl(String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo?cmd=getFinance&version=1");
        urlBuffer.append("&uuid=").append(uuid);
        return urlBuffer.toString();
    }

    // 裁判文档
    public String getJudgmentDocUrl(String keyWord, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/court/queryJudgmentDoc.do");
        // Looks up records by keyword, not by company uuid.
        urlBuffer.append("?keyWord=").append(keyWord);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    // 搜索企业 商标
    public String getSouShangBiaoUrl(String keyWord, int pageNum) {
        StringBuffer urlBuffer = new StringBuffer();
        // Command-style search; the pageNum argument is sent under the key page.
        urlBuffer.append("http://api.example/icinfo?cmd=souShangBiao&version=1");
        urlBuffer.append("&keyWord=").append(keyWord);
        urlBuffer.append("&page=").append(pageNum);
        return urlBuffer.toString();
    }

    // 搜索企业 专利
    public String getPatentSearchUrl(String keyWord, int pageNum) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/patent/patent.do");
        urlBuffer.append("?keyWord=").append(keyWord);
        urlBuffer.append("&page=").append(pageNum);
        return urlBuffer.toString();
    }

    //增加收藏接口
    public String getAddAttentionUrl(String mobile, String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        // The add and remove attention builders take the same mobile and uuid pair and differ only
        // in the path.
        urlBuffer.append("http://api.example/icinfo/user/addAttention.do");
        urlBuffer.append("?mobile=").append(mobile);
        urlBuffer.append("&uuid=").append(uuid);
        return urlBuffer.toString();
    }

    //移除收藏接口
    public String getRemoveAttentionUrl(String mobile, String uuid) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/removeAttention.do");
        urlBuffer.append("?mobile=").append(mobile);
        urlBuffer.append("&uuid=").append(uuid);
        return urlBuffer.toString();
    }

    //获取收藏列表接口
    public String getAttentionByPageUrl(String mobile) {
        StringBuffer urlBuffer = new StringBuffer();
        // Sends only mobile; no page parameter is added.
        urlBuffer.append("http://api.example/icinfo/user/attentionByPage.do");
        urlBuffer.append("?mobile=").append(mobile);
        return urlBuffer.toString();
    }

    //股票公告
    public String getStockAnnounceUrl(String uuid, String page) {
        // page is a String here rather than an int, so it is appended as given, and a null page
        // shows up as "null".
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo?cmd=stockAnnounce&version=1");
        urlBuffer.append("&uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //修改头像默认昵称
    public String getUploadAvatarUrl(String mobile, String nickName) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/uploadAvatar.do");
        urlBuffer.append("?mobile=").append(mobile);
        urlBuffer.append("&nickName=").append(nickName);
        return urlBuffer.toString();
    }

    //热门企业
    public String getHotCompanyUrl() {
        StringBuffer urlBuffer = new StringBuffer();
        // Command-style base with nothing added, so the result equals the literal.
        urlBuffer.append("http://api.example/icinfo?cmd=getHotCompany&version=1");
        return urlBuffer.toString();
    }

    //偿债能力
    public String getDebtUrl() {
        StringBuffer urlBuffer = new StringBuffer();
        // Fixed address on a separate host with no parameters, so each of the three financial-file
        // builders always returns the same text.
        urlBuffer.append("http://img.example/stock/000001/debt.txt");
        return urlBuffer.toString();
    }

    //盈利能力
    public String getBenefitUrl() {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://img.example/stock/000001/benefit.txt");
        return urlBuffer.toString();
    }

    //现金流量
    public String getCashUrl() {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://img.example/stock/000001/cash.txt");
        return urlBuffer.toString();
    }


    //评论列表
    public String getCommentByPageUrl(String uuid, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/CommentByPage.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //招聘信息
    public String getRecruitUrl(String icinfoId, int pageSize, int pageNumber) {
        StringBuffer urlBuffer = new StringBuffer();
        // Uses icinfoId with an explicit pageSize and pageNumber instead of uuid and page; the
        // arguments ("a", 20, 1) give "?icinfoId=a&pageSize=20&pageNumber=1".
        urlBuffer.append("http://api.example/icinfo/recruit/recruit.do");
        urlBuffer.append("?icinfoId=").append(icinfoId);
        urlBuffer.append("&pageSize=").append(pageSize);
        urlBuffer.append("&pageNumber=").append(pageNumber);
        return urlBuffer.toString();
    }

    //提交评论接口
    public String getAddCommentUrl(String uuid, String userMobile, String content, int commentStarPoint) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/user/addComment.do");
        urlBuffer.append("?uuid=").append(uuid);
        urlBuffer.append("&mobile=").append(userMobile);
        urlBuffer.append("&content=").append(content);
        urlBuffer.append("&page=").append(commentStarPoint);
        return urlBuffer.toString();
    }

    //企业排行榜
    public String getCompanyRankUrl() {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("http://api.example/icinfo/company/companyRankByPage.do");
        return urlBuffer.toString();
    }

    //按省份搜索企业
    public String getQueryByEnginesProvinceUrl(String keyWord,String province, int page) {
        StringBuffer urlBuffer = new StringBuffer();
        // Adds provice between keyWord and page; otherwise it matches getQueryByEnginesUrl.
        urlBuffer.append("http://api.example/icinfo/icinfo/queryByEngines.do");
        urlBuffer.append("?keyWord=").append(keyWord);
        urlBuffer.append("&provice=").append(province);
        urlBuffer.append("&page=").append(page);
        return urlBuffer.toString();
    }

    //高级搜索
    public String getAdvancedSearchUrl(String foundYearMin
            , String foundYearMax, String capMin, String capMax, int page, String name, String province) {
        StringBuffer urlBuffer = new StringBuffer();
        // Builds a filter query on the search endpoint: the founding-year and capital bounds, then
        // the page, then one extra pair. Every bound is added even when it is null, which then
        // appears as "null".
        urlBuffer.append("http://api.example/icinfo/icinfo/queryByEngines.do");
        urlBuffer.append("?beginYear=").append(foundYearMin);
        urlBuffer.append("&endYear=").append(foundYearMax);
        urlBuffer.append("&beginCap=").append(capMin);
        urlBuffer.append("&endCap=").append(capMax);
        urlBuffer.append("&page=").append(page);
        // The key of this last pair is the name argument and its value is the province argument;
        // name "k" with province "v" ends the address with "&page=1&k=v", and a null name gives
        // "&null=v".
        urlBuffer.append("&").append(name).append("=").append(province);
        return urlBuffer.toString();
    }
}
