// Stand-in for the app's backend server, which can't be had here: answers every ServiceApi path on 127.0.0.1 from in-memory state loaded from a data file (demo-data.json) and changed by the calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers the app's POST calls under /api/workman/6.1.8/. The login (workman/getServiceManInfo)
 * issues an access token; every other call must carry the User-Id and Access-Token headers.
 * Refusals are HTTP 409 with {"code":-1,"message":"..."}, which the app reads as ErrorResponse; an
 * ended session is the same body in a 200.
 * Other answers carry no "message" key, but for the code-0 ErrorResponse of a few calls, since
 * the app's callbacks take a body with that key for an error.
 */
public class BackendServer {

    private static final String BASE_PATH = "/api/workman/6.1.8/";
    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Request states: 1 open, 2 picked, 3 and 4 later steps of the work, 6 finished. */
    private static final int OPEN = 1, PICKED = 2, CONFIRMED = 4, FINISHED = 6;
    /** Transaction types: a pick's payment, a cancel's cost, a deposit. */
    private static final int PAYMENT = 1, CANCEL = 2, DEPOSIT = 3;
    private static final int ONLINE_DEPOSIT = 3;

    /** The data file; field names follow the app's models where they match. */
    static class Data {
        JsonObject baseInfo;
        int pointsPerFinishedRequest;
        Map<String, String> stateTitles, timeTitles, priorityTitles, transactionTitles, depositTypeTitles;
        List<Area> areas;
        List<ServiceMan> servicemen;
        List<Customer> customers;
        List<Service> services;
        List<Request> requests;
        List<Transaction> transactions;
        JsonArray formulas;
        List<Ad> sliders, news;
    }

    static class Area {
        int areaId, provinceId, cityId;
        String areaTitle, province, city;
    }

    static class ServiceMan {
        int servicemanId, areaId;
        String mobile, password, firstName, lastName;
        /** The confirmed credit, and deposits that wait for confirmation. */
        long credit, unconfirmedCredit;
        /** Further login fields, answered as stored. */
        JsonObject profile;
        /** Every token issued to him stays good while the server runs. */
        transient Set<String> accessTokens = new HashSet<>();
        transient String deviceToken, lastLoginIp;
        transient long lastLoginDate;
    }

    static class Customer {
        int personId;
        String firstName, lastName, mobile, phone;
    }

    /** Stored with the ServiceInfo field names and answered as such. */
    static class Service {
        int serviceId, type, catId, subCatId, immediate, insrtTime, tagId;
        String serviceTitle, catTitle, subCatTitle, picAddress, body, extraTitle1, extraField1,
                extraTitle2, extraField2, basePrice, tagTitle;
    }

    static class Request {
        int requestId, state, serviceId, customerId, workmanId, areaId, priority, calculatedPrice, time,
                addressId, finishByWorkman;
        long dateFrom, dateTo, insrtTime, updteTime, finishTime;
        String trackingCode, desc, discountCode, discountDesc, addressTitle, address, latitude, longitude;
        double rate;
        transient int visitCount;
        transient Set<Integer> visitors = new HashSet<>();
    }

    static class Transaction {
        int id, servicemanId, typeId, requestId;
        long amount, remain, time;
        String typeTitle, description;
    }

    static class Ad {
        int provinceId, cityId;
        String picAddress, title, desc, url;
    }

    /** A refused call: answered with the status and {"code":-1,"message":...}. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }

        Refusal(String message) {
            this(409, message);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    private final HttpServer server;
    private int nextTransactionId;

    private BackendServer(Data data, HttpServer server) {
        this.data = data;
        this.server = server;
        for (Transaction t : data.transactions) nextTransactionId = Math.max(nextTransactionId, t.id);
        nextTransactionId++;
    }

    /** Loads the data and starts answering on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port, Reader data) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer backend = new BackendServer(new Gson().fromJson(data, Data.class), server);
            server.createContext(BASE_PATH, backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The URL to hand the app as the system property api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new Refusal(405, "Only POST is answered");
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            JsonObject body = readBody(exchange);
            answer = path.equals("workman/getServiceManInfo") ? login(body, exchange) : answer(path, authenticate(exchange), body);
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = fields("code", -1, "message", refusal.getMessage());
        } catch (RuntimeException fault) {
            status = 500;
            answer = fields("code", -1, "message", String.valueOf(fault));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Refusal("درخواست نامعتبر است");
        }
    }

    private ServiceMan authenticate(HttpExchange exchange) {
        String id = exchange.getRequestHeaders().getFirst("User-Id");
        String token = exchange.getRequestHeaders().getFirst("Access-Token");
        for (ServiceMan man : data.servicemen) {
            if (String.valueOf(man.servicemanId).equals(id) && man.accessTokens.contains(token)) return man;
        }
        // An ended session is answered in a 200 with code -1, the one place where the app reads the
        // code (-1: log in again); other refusals are 409s, which the app reads for their message.
        throw new Refusal(200, "نشست شما معتبر نیست، لطفاً دوباره وارد شوید");
    }

    private Object answer(String path, ServiceMan man, JsonObject body) {
        switch (path) {
            case "common/getBaseInfoOfApp": return baseInfo(man);
            case "common/saveTokenKey": return saveToken(man, body);
            case "request/getRequestsList": return newRequests(man, body);
            case "request/checkRequestForDisplayToWorkman": return availability(man, body);
            case "workman/pickRequestByServiceMan": return pick(man, body);
            case "request/cancelRequestByWorkman": return cancel(man, body);
            case "request/finishRequestByWorkman": return finish(man, body);
            case "request/insrtRequestVisit": return visit(man, body);
            case "request/lastWorkmanInProgressRequest": return inProgress(man);
            case "workman/getMyServices": return myServices(man, body);
            case "request/getRequestInfo": return requestInfo(man, body);
            case "request/getRequestDetails": return requestDetail(man, body);
            case "service/getServiceInfo": return serviceInfo(body);
            case "workman/getWorkmanCredit": return credit(man);
            case "workman/getWorkmanActivityPoint": return fields("activityPoint", finishedCount(man) * data.pointsPerFinishedRequest);
            case "workman/getGiftChargeFormula": return data.formulas;
            case "workman/insrtDepositMoney": return deposit(man, body);
            case "workman/getWorkmanFinancialTransactions": return transactions(man, body);
            case "workman/getAdsSliders": return ads(data.sliders, body);
            case "workman/getWorkmanNews": return ads(data.news, body);
            default: throw new Refusal(404, "Unknown path: " + path);
        }
    }

    // ---- account

    /**
     * Body ServiceManLoginInputModel: username is the mobile number, pass the password. Answers
     * ServiceManLoginResponse; the last-login fields tell of the previous login.
     */
    private Object login(JsonObject body, HttpExchange exchange) {
        String mobile = text(body, "username"), pass = text(body, "pass");
        ServiceMan man = data.servicemen.stream()
                .filter(m -> m.mobile.equals(mobile) && m.password.equals(pass))
                .findFirst().orElseThrow(() -> new Refusal("شماره همراه یا رمز عبور اشتباه است"));
        String token = UUID.randomUUID().toString().replace("-", "");
        man.accessTokens.add(token);
        Area area = area(man.areaId);
        JsonObject answer = man.profile.deepCopy();
        fields("servicemanId", man.servicemanId, "firstName", man.firstName, "lastName", man.lastName,
                "accessToken", token, "credit", String.valueOf(man.credit), "tempCredit", tempCredit(man),
                "areaId", area.areaId, "area", area.areaTitle, "provinceId", area.provinceId, "province", area.province,
                "cityId", area.cityId, "city", area.city, "finishedServicesCount", finishedCount(man),
                "insrtTimePersian", longDate(number(man.profile, "insrtTime")),
                "birthdayTimePersian", longDate(number(man.profile, "birthdayTime")),
                "lastLoginDate", man.lastLoginDate, "lastLoginDatePersian", dateTime(man.lastLoginDate), "lastLoginIp", man.lastLoginIp)
                .forEach((key, value) -> answer.add(key, gson.toJsonTree(value)));
        man.lastLoginDate = now();
        man.lastLoginIp = exchange.getRemoteAddress().getAddress().getHostAddress();
        return answer;
    }

    /** BaseInfoResponse; userId is the caller's id. */
    private Object baseInfo(ServiceMan man) {
        JsonObject answer = data.baseInfo.deepCopy();
        answer.addProperty("userId", String.valueOf(man.servicemanId));
        return answer;
    }

    /** Body FirebaseToken; answered as a code-0 ErrorResponse, which the app's ResponseHandler wants. */
    private Object saveToken(ServiceMan man, JsonObject body) {
        String token = text(body, "deviceTokenKey");
        if (token.isEmpty()) throw new Refusal("توکن خالی است");
        man.deviceToken = token;
        return fields("code", 0, "message", "توکن ذخیره شد");
    }

    /** ServiceManCredit. */
    private Object credit(ServiceMan man) {
        return fields("credit", String.valueOf(man.credit), "tempCredit", tempCredit(man),
                "fullName", man.firstName + " " + man.lastName);
    }

    /** The app's tempCredit, the balance it shows: the credit with the deposits still unconfirmed. */
    private static String tempCredit(ServiceMan man) {
        return String.valueOf(man.credit + man.unconfirmedCredit);
    }

    /**
     * Body DepositModel; online payments (type 3) add to the credit, others wait unconfirmed. The
     * new tempCredit is answered, as the app stores it.
     */
    private Object deposit(ServiceMan man, JsonObject body) {
        int type = (int) number(body, "type");
        long price;
        try {
            price = Long.parseLong(text(body, "price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0 || type > ONLINE_DEPOSIT) throw new Refusal("مبلغ یا نوع واریز نامعتبر است");
        String description = "";
        if (type == ONLINE_DEPOSIT) {
            man.credit += price;
        } else {
            man.unconfirmedCredit += price;
            description = "کد پیگیری " + text(body, "trackingCode") + "، در انتظار تأیید";
        }
        Transaction t = record(man, DEPOSIT, title(data.depositTypeTitles, type), price, 0, description);
        return fields("id", t.id, "newCredit", tempCredit(man));
    }

    /** Body TransactionParam: typeId 0 and an empty insrtDateShamsi take all. */
    private Object transactions(ServiceMan man, JsonObject body) {
        int typeId = (int) number(body, "typeId");
        String day = text(body, "insrtDateShamsi");
        List<Object> answer = new ArrayList<>();
        for (int i = data.transactions.size() - 1; i >= 0; i--) {
            Transaction t = data.transactions.get(i);
            if (t.servicemanId != man.servicemanId || !matches(typeId, t.typeId) || !(day.isEmpty() || day.equals(date(t.time)))) continue;
            String amount = String.valueOf(t.amount), action = title(data.transactionTitles, t.typeId);
            String defaultDescription = action + (t.requestId > 0 ? "، درخواست " + t.requestId : "") + "، " + t.typeTitle;
            answer.add(fields("amount", amount, "money", amount, "price", amount, "actionTitle", action, "actionType", action,
                    "typeTitle", t.typeTitle, "remain", String.valueOf(t.remain), "date", date(t.time), "time", clock(t.time),
                    "description", t.description, "defaultDescription", defaultDescription));
        }
        return answer;
    }

    private Transaction record(ServiceMan man, int typeId, String typeTitle, long amount, int requestId, String description) {
        Transaction t = new Transaction();
        t.id = nextTransactionId++;
        t.servicemanId = man.servicemanId;
        t.typeId = typeId;
        t.typeTitle = typeTitle;
        t.amount = amount;
        t.remain = man.credit;
        t.requestId = requestId;
        t.time = now();
        t.description = description;
        data.transactions.add(t);
        return t;
    }

    /** Slider[] or ServiceManNews[] for the body's PlaceInputModel; a stored 0 means everywhere. */
    private Object ads(List<Ad> ads, JsonObject body) {
        List<Object> answer = new ArrayList<>();
        for (Ad ad : ads) {
            if (matches(ad.provinceId, (int) number(body, "provinceId")) && matches(ad.cityId, (int) number(body, "cityId"))) {
                answer.add(fields("picAddress", ad.picAddress, "title", ad.title, "desc", ad.desc, "url", ad.url));
            }
        }
        return answer;
    }

    // ---- requests

    /** Body NewRequestFilter: the open requests of his area, narrowed by the fields that are set. */
    private Object newRequests(ServiceMan man, JsonObject filter) {
        List<Object> answer = new ArrayList<>();
        data.requests.stream().sorted(Comparator.comparingLong((Request r) -> r.insrtTime).reversed()).forEach(r -> {
            Service service = service(r.serviceId);
            if (r.state == OPEN && r.areaId == man.areaId
                    && matches((int) number(filter, "serviceId"), r.serviceId)
                    && matches((int) number(filter, "serviceCatId"), service.catId)
                    && matches((int) number(filter, "serviceSubCatId"), service.subCatId)
                    && matches((int) number(filter, "areaId"), r.areaId)
                    && matches((int) number(filter, "priorityId"), r.priority)
                    && matches((int) number(filter, "time"), r.time)
                    && r.dateFrom >= number(filter, "dateFrom")
                    && String.valueOf(service.serviceTitle).contains(text(filter, "serviceTitle"))
                    && String.valueOf(r.desc).contains(text(filter, "desc"))) {
                answer.add(requestRow(r));
            }
        });
        return answer;
    }

    /** CanChoose: 1 while the request is open in his area; the app checks his credit itself. */
    private Object availability(ServiceMan man, JsonObject body) {
        Request r = request(body);
        return fields("canChooseByWorkman", r.state == OPEN && r.areaId == man.areaId ? 1 : 0);
    }

    /** Body PickupPersonModel; answers NewCreditModel. */
    private Object pick(ServiceMan man, JsonObject body) {
        Request r = request(body);
        if (r.state != OPEN) throw new Refusal("این درخواست دیگر باز نیست");
        if (man.credit < r.calculatedPrice) throw new Refusal("اعتبار شما برای انتخاب این درخواست کافی نیست");
        r.state = PICKED;
        r.workmanId = man.servicemanId;
        r.updteTime = now();
        man.credit -= r.calculatedPrice;
        record(man, PAYMENT, "کسر از اعتبار", -r.calculatedPrice, r.requestId, "");
        return fields("newCredit", String.valueOf(man.credit));
    }

    /** Body SingleRequestModel; the request opens again and its price is taken again as the cancel's cost. Answers NewCreditModel. */
    private Object cancel(ServiceMan man, JsonObject body) {
        Request r = ownInProgress(man, body);
        r.state = OPEN;
        r.workmanId = 0;
        r.updteTime = now();
        man.credit -= r.calculatedPrice;
        record(man, CANCEL, "هزینه لغو", -r.calculatedPrice, r.requestId, "");
        return fields("newCredit", String.valueOf(man.credit));
    }

    /** Body SingleRequestModel; answered as a code-0 ErrorResponse, which RequestCancelCallback takes for done. */
    private Object finish(ServiceMan man, JsonObject body) {
        Request r = ownInProgress(man, body);
        r.state = FINISHED;
        r.finishByWorkman = 1;
        r.finishTime = r.updteTime = now();
        return fields("code", 0, "message", "درخواست انجام شد");
    }

    /** Body ServiceManVisitRequest; answers RequestVisitResponseModel without a message (VisitRequestCallback). */
    private Object visit(ServiceMan man, JsonObject body) {
        Request r = request(body);
        r.visitCount++;
        r.visitors.add(man.servicemanId);
        return fields("code", 0);
    }

    /** ServiceManInProgressRequest: his latest request in states 2 to 4, or reqId 0. */
    private Object inProgress(ServiceMan man) {
        Request r = data.requests.stream()
                .filter(x -> x.workmanId == man.servicemanId && inWork(x))
                .max(Comparator.comparingLong((Request x) -> x.updteTime).thenComparingInt(x -> x.requestId)).orElse(null);
        if (r == null) return fields("reqId", 0);
        Service service = service(r.serviceId);
        Area area = area(r.areaId);
        Customer c = customer(r.customerId);
        int[] day = jalali(r.dateFrom);
        return fields("reqId", r.requestId, "trackingCode", r.trackingCode, "state", r.state,
                "stateTitle", title(data.stateTitles, r.state), "insrtTimeSimple", dateTime(r.insrtTime),
                "serviceId", r.serviceId, "serviceTitle", service.serviceTitle, "servicePicAddress", service.picAddress,
                "discountCode", r.discountCode, "calculatedPrice", r.calculatedPrice, "areaId", r.areaId,
                "areaTitle", area.areaTitle, "address", r.address, "latitiude", r.latitude, "longtiude", r.longitude,
                "subCatId", service.subCatId, "subCatTitle", service.subCatTitle, "catId", service.catId,
                "catTitle", service.catTitle, "workmanId", man.servicemanId, "workmanName", man.firstName + " " + man.lastName,
                "workmanMobile", man.mobile, "personId", c.personId, "personName", c.firstName + " " + c.lastName,
                "firstName", c.firstName, "lastName", c.lastName, "mobile", c.mobile, "desc", r.desc, "phone", c.phone,
                "addressId", r.addressId, "addressTitle", r.addressTitle, "insrtTimePersian", longDate(r.insrtTime),
                "updteTime", r.updteTime, "updteTimePersian", longDate(r.updteTime),
                "workmanCount", String.valueOf(r.visitors.size()), "visitCount", String.valueOf(r.visitCount),
                "insrtTime", r.insrtTime, "time", r.time, "timeDesc", title(data.timeTitles, r.time),
                "dateFromPersian", date(r.dateFrom), "dateToPersian", date(r.dateTo), "dateFromYear", String.valueOf(day[0]),
                "dateFromDay", String.valueOf(day[2]), "dateFromMonth", String.valueOf(day[1]),
                "dateFrom", r.dateFrom, "dateTo", r.dateTo);
    }

    /** Body ServiceManParam: his requests as Service; state 0 and an empty insrtDateShamsi take all. */
    private Object myServices(ServiceMan man, JsonObject body) {
        int state = (int) number(body, "state");
        String day = text(body, "insrtDateShamsi");
        List<Object> answer = new ArrayList<>();
        data.requests.stream().sorted(Comparator.comparingLong((Request r) -> r.updteTime).reversed()).forEach(r -> {
            if (r.workmanId != man.servicemanId || !matches(state, r.state) || !(day.isEmpty() || day.equals(date(r.insrtTime)))) return;
            Service service = service(r.serviceId);
            answer.add(fields("reqId", r.requestId, "serviceId", r.serviceId, "catId", service.catId,
                    "subCatId", service.subCatId, "areaId", r.areaId, "priority", r.priority,
                    "priorityTitle", title(data.priorityTitles, r.priority), "state", r.state,
                    "stateTitle", title(data.stateTitles, r.state), "insrtDatePersian", date(r.insrtTime),
                    "insrtDatePersian1", longDate(r.insrtTime), "insrtDatePersian2", dateTime(r.insrtTime),
                    "updteDatePersian", date(r.updteTime), "updteDatePersian1", longDate(r.updteTime),
                    "updteDatePersian2", dateTime(r.updteTime), "insrtTime", r.insrtTime, "updteTime", r.updteTime,
                    "discountCode", r.discountCode, "calculatedPrice", r.calculatedPrice,
                    "serviceTitle", service.serviceTitle, "catTitle", service.catTitle, "subCatTitle", service.subCatTitle,
                    "areaTitle", area(r.areaId).areaTitle, "servicePicAddress", service.picAddress,
                    "insrtTimeSimple", dateTime(r.insrtTime), "insrtTimePersian", longDate(r.insrtTime),
                    "updteTimeSimple", dateTime(r.updteTime), "updteTimePersian", longDate(r.updteTime),
                    "desc", r.desc, "rate", r.rate, "discountDesc", r.discountDesc));
        });
        return answer;
    }

    /** Body PickupPersonModel; RequestInfo, the customer's mobile only once the request is his. */
    private Object requestInfo(ServiceMan man, JsonObject body) {
        Request r = visibleRequest(man, body);
        Customer c = customer(r.customerId);
        Map<String, Object> answer = requestRow(r);
        answer.putAll(fields("trackingCode", r.trackingCode, "personId", c.personId,
                "personName", c.firstName + " " + c.lastName, "personMobile", r.workmanId == man.servicemanId ? c.mobile : ""));
        return answer;
    }

    /** Body PickupPersonModel; RequestDetail, the customer's mobile and phone only once the request is his. */
    private Object requestDetail(ServiceMan man, JsonObject body) {
        Request r = visibleRequest(man, body);
        Service service = service(r.serviceId);
        Customer c = customer(r.customerId);
        boolean his = r.workmanId == man.servicemanId;
        return fields("requestId", r.requestId, "requestType", r.time, "serviceId", r.serviceId,
                "calculatedPrice", r.calculatedPrice, "picAddress", service.picAddress, "serviceTitle", service.serviceTitle,
                "registerDate", dateTime(r.insrtTime), "requestDate", date(r.dateFrom),
                "requestTime", title(data.timeTitles, r.time), "receiverName", c.firstName + " " + c.lastName,
                "status", title(data.stateTitles, r.state), "positionAddress", area(r.areaId).areaTitle,
                "description", r.desc, "address", r.address, "discountCode", r.discountCode,
                "discountAlarm", r.discountDesc, "phone", his ? c.phone : "", "mobile", his ? c.mobile : "",
                "trackingCode", r.trackingCode, "latitude", r.latitude, "longitude", r.longitude);
    }

    /** Body ReceptionService; ServiceInfo as stored. */
    private Object serviceInfo(JsonObject body) {
        int id = (int) number(body, "serviceId");
        Service service = data.services.stream().filter(s -> s.serviceId == id).findFirst()
                .orElseThrow(() -> new Refusal("خدمت پیدا نشد"));
        JsonObject answer = gson.toJsonTree(service).getAsJsonObject();
        answer.addProperty("insrtTimePersian", longDate(service.insrtTime));
        return answer;
    }

    /** A row of the Request model. */
    private Map<String, Object> requestRow(Request r) {
        Service service = service(r.serviceId);
        return fields("requestId", r.requestId, "state", r.state, "stateTitle", title(data.stateTitles, r.state),
                "discountCode", r.discountCode, "discountDesc", r.discountDesc, "serviceId", r.serviceId,
                "serviceTitle", service.serviceTitle, "servicePicAddress", service.picAddress, "catId", service.catId,
                "catTitle", service.catTitle, "subCatId", service.subCatId, "subCatTitle", service.subCatTitle,
                "areaId", r.areaId, "areaTitle", area(r.areaId).areaTitle, "calculatedPrice", r.calculatedPrice,
                "desc", r.desc, "priority", r.priority, "priorityTitle", title(data.priorityTitles, r.priority),
                "time", r.time, "timeDesc", title(data.timeTitles, r.time), "dateFrom", r.dateFrom,
                "dateFromPersian", date(r.dateFrom), "dateTo", r.dateTo, "dateToPersian", date(r.dateTo),
                "insrtTime", r.insrtTime, "insrtTimePersian", longDate(r.insrtTime), "insrtTimeSimple", dateTime(r.insrtTime),
                "updteTime", r.updteTime, "updteTimePersian", longDate(r.updteTime),
                "finishByWorkman", r.finishByWorkman, "finishTime", r.finishTime);
    }

    private int finishedCount(ServiceMan man) {
        return (int) data.requests.stream().filter(r -> r.workmanId == man.servicemanId && r.state == FINISHED).count();
    }

    private Request request(JsonObject body) {
        int id = (int) number(body, "requestId");
        return data.requests.stream().filter(r -> r.requestId == id).findFirst()
                .orElseThrow(() -> new Refusal("درخواست پیدا نشد"));
    }

    /** Open requests are seen by everyone, the others only by the serviceman who picked them. */
    private Request visibleRequest(ServiceMan man, JsonObject body) {
        Request r = request(body);
        if (r.state != OPEN && r.workmanId != man.servicemanId) throw new Refusal("این درخواست به کارشناس دیگری سپرده شده است");
        return r;
    }

    private Request ownInProgress(ServiceMan man, JsonObject body) {
        Request r = request(body);
        if (r.workmanId != man.servicemanId || !inWork(r)) throw new Refusal("این درخواست در جریان کار شما نیست");
        return r;
    }

    /** Picked and not yet finished: states 2 to 4. */
    private static boolean inWork(Request r) {
        return r.state >= PICKED && r.state <= CONFIRMED;
    }

    private Service service(int id) {
        return data.services.stream().filter(s -> s.serviceId == id).findFirst().orElseThrow();
    }

    private Area area(int id) {
        return data.areas.stream().filter(a -> a.areaId == id).findFirst().orElseThrow();
    }

    private Customer customer(int id) {
        return data.customers.stream().filter(c -> c.personId == id).findFirst().orElseThrow();
    }

    // ---- small helpers

    /** A wanted value of 0 matches anything. */
    private static boolean matches(int wanted, int actual) {
        return wanted == 0 || wanted == actual;
    }

    private static String title(Map<String, String> titles, int key) {
        return titles.getOrDefault(String.valueOf(key), "");
    }

    private static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return map;
    }

    private static long number(JsonObject body, String name) {
        JsonElement e = body.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException notANumber) {
            throw new Refusal("درخواست نامعتبر است");
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    // ---- Persian (Jalali) dates of epoch seconds, Tehran time; 0 gives ""

    /** Year, month and day in the Jalali calendar. */
    private static int[] jalali(long seconds) {
        LocalDate d = Instant.ofEpochSecond(seconds).atZone(TEHRAN).toLocalDate();
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth();
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    /** 1403/05/12 */
    private static String date(long seconds) {
        if (seconds <= 0) return "";
        int[] j = jalali(seconds);
        return String.format(Locale.US, "%d/%02d/%02d", j[0], j[1], j[2]);
    }

    /** 12 مرداد 1403 */
    private static String longDate(long seconds) {
        if (seconds <= 0) return "";
        int[] j = jalali(seconds);
        return j[2] + " " + MONTHS[j[1] - 1] + " " + j[0];
    }

    /** 14:05 */
    private static String clock(long seconds) {
        if (seconds <= 0) return "";
        ZonedDateTime t = Instant.ofEpochSecond(seconds).atZone(TEHRAN);
        return String.format(Locale.US, "%02d:%02d", t.getHour(), t.getMinute());
    }

    /** 1403/05/12 14:05 */
    private static String dateTime(long seconds) {
        return seconds <= 0 ? "" : date(seconds) + " " + clock(seconds);
    }
}
