/*
 * Stand-in for the app's server (stubs/server): the operations behind its one API URL. `module` and
 * `sub_module` name the operation (shared/PROJECT.md section 3); each works on the Store's state and
 * answers {"status":0,"content":"操作成功：...","data":...} or {"status":1,"content":"操作失败：<reason>","data":[]}.
 */
package tzts.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

class Api {

    /** A refusal: its message becomes the reply's content after 操作失败：. */
    static class Refusal extends Exception {
        Refusal(String reason) {
            super(reason);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    /** http://host:port of this server, for the image and page URLs it hands out. */
    private String base;
    private Map<String, String> p;

    Api(Store store) {
        this.store = store;
    }

    /** Answers one request: its form fields, and the server's own address as the app reached it. */
    String handle(Map<String, String> params, String base) {
        synchronized (store) {
            this.p = params;
            this.base = base;
            String token = params.get("token");
            String operation = params.get("module") + "/" + params.get("sub_module");
            // The operations before login (codes, register, login, reset) ignore the token: a stale one
            // must not block a new login
            if (token != null && !token.isEmpty() && !store.tokens.containsKey(token)
                    && !operation.matches("m02/s0[1-48]")) {
                return reply(100, "操作失败：登录已失效，请重新登录", new JsonArray());
            }
            try {
                switch (operation) {
                    case "m01/s02": return ok("学籍列表", values(store.seed.schools, "value"));
                    case "m01/s03": return ok("图书类别", values(store.seed.categories, "name"));
                    case "m01/s04": return ok("时间范围", timeRanges());
                    case "m02/s01": return sendCode("reg");
                    case "m02/s02": return sendCode("pwd");
                    case "m02/s03": return register();
                    case "m02/s04": return login();
                    case "m02/s05": return updateProfile();
                    case "m02/s06": return memberInfo();
                    case "m02/s07": return changePassword();
                    case "m02/s08": return resetPassword();
                    case "m02/s09": return signIn();
                    case "m02/s10": return feedback();
                    case "m03/s01": return ok("轮播图片", carousel());
                    case "m04/s01": return ok("分店列表", page(new ArrayList<>(store.branches.values()), this::branch));
                    case "m04/s02": return ok("分店信息", branch(branchOf(p.get("branch_no"))));
                    case "m05/s01": return addFavourite();
                    case "m05/s02": return removeFavourite();
                    case "m05/s03": return favourites();
                    case "m06/s01": return bookDetails();
                    case "m06/s02": return charts();
                    case "m06/s03": return search();
                    case "m07/s01": return applyToBorrow();
                    case "m07/s02": return removeApplied();
                    case "m07/s03": return extend();
                    case "m07/s04": return lendingList();
                    case "m07/s05": return borrowHistory();
                    case "m08/s01": return consumptions();
                    case "m08/s02": return consumptionLines();
                    default:
                        if ("m03".equals(params.get("module"))) {
                            return contentPage(params.get("sub_module"));
                        }
                        throw new Refusal("未知的请求" + operation);
                }
            } catch (Refusal refusal) {
                return reply(1, "操作失败：" + refusal.getMessage(), new JsonArray());
            }
        }
    }

    // ---------------------------------------------------------------- replies

    private static String reply(int status, String content, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("content", content);
        reply.add("data", data);
        return GSON.toJson(reply);
    }

    private static String ok(String what, JsonElement data) {
        return reply(0, "操作成功：" + what, data);
    }

    private static String ok(String what) {
        return ok(what, new JsonArray());
    }

    private static JsonArray values(List<String> texts, String key) {
        JsonArray array = new JsonArray();
        for (String text : texts) {
            JsonObject row = new JsonObject();
            row.addProperty(key, text);
            array.add(row);
        }
        return array;
    }

    private static JsonArray one(JsonObject row) {
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    /** One page of rows: page_no 0 or 1 is the first page. */
    private <T> JsonObject page(List<T> rows, Function<T, JsonObject> toJson) {
        int size = number("page_size", 10);
        int no = Math.max(1, number("page_no", 1));
        int total = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) {
            list.add(toJson.apply(rows.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("page_no", String.valueOf(no));
        page.addProperty("page_size", String.valueOf(size));
        page.addProperty("page_total", String.valueOf(total));
        page.addProperty("record_total", String.valueOf(rows.size()));
        page.add("list", list);
        return page;
    }

    private int number(String name, int otherwise) {
        try {
            return Integer.parseInt(p.get(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private String param(String name) {
        String value = p.get(name);
        return value == null ? "" : value.trim();
    }

    // ---------------------------------------------------------------- look-ups

    private Store.Member member() throws Refusal {
        Store.Member member = store.members.get(param("vip_id"));
        if (member == null) {
            throw new Refusal("会员不存在");
        }
        return member;
    }

    private Store.Book bookOf(String itemNo) throws Refusal {
        Store.Book book = store.books.get(itemNo);
        if (book == null) {
            throw new Refusal("图书不存在");
        }
        return book;
    }

    private Store.Branch branchOf(String branchNo) throws Refusal {
        Store.Branch branch = store.branches.get(branchNo);
        if (branch == null) {
            throw new Refusal("分店不存在");
        }
        return branch;
    }

    private String url(String folder, String file) {
        return base + "/" + folder + "/" + file;
    }

    // ---------------------------------------------------------------- m01, m03: lists and pages

    private JsonArray timeRanges() {
        JsonArray array = new JsonArray();
        for (Store.TimeRange range : store.seed.time_ranges) {
            JsonObject row = new JsonObject();
            row.addProperty("name", range.name);
            array.add(row);
        }
        return array;
    }

    private JsonArray carousel() {
        JsonArray array = new JsonArray();
        for (Store.Carousel picture : store.seed.carousel) {
            JsonObject row = new JsonObject();
            row.addProperty("imgsrc", url("img", picture.img));
            row.addProperty("title", picture.title);
            row.addProperty("value", url("pages", picture.page));
            array.add(row);
        }
        return array;
    }

    private String contentPage(String subModule) throws Refusal {
        for (Store.Page page : store.seed.pages) {
            if (page.sub_module.equals(subModule)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", page.title);
                row.addProperty("value", url("pages", page.page));
                return ok(page.title, one(row));
            }
        }
        throw new Refusal("未知的请求m03/" + subModule);
    }

    // ---------------------------------------------------------------- m02: members

    private String sendCode(String purpose) throws Refusal {
        String phone = param("vip_id");
        if (!phone.matches(PHONE)) {
            throw new Refusal("手机号码验证失败");
        }
        if (purpose.equals("pwd") && !store.members.containsKey(phone)) {
            throw new Refusal("该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.codes.put(purpose + ":" + phone, code);
        store.lastCodes.put(phone, code);
        // 短信网关的替身：验证码打印在控制台上
        System.out.println("[tzts.server] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送");
    }

    /** Uses up the code sent to the phone for this purpose; a wrong or used code is refused. */
    private void useCode(String purpose, String phone) throws Refusal {
        String code = store.codes.get(purpose + ":" + phone);
        if (code == null || !code.equals(param("vip_code"))) {
            throw new Refusal("验证码错误或已失效");
        }
        store.codes.remove(purpose + ":" + phone);
    }

    /** The password a member stores under the parameter {@code name}: the app's rule, at least 6 characters. */
    private String newPassword(String name) throws Refusal {
        String password = p.getOrDefault(name, "");
        if (password.length() < 6) {
            throw new Refusal("密码至少为6位");
        }
        return password;
    }

    private String register() throws Refusal {
        String phone = param("vip_id");
        if (!phone.matches(PHONE)) {
            throw new Refusal("手机号码验证失败");
        }
        if (store.members.containsKey(phone)) {
            throw new Refusal("该手机号已注册");
        }
        String password = newPassword("vip_pass");
        useCode("reg", phone);
        Store.Member member = new Store.Member();
        member.vip_id = phone;
        member.vip_pass = password;
        store.members.put(phone, member);
        return ok("注册成功");
    }

    private String login() throws Refusal {
        Store.Member member = store.members.get(param("vip_id"));
        if (member == null || !member.vip_pass.equals(p.get("vip_pass"))) {
            throw new Refusal("手机号或密码错误");
        }
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        store.tokens.put(token.toString(), member.vip_id);
        JsonObject data = new JsonObject();
        data.addProperty("token", token.toString());
        return ok("登录成功", data);
    }

    private String updateProfile() throws Refusal {
        Store.Member member = member();
        member.vip_name = p.get("vip_name");
        member.vip_sex = p.get("vip_sex");
        member.vip_birthday = p.get("vip_birthday");
        member.vip_degree = p.get("vip_degree");
        return ok("个人资料已保存");
    }

    private String memberInfo() throws Refusal {
        Store.Member member = member();
        BigDecimal consumed = BigDecimal.ZERO;
        int points = 0;
        for (Store.Consumption flow : member.consumption) {
            consumed = consumed.add(Store.amount(flow));
            points += Store.points(flow);
        }
        BigDecimal withheld = BigDecimal.ZERO;
        for (Store.History row : member.history) {
            withheld = withheld.add(Store.money(row.return_cost));
        }
        int pointsUsed = Integer.parseInt(member.vip_acc_dec);
        JsonObject info = new JsonObject();
        info.addProperty("vip_id", member.vip_id);
        info.addProperty("vip_name", member.vip_name);
        info.addProperty("vip_sex", member.vip_sex);
        info.addProperty("vip_birthday", member.vip_birthday);
        info.addProperty("vip_degree", member.vip_degree);
        info.addProperty("vip_save_amt", member.vip_save_amt);
        info.addProperty("vip_consum_amt", Store.money(consumed));
        info.addProperty("vip_residual_amt", member.vip_residual_amt);
        info.addProperty("vip_fav", String.valueOf(member.favourites.size()));
        info.addProperty("vip_lend", String.valueOf(member.history.size()));
        info.addProperty("vip_lend_cost", Store.money(store.frozen(member)));
        info.addProperty("vip_return_cost", Store.money(withheld));
        info.addProperty("vip_acc", String.valueOf(points));
        info.addProperty("vip_acc_dec", String.valueOf(pointsUsed));
        info.addProperty("vip_acc_now", String.valueOf(points - pointsUsed));
        info.addProperty("is_confirm", member.is_confirm);
        info.addProperty("is_signin", signedInToday(member) ? "1" : "0");
        info.addProperty("vip_signin", String.valueOf(member.vip_signin));
        return ok("会员信息", one(info));
    }

    private String changePassword() throws Refusal {
        Store.Member member = member();
        if (!member.vip_pass.equals(p.get("vip_pass_old"))) {
            throw new Refusal("原密码错误");
        }
        member.vip_pass = newPassword("vip_pass_new");
        return ok("密码修改成功");
    }

    private String resetPassword() throws Refusal {
        Store.Member member = member();
        String password = newPassword("vip_pass_new");
        useCode("pwd", member.vip_id);
        member.vip_pass = password;
        return ok("密码重置成功");
    }

    private static boolean signedInToday(Store.Member member) {
        return member.last_signin.startsWith(LocalDate.now().toString());
    }

    private String signIn() throws Refusal {
        Store.Member member = member();
        if (signedInToday(member)) {
            throw new Refusal("今天已经签到过了");
        }
        member.vip_signin++;
        member.last_signin = Store.now();
        return ok("签到成功，累计签到" + member.vip_signin + "次");
    }

    private String feedback() throws Refusal {
        Store.Member member = member();
        Store.Feedback row = new Store.Feedback();
        row.vip_id = member.vip_id;
        row.msg_date = Store.now();
        row.msg_content = p.getOrDefault("msg_content", "");
        store.feedback.add(row);
        return ok("感谢您的反馈");
    }

    // ---------------------------------------------------------------- m04: branches

    private JsonObject branch(Store.Branch branch) {
        JsonObject row = new JsonObject();
        row.addProperty("branch_no", branch.branch_no);
        row.addProperty("branch_name", branch.branch_name);
        row.addProperty("branch_area", branch.branch_area);
        row.addProperty("longitude", branch.longitude);
        row.addProperty("latitude", branch.latitude);
        return row;
    }

    // ---------------------------------------------------------------- m05: favourites

    private String addFavourite() throws Refusal {
        Store.Member member = member();
        Store.Book book = bookOf(param("item_no"));
        if (store.favourite(member, book.item_no) != null) {
            throw new Refusal("该书已在收藏夹中");
        }
        Store.Favourite row = new Store.Favourite();
        row.item_no = book.item_no;
        row.add_date = Store.now();
        member.favourites.add(row);
        book.fav_amount++;
        return ok("已加入收藏夹");
    }

    private String removeFavourite() throws Refusal {
        Store.Member member = member();
        String itemNo = param("item_no");
        if (itemNo.isEmpty()) {
            for (Store.Favourite row : member.favourites) {
                store.books.get(row.item_no).fav_amount--;
            }
            member.favourites.clear();
            return ok("收藏夹已清空");
        }
        Store.Favourite row = store.favourite(member, itemNo);
        if (row == null) {
            throw new Refusal("收藏夹中没有该书");
        }
        member.favourites.remove(row);
        store.books.get(itemNo).fav_amount--;
        return ok("已移出收藏夹");
    }

    private String favourites() throws Refusal {
        Store.Member member = member();
        List<Store.Favourite> rows = new ArrayList<>(member.favourites);
        rows.sort(Comparator.comparing((Store.Favourite row) -> row.add_date).reversed());
        JsonArray array = new JsonArray();
        for (Store.Favourite row : rows) {
            JsonObject json = bookJson(store.books.get(row.item_no), "item_clsname");
            json.addProperty("add_date", row.add_date);
            array.add(json);
        }
        return ok("收藏列表", array);
    }

    // ---------------------------------------------------------------- m06: books

    /** The book's own fields; the category's name goes under the key the reply's model reads it by. */
    private JsonObject bookJson(Store.Book book, String clsnameKey) {
        JsonObject row = new JsonObject();
        row.addProperty("item_no", book.item_no);
        row.addProperty("img_no", url("img", book.img));
        row.addProperty("item_name", book.item_name);
        row.addProperty("item_isbn", book.item_isbn);
        row.addProperty("item_price", book.item_price);
        row.addProperty("item_clsno", book.item_clsno);
        row.addProperty(clsnameKey, store.categoryName(book.item_clsno));
        row.addProperty("pub_id", book.pub_id);
        row.addProperty("pub_name", store.seed.publishers.get(book.pub_id));
        row.addProperty("item_author", book.item_author);
        row.addProperty("lend_amount", String.valueOf(book.lend_amount));
        row.addProperty("fav_amount", String.valueOf(book.fav_amount));
        return row;
    }

    private JsonObject listedBook(Store.Book book) {
        JsonObject row = bookJson(book, "item_clsname");
        row.addProperty("add_date", book.add_date);
        return row;
    }

    private String bookDetails() throws Refusal {
        Store.Book book = bookOf(param("item_no"));
        JsonObject details = bookJson(book, "book_clsname");
        JsonArray stock = new JsonArray();
        for (Map.Entry<String, Integer> entry : book.stock.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("branch_name", store.branches.get(entry.getKey()).branch_name);
            row.addProperty("book_amount", String.valueOf(entry.getValue()));
            stock.add(row);
        }
        details.add("list", stock);
        return ok("图书详情", one(details));
    }

    /** The books in the category item_clsno starts ("0" and "01" take in every category). */
    private List<Store.Book> inCategory() {
        String clsno = param("item_clsno");
        List<Store.Book> rows = new ArrayList<>();
        for (Store.Book book : store.books.values()) {
            if (book.item_clsno.startsWith(clsno)) {
                rows.add(book);
            }
        }
        return rows;
    }

    private String charts() {
        List<Store.Book> rows = inCategory();
        int range = number("date_range", 0);
        if (range > 0 && range <= store.seed.time_ranges.size()) {
            String since = LocalDateTime.now().minusDays(store.seed.time_ranges.get(range - 1).days).format(Store.TIME);
            rows.removeIf(book -> book.add_date.compareTo(since) < 0);
        }
        rows.sort(Comparator.comparingInt((Store.Book book) -> book.lend_amount).reversed());
        return ok("借阅排行", page(rows, this::listedBook));
    }

    private String search() {
        List<Store.Book> rows = inCategory();
        String keywords = param("item_keywords").toLowerCase(Locale.ROOT);
        rows.removeIf(book -> !(book.item_name.toLowerCase(Locale.ROOT).contains(keywords)
                || book.item_author.toLowerCase(Locale.ROOT).contains(keywords)
                || book.item_isbn.contains(keywords)));
        return ok("搜索结果", page(rows, this::listedBook));
    }

    // ---------------------------------------------------------------- m07: borrowing

    private String applyToBorrow() throws Refusal {
        Store.Member member = member();
        Store.Book book = bookOf(param("item_no"));
        if (store.lending(member, book.item_no) != null) {
            throw new Refusal("该书已在借阅列表中");
        }
        int copies = 0;
        for (int amount : book.stock.values()) {
            copies += amount;
        }
        if (copies == 0) {
            throw new Refusal("该书暂无库存");
        }
        BigDecimal price = Store.money(book.item_price);
        BigDecimal balance = Store.money(member.vip_residual_amt);
        if (balance.compareTo(price) < 0) {
            throw new Refusal("账户余额不足");
        }
        member.vip_residual_amt = Store.money(balance.subtract(price));
        Store.Lending row = new Store.Lending();
        row.item_no = book.item_no;
        row.is_lend = "0";
        row.is_extent = "0";
        row.lend_date = "";
        row.return_date_need = "";
        member.lending.add(row);
        return ok("已加入借阅列表，冻结余额" + Store.money(price) + "元");
    }

    private String removeApplied() throws Refusal {
        Store.Member member = member();
        Store.Lending row = store.lending(member, param("item_no"));
        if (row == null) {
            throw new Refusal("借阅列表中没有该书");
        }
        if (!row.is_lend.equals("0")) {
            throw new Refusal("该书已借出，不能删除");
        }
        BigDecimal price = Store.money(store.books.get(row.item_no).item_price);
        member.lending.remove(row);
        member.vip_residual_amt = Store.money(Store.money(member.vip_residual_amt).add(price));
        return ok("已删除，解冻余额" + Store.money(price) + "元");
    }

    private String extend() throws Refusal {
        Store.Member member = member();
        Store.Lending row = store.lending(member, param("item_no"));
        if (row == null || !row.is_lend.equals("1")) {
            throw new Refusal("该书尚未借出");
        }
        if (row.is_extent.equals("1")) {
            throw new Refusal("每本书只能续借一次");
        }
        row.return_date_need = LocalDateTime.parse(row.return_date_need, Store.TIME).plusDays(7).format(Store.TIME);
        row.is_extent = "1";
        return ok("续借成功，应还日期延至" + row.return_date_need.substring(0, 10));
    }

    private String lendingList() throws Refusal {
        Store.Member member = member();
        JsonArray array = new JsonArray();
        for (Store.Lending row : member.lending) {
            JsonObject json = bookJson(store.books.get(row.item_no), "item_clsname");
            json.addProperty("is_lend", row.is_lend);
            json.addProperty("is_extent", row.is_extent);
            json.addProperty("lend_date", row.lend_date);
            json.addProperty("return_date_need", row.return_date_need);
            array.add(json);
        }
        return ok("借阅列表", array);
    }

    /** Whether a date-time falls in start_date..end_date (yyyy-MM-dd, both days included; an empty side is open). */
    private boolean inDates(String dateTime) {
        String day = dateTime.substring(0, 10);
        String start = param("start_date");
        String end = param("end_date");
        return (start.isEmpty() || day.compareTo(start.length() > 10 ? start.substring(0, 10) : start) >= 0)
                && (end.isEmpty() || day.compareTo(end.length() > 10 ? end.substring(0, 10) : end) <= 0);
    }

    private String borrowHistory() throws Refusal {
        Store.Member member = member();
        List<Store.History> rows = new ArrayList<>();
        for (Store.History row : member.history) {
            if (inDates(row.lend_date)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((Store.History row) -> row.lend_date).reversed());
        return ok("借阅历史", page(rows, row -> {
            Store.Book book = store.books.get(row.item_no);
            JsonObject json = new JsonObject();
            json.addProperty("item_no", book.item_no);
            json.addProperty("img_no", url("img", book.img));
            json.addProperty("item_name", book.item_name);
            json.addProperty("lend_date", row.lend_date);
            json.addProperty("return_date", row.return_date);
            json.addProperty("return_cost", row.return_cost);
            return json;
        }));
    }

    // ---------------------------------------------------------------- m08: consumption

    private String consumptions() throws Refusal {
        Store.Member member = member();
        List<Store.Consumption> rows = new ArrayList<>();
        for (Store.Consumption row : member.consumption) {
            if (inDates(row.ope_date)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((Store.Consumption row) -> row.ope_date).reversed());
        return ok("消费记录", page(rows, row -> {
            JsonObject json = new JsonObject();
            json.addProperty("acc_num", String.valueOf(Store.points(row)));
            json.addProperty("flow_id", String.valueOf(member.consumption.indexOf(row) + 1));
            json.addProperty("vip_id", member.vip_id);
            json.addProperty("branch_no", row.branch_no);
            json.addProperty("branch_name", store.branches.get(row.branch_no).branch_name);
            json.addProperty("ope_date", row.ope_date);
            json.addProperty("flow_no", row.flow_no);
            json.addProperty("consum_amt", Store.money(Store.amount(row)));
            return json;
        }));
    }

    private String consumptionLines() throws Refusal {
        Store.Member member = member();
        for (Store.Consumption flow : member.consumption) {
            if (flow.flow_no.equals(param("flow_no"))) {
                JsonArray array = new JsonArray();
                for (Store.Line line : flow.lines) {
                    JsonObject json = new JsonObject();
                    json.addProperty("item_name", line.item_name);
                    json.addProperty("sale_amout", String.valueOf(line.sale_amout));
                    json.addProperty("sale_price", line.sale_price);
                    json.addProperty("sale_money",
                            Store.money(Store.money(line.sale_price).multiply(BigDecimal.valueOf(line.sale_amout))));
                    array.add(json);
                }
                return ok("消费详情", array);
            }
        }
        throw new Refusal("没有该消费记录");
    }
}
