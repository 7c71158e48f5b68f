/*
 * Stands in for the app's backend; it is not the real one. The company endpoints: search in all
 * its modes, company home, registration details, shareholders, changes, staff, investments,
 * annual reports, court records, patents, trademarks, copyrights, websites, financing, tenders,
 * products, recruitment, stock announcements, finance tables, hot companies and the rank page.
 * Every reply is computed from the data file and the request.
 */
package com.caldatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import com.caldatra.server.ApiServer.ApiError;
import com.caldatra.server.ApiServer.Page;
import com.caldatra.server.ApiServer.Reply;
import com.caldatra.server.ApiServer.Request;
import com.caldatra.server.ApiServer.Route;

/**
 * 企业数据接口
 * <p>
 * Envelopes, as each endpoint's parser reads them: "0" with the whole object
 * ({@code {"code":"0","totalNumber":N,"data":[..]}} or {@code {"code":"0","data":{..}}}),
 * "0000" with {@code body.<key>} (the {@code /icinfo?cmd=} family, home.do, the investments),
 * and the plain tables of the {@code .txt} files.
 */
class CompanyApi {

    /** The search flags: the request carries one of these keys with its own name as value. */
    private static final String[] SEARCH_FIELDS = {"company", "shareholder", "operName", "scope", "phone", "website"};

    private final ServerData data;
    private final UserApi users;

    CompanyApi(ServerData data, UserApi users) {
        this.data = data;
        this.users = users;
    }

    void register(Map<String, Route> routes) {
        routes.put("queryByEngines.do", this::search);
        routes.put("home.do", this::home);
        routes.put("queryIcinfoBasic.do", this::basic);
        routes.put("queryIcinfoEmp.do", r -> list(r, "employees"));
        routes.put("queryShareholder.do", this::shareholders);
        routes.put("queryShareholderDetail.do", this::shareholderDetail);
        routes.put("queryIcinfoChange.do", r -> list(r, "changes"));
        routes.put("queryIcinfoAnnOutInvest.do", this::investments);
        routes.put("queryIcinfoAnnual.do", this::annualReports);
        routes.put("queryIcinfoAnnualBasic.do", this::annualBasic);
        routes.put("queryIcinfoAnnualAsset.do", this::annualAsset);
        routes.put("queryIcinfoAnnualWeb.do", r -> annualList(r, "webs"));
        routes.put("queryAnnualShareholderInvest.do", r -> annualList(r, "shareholders"));
        routes.put("lawsuit.do", r -> list(r, "lawsuits"));
        routes.put("lawsuitDetail.do", this::lawsuitDetail);
        routes.put("dishonestySearch.do", r -> list(r, "dishonesty"));
        routes.put("dishonestySearchByUrl.do",
                r -> keywordSearch(r, "dishonesty", "iname", "caseCode", "courtName", "businessEntity"));
        routes.put("dishonestyDetail.do", r -> detail(r, "dishonesty", "未找到该失信记录"));
        routes.put("executor.do", r -> list(r, "executors"));
        routes.put("executorDetail.do", r -> detail(r, "executors", "未找到该被执行记录"));
        routes.put("queryJudgmentDoc.do",
                r -> listOrSearch(r, "judgments", "caseName", "caseNumber", "court"));
        routes.put("judgmentDocDetail.do", r -> detail(r, "judgments", "未找到该裁判文书"));
        routes.put("patentByUrl.do",
                r -> listOrSearch(r, "patents", "name", "person", "regNo", "publicNo", "inventor"));
        routes.put("patentDetail.do", r -> detail(r, "patents", "未找到该专利"));
        routes.put("trademarkSearchByUrl.do", r -> listOrSearch(r, "trademarks", "sbName", "regName", "regNo"));
        routes.put("trademarkDetail.do", r -> detail(r, "trademarks", "未找到该商标"));
        routes.put("copyright.do", this::copyrights);
        routes.put("copyrightByUrl.do", this::copyrights);
        routes.put("internet.do", r -> list(r, "websites"));
        routes.put("financing.do", r -> list(r, "financing"));
        routes.put("recruit.do", r -> list(r, "recruits"));
        routes.put("stockAnnounce.do", r -> Reply.json(ApiServer.okPage(Page.of(announcements(company(r)), r))));
        routes.put("stockAnnounceDetail.do", r -> detail(r, "announcements", "未找到该公告"));
        routes.put("companyRankByPage.do", this::rank);
    }

    // ---------------------------------------------------------------------------------------
    // Search

    /**
     * queryByEngines.do, every mode: {@code keyWord} matched against the field its flag names
     * (company name when there is no flag), then {@code provice}, years since founding
     * {@code startDate}..{@code endDate} (end excluded) and capital in 万
     * {@code registStartCapi}..{@code registEndCapi} (end excluded).
     */
    private Reply search(Request r) throws ApiError {
        String keyword = r.get("keyWord") != null ? r.get("keyWord") : r.get("keyword");
        if (keyword == null) {
            throw ApiError.badInput("缺少参数keyWord");
        }
        String field = "company";
        for (String flag : SEARCH_FIELDS) {
            if (flag.equals(r.get(flag))) {
                field = flag;
                break;
            }
        }
        String province = r.first("provice", "province");
        Integer minYears = r.intParam("startDate");
        Integer maxYears = r.intParam("endDate");
        Double minCapital = r.doubleParam("registStartCapi");
        Double maxCapital = r.doubleParam("registEndCapi");

        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject c : data.companies()) {
            if (!matchesField(c, field, keyword)) {
                continue;
            }
            if (province != null && !province.equalsIgnoreCase(ServerData.str(c, "provice"))) {
                continue;
            }
            int years = yearsSince(ServerData.str(c, "startDate"));
            if ((minYears != null && years < minYears) || (maxYears != null && years >= maxYears)) {
                continue;
            }
            double capital = ServerData.num(c, "registCapi");
            if ((minCapital != null && capital < minCapital) || (maxCapital != null && capital >= maxCapital)) {
                continue;
            }
            hits.add(summary(c));
        }
        return Reply.json(ApiServer.okPage(Page.of(hits, r)));
    }

    private boolean matchesField(JsonObject c, String field, String keyword) {
        if (field.equals("company")) {
            return ServerData.matches(ServerData.str(c, "econName"), keyword);
        }
        if (field.equals("shareholder")) {
            for (JsonObject holder : ApiServer.objects(c.getAsJsonArray("shareholders"))) {
                if (ServerData.matches(ServerData.str(holder, "shareholder"), keyword)) {
                    return true;
                }
            }
            return false;
        }
        return ServerData.matches(ServerData.str(c, field), keyword);
    }

    /** Whole years from a yyyy-MM-dd date to today. */
    private static int yearsSince(String date) {
        if (date == null || date.length() < 10) {
            return 0;
        }
        Calendar today = new GregorianCalendar();
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));
        int years = today.get(Calendar.YEAR) - year;
        int monthNow = today.get(Calendar.MONTH) + 1;
        if (monthNow < month || (monthNow == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            years--;
        }
        return years;
    }

    /** One search row: {id, econName, operName, registerStatus, registCapi, startDate, ...}. */
    private static JsonObject summary(JsonObject c) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "econName", "operName", "registerStatus", "registCapi",
                "startDate", "econKind", "provice"}) {
            row.add(field, c.get(field));
        }
        return row;
    }

    // ---------------------------------------------------------------------------------------
    // Company home and registration details

    /** home.do&uuid=U: "0000" + body.homepage {icinfoDetailEntity, statisticsEntity}. Counts a visit. */
    private Reply home(Request r) throws ApiError {
        JsonObject c = company(r);
        int browseCount;
        synchronized (c) {
            browseCount = (int) ServerData.num(c, "browseCount") + 1;
            c.addProperty("browseCount", browseCount);
        }
        String id = ServerData.str(c, "id");
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"id", "provice", "econKind", "lastupdate", "operName", "econName",
                "registCapi", "startDate", "email", "phone", "address", "website", "profile"}) {
            detail.add(field, c.get(field));
        }
        detail.addProperty("logo", r.base + "/logo/" + id + ".png");
        detail.addProperty("browseCount", browseCount);
        detail.addProperty("attentionStatus", users.follows(users.optionalUser(r), id) ? 1 : 0);

        JsonObject statistics = new JsonObject();
        statistics.addProperty("id", id);
        statistics.addProperty("reporterCount", ServerData.count(c, "annualReports"));
        statistics.addProperty("changeCount", ServerData.count(c, "changes"));
        statistics.addProperty("patentCount", ServerData.count(c, "patents"));
        statistics.addProperty("shanBiaoCount", ServerData.count(c, "trademarks"));
        statistics.addProperty("webCount", ServerData.count(c, "websites"));
        statistics.addProperty("rightCount", ServerData.count(c, "copyrights"));
        statistics.addProperty("courtSsCount", ServerData.count(c, "lawsuits"));
        statistics.addProperty("courtSxCount", ServerData.count(c, "dishonesty"));
        statistics.addProperty("courtBzxrCount", ServerData.count(c, "executors"));
        statistics.addProperty("courtPjCount", ServerData.count(c, "judgments"));
        statistics.addProperty("announceCount", ServerData.count(c, "announcements"));
        statistics.addProperty("hiresCount", ServerData.count(c, "recruits"));
        statistics.addProperty("certiCount", ServerData.count(c, "certificates"));
        statistics.addProperty("fundCount", ServerData.count(c, "financing"));
        statistics.addProperty("zhaoBiaoCount", ServerData.count(c, "tenders"));
        statistics.addProperty("financeCount", ServerData.count(c, "finance"));
        statistics.addProperty("productCount", ServerData.count(c, "products"));
        statistics.addProperty("developCount", ServerData.count(c, "financing"));

        JsonObject homepage = new JsonObject();
        homepage.add("icinfoDetailEntity", detail);
        homepage.add("statisticsEntity", statistics);
        return Reply.json(ApiServer.okBody("homepage", homepage));
    }

    /** queryIcinfoBasic.do {id}: "0" + data {econNo, econName, operName, registCapi, ...}. */
    private Reply basic(Request r) throws ApiError {
        JsonObject c = company(r.require("id", "icinfoId", "uuid"));
        JsonObject basic = new JsonObject();
        for (String field : new String[]{"id", "econNo", "econName", "econKind", "operName", "registCapi",
                "startDate", "address", "teamStart", "teamEnd", "scope", "belongOrg", "checkDate",
                "registerStatus", "provice", "phone", "email", "website"}) {
            basic.add(field, c.get(field));
        }
        return Reply.json(ApiServer.okData(basic));
    }

    /**
     * queryShareholder.do: one reply for both readers, {@code data:[{id,shareholder,..}]} and
     * {@code body.partnerAll:[{identifyNo,onId,org,stockName,uuid}]}.
     */
    private Reply shareholders(Request r) throws ApiError {
        List<JsonObject> all = data.records(company(r), "shareholders");
        Page page = Page.of(all, r);
        JsonArray partners = new JsonArray();
        for (JsonElement element : page.items) {
            JsonObject holder = element.getAsJsonObject();
            JsonObject partner = new JsonObject();
            partner.add("identifyNo", holder.get("identifyNo"));
            partner.addProperty("onId", all.indexOf(holder) + 1);
            partner.add("org", holder.get("shareholderType"));
            partner.add("stockName", holder.get("shareholder"));
            partner.add("uuid", holder.get("id"));
            partners.add(partner);
        }
        JsonObject reply = ApiServer.okBody("partnerAll", partners);
        reply.addProperty("totalNumber", page.total);
        reply.add("data", page.items);
        return Reply.json(reply);
    }

    /** queryShareholderDetail.do {icinfoId, id}: "0" + data {shareholder, subscribeCapi, ...}. */
    private Reply shareholderDetail(Request r) throws ApiError {
        String id = r.require("id");
        String companyId = r.first("icinfoId", "uuid");
        JsonObject holder = data.findRecord("shareholders", "id", id);
        if (companyId != null && data.company(companyId) == null) {
            throw ApiError.noData("未找到该企业");
        }
        if (holder == null || (companyId != null && !companyId.equals(ServerData.str(holder, "icinfoId")))) {
            throw ApiError.noData("未找到该股东");
        }
        return Reply.json(ApiServer.okData(holder));
    }

    /** queryIcinfoAnnOutInvest.do: "0000" + body.annualOutInvestAll. */
    private Reply investments(Request r) throws ApiError {
        List<JsonObject> all = data.records(company(r), "investments");
        for (int i = 0; i < all.size(); i++) {
            all.get(i).addProperty("idRn", String.valueOf(i + 1));
            all.get(i).addProperty("onId", i + 1);
        }
        Page page = Page.of(all, r);
        JsonObject reply = ApiServer.okBody("annualOutInvestAll", page.items);
        reply.getAsJsonObject("body").addProperty("totalNumber", page.total);
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------------------------------
    // Annual reports

    /** queryIcinfoAnnual.do: data [{id, submitYear}], newest year first. */
    private Reply annualReports(Request r) throws ApiError {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject report : data.records(company(r), "annualReports")) {
            JsonObject row = new JsonObject();
            row.add("id", report.get("id"));
            row.add("submitYear", report.get("submitYear"));
            row.add("icinfoId", report.get("icinfoId"));
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return ServerData.str(b, "submitYear").compareTo(ServerData.str(a, "submitYear"));
            }
        });
        return Reply.json(ApiServer.okPage(Page.of(rows, r)));
    }

    /**
     * queryIcinfoAnnualBasic.do {id}: data [{companyName, econNo, compAddress, compTel, workNum}],
     * or [] for a report that was filed without them.
     */
    private Reply annualBasic(Request r) throws ApiError {
        JsonObject report = report(r);
        JsonObject company = data.owner(report);
        if (!report.has("basic")) {
            return Reply.json(ApiServer.okPage(new Page(new JsonArray(), 0)));
        }
        JsonObject basic = report.getAsJsonObject("basic").deepCopy();
        basic.add("companyName", company.get("econName"));
        basic.add("econNo", company.get("econNo"));
        basic.add("submitYear", report.get("submitYear"));
        return Reply.json(ApiServer.okPage(new Page(single(basic), 1)));
    }

    /** queryIcinfoAnnualAsset.do {id}: data [{totalEquity, totalRevenue, ...}], or []. */
    private Reply annualAsset(Request r) throws ApiError {
        JsonObject report = report(r);
        if (!report.has("asset")) {
            return Reply.json(ApiServer.okPage(new Page(new JsonArray(), 0)));
        }
        JsonObject asset = report.getAsJsonObject("asset").deepCopy();
        asset.add("submitYear", report.get("submitYear"));
        return Reply.json(ApiServer.okPage(new Page(single(asset), 1)));
    }

    /** queryIcinfoAnnualWeb.do / queryAnnualShareholderInvest.do: a list of one report. */
    private Reply annualList(Request r, String kind) throws ApiError {
        JsonObject report = report(r);
        List<JsonObject> rows = ApiServer.objects(report.getAsJsonArray(kind));
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("id", ServerData.str(report, "id") + (kind.equals("webs") ? "-web" : "-sh") + (i + 1));
            row.add("submitYear", report.get("submitYear"));
            rows.set(i, row);
        }
        return Reply.json(ApiServer.okPage(Page.of(rows, r)));
    }

    /**
     * The report a request names: {@code id}; or {@code icinfoId} holding a report id (as
     * YearReportActivity sends it); or a company id with {@code submitYear}.
     */
    private JsonObject report(Request r) throws ApiError {
        String id = r.first("id");
        if (id != null) {
            JsonObject report = data.report(id);
            if (report == null) {
                throw ApiError.noData("未找到该年报");
            }
            return report;
        }
        String key = r.first("icinfoId", "uuid");
        if (key == null) {
            throw ApiError.badInput("缺少参数id");
        }
        JsonObject report = data.report(key);
        if (report != null) {
            return report;
        }
        JsonObject company = company(key);
        String year = r.require("submitYear", "submittedYear");
        report = data.report(company, year);
        if (report == null) {
            throw ApiError.noData("未找到该年报");
        }
        return report;
    }

    // ---------------------------------------------------------------------------------------
    // Lists, details and keyword searches over the records

    /** A company's records of one kind: "0" + totalNumber + data [page]. */
    private Reply list(Request r, String kind) throws ApiError {
        return Reply.json(ApiServer.okPage(Page.of(data.records(company(r), kind), r)));
    }

    /** By {@code icinfoId} a company's records, else by {@code keyWord} all companies' records. */
    private Reply listOrSearch(Request r, String kind, String... fields) throws ApiError {
        if (r.first("icinfoId", "uuid") != null) {
            return list(r, kind);
        }
        return keywordSearch(r, kind, fields);
    }

    private Reply keywordSearch(Request r, String kind, String... fields) throws ApiError {
        String keyword = r.get("keyWord") != null ? r.get("keyWord") : r.get("keyword");
        if (keyword == null) {
            throw ApiError.badInput("缺少参数keyWord");
        }
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject record : data.allRecords(kind)) {
            if (ServerData.matchesAny(record, keyword, fields)) {
                hits.add(record);
            }
        }
        return Reply.json(ApiServer.okPage(Page.of(hits, r)));
    }

    /** One record by {@code id}: "0" + data {..}. */
    private Reply detail(Request r, String kind, String notFound) throws ApiError {
        JsonObject record = data.findRecord(kind, "id", r.require("id"));
        if (record == null) {
            throw ApiError.noData(notFound);
        }
        return Reply.json(ApiServer.okData(record));
    }

    /**
     * lawsuitDetail.do {id}: a court notice, or a judgment under the notice's field names, so that
     * one reply serves the notice, the judgment text (docContent) and the case detail screens.
     */
    private Reply lawsuitDetail(Request r) throws ApiError {
        String id = r.require("id");
        JsonObject record = data.findRecord("lawsuits", "id", id);
        if (record == null) {
            JsonObject judgment = data.findRecord("judgments", "id", id);
            if (judgment == null) {
                throw ApiError.noData("未找到该公告");
            }
            record = judgment;
            record.add("ntype", judgment.get("caseType"));
            record.add("publicdate", judgment.get("judgeDate"));
            record.add("name", judgment.get("caseName"));
            record.add("aname", judgment.get("court"));
        }
        return Reply.json(ApiServer.okData(record));
    }

    /** copyright.do {icinfoId,type} and copyrightByUrl.do {keyWord,type}: type 1 works, 2 software. */
    private Reply copyrights(Request r) throws ApiError {
        Integer type = r.intParam("type");
        if (type != null && type != 1 && type != 2) {
            throw ApiError.badInput("著作权类型只能是1或2");
        }
        List<JsonObject> source;
        String keyword = r.get("keyWord") != null ? r.get("keyWord") : r.get("keyword");
        if (r.first("icinfoId", "uuid") != null) {
            source = data.records(company(r), "copyrights");
            keyword = null;
        } else if (keyword != null) {
            source = data.allRecords("copyrights");
        } else {
            throw ApiError.badInput("缺少参数icinfoId");
        }
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject record : source) {
            if (type != null && type != (int) ServerData.num(record, "type")) {
                continue;
            }
            if (keyword != null && !ServerData.matchesAny(record, keyword, "name", "owner", "regNo")) {
                continue;
            }
            hits.add(record);
        }
        return Reply.json(ApiServer.okPage(Page.of(hits, r)));
    }

    /** A company's stock announcements, newest first. */
    private List<JsonObject> announcements(JsonObject company) {
        List<JsonObject> list = data.records(company, "announcements");
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return ServerData.str(b, "announceDate").compareTo(ServerData.str(a, "announceDate"));
            }
        });
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // /icinfo?cmd=X

    /** The "0000" + body family: getTenders, getProductList, getProductManager, ... */
    Reply command(Request r) throws ApiError {
        String cmd = r.require("cmd");
        if (cmd.equals("getTenders")) {
            List<JsonObject> tenders = data.records(company(r), "tenders");
            for (JsonObject tender : tenders) {
                tender.addProperty("docID", r.base + "/tender/" + ServerData.str(tender, "ZBID") + ".html");
            }
            return Reply.json(pageBody("zhaobiao", Page.of(tenders, r)));
        }
        if (cmd.equals("getProductList")) {
            return Reply.json(pageBody("productList", Page.of(data.records(company(r), "products"), r)));
        }
        if (cmd.equals("getProductManager")) {
            return Reply.json(pageBody("managerList", Page.of(data.records(company(r), "managers"), r)));
        }
        if (cmd.equals("getProductDetails")) {
            JsonObject product = data.findRecord("products", "guid", r.require("guid"));
            if (product == null) {
                throw ApiError.noData("未找到该产品");
            }
            return Reply.json(ApiServer.okBody("product", product));
        }
        if (cmd.equals("stockAnnounce")) {
            return Reply.json(pageBody("stockAnnounceAll", Page.of(announcements(company(r)), r)));
        }
        if (cmd.equals("getFinance")) {
            JsonObject c = company(r);
            if (ServerData.str(c, "stockCode") == null) {
                throw ApiError.noData("该企业没有上市");
            }
            JsonObject reply = ApiServer.okBody("guPiaoHao",
                    new JsonPrimitive(ServerData.str(c, "stockName") + " " + ServerData.str(c, "stockCode")));
            reply.getAsJsonObject("body").add("stockCode", c.get("stockCode"));
            return Reply.json(reply);
        }
        if (cmd.equals("getHotCompany")) {
            return Reply.json(pageBody("hotCompanyAll", Page.of(byBrowseCount(), r)));
        }
        throw ApiError.badInput("不支持的cmd:" + cmd);
    }

    private static JsonObject pageBody(String key, Page page) {
        JsonObject reply = ApiServer.okBody(key, page.items);
        reply.getAsJsonObject("body").addProperty("totalNumber", page.total);
        return reply;
    }

    /** Hot companies: most visited first (home.do counts the visits). */
    private List<JsonObject> byBrowseCount() {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : data.companies()) {
            JsonObject row = summary(c);
            row.add("uuid", c.get("id"));
            synchronized (c) {
                row.addProperty("browseCount", (int) ServerData.num(c, "browseCount"));
            }
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(ServerData.num(b, "browseCount"), ServerData.num(a, "browseCount"));
            }
        });
        return rows;
    }

    // ---------------------------------------------------------------------------------------
    // The rank page

    /**
     * companyRankByPage.do: companies ranked by registered capital. JSON
     * {@code {"code":"0","data":{"totalNumber":N,"data":[{rank,..}]}}}; a browser GET (Accept
     * text/html, as the rank WebView sends) gets the same page as an HTML table.
     */
    private Reply rank(Request r) throws ApiError {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : data.companies()) {
            rows.add(summary(c));
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(ServerData.num(b, "registCapi"), ServerData.num(a, "registCapi"));
            }
        });
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
        }
        Page page = Page.of(rows, r);
        if (r.isGet() && r.accept != null && r.accept.contains("text/html")) {
            StringBuilder html = htmlStart("企业排行榜");
            html.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">")
                    .append("<tr><th>排名</th><th>企业名称</th><th>法定代表人</th><th>注册资本(万元)</th><th>成立日期</th></tr>");
            for (JsonElement element : page.items) {
                JsonObject row = element.getAsJsonObject();
                html.append("<tr><td>").append(ServerData.str(row, "rank"))
                        .append("</td><td>").append(escape(ServerData.str(row, "econName")))
                        .append("</td><td>").append(escape(ServerData.str(row, "operName")))
                        .append("</td><td>").append(escape(ServerData.str(row, "registCapi")))
                        .append("</td><td>").append(escape(ServerData.str(row, "startDate")))
                        .append("</td></tr>");
            }
            html.append("</table></body></html>");
            return Reply.text(html.toString(), "text/html;charset=UTF-8");
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("totalNumber", page.total);
        inner.add("data", page.items);
        return Reply.json(ApiServer.okData(inner));
    }

    // ---------------------------------------------------------------------------------------
    // GET files

    /** GET /stock/<code>/{debt,benefit,cash}.txt: the table computed from the company's figures. */
    Reply financeFile(String stockCode, String table) {
        JsonObject company = data.companyByStockCode(stockCode);
        if (company == null) {
            return Reply.notFound("没有这只股票");
        }
        JsonObject json = data.financeTable(company, table);
        if (json == null) {
            return Reply.notFound("没有这张财务表");
        }
        return Reply.text(ApiServer.GSON.toJson(json), "text/plain;charset=UTF-8");
    }

    /** GET /logo/<company id>[.png]. */
    Reply logo(String name) {
        int dot = name.indexOf('.');
        if (data.company(dot < 0 ? name : name.substring(0, dot)) == null) {
            return Reply.notFound("没有这个企业");
        }
        return Reply.bytes(ServerData.DEFAULT_PICTURE, "image/png");
    }

    /** GET /tender/<ZBID>.html: the page a tender's docID points at. */
    Reply tenderPage(String zbid) {
        JsonObject tender = data.findRecord("tenders", "ZBID", zbid);
        if (tender == null) {
            return Reply.notFound("没有这条招投标信息");
        }
        StringBuilder html = htmlStart(ServerData.str(tender, "procurement"));
        html.append("<p>").append(escape(ServerData.str(tender, "type"))).append(" · ")
                .append(escape(ServerData.str(tender, "region"))).append(" · ")
                .append(escape(ServerData.str(tender, "openTime"))).append("</p>")
                .append("<p>代理机构：").append(escape(ServerData.str(tender, "agentOrg"))).append("</p>")
                .append("<p>").append(escape(ServerData.str(tender, "content"))).append("</p></body></html>");
        return Reply.text(html.toString(), "text/html;charset=UTF-8");
    }

    /** GET /<company id>/businessMap.html: the company map page (shareholders and investments). */
    Reply businessMapPage(String id) {
        JsonObject c = data.company(id);
        if (c == null) {
            return Reply.notFound("没有这个企业");
        }
        StringBuilder html = htmlStart(ServerData.str(c, "econName"));
        html.append("<p>法定代表人：").append(escape(ServerData.str(c, "operName"))).append("</p><h2>股东</h2><ul>");
        for (JsonObject holder : ApiServer.objects(c.getAsJsonArray("shareholders"))) {
            html.append("<li>").append(escape(ServerData.str(holder, "shareholder"))).append("</li>");
        }
        html.append("</ul><h2>对外投资</h2><ul>");
        for (JsonObject investment : ApiServer.objects(c.getAsJsonArray("investments"))) {
            html.append("<li>").append(escape(ServerData.str(investment, "investName"))).append("</li>");
        }
        html.append("</ul></body></html>");
        return Reply.text(html.toString(), "text/html;charset=UTF-8");
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /** The company of {@code icinfoId} (or {@code uuid}); bad input when absent, no data when unknown. */
    private JsonObject company(Request r) throws ApiError {
        return company(r.require("icinfoId", "uuid"));
    }

    private JsonObject company(String id) throws ApiError {
        JsonObject c = data.company(id);
        if (c == null) {
            throw ApiError.noData("未找到该企业");
        }
        return c;
    }

    private static JsonArray single(JsonObject object) {
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
    }

    private static StringBuilder htmlStart(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
