/*
 * Stand-in for the SurveyCam web service (the server behind common.WebServicesApi MainURL and
 * UploadURL), which cannot be had here. JDK only: com.sun.net.httpserver and a small JSON
 * reader/writer below. Accounts, sessions, uploads and reports live in memory (uploaded files in
 * java.io.tmpdir/standin-files-<port>); what only a back office would enter (countries, assets,
 * checklists, schedules, inspection types, groups, the demo account) comes from data.json.
 * No mail is sent: mails are written to stdout. No call makes an account paid (subscription "0").
 *
 *   java stubs/server/standin/StandInServer.java [port] [dataFile]   (defaults 8089, stubs/server/data.json)
 *
 * Routes: POST /service and /upload (JSON envelope {"method":"User.x","params":{"params":{...}}}),
 * POST /upload multipart (part "file" + field "user_id"), GET /files/<name>, /thumb/<name>,
 * /report/<id>.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public static final String SESSION_EXPIRED = "Session expired. Please login again.";
    static final int PAGE_SIZE = 10;
    static final long SESSION_SECONDS = 3600;
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss")
            .withResolverStyle(ResolverStyle.STRICT).withZone(ZoneOffset.UTC);
    /** 64x48 grey frame with a play sign, served for every /thumb/<name>. */
    static final byte[] THUMB = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAMAAACWlYwt"
            + "AAAABlBMVEU8PDz///8ITUqVAAAAeElEQVR4Xu2QSw6AMAhE0Xj/K6uxiWnQ+Sy7mLcE5pVSFUJYnK0XAHDubpy9"
            + "9sfeCxNQPgOHRkMvIQRaIQVKYQi4gh3xBb5SpNcacAlXABXWFx4+xsHRCwiwgCtAcVOA494NWN7YgMa1QMSVQMa5"
            + "wIjTI1r5EMIyXI02ECmmuJvhAAAAAElFTkSuQmCC");

    private static StandInServer running;

    public final int port;
    public final File fileDir;
    public final String defaultCompanyId;
    /** Accounts by user_id; keys email_address, password, subscription, uuid, access_token, session_end, status... */
    public final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    /** Incident reports (setVideooffline) by video_id. */
    public final Map<String, Map<String, Object>> reports = new LinkedHashMap<>();
    /** Inspection reports (setInspectionReport) by formdata_id; same id sequence as reports. */
    public final Map<String, Map<String, Object>> inspectionReports = new LinkedHashMap<>();
    /** Scheduled inspections by is_id: data.json's and those made by createInspection. */
    public final Map<String, Map<String, Object>> schedules = new LinkedHashMap<>();
    /** Uploaded file name -> user_id of the uploader. */
    public final Map<String, String> uploads = new LinkedHashMap<>();
    public final List<Map<String, Object>> countries, assetTypes, assets, checklists, inspectionTypes, groups;
    private long lastUserId, lastReportId, lastScheduleId, lastInspectionId;
    private final HttpServer http;

    /** Starts the server once per JVM/classloader (port 0 = any free port); later calls return it. */
    public static synchronized StandInServer start(int port, String dataFile) {
        if (running == null) {
            try {
                running = new StandInServer(port, dataFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        String dataFile = args.length > 1 ? args[1] : "stubs/server/data.json";
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, dataFile);
        System.out.println("StandInServer listening on " + server.baseUrl() + " (data " + dataFile
                + ", files " + server.fileDir + ")");
    }

    private StandInServer(int port, String dataFile) throws IOException {
        Map<String, Object> data = map(new JsonReader(new String(Files.readAllBytes(new File(dataFile).toPath()),
                StandardCharsets.UTF_8)).read());
        defaultCompanyId = s(data, "default_company_id");
        countries = maps(data.get("countries"));
        assetTypes = maps(data.get("asset_types"));
        assets = maps(data.get("assets"));
        checklists = maps(data.get("checklists"));
        inspectionTypes = maps(data.get("inspection_types"));
        groups = maps(data.get("groups"));
        for (Map<String, Object> a : maps(data.get("accounts"))) {
            addAccount(a);
        }
        for (Map<String, Object> sch : maps(data.get("schedules"))) {
            schedules.put(s(sch, "is_id"), sch);
            lastScheduleId = Math.max(lastScheduleId, n(s(sch, "is_id")));
            lastInspectionId = Math.max(lastInspectionId, n(s(sch, "i_id")));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        fileDir = new File(System.getProperty("java.io.tmpdir"), "standin-files-" + this.port);
        fileDir.mkdirs();
        File[] old = fileDir.listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return "http://localhost:" + port;
    }

    /** The account with this e-mail (any case), or null. */
    public synchronized Map<String, Object> accountByEmail(String email) {
        for (Map<String, Object> a : accounts.values()) {
            if (s(a, "email_address").equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String reply;
            synchronized (this) {
                reply = type.toLowerCase().startsWith("multipart/form-data") ? upload(body, type)
                        : call(new String(body, StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/files/") && uploads.containsKey(name)) {
                body = Files.readAllBytes(new File(fileDir, name).toPath());
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                        : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            } else if (path.startsWith("/thumb/") && uploads.containsKey(name)) {
                body = THUMB;
                type = "image/png";
            } else if (path.startsWith("/report/")) {
                String page = reportPage(name);
                body = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (body == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, body);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- envelope

    /** Runs one {"method":…,"params":{"params":{…}}} call and returns the reply text. */
    String call(String text) {
        String method = "";
        try {
            Map<String, Object> request = map(new JsonReader(text).read());
            method = s(request, "method");
            System.out.println("[standin] " + method);
            Map<String, Object> result = dispatch(method, map(map(request.get("params")).get("params")));
            return json(isVideoOffline(method) ? obj("success", "true", "data", result) : obj("result", result));
        } catch (Fail f) {
            return json(isVideoOffline(method)
                    ? obj("success", "false", "data", obj("success", "false", "DATA", obj("error", f.getMessage())))
                    : obj("result", obj("success", "false", "error", f.getMessage(),
                            "DATA", obj("error", f.getMessage()))));
        }
    }

    private static boolean isVideoOffline(String method) {
        return method.equalsIgnoreCase("User.setVideoOffline");
    }

    private Map<String, Object> dispatch(String method, Map<String, Object> p) {
        switch (method) {
            case "User.userLogin": return userLogin(p);
            case "User.userRegistration": return userRegistration(p);
            case "User.userForgotpasswordemail": return forgotPassword(p);
            case "User.getUserData": return getUserData(p);
            case "User.getCountry": return ok(countries);
            case "User.userChangepassword": return changePassword(p);
            case "User.refreshAccessToken": return refreshAccessToken(p);
            case "User.checkUserStatus": return checkUserStatus(p);
            case "User.userLogout": return userLogout(p);
            case "User.userProfileReview": return ok(obj("is_profile_reviewed", s(user(p), "is_profile_reviewed")));
            case "User.setUserStatus": return setUserStatus(p);
            case "User.getPropertyType": return getPropertyType(p);
            case "User.getProperties": return getProperties(p);
            case "User.getInspectionType": return getInspectionType(p);
            case "User.getInspectionSchedule":
                return s(p, "property_id").isEmpty() ? getCheckLists(p) : getInspectionSchedule(p, s(p, "property_id"));
            case "User.getInspectionScheduleByUser": return getInspectionSchedule(p, "");
            case "User.createInspection": return createInspection(p);
            case "User.getInspectionFormAndroid": return getInspectionForm(p);
            case "User.getCheckListFormAndroid": return getCheckListForm(p);
            case "User.setInspectionCreated": return setInspectionCreated(p);
            case "User.getGroupList": return getGroupList(p);
            case "User.setVideooffline":
            case "User.setVideoOffline": return setVideoOffline(p);
            case "User.VideoListing": return page(rowsOf(reports, user(p), false), p);
            case "User.CountVideoByUser": return countVideoByUser(p);
            case "User.GetContactsListByVideoAndUserID": return getContacts(p);
            case "User.ResendVideoByVideoID": return resendVideo(p);
            case "User.VideoDeleteByUser": return deleteVideo(p);
            case "User.setInspectionReport": return setInspectionReport(p);
            case "User.VideoInspectionListing": return page(rowsOf(inspectionReports, user(p), true), p);
            case "User.CountVideoInspectionByUser":
                return ok(obj("VideoCount", String.valueOf(rowsOf(inspectionReports, user(p), true).size())));
            case "User.getReportsByProperty": return getReportsByProperty(p);
            case "User.ResendInspectionVideoByVideoID": return resendInspection(p);
            case "User.VideoDeleteByUserInspection": return deleteInspection(p);
            default: throw new Fail("Unknown method " + method + ".");
        }
    }

    private static Map<String, Object> ok(Object data) {
        return obj("success", "true", "DATA", data);
    }

    /** A failed call: the app shows the text (DATA.error, or result.error for some methods). */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    // ---------------------------------------------------------------- accounts and sessions

    /** The account named by user_id; a call that sends access_token must send its live token. */
    private Map<String, Object> user(Map<String, Object> p) {
        Map<String, Object> a = accounts.get(s(p, "user_id"));
        if (p.containsKey("access_token") && (a == null || s(a, "access_token").isEmpty()
                || !s(a, "access_token").equals(s(p, "access_token")) || now() > n(s(a, "session_end")))) {
            throw new Fail(SESSION_EXPIRED);
        }
        if (a == null) {
            throw new Fail("User not found.");
        }
        return a;
    }

    private Map<String, Object> addAccount(Map<String, Object> fields) {
        Map<String, Object> a = obj("user_id", "", "email_address", "", "password", "", "first_name", "",
                "last_name", "", "contact_no", "", "calling_code", "", "country", "", "company_id", defaultCompanyId,
                "company_name", "", "uuid", "", "token_id", "", "device_type", "", "access_token", "",
                "session_end", "", "status", "1", "is_profile_reviewed", "1");
        a.putAll(fields);
        if (s(a, "user_id").isEmpty()) {
            a.put("user_id", String.valueOf(++lastUserId));
        }
        lastUserId = Math.max(lastUserId, n(s(a, "user_id")));
        a.put("subscription", "0");
        accounts.put(s(a, "user_id"), a);
        return a;
    }

    private static void issueToken(Map<String, Object> a) {
        a.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        a.put("session_end", String.valueOf(now() + SESSION_SECONDS));
    }

    private Map<String, Object> userLogin(Map<String, Object> p) {
        Map<String, Object> a = accountByEmail(s(p, "email_address"));
        if (a == null || !s(a, "password").equals(s(p, "password"))) {
            throw new Fail("Invalid e-mail address or password.");
        }
        a.put("uuid", s(p, "uuid"));
        a.put("token_id", s(p, "token_id"));
        a.put("device_type", s(p, "device_type"));
        issueToken(a);
        Map<String, Object> d = pick(a, "user_id", "first_name", "last_name", "contact_no", "calling_code",
                "email_address", "company_name", "country", "company_id", "password", "access_token", "session_end");
        d.put("message", "Login successfully.");
        return ok(d);
    }

    private Map<String, Object> userRegistration(Map<String, Object> p) {
        if (s(p, "type").equals("update_profile")) {
            return updateProfile(p);
        }
        String email = s(p, "email_address").trim();
        if (!email.contains("@")) {
            throw new Fail("Please enter a valid e-mail address.");
        }
        if (s(p, "password").isEmpty()) {
            throw new Fail("Please enter a password.");
        }
        if (accountByEmail(email) != null) {
            throw new Fail("E-mail address already registered.");
        }
        Map<String, Object> a = addAccount(obj("email_address", email, "password", s(p, "password"),
                "first_name", s(p, "first_name"), "last_name", s(p, "last_name"), "contact_no", s(p, "contact_no"),
                "calling_code", s(p, "country_code"), "country", s(p, "country"), "company_name", s(p, "company_name"),
                "uuid", s(p, "uuid"), "token_id", s(p, "token_id"), "device_type", s(p, "device_type")));
        issueToken(a);
        Map<String, Object> d = pick(a, "user_id", "first_name", "last_name", "contact_no", "calling_code",
                "email_address", "company_id", "company_name", "country", "access_token", "session_end", "password");
        d.put("message", "Registration successfully.");
        return ok(d);
    }

    private Map<String, Object> updateProfile(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        a.put("first_name", s(p, "first_name"));
        a.put("last_name", s(p, "last_name"));
        a.put("contact_no", s(p, "contact_no"));
        a.put("calling_code", s(p, "country_code"));
        a.put("country", s(p, "country"));
        if (p.containsKey("company_name")) {
            a.put("company_name", s(p, "company_name"));
        }
        Map<String, Object> d = pick(a, "user_id", "contact_no", "first_name", "last_name", "calling_code",
                "company_name", "country");
        d.put("message", "Profile updated successfully.");
        return ok(d);
    }

    private Map<String, Object> getUserData(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        Map<String, Object> d = pick(a, "user_id", "first_name", "last_name", "email_address", "contact_no",
                "country", "company_id");
        d.put("country_code", s(a, "calling_code"));
        d.put("company_nm", s(a, "company_name"));
        return ok(d);
    }

    private Map<String, Object> forgotPassword(Map<String, Object> p) {
        Map<String, Object> a = accountByEmail(s(p, "email_address"));
        if (a == null) {
            throw new Fail("E-mail address not registered.");
        }
        mail(s(a, "email_address"), "Your SurveyCam password", "Your SurveyCam password is: " + s(a, "password"));
        return ok(obj("message", "Your password has been sent to your e-mail address."));
    }

    private Map<String, Object> changePassword(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        if (!s(a, "password").equals(s(p, "old_password"))) {
            throw new Fail("Old password is incorrect.");
        }
        if (s(p, "new_password").isEmpty()) {
            throw new Fail("Please enter a new password.");
        }
        a.put("password", s(p, "new_password"));
        return ok(obj("message", "Password changed successfully.", "password", s(a, "password")));
    }

    private Map<String, Object> refreshAccessToken(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        issueToken(a);
        Map<String, Object> d = pick(a, "user_id", "access_token", "session_end");
        d.put("message", "Access token refreshed.");
        return ok(d);
    }

    private Map<String, Object> checkUserStatus(Map<String, Object> p) {
        return ok(pick(user(p), "user_id", "status", "uuid", "subscription", "company_id"));
    }

    private Map<String, Object> userLogout(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        a.put("access_token", "");
        a.put("session_end", "");
        return ok(obj("message", "Logout successfully."));
    }

    private Map<String, Object> setUserStatus(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        a.put("status", "1");
        return ok(obj("message", "Status updated.", "status", "1"));
    }

    // ---------------------------------------------------------------- assets, checklists, schedules, groups

    /** The company's assets; "userwise" keeps those linked to a group the user is a member of. */
    private List<Map<String, Object>> assetsOf(Map<String, Object> a, boolean userwise) {
        List<String> myGroups = new ArrayList<>();
        for (Map<String, Object> g : companyRows(groups, a)) {
            for (Object member : list(g.get("members"))) {
                if (String.valueOf(member).equalsIgnoreCase(s(a, "email_address"))) {
                    myGroups.add(s(g, "group_id"));
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> asset : companyRows(assets, a)) {
            if (!userwise || !Collections.disjoint(myGroups, strings(asset.get("group_ids")))) {
                out.add(asset);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> companyRows(List<Map<String, Object>> rows, Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (s(row, "company_id").equals(s(a, "company_id"))) {
                out.add(row);
            }
        }
        return out;
    }

    private Map<String, Object> getPropertyType(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        List<Map<String, Object>> mine = assetsOf(a, s(p, "type").equals("userwise"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : companyRows(assetTypes, a)) {
            boolean used = !s(p, "type").equals("userwise");
            for (Map<String, Object> asset : mine) {
                used |= s(asset, "property_type_id").equals(s(t, "property_type_id"));
            }
            if (used) {
                out.add(pick(t, "property_type_id", "type_name"));
            }
        }
        return ok(out);
    }

    private Map<String, Object> getProperties(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        boolean unspecified = s(p, "type").equals("Unspecified");
        String typeId = unspecified ? "" : s(p, "property_type_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> asset : assetsOf(a, !unspecified && s(p, "type").equals("userwise"))) {
            if (s(asset, "property_type_id").equals(typeId)) {
                Map<String, Object> row = pick(asset, "id", "property_name", "property_type_id", "address",
                        "latitude", "longitude");
                row.put("type_name", s(find(assetTypes, "property_type_id", typeId), "type_name"));
                out.add(row);
            }
        }
        return ok(out);
    }

    private Map<String, Object> getInspectionType(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : companyRows(inspectionTypes, user(p))) {
            out.add(pick(t, "inspection_id", "inspection_name", "company_id", "status"));
        }
        return ok(out);
    }

    private boolean visible(Map<String, Object> sch, Map<String, Object> a) {
        return sch != null && (s(sch, "user").equalsIgnoreCase(s(a, "email_address"))
                || s(sch, "user").isEmpty() && s(sch, "company_id").equals(s(a, "company_id")));
    }

    private Map<String, Object> schedule(Map<String, Object> p, Map<String, Object> a) {
        Map<String, Object> sch = schedules.get(s(p, "is_id"));
        if (!visible(sch, a)) {
            throw new Fail("Inspection not found.");
        }
        return sch;
    }

    private Map<String, Object> scheduleRow(Map<String, Object> sch) {
        Map<String, Object> row = pick(sch, "i_id", "inspection_name", "inspection_report_id", "is_id",
                "start_date", "end_date", "is_created", "check_list_id", "property_id");
        row.putAll(pick(find(assets, "id", s(sch, "property_id")), "address", "latitude", "longitude"));
        row.put("chk_list_name", s(find(checklists, "id", s(sch, "check_list_id")), "name"));
        return row;
    }

    /** The user's scheduled inspections, all or ("" = all) those on one asset. */
    private Map<String, Object> getInspectionSchedule(Map<String, Object> p, String propertyId) {
        Map<String, Object> a = user(p);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sch : schedules.values()) {
            if (visible(sch, a) && (propertyId.isEmpty() || s(sch, "property_id").equals(propertyId))) {
                out.add(scheduleRow(sch));
            }
        }
        return ok(out);
    }

    /** No asset (main menu Checklists): the company's checklists, one row each, to start an inspection from. */
    private Map<String, Object> getCheckLists(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : companyRows(checklists, user(p))) {
            out.add(obj("check_list_id", s(c, "id"), "chk_list_name", s(c, "name")));
        }
        return ok(out);
    }

    /** A scheduled inspection of the checklist on the asset, or on no asset when property_id is "". */
    private Map<String, Object> createInspection(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        Map<String, Object> checklist = find(companyRows(checklists, a), "id", s(p, "check_list_id"));
        Map<String, Object> asset = find(companyRows(assets, a), "id", s(p, "property_id"));
        if (checklist.isEmpty()) {
            throw new Fail("Checklist not found.");
        }
        if (asset.isEmpty() && !s(p, "property_id").isEmpty()) {
            throw new Fail("Asset not found.");
        }
        if (s(p, "name").trim().isEmpty()) {
            throw new Fail("Please enter the inspection name.");
        }
        long iId = ++lastInspectionId;
        Map<String, Object> sch = obj("is_id", String.valueOf(++lastScheduleId), "i_id", String.valueOf(iId),
                "inspection_report_id", "IR" + (10000 + iId), "inspection_name", s(p, "name").trim(),
                "company_id", s(a, "company_id"), "user", s(a, "email_address"), "property_id", s(asset, "id"),
                "check_list_id", s(checklist, "id"), "start_date", String.valueOf(now()),
                "end_date", String.valueOf(now() + 30 * 86400), "is_created", "0");
        schedules.put(s(sch, "is_id"), sch);
        Map<String, Object> d = pick(scheduleRow(sch), "address", "latitude", "longitude", "is_id",
                "inspection_report_id", "i_id");
        d.put("message", "Inspection created successfully.");
        return ok(d);
    }

    private Map<String, Object> getInspectionForm(Map<String, Object> p) {
        Map<String, Object> sch = schedule(p, user(p));
        return ok(obj("category", categories(find(checklists, "id", s(sch, "check_list_id")), s(sch, "is_id"))));
    }

    private Map<String, Object> getCheckListForm(Map<String, Object> p) {
        Map<String, Object> checklist = find(companyRows(checklists, user(p)), "id", s(p, "check_list_id"));
        if (checklist.isEmpty()) {
            throw new Fail("Checklist not found.");
        }
        return ok(obj("category", categories(checklist, "")));
    }

    /** The checklist as DATA.category[]: items not yet answered (flags "0"). */
    private static List<Object> categories(Map<String, Object> checklist, String isId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : maps(checklist.get("categories"))) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : maps(c.get("items"))) {
                Map<String, Object> row = pick(item, "id", "title", "type", "created_at", "updated_at",
                        "item_info", "other_info");
                row.putAll(obj("is_id", isId, "is_ok", "0", "is_comment", "0", "is_video", "0", "is_action", "0",
                        "status", "1"));
                items.add(row);
            }
            out.add(obj("category_name", s(c, "category_name"), "category_id", s(c, "category_id"), "item", items));
        }
        return out;
    }

    private Map<String, Object> setInspectionCreated(Map<String, Object> p) {
        Map<String, Object> sch = schedule(p, user(p));
        sch.put("is_created", s(p, "status").equals("1") ? "1" : "0");
        return ok(obj("message", "Inspection updated.", "is_id", s(sch, "is_id"), "is_created", s(sch, "is_created")));
    }

    private Map<String, Object> getGroupList(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : companyRows(groups, user(p))) {
            out.add(obj("group_id", s(g, "group_id"), "group_name", s(g, "group_name"),
                    "members", strings(g.get("members"))));
        }
        return ok(obj("groups", out));
    }

    // ---------------------------------------------------------------- uploads and incident reports

    /** multipart/form-data: part "file" (stored under its base name) and field "user_id". */
    private String upload(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        String fileName = null, userId = "";
        byte[] content = null;
        if (m.find()) {
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split), value = part.substring(split + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename != null) {
                    fileName = new File(filename.replace('\\', '/')).getName();
                    content = value.getBytes(StandardCharsets.ISO_8859_1);
                } else if ("user_id".equals(name)) {
                    userId = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
                }
            }
        }
        String success = "false", message;
        if (content == null || fileName.isEmpty() || fileName.startsWith(".")) {
            message = "No file received.";
        } else if (!accounts.containsKey(userId)) {
            message = "User not found.";
        } else if (uploads.containsKey(fileName)) {
            message = "Video already exist.";
        } else {
            try {
                Files.write(new File(fileDir, fileName).toPath(), content);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            uploads.put(fileName, userId);
            System.out.println("[standin] upload " + fileName + " (" + content.length + " bytes) by user " + userId);
            success = "true";
            message = "Video uploaded successfully.";
        }
        return json(obj("data", obj("success", success, "DATA", obj("message", message))));
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** True when a report already uses this uploaded file. */
    private boolean used(String file) {
        for (Map<String, Object> r : reports.values()) {
            if (file.equals(s(r, "file"))) {
                return true;
            }
        }
        for (Map<String, Object> ir : inspectionReports.values()) {
            for (Map<String, Object> item : maps(ir.get("items"))) {
                if (file.equals(s(item, "video_name"))) {
                    return true;
                }
            }
            if (file.equals(s(ir, "signature"))) {
                return true;
            }
        }
        return false;
    }

    /** Registers an incident report for the user's file named video_name, else their latest unused upload. */
    private Map<String, Object> setVideoOffline(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        String userId = s(a, "user_id"), name = s(p, "video_name"), file = null;
        if (userId.equals(uploads.get(name))) {
            if (used(name)) {
                throw new Fail("A report for this video already exists.");
            }
            file = name;
        } else {
            for (Map.Entry<String, String> u : uploads.entrySet()) {
                file = u.getValue().equals(userId) && !used(u.getKey()) ? u.getKey() : file;
            }
        }
        if (file == null) {
            throw new Fail("Please upload the video first.");
        }
        String id = String.valueOf(++lastReportId);
        Map<String, Object> r = obj("video_id", id, "user_id", userId, "video_name", name.isEmpty() ? file : name,
                "file", file, "report_text", s(p, "report_text"), "latitude", s(p, "latitude"),
                "longitude", s(p, "longitude"), "position", s(p, "position"), "device_type", s(p, "device_type"),
                "type", s(p, "type"), "report_origin", s(p, "report_origin"), "source_id", s(p, "source_id"),
                "created_date", date(s(p, "created_date")), "updated_date", date(s(p, "updated_date")),
                "recipients", recipients(p.get("recipients")), "status", "1");
        reports.put(id, r);
        mailReport(r, Collections.<String>emptyList());
        return ok(obj("message", "Report sent successfully.", "video_id", id, "link", reportUrl(id)));
    }

    /** An incident report as VideoListing's videolist[] item (read by OnlineVideo). */
    private Map<String, Object> videoRow(Map<String, Object> r) {
        Map<String, Object> row = pick(r, "video_id", "user_id", "video_name", "report_text", "status", "latitude",
                "longitude", "created_date", "updated_date");
        row.put("link", reportUrl(s(r, "video_id")));
        row.put("ilink", baseUrl() + "/thumb/" + s(r, "file"));
        row.put("video_link", baseUrl() + "/files/" + s(r, "file"));
        return row;
    }

    /** One page (page_no, 10 a page) as DATA.{TotalPageCount, videolist}; result.VideoCount = all. */
    private Map<String, Object> page(List<Object> rows, Map<String, Object> p) {
        int from = (int) Math.min(rows.size(), (Math.max(1, n(s(p, "page_no"))) - 1) * PAGE_SIZE);
        Map<String, Object> result = ok(obj("TotalPageCount", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "videolist", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)))));
        result.put("VideoCount", String.valueOf(rows.size()));
        return result;
    }

    /** The user's reports, newest first, as listing rows. */
    private List<Object> rowsOf(Map<String, Map<String, Object>> from, Map<String, Object> a, boolean inspection) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : from.values()) {
            if (s(r, "user_id").equals(s(a, "user_id"))) {
                out.add(0, inspection ? inspectionRow(r) : videoRow(r));
            }
        }
        return out;
    }

    private Map<String, Object> countVideoByUser(Map<String, Object> p) {
        Map<String, Object> count = obj("VideoCount", String.valueOf(rowsOf(reports, user(p), false).size()));
        Map<String, Object> result = ok(count);
        result.put("data", count);
        result.put("0", count);
        result.put("VideoCount", count.get("VideoCount"));
        return result;
    }

    /** The user's report with this id: incident (video_id) or inspection (formdata_id). */
    private Map<String, Object> ownReport(Map<String, Map<String, Object>> from, String id, Map<String, Object> a) {
        Map<String, Object> r = from.get(id);
        if (r == null || !s(r, "user_id").equals(s(a, "user_id"))) {
            throw new Fail("Report not found.");
        }
        return r;
    }

    private Map<String, Object> getContacts(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        String id = s(p, "video_id");
        Map<String, Object> r = ownReport(reports.containsKey(id) ? reports : inspectionReports, id, a);
        return ok(obj("contactlist", r.get("recipients")));
    }

    private Map<String, Object> resendVideo(Map<String, Object> p) {
        mailReport(ownReport(reports, s(p, "video_id"), user(p)), Collections.<String>emptyList());
        return ok(obj("message", "Report sent successfully."));
    }

    private Map<String, Object> deleteVideo(Map<String, Object> p) {
        reports.remove(s(ownReport(reports, s(p, "video_id"), user(p)), "video_id"));
        Map<String, Object> result = ok(obj("message", "Report deleted successfully."));
        result.put("message", "Report deleted successfully.");
        return result;
    }

    // ---------------------------------------------------------------- inspection reports

    /** A finished inspection (contract in notes/common.md); marks its schedule created. */
    private Map<String, Object> setInspectionReport(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        Map<String, Object> sch = schedule(p, a);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : maps(p.get("items"))) {
            items.add(pick(item, "item_id", "category_id", "category_name", "title", "is_ok", "is_video", "is_action",
                    "is_comment", "comment", "video_name"));
        }
        String id = String.valueOf(++lastReportId);
        Map<String, Object> ir = obj("formdata_id", id, "user_id", s(a, "user_id"), "is_id", s(sch, "is_id"),
                "i_id", or(s(p, "i_id"), s(sch, "i_id")),
                "inspection_report_id", or(s(p, "inspection_report_id"), s(sch, "inspection_report_id")),
                "inspection_name", or(s(p, "inspection_name"), s(sch, "inspection_name")),
                "property_id", or(s(p, "property_id"), s(sch, "property_id")), "latitude", s(p, "latitude"),
                "longitude", s(p, "longitude"), "address", s(p, "address"), "created_date", date(s(p, "created_date")),
                "updated_date", date(s(p, "updated_date")), "signature", s(p, "signature"),
                "group_id", s(p, "group_id"), "recipients", recipients(p.get("recipients")), "items", items,
                "status", "1");
        inspectionReports.put(id, ir);
        sch.put("is_created", "1");
        mailReport(ir, groupMembers(s(ir, "group_id")));
        return ok(obj("message", "Inspection report sent successfully.", "formdata_id", id));
    }

    private List<String> groupMembers(String groupIds) {
        List<String> out = new ArrayList<>();
        for (String id : groupIds.split(",")) {
            out.addAll(strings(find(groups, "group_id", id.trim()).get("members")));
        }
        return out;
    }

    /** An inspection report as an InspectioOnline item (VideoInspectionListing, getReportsByProperty). */
    private Map<String, Object> inspectionRow(Map<String, Object> ir) {
        String video = "", signature = s(ir, "signature");
        for (Map<String, Object> item : maps(ir.get("items"))) {
            video = video.isEmpty() ? s(item, "video_name") : video;
        }
        List<Object> groupNames = new ArrayList<>(), contacts = new ArrayList<>();
        for (String gid : s(ir, "group_id").split(",")) {
            if (!gid.trim().isEmpty()) {
                groupNames.add(s(find(groups, "group_id", gid.trim()), "group_name"));
            }
        }
        for (Map<String, Object> r : maps(ir.get("recipients"))) {
            if (!s(r, "email_address").isEmpty()) {
                contacts.add(s(r, "email_address"));
            }
        }
        String thumb = video.isEmpty() ? signature : video;
        Map<String, Object> row = pick(ir, "user_id", "latitude", "longitude", "formdata_id", "group_id", "is_id",
                "inspection_report_id", "inspection_name", "address", "property_id", "created_date", "updated_date",
                "status");
        row.putAll(obj("video_id", s(ir, "formdata_id"), "video_name", video,
                "video_link", video.isEmpty() ? "" : baseUrl() + "/files/" + video, "group", groupNames,
                "contacts", contacts, "inspection_id", s(ir, "i_id"),
                "signature_url", signature.isEmpty() ? "" : baseUrl() + "/files/" + signature,
                "reportPage_link", reportUrl(s(ir, "formdata_id")),
                "video_img", thumb.isEmpty() ? "" : baseUrl() + "/thumb/" + thumb));
        return row;
    }

    /** Inspection reports on this asset by anyone in the user's company. */
    private Map<String, Object> getReportsByProperty(Map<String, Object> p) {
        Map<String, Object> a = user(p);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ir : inspectionReports.values()) {
            if (s(ir, "property_id").equals(s(p, "property_id"))
                    && s(accounts.get(s(ir, "user_id")), "company_id").equals(s(a, "company_id"))) {
                out.add(0, inspectionRow(ir));
            }
        }
        return ok(obj("videolist", out));
    }

    private Map<String, Object> resendInspection(Map<String, Object> p) {
        Map<String, Object> a = user(p), found = null;
        for (Map<String, Object> ir : inspectionReports.values()) {
            found = s(ir, "user_id").equals(s(a, "user_id")) && s(ir, "is_id").equals(s(p, "is_id")) ? ir : found;
        }
        if (found == null) {
            throw new Fail("Report not found.");
        }
        mailReport(found, groupMembers(s(found, "group_id")));
        return ok(obj("message", "Report sent successfully."));
    }

    private Map<String, Object> deleteInspection(Map<String, Object> p) {
        inspectionReports.remove(s(ownReport(inspectionReports, s(p, "formdata_id"), user(p)), "formdata_id"));
        Map<String, Object> result = ok(obj("message", "Report deleted successfully."));
        result.put("message", "Report deleted successfully.");
        return result;
    }

    // ---------------------------------------------------------------- pages and mail

    private String reportUrl(String id) {
        return baseUrl() + "/report/" + id;
    }

    private void mailReport(Map<String, Object> r, List<String> more) {
        List<String> to = new ArrayList<>(more);
        for (Map<String, Object> rec : maps(r.get("recipients"))) {
            if (!s(rec, "email_address").isEmpty()) {
                to.add(s(rec, "email_address"));
            }
        }
        String id = r.containsKey("formdata_id") ? s(r, "formdata_id") : s(r, "video_id");
        for (String address : to) {
            mail(address, "SurveyCam report " + id, "A report has been shared with you: " + reportUrl(id));
        }
    }

    private static void mail(String to, String subject, String body) {
        System.out.println("[standin mail] To: " + to + "\n[standin mail] Subject: " + subject + "\n" + body);
    }

    /** The plain HTML page a report link opens, or null. */
    private String reportPage(String id) {
        Map<String, Object> r = reports.get(id), ir = inspectionReports.get(id);
        if (r == null && ir == null) {
            return null;
        }
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>SurveyCam report " + esc(id)
                + "</title></head><body>");
        if (r != null) {
            b.append("<h1>Incident report ").append(esc(id)).append("</h1>");
            line(b, "Date (UTC)", s(r, "created_date"));
            line(b, "Report", s(r, "report_text"));
            line(b, "Location", s(r, "latitude") + ", " + s(r, "longitude"));
            b.append("<video controls width=\"100%\" src=\"").append(esc(baseUrl() + "/files/" + s(r, "file")))
                    .append("\"></video>");
            b.append("<p><a href=\"").append(esc(baseUrl() + "/files/" + s(r, "file") + "?download_video=1"))
                    .append("\">Download video</a></p>");
        } else {
            b.append("<h1>").append(esc(s(ir, "inspection_name"))).append("</h1>");
            line(b, "Report no.", s(ir, "inspection_report_id"));
            line(b, "Address", s(ir, "address"));
            line(b, "Date (UTC)", s(ir, "created_date"));
            b.append("<table border=\"1\"><tr><th>Category</th><th>Item</th><th>OK</th><th>Action</th>"
                    + "<th>Comment</th><th>Video</th></tr>");
            for (Map<String, Object> item : maps(ir.get("items"))) {
                String video = s(item, "video_name");
                b.append("<tr><td>").append(esc(s(item, "category_name"))).append("</td><td>")
                        .append(esc(s(item, "title"))).append("</td><td>").append(esc(s(item, "is_ok")))
                        .append("</td><td>").append(esc(s(item, "is_action"))).append("</td><td>")
                        .append(esc(s(item, "comment"))).append("</td><td>")
                        .append(video.isEmpty() ? "" : "<a href=\"" + esc(baseUrl() + "/files/" + video + "?download_video=1") + "\">"
                                + esc(video) + "</a>").append("</td></tr>");
            }
            b.append("</table>");
            if (!s(ir, "signature").isEmpty()) {
                b.append("<p>Signature:<br><img src=\"").append(esc(baseUrl() + "/files/" + s(ir, "signature")))
                        .append("\" width=\"240\"></p>");
            }
        }
        List<String> to = new ArrayList<>();
        for (Map<String, Object> rec : maps((r != null ? r : ir).get("recipients"))) {
            if (!s(rec, "email_address").isEmpty() || !s(rec, "contact_no").isEmpty()) {
                to.add(s(rec, "email_address") + " " + s(rec, "country_code") + " " + s(rec, "contact_no"));
            }
        }
        line(b, "Recipients", String.join(", ", to));
        return b.append("</body></html>").toString();
    }

    private static void line(StringBuilder b, String label, String value) {
        b.append("<p><b>").append(esc(label)).append(":</b> ").append(esc(value)).append("</p>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- small helpers

    /** Real time (Instant, not System.currentTimeMillis, which Robolectric may replace in tests). */
    static long now() {
        return Instant.now().getEpochSecond();
    }

    /** A UTC "yyyy-MM-dd HH:mm:ss" date as sent, or now when it is empty or unparsable. */
    static String date(String value) {
        try {
            LocalDateTime.parse(value, UTC);
            return value;
        } catch (RuntimeException e) {
            return UTC.format(Instant.now());
        }
    }

    static long n(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String or(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }

    static String s(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) {
            m.put(key, s(from, key));
        }
        return m;
    }

    /** The first row whose key has this value, or an empty map. */
    static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        return new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    /** A JSON array (also when it came as the text of one). */
    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (o instanceof String && ((String) o).trim().startsWith("[")) {
            o = new JsonReader((String) o).read();
        }
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }

    static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object x : list(o)) {
            out.add(map(x));
        }
        return out;
    }

    static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        for (Object x : list(o)) {
            out.add(String.valueOf(x));
        }
        return out;
    }

    static List<Object> recipients(Object o) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : maps(o)) {
            out.add(pick(r, "email_address", "contact_no", "country_code"));
        }
        return out;
    }

    // ---------------------------------------------------------------- JSON

    static String json(Object value) {
        StringBuilder b = new StringBuilder();
        write(b, value);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) v).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                b.append(it.hasNext() ? "," : "");
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            Iterator<?> it = ((Collection<?>) v).iterator();
            while (it.hasNext()) {
                write(b, it.next());
                b.append(it.hasNext() ? "," : "");
            }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean || v == null) {
            b.append(v);
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }

    /** Reads JSON text into LinkedHashMap / ArrayList / String / Long / Double / Boolean / null. */
    static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object read() {
            Object v = value();
            if (ws() != 0) {
                throw bad();
            }
            return v;
        }

        private Object value() {
            char c = ws();
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (ws() == '}') {
                    i++;
                    return m;
                }
                do {
                    String key = string();
                    if (ws() != ':') {
                        throw bad();
                    }
                    i++;
                    m.put(key, value());
                } while (more('}'));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (ws() == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(value());
                } while (more(']'));
                return l;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            try {
                return number.matches("-?\\d{1,18}") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
            } catch (NumberFormatException e) {
                throw bad();
            }
        }

        /** After a member: true on ',', false on the closing bracket. */
        private boolean more(char close) {
            char c = ws();
            i++;
            if (c == ',' || c == close) {
                return c == ',';
            }
            throw bad();
        }

        /** Skips white space and returns the next character (0 at the end). */
        private char ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return i < s.length() ? s.charAt(i) : 0;
        }

        private String string() {
            if (ws() != '"') {
                throw bad();
            }
            StringBuilder b = new StringBuilder();
            for (i++; i < s.length(); ) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return b.toString();
                }
                if (c != '\\' || i >= s.length()) {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                if (e == 'u' && i + 4 <= s.length()) {
                    try {
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    } catch (NumberFormatException x) {
                        throw bad();
                    }
                    i += 4;
                } else {
                    int k = "bfnrt".indexOf(e);
                    b.append(k >= 0 ? "\b\f\n\r\t".charAt(k) : e);
                }
            }
            throw bad();
        }

        private Fail bad() {
            return new Fail("Invalid JSON at character " + i + ".");
        }
    }
}
