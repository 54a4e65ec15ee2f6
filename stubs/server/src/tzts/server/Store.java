/*
 * Stand-in for the app's server (stubs/server): the state it holds in memory. The real server can't be
 * had; this one is seeded from stubs/server/data.json and changed only by the requests the app sends.
 */
package tzts.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The server's state: what data.json seeds, plus the members, codes, tokens and feedback the requests add. */
class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)? (\\d\\d:\\d\\d:\\d\\d)");

    // ---- rows as data.json holds them (field names = its keys) ----
    static class TimeRange { String name; int days; }
    static class Page { String module; String sub_module; String title; String page; }
    static class Carousel { String title; String img; String page; }
    static class Branch { String branch_no; String branch_name; String branch_area; String longitude; String latitude; }
    static class Book {
        String item_no; String item_name; String item_author; String item_clsno; String item_price; String item_isbn;
        String pub_id; String add_date; String img; int lend_amount; int fav_amount;
        LinkedHashMap<String, Integer> stock = new LinkedHashMap<>();
    }
    static class Lending { String item_no; String is_lend; String is_extent; String lend_date; String return_date_need; }
    static class Favourite { String item_no; String add_date; }
    static class History { String item_no; String lend_date; String return_date; String return_cost; }
    static class Line { String item_name; int sale_amout; String sale_price; }
    static class Consumption { String flow_no; String branch_no; String ope_date; List<Line> lines = new ArrayList<>(); }
    static class Member {
        String vip_id; String vip_pass; String vip_name = ""; String vip_sex = ""; String vip_birthday = "";
        String vip_degree = ""; String is_confirm = "0"; String vip_save_amt = "0.00"; String vip_residual_amt = "0.00";
        String vip_acc_dec = "0"; int vip_signin; String last_signin = "";
        List<Lending> lending = new ArrayList<>();
        List<Favourite> favourites = new ArrayList<>();
        List<History> history = new ArrayList<>();
        List<Consumption> consumption = new ArrayList<>();
    }
    static class Feedback { String vip_id; String msg_date; String msg_content; }
    static class Seed {
        List<String> schools; List<String> categories; List<TimeRange> time_ranges; Map<String, String> publishers;
        List<Page> pages; List<Carousel> carousel; List<Branch> branches; List<Book> books; List<Member> members;
    }

    // ---- the state ----
    final Path dir;
    Seed seed;
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, Branch> branches = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    /** "reg:phone" / "pwd:phone" -> the code sent and not used yet. */
    final Map<String, String> codes = new HashMap<>();
    /** phone -> the last code sent to it, for the tests. */
    final Map<String, String> lastCodes = new HashMap<>();
    /** token -> phone of the member who logged in with it. */
    final Map<String, String> tokens = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();

    Store(Path dir) {
        this.dir = dir;
        reset();
    }

    /** Reads data.json again and drops everything the requests added. */
    synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dir.resolve("data.json"), e);
        }
        LocalDate today = LocalDate.now();
        books.clear();
        branches.clear();
        members.clear();
        codes.clear();
        lastCodes.clear();
        tokens.clear();
        feedback.clear();
        for (Branch branch : seed.branches) {
            branches.put(branch.branch_no, branch);
        }
        for (Book book : seed.books) {
            book.add_date = when(book.add_date, today);
            books.put(book.item_no, book);
        }
        for (Member member : seed.members) {
            member.last_signin = when(member.last_signin, today);
            for (Lending row : member.lending) {
                row.lend_date = when(row.lend_date, today);
                row.return_date_need = when(row.return_date_need, today);
            }
            for (Favourite row : member.favourites) {
                row.add_date = when(row.add_date, today);
            }
            for (History row : member.history) {
                row.lend_date = when(row.lend_date, today);
                row.return_date = when(row.return_date, today);
            }
            for (Consumption row : member.consumption) {
                row.ope_date = when(row.ope_date, today);
            }
            members.put(member.vip_id, member);
        }
    }

    /** "today-10 09:30:00" -> that day's date and time; any other text is kept as it is. */
    static String when(String text, LocalDate today) {
        Matcher m = RELATIVE.matcher(text == null ? "" : text);
        if (!m.matches()) {
            return text;
        }
        LocalDate day = m.group(1) == null ? today : today.plusDays(Long.parseLong(m.group(1)));
        return day + " " + m.group(2);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static BigDecimal money(String text) {
        return new BigDecimal(text == null || text.isEmpty() ? "0" : text);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- sums the member info reports ----
    /** What the books on the member's list hold frozen: the price of each. */
    BigDecimal frozen(Member member) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Lending row : member.lending) {
            sum = sum.add(money(books.get(row.item_no).item_price));
        }
        return sum;
    }

    static BigDecimal amount(Consumption flow) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : flow.lines) {
            sum = sum.add(money(line.sale_price).multiply(BigDecimal.valueOf(line.sale_amout)));
        }
        return sum;
    }

    /** Points a consumption earns: one per whole yuan. */
    static int points(Consumption flow) {
        return amount(flow).intValue();
    }

    String categoryName(String clsno) {
        int index = Integer.parseInt(clsno.substring(3)) - 1;
        return seed.categories.get(index);
    }

    Lending lending(Member member, String itemNo) {
        for (Lending row : member.lending) {
            if (row.item_no.equals(itemNo)) {
                return row;
            }
        }
        return null;
    }

    Favourite favourite(Member member, String itemNo) {
        for (Favourite row : member.favourites) {
            if (row.item_no.equals(itemNo)) {
                return row;
            }
        }
        return null;
    }
}
