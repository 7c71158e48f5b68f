/*
 * Stands in for the app's backend; it is not the real one. Reads the one data file
 * (stubs/resources/server-data.json) and answers questions about it: companies, their records,
 * keyword matches and the finance tables computed from the statement figures.
 */
package com.caldatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 数据文件
 * <p>
 * Each server instance loads its own copy, so the in-memory changes (browse counts) of one
 * test never leak into another.
 */
class ServerData {

    /**
     * Fields a record takes from its company when the data file leaves them out:
     * {kind, record field, company field}.
     */
    private static final String[][] OWNER_FIELDS = {
            {"patents", "person", "econName"},
            {"trademarks", "regName", "econName"},
            {"copyrights", "owner", "econName"},
            {"websites", "companyName", "econName"},
            {"announcements", "stockName", "stockName"},
            {"announcements", "stockCode", "stockCode"},
            {"dishonesty", "iname", "econName"},
            {"dishonesty", "businessEntity", "operName"},
            {"executors", "pname", "econName"},
            {"products", "managerName", "econName"},
    };

    /** A small grey-and-blue head, served for avatars nobody uploaded and for company logos. */
    static final byte[] DEFAULT_PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAn0lEQVR42t3WsQ2AMAwEQI/NOMzEEFRULGCKdCTgf3+CIiyX6E+"
                    + "KiGPbj3NoG/LRsm7NVoGnXEoyPf3dMD36nbGO6U3D+qbXBgp4VTRApeOGpdNBIwAcqAmA9Pkgp/R7QPmLUCB3DziAvckZID2U"
                    + "PgEGGRPMIocrBmrDyQrG9c3wVBEv2iigGC5U8OiXVgBi8dKj49VRT0eX30QuByh9AaUfyEKO9uIKAAAAAElFTkSuQmCC");

    private final List<JsonObject> companies;
    private final Map<String, JsonObject> companiesById = new LinkedHashMap<String, JsonObject>();
    private final JsonArray users;

    private ServerData(JsonObject root) {
        companies = ApiServer.objects(root.getAsJsonArray("companies"));
        for (JsonObject company : companies) {
            companiesById.put(str(company, "id"), company);
        }
        users = root.has("users") ? root.getAsJsonArray("users") : new JsonArray();
    }

    static ServerData load(String resource) throws IOException {
        InputStream in = ServerData.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("data file " + resource + " is not on the class path (stubs/resources)");
        }
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try {
            return new ServerData(JsonParser.parseReader(reader).getAsJsonObject());
        } finally {
            reader.close();
        }
    }

    /** The seeded users, as written in the data file. */
    List<JsonObject> users() {
        return ApiServer.objects(users);
    }

    List<JsonObject> companies() {
        return Collections.unmodifiableList(companies);
    }

    /** The company with this id, or null. */
    JsonObject company(String id) {
        return id == null ? null : companiesById.get(id.trim());
    }

    /** The company listed under this stock code, or null. */
    JsonObject companyByStockCode(String code) {
        for (JsonObject company : companies) {
            if (code.equals(str(company, "stockCode"))) {
                return company;
            }
        }
        return null;
    }

    /**
     * The records of one kind of a company, as copies: the fields the company owns are filled in
     * and each record carries the company id as {@code icinfoId}.
     */
    List<JsonObject> records(JsonObject company, String kind) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject record : ApiServer.objects(company.getAsJsonArray(kind))) {
            list.add(withOwner(company, kind, record));
        }
        return list;
    }

    /** The records of one kind of every company, in data-file order. */
    List<JsonObject> allRecords(String kind) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject company : companies) {
            list.addAll(records(company, kind));
        }
        return list;
    }

    /** The record of this kind whose {@code idField} is {@code id}, as a filled copy, or null. */
    JsonObject findRecord(String kind, String idField, String id) {
        for (JsonObject company : companies) {
            for (JsonObject record : ApiServer.objects(company.getAsJsonArray(kind))) {
                if (id.equals(str(record, idField))) {
                    return withOwner(company, kind, record);
                }
            }
        }
        return null;
    }

    /** The company a filled record came from. */
    JsonObject owner(JsonObject record) {
        return company(str(record, "icinfoId"));
    }

    private JsonObject withOwner(JsonObject company, String kind, JsonObject record) {
        JsonObject copy = record.deepCopy();
        for (String[] field : OWNER_FIELDS) {
            if (field[0].equals(kind) && !copy.has(field[1]) && company.has(field[2])) {
                copy.add(field[1], company.get(field[2]));
            }
        }
        if (!copy.has("icinfoId")) {
            copy.addProperty("icinfoId", str(company, "id"));
        }
        return copy;
    }

    // ---------------------------------------------------------------------------------------
    // Annual reports

    /** The report with this id, or null. The copy carries its company id as icinfoId. */
    JsonObject report(String id) {
        return findRecord("annualReports", "id", id);
    }

    /** The report of this company for this year, or null. */
    JsonObject report(JsonObject company, String year) {
        for (JsonObject report : records(company, "annualReports")) {
            if (year.equals(str(report, "submitYear"))) {
                return report;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Matching

    /** True when the keyword, with whitespace removed and case ignored, is inside the value. */
    static boolean matches(String value, String keyword) {
        if (value == null) {
            return false;
        }
        return normalize(value).contains(normalize(keyword));
    }

    /** True when the keyword matches any of these fields of the object. */
    static boolean matchesAny(JsonObject object, String keyword, String... fields) {
        for (String field : fields) {
            if (matches(str(object, field), keyword)) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String s) {
        return s.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    /** A field as text, or null when absent. */
    static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field as a number, or 0 when absent or not a number. */
    static double num(JsonObject object, String field) {
        try {
            String value = str(object, field);
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The size of a list field, 0 when absent. */
    static int count(JsonObject object, String field) {
        JsonArray array = object.getAsJsonArray(field);
        return array == null ? 0 : array.size();
    }

    // ---------------------------------------------------------------------------------------
    // Finance tables (GET /stock/<code>/<kind>.txt)

    /** One row of a finance table, computed from one report period's statement figures. */
    private interface Indicator {
        String value(JsonObject period);
    }

    private static final Map<String, Map<String, Indicator>> TABLES = new LinkedHashMap<String, Map<String, Indicator>>();

    static {
        Map<String, Indicator> debt = new LinkedHashMap<String, Indicator>();
        debt.put("报告日期", p -> str(p, "reportDate"));
        debt.put("流动比率", p -> ratio(num(p, "currentAssets"), num(p, "currentLiabilities")));
        debt.put("速动比率", p -> ratio(num(p, "currentAssets") - num(p, "inventory"), num(p, "currentLiabilities")));
        debt.put("现金比率", p -> ratio(num(p, "monetaryFunds"), num(p, "currentLiabilities")));
        debt.put("资产负债率(%)", p -> percent(num(p, "totalLiabilities"), num(p, "totalAssets")));
        debt.put("产权比率", p -> ratio(num(p, "totalLiabilities"), equity(p)));
        debt.put("流动资产(万元)", p -> amount(num(p, "currentAssets")));
        debt.put("流动负债(万元)", p -> amount(num(p, "currentLiabilities")));
        debt.put("资产总计(万元)", p -> amount(num(p, "totalAssets")));
        debt.put("负债合计(万元)", p -> amount(num(p, "totalLiabilities")));
        debt.put("股东权益(万元)", p -> amount(equity(p)));
        TABLES.put("debt", debt);

        Map<String, Indicator> benefit = new LinkedHashMap<String, Indicator>();
        benefit.put("报告日期", p -> str(p, "reportDate"));
        benefit.put("营业收入(万元)", p -> amount(num(p, "revenue")));
        benefit.put("营业成本(万元)", p -> amount(num(p, "operatingCost")));
        benefit.put("毛利率(%)", p -> percent(num(p, "revenue") - num(p, "operatingCost"), num(p, "revenue")));
        benefit.put("营业利润(万元)", p -> amount(num(p, "operatingProfit")));
        benefit.put("营业利润率(%)", p -> percent(num(p, "operatingProfit"), num(p, "revenue")));
        benefit.put("净利润(万元)", p -> amount(num(p, "netProfit")));
        benefit.put("净利率(%)", p -> percent(num(p, "netProfit"), num(p, "revenue")));
        benefit.put("净资产收益率(%)", p -> percent(num(p, "netProfit"), equity(p)));
        benefit.put("总资产收益率(%)", p -> percent(num(p, "netProfit"), num(p, "totalAssets")));
        TABLES.put("benefit", benefit);

        Map<String, Indicator> cash = new LinkedHashMap<String, Indicator>();
        cash.put("报告日期", p -> str(p, "reportDate"));
        cash.put("经营活动现金流量净额(万元)", p -> amount(num(p, "operatingCashFlow")));
        cash.put("投资活动现金流量净额(万元)", p -> amount(num(p, "investingCashFlow")));
        cash.put("筹资活动现金流量净额(万元)", p -> amount(num(p, "financingCashFlow")));
        cash.put("现金及现金等价物净增加额(万元)", p -> amount(num(p, "operatingCashFlow")
                + num(p, "investingCashFlow") + num(p, "financingCashFlow")));
        cash.put("经营现金流/营业收入(%)", p -> percent(num(p, "operatingCashFlow"), num(p, "revenue")));
        cash.put("经营现金流/净利润", p -> ratio(num(p, "operatingCashFlow"), num(p, "netProfit")));
        TABLES.put("cash", cash);
    }

    /**
     * One finance table of a company: {@code title} the row names, {@code report[i]} row i over
     * every report period (newest first, so {@code report[i][0]} is the latest value),
     * {@code year[i]} row i over the year-end periods only, {@code simple[i]} row i over the two
     * latest periods. Null for an unknown table name.
     */
    JsonObject financeTable(JsonObject company, String name) {
        Map<String, Indicator> rows = TABLES.get(name);
        if (rows == null) {
            return null;
        }
        List<JsonObject> periods = ApiServer.objects(company.getAsJsonArray("finance"));
        Collections.sort(periods, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(str(b, "reportDate")).compareTo(String.valueOf(str(a, "reportDate")));
            }
        });
        JsonArray title = new JsonArray();
        JsonArray report = new JsonArray();
        JsonArray year = new JsonArray();
        JsonArray simple = new JsonArray();
        for (Map.Entry<String, Indicator> row : rows.entrySet()) {
            title.add(row.getKey());
            JsonArray all = new JsonArray();
            JsonArray yearEnd = new JsonArray();
            JsonArray latest = new JsonArray();
            for (int i = 0; i < periods.size(); i++) {
                String value = row.getValue().value(periods.get(i));
                all.add(value);
                if (String.valueOf(str(periods.get(i), "reportDate")).endsWith("-12-31")) {
                    yearEnd.add(value);
                }
                if (i < 2) {
                    latest.add(value);
                }
            }
            report.add(all);
            year.add(yearEnd);
            simple.add(latest);
        }
        JsonObject table = new JsonObject();
        table.addProperty("stockCode", str(company, "stockCode"));
        table.addProperty("stockName", str(company, "stockName"));
        table.add("title", title);
        table.add("report", report);
        table.add("simple", simple);
        table.add("year", year);
        return table;
    }

    private static double equity(JsonObject period) {
        return num(period, "totalAssets") - num(period, "totalLiabilities");
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String ratio(double a, double b) {
        return b == 0 ? "--" : String.format(Locale.ROOT, "%.2f", a / b);
    }

    private static String percent(double a, double b) {
        return b == 0 ? "--" : String.format(Locale.ROOT, "%.2f", a * 100 / b);
    }
}
