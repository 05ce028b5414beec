/*
 * Part of the stand-in for the app's HTTP server (see AppServer): the rules of the data files, by which
 * a path answers from the request and from what was posted before, and the small expression language
 * of their computed values. README names each rule.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A rule (data file, "rules": path -> rule, or "@other" to answer as path "other") works on a list:
 * "in" names it ("@path.member" of the stored data, or a member of the path's own record; else the
 * record itself). "where" {field: value} keeps the elements whose field (dotted) equals the value; a value
 * "$name" is the request's parameter and drops out when the request lacks it. A read answers the record
 * with that list narrowed, or with "pick" the first element ("else" when none matches, or a business
 * error). A POST (a GET too, with "get": true) first refuses with "error" unless "check" holds, then
 * "add"s a new element (the posted fields and the template's, a new "id"), or "update"s (merges the posted
 * fields), "toggle"s a 0/1 or true/false field of, or "remove"s the elements matched; then "set" {target: value} writes values in
 * order (a target "@path.member" or a field of the element). "answer" makes the reply, else the element added or the
 * record read. Values and records may hold "=expression" strings, computed when read; an array element
 * {"=each": list, ...} stands for one copy a list element.
 * Expressions: numbers, 'text', $param, @path(.member), a bare name is a field of the current element,
 * list.field maps, list[condition] filters, + - * / %, = != < > <= >=, and/or, and the functions below
 * (call()).
 */
final class Rules {

    /**
     * The whole data document that AppServer loaded; rules work on it in place, so "add",
     * "update", "toggle", "remove" and "set" change what later requests read, while reads go
     * through eval and work on copies.
     */
    private final JsonObject mData;
    /**
     * The request's fields (query, form or JSON body) for "$name" and for "add"/"update";
     * AppServer passes an empty object when it only resolves or reads a path.
     */
    private final JsonObject mParams;
    /**
     * Nesting depth of eval, raised on entry and lowered in its finally block, so a data file
     * whose values refer to each other in a circle stops at 200 levels instead of overflowing the
     * stack.
     */
    private int mDepth;

    Rules(JsonObject data, JsonObject params) {
        mData = data;
        mParams = params;
    }

    /** Thrown for a business error: the server answers its code and message. */
    static final class Refusal extends RuntimeException {
        /**
         * The business code AppServer puts in the reply's "code" field, with HTTP status 200; this
         * class uses 400 for a failed "check" and 404 for a "where" or "pick" that matches
         * nothing.
         */
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- rules ----

    JsonElement apply(String path, JsonElement rule, boolean post) {
        // A rule that is a string such as "@other" stands for the rule of path "other"; the loop
        // follows such chains and switches path too, so the target's record and list are the ones
        // used.
        while (rule.isJsonPrimitive()) {
            path = rule.getAsString().substring(1);
            rule = mData.getAsJsonObject("rules").get(path);
        }
        JsonObject r = rule.getAsJsonObject();
        JsonElement current = null;
        // Writing happens only on a POST or with "get": true, and only when the rule has a write
        // key; any other request answers "answer" or falls through to read().
        if ((post || has(r, "get")) && (has(r, "add") || has(r, "update") || has(r, "toggle") || has(r, "remove") || has(r, "set"))) {
            // "check" is evaluated with no current element, so only $params, @references and
            // functions of them mean anything in it.
            if (has(r, "check") && !truthy(eval(r.get("check"), null))) {
                throw new Refusal(400, has(r, "error") ? r.get("error").getAsString() : "refused");
            }
            // The raw stored array (not a copy), so elements added, changed or removed below stay
            // in the data for later requests.
            JsonArray list = storedList(path, r);
            List<JsonObject> matched = new ArrayList<>();
            if (has(r, "where")) {
                // stored is true because stored elements may hold "=expression" fields that must
                // be computed before comparing.
                for (JsonElement e : list == null ? new JsonArray() : list) {
                    if (e.isJsonObject() && matches(e, r.getAsJsonObject("where"), true)) {
                        matched.add(e.getAsJsonObject());
                    }
                }
                // Without "add" a write needs something to act on; with "add" an empty match is
                // fine because a new element is made.
                if (matched.isEmpty() && !has(r, "add")) {
                    throw new Refusal(404, "no data for " + path);
                }
            }
            // With both "add" and "where", the new element becomes current while the matched ones
            // are still updated, toggled or removed below; without "where" nothing is matched, so
            // those keys do nothing.
            if (has(r, "add")) {
                current = add(list, r);
            } else if (!matched.isEmpty()) {
                current = matched.get(0);
            }
            for (JsonObject e : matched) {
                if (has(r, "update")) {
                    // Every request field is merged, overwriting fields of the same name,
                    // including "id" if it was posted.
                    for (Map.Entry<String, JsonElement> p : mParams.entrySet()) {
                        e.add(p.getKey(), p.getValue());
                    }
                }
                if (has(r, "toggle")) {
                    String field = r.get("toggle").getAsString();
                    // The old value is computed with the element as context, so a computed field
                    // is flipped from its value and then stored as a literal: true gives false, 1
                    // gives 0, and 0, "0", "" or a missing field give 1.
                    JsonElement was = eval(e.get(field), e);
                    if (was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean()) {
                        e.addProperty(field, !was.getAsBoolean());
                    } else {
                        e.addProperty(field, truthy(was) ? 0 : 1);
                    }
                }
                if (has(r, "remove")) {
                    // JsonArray.remove compares by equals, which Gson defines on content, so the
                    // first element with the same content is the one taken out.
                    list.remove(e);
                }
            }
            if (has(r, "set")) {
                // Entries run in order and write straight into the data, so a later value sees an
                // earlier write, e.g. {"@profile.count": "=@profile.count + 1"}.
                for (Map.Entry<String, JsonElement> s : r.getAsJsonObject("set").entrySet()) {
                    set(s.getKey(), eval(s.getValue(), current), current);
                }
            }
            if (has(r, "answer")) {
                return eval(r.get("answer"), current);
            }
            // The answer is a computed copy of the element, never the stored object itself.
            if (current != null) {
                return eval(current, current);
            }
        } else if (has(r, "answer")) {
            return eval(r.get("answer"), null);
        }
        // Also reached by a write with no "answer" and no current element (only "set", for
        // instance), which then answers the record as it reads after the writes.
        return read(path, r);
    }

    /** A read: the record (or the list "in") narrowed by "where", or its picked element. */
    private JsonElement read(String path, JsonObject r) {
        String in = has(r, "in") ? r.get("in").getAsString() : null;
        // Both branches give a computed copy, so narrowing below never changes the stored data.
        JsonElement record = in != null && in.startsWith("@") ? ref(in.substring(1)) : eval(record(path), null);
        // With "in" naming a member, the list is that member of the record; with "@..." or no
        // "in", the list is the record itself.
        JsonElement list = in != null && !in.startsWith("@") && record.isJsonObject() ? record.getAsJsonObject().get(in) : record;
        // With no "where" the whole record is answered and "pick" is not applied either.
        if (list == null || !list.isJsonArray() || !has(r, "where")) {
            return record;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            // stored is false here because the record was already computed above.
            if (matches(e, r.getAsJsonObject("where"), false)) {
                kept.add(e);
            }
        }
        if (has(r, "pick")) {
            // "pick" gives the first match in list order; "else" is computed only when there is
            // none, and without it the read is a 404 business error.
            if (kept.size() > 0) {
                return kept.get(0);
            }
            if (has(r, "else")) {
                return eval(r.get("else"), null);
            }
            throw new Refusal(404, "no data for " + path);
        }
        // Identity check: when the list is the record itself the narrowed list is the answer;
        // otherwise it replaces the member inside the copied record.
        if (list == record) {
            return kept;
        }
        record.getAsJsonObject().add(in, kept);
        return record;
    }

    private JsonObject add(JsonArray list, JsonObject r) {
        JsonObject element = new JsonObject();
        // Request fields come first, then the template's, so a template value overrides a posted
        // field of the same name.
        for (Map.Entry<String, JsonElement> p : mParams.entrySet()) {
            element.add(p.getKey(), p.getValue());
        }
        for (Map.Entry<String, JsonElement> t : r.getAsJsonObject("add").entrySet()) {
            // Each template value is computed with the new element as context, so it can use
            // posted fields and earlier template entries, e.g. {"total": "=price * count"} with
            // posted price "3" and count "2" gives 6.
            element.add(t.getKey(), eval(t.getValue(), element));
        }
        String id = has(r, "id") ? r.get("id").getAsString() : "id";
        // The id field (named by the rule's "id", else "id") is set last, so a posted id never
        // survives; it is computed before the element joins the list.
        element.add(id, nextId(list, id));
        list.add(element);
        return element;
    }

    /** One more than the highest number among the ids, with the ids' text prefix if they have one. */
    static JsonElement nextId(JsonArray list, String field) {
        // Examples: ids 3 and 5 give 6; "A7" and "A12" give "A13"; an empty list gives 1. Only the
        // first string id sets the prefix, and numeric ids give none.
        long max = 0;
        String prefix = null;
        for (JsonElement e : list) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (id != null && id.isJsonPrimitive()) {
                String text = id.getAsString();
                // Strips leading non-digits, so "A12" leaves "12" and the prefix is the part
                // removed.
                String digits = text.replaceAll("^\\D*", "");
                if (id.getAsJsonPrimitive().isString() && prefix == null) {
                    prefix = text.substring(0, text.length() - digits.length());
                }
                max = Math.max(max, digits.isEmpty() ? 0 : Long.parseLong(digits));
            }
        }
        return prefix == null ? new JsonPrimitive(max + 1) : new JsonPrimitive(prefix + (max + 1));
    }

    private boolean matches(JsonElement e, JsonObject where, boolean stored) {
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            JsonElement want = w.getValue();
            // A "$name" condition whose parameter is missing, null or empty is skipped, so a
            // filter on an optional request field keeps everything when the field is not sent.
            if (want.isJsonPrimitive() && want.getAsString().startsWith("$")) {
                want = mParams.get(want.getAsString().substring(1));
                if (want == null || want.isJsonNull() || text(want).isEmpty()) {
                    continue;
                }
            } else {
                want = eval(want, null);
            }
            JsonElement have = member(e, w.getKey());
            // Compared as text, so 1, 1.0 and "1" all match one another; every condition must
            // hold.
            if (!text(stored ? eval(have, e) : have).equals(text(want))) {
                return false;
            }
        }
        return true;
    }

    /** The stored list a POST works on ("in", or the path's own record). */
    private JsonArray storedList(String path, JsonObject r) {
        String in = has(r, "in") ? r.get("in").getAsString() : null;
        // "@..." uses stored() rather than ref() so the raw array is returned and writes land in
        // the data; a plain "in" is a member of the path's own record.
        JsonElement list = in == null ? record(path) : in.startsWith("@") ? stored(in.substring(1))
                : record(path).getAsJsonObject().get(in);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : null;
    }

    private void set(String target, JsonElement value, JsonElement current) {
        if (target.startsWith("@")) {
            // The part after the last dot is the key and everything before it is the object
            // written into, e.g. "@profile.stats.runs" writes key "runs" of profile.stats; a
            // parent that is missing or not an object makes the write a no-op.
            int dot = target.lastIndexOf('.');
            JsonElement parent = stored(target.substring(1, dot));
            if (parent != null && parent.isJsonObject()) {
                parent.getAsJsonObject().add(target.substring(dot + 1), value);
            }
        } else if (current != null && current.isJsonObject()) {
            current.getAsJsonObject().add(target, value);
        }
    }

    /** The stored record of a path, following a whole-record reference "@other(.key)". */
    JsonElement record(String path) {
        JsonElement record = mData.getAsJsonObject("paths").get(path);
        // Returns the stored element itself, not a copy; stored() calls back into record(), so
        // chains of whole-record references are followed.
        if (record != null && record.isJsonPrimitive() && record.getAsString().startsWith("@")) {
            return stored(record.getAsString().substring(1));
        }
        return record;
    }

    /** "path.member.member" of the stored data: a path's record, else a top-level part of the data. */
    private JsonElement stored(String reference) {
        String[] parts = reference.split("\\.");
        // The first part is looked up among the paths before the top-level keys of the data, such
        // as "accounts" or the "url" AppServer adds; a missing part anywhere gives null.
        JsonElement e = mData.getAsJsonObject("paths").has(parts[0]) ? record(parts[0]) : mData.get(parts[0]);
        for (int i = 1; i < parts.length && e != null; i++) {
            e = e.isJsonObject() ? e.getAsJsonObject().get(parts[i]) : null;
        }
        return e;
    }

    /** The computed value of a stored reference. */
    private JsonElement ref(String reference) {
        JsonElement e = stored(reference);
        // Unlike stored(), the result is computed and copied, for use inside expressions.
        return e == null ? JsonNull.INSTANCE : eval(e, null);
    }

    // ---- computed values ----

    /** A copy of the value with its "=expression" strings computed; `it` is the element bare names read. */
    JsonElement eval(JsonElement value, JsonElement it) {
        if (value == null || value.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        // Counts every nested eval, including those reached through @references in expressions, so
        // a cycle is caught whichever way it runs.
        if (++mDepth > 200) {
            throw new IllegalStateException("data file references itself");
        }
        try {
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("=")) {
                // Parsed anew each time it is read; the result of an expression is not evaluated
                // again.
                return new Parser(value.getAsString().substring(1)).parse().eval(it);
            }
            if (value.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement e : value.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("=each")) {
                        // The "=each" key is taken off a copy; the list expression is computed
                        // with the outer context, then the rest of the template once with each
                        // list element as context, e.g. {"=each": "@runs", "km": "=distance /
                        // 1000"} gives one object a run; a non-list gives no copies.
                        JsonObject template = e.getAsJsonObject().deepCopy();
                        JsonElement each = new Parser(template.remove("=each").getAsString()).parse().eval(it);
                        for (JsonElement x : each.isJsonArray() ? each.getAsJsonArray() : new JsonArray()) {
                            out.add(eval(template, x));
                        }
                    } else {
                        out.add(eval(e, it));
                    }
                }
                return out;
            }
            if (value.isJsonObject()) {
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                    out.add(e.getKey(), eval(e.getValue(), it));
                }
                return out;
            }
            // Other primitives are copied, so callers can change the result without touching the
            // data.
            return value.deepCopy();
        } finally {
            mDepth--;
        }
    }

    /**
     * A parsed expression; eval takes the element that bare names and [conditions] read.
     */
    private interface Node {
        JsonElement eval(JsonElement it);
    }

    /** Recursive descent over one expression; it builds nodes, evaluated once or once an element. */
    private final class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        /**
         * Precedence, lowest first: or, and, one comparison, + and -, * / %, unary minus with
         * postfix .name and [condition], then primary values.
         */
        Node parse() {
            Node n = or();
            // Anything left over is an error; this is how "a < b < c" is refused, since compare()
            // takes one operator only.
            if (skip() < s.length()) {
                throw new IllegalArgumentException("unexpected '" + s.substring(pos) + "' in " + s);
            }
            return n;
        }

        private Node or() {
            Node left = and();
            while (word("or")) {
                Node l = left, r = and();
                // Java's || evaluates the right side only when the left is falsy; the result is
                // always a boolean.
                left = it -> new JsonPrimitive(truthy(l.eval(it)) || truthy(r.eval(it)));
            }
            return left;
        }

        private Node and() {
            Node left = compare();
            while (word("and")) {
                Node l = left, r = compare();
                left = it -> new JsonPrimitive(truthy(l.eval(it)) && truthy(r.eval(it)));
            }
            return left;
        }

        private Node compare() {
            Node l = sum();
            // Two-character operators are tried first so "<=" is not read as "<" followed by "=".
            for (String op : new String[]{"!=", "<=", ">=", "=", "<", ">"}) {
                if (symbol(op)) {
                    Node r = sum();
                    return it -> {
                        JsonElement a = l.eval(it), b = r.eval(it);
                        switch (op) {
                            // "=" and "!=" compare text, so 5 = '5' holds; the ordering operators
                            // compare numbers, and anything that is not a number makes them false.
                            case "=": return new JsonPrimitive(text(a).equals(text(b)));
                            case "!=": return new JsonPrimitive(!text(a).equals(text(b)));
                            case "<": return new JsonPrimitive(num(a) < num(b));
                            case ">": return new JsonPrimitive(num(a) > num(b));
                            case "<=": return new JsonPrimitive(num(a) <= num(b));
                            default: return new JsonPrimitive(num(a) >= num(b));
                        }
                    };
                }
            }
            return l;
        }

        private Node sum() {
            Node left = product();
            while (true) {
                if (symbol("+")) {
                    Node l = left, r = product();
                    left = it -> {
                        JsonElement a = l.eval(it), b = r.eval(it);
                        // Adds numbers but joins text when either side is not a number: 'km ' + 5
                        // gives "km 5"; null counts as 0, so null + 1 gives 1.
                        return Double.isNaN(num(a)) || Double.isNaN(num(b)) ? new JsonPrimitive(text(a) + text(b)) : number(num(a) + num(b));
                    };
                } else if (symbol("-")) {
                    Node l = left, r = product();
                    left = it -> number(num(l.eval(it)) - num(r.eval(it)));
                } else {
                    return left;
                }
            }
        }

        private Node product() {
            Node left = unary();
            while (true) {
                // Checked by hand rather than with symbol() because three operators share one
                // branch.
                char op = skip() < s.length() ? s.charAt(pos) : 0;
                if (op != '*' && op != '/' && op != '%') {
                    return left;
                }
                pos++;
                Node l = left, r = unary();
                left = it -> {
                    double a = num(l.eval(it)), b = num(r.eval(it));
                    // Dividing or taking the remainder by zero gives null rather than an error.
                    return op == '*' ? number(a * b) : b == 0 ? JsonNull.INSTANCE : number(op == '%' ? a % b : a / b);
                };
            }
        }

        private Node unary() {
            // Recursive, so "--x" is x.
            if (symbol("-")) {
                Node n = unary();
                return it -> number(-num(n.eval(it)));
            }
            Node n = primary();
            while (true) {
                if (symbol(".")) {
                    String name = name();
                    Node base = n;
                    // A member of a list maps over it (see member), so @runs.distance is the list
                    // of distances.
                    n = it -> member(base.eval(it), name);
                } else if (symbol("[")) {
                    Node base = n, cond = or();
                    expect("]");
                    n = it -> {
                        JsonArray kept = new JsonArray();
                        for (JsonElement e : list(base.eval(it))) {
                            // The condition is evaluated with each element as context, so its bare
                            // names are element fields and the outer element is out of reach
                            // inside the brackets.
                            if (truthy(cond.eval(e))) {
                                kept.add(e);
                            }
                        }
                        return kept;
                    };
                } else {
                    return n;
                }
            }
        }

        private Node primary() {
            char c = skip() < s.length() ? s.charAt(pos) : 0;
            if (symbol("(")) {
                Node n = or();
                expect(")");
                return n;
            }
            if (c == '\'') {
                // Text has no escapes: it runs to the next single quote.
                int end = s.indexOf('\'', pos + 1);
                JsonPrimitive text = new JsonPrimitive(s.substring(pos + 1, end));
                pos = end + 1;
                return it -> text;
            }
            if (Character.isDigit(c)) {
                int start = pos;
                // Digits and dots only; a leading minus is unary(), and whole results come back as
                // longs through number().
                while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                    pos++;
                }
                JsonElement value = number(Double.parseDouble(s.substring(start, pos)));
                return it -> value;
            }
            if (c == '@') {
                int start = ++pos;
                // Path characters include '/' and '-' but not '.', so "@profile.name" is the
                // computed "profile" record followed by member name.
                while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "_/-".indexOf(s.charAt(pos)) >= 0)) {
                    pos++;
                }
                String path = s.substring(start, pos);
                return it -> ref(path);
            }
            if (c == '$') {
                pos++;
                String name = name();
                // A missing parameter is null, which num() reads as 0 and text() as "".
                return it -> mParams.has(name) ? mParams.get(name) : JsonNull.INSTANCE;
            }
            String name = name();
            if (symbol("(")) {
                List<Node> args = new ArrayList<>();
                // Arguments run until ")"; the comma after each one is optional.
                while (!symbol(")")) {
                    args.add(or());
                    symbol(",");
                }
                return it -> call(name, args, it);
            }
            // A bare name reads a field of the current element, or null when there is none.
            return it -> member(it, name);
        }

        private String name() {
            int start = skip();
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("name expected at " + pos + " in " + s);
            }
            return s.substring(start, pos);
        }

        private int skip() {
            // Only spaces count as white space; a tab is an unexpected character.
            while (pos < s.length() && s.charAt(pos) == ' ') {
                pos++;
            }
            return pos;
        }

        private boolean symbol(String symbol) {
            if (s.startsWith(symbol, skip())) {
                pos += symbol.length();
                return true;
            }
            return false;
        }

        private boolean word(String word) {
            int at = skip();
            // The keyword must be followed by a space, so a name such as "order" is not split into
            // "or" and "der".
            if (s.startsWith(word + " ", at)) {
                pos += word.length();
                return true;
            }
            return false;
        }

        private void expect(String symbol) {
            if (!symbol(symbol)) {
                throw new IllegalArgumentException("'" + symbol + "' expected at " + pos + " in " + s);
            }
        }
    }

    /**
     * sum/min/max/avg/count(list[, value of an element]), first/last/reverse(list), sort(list, number of an element)
     * (ascending), group(list, 'field') ->
     * [{key, items}], split(text, 'sep'), join(list, 'sep'), json(text), round(x[, digits]), if(cond, a, b), today('format'[, days]), date(seconds or ms, 'format') or date(text, 'format', 'its format'),
     * time(text, 'its format') (seconds), clock(seconds) -> 00:45:10, pace(seconds a km) -> 5'30".
     */
    private JsonElement call(String name, List<Node> args, JsonElement it) {
        // The first argument is computed with the caller's context; for the aggregates and sort
        // the second is computed once a list element, with that element as context.
        JsonElement a = args.isEmpty() ? JsonNull.INSTANCE : args.get(0).eval(it);
        switch (name) {
            case "sum": case "min": case "max": case "avg": case "count": {
                List<Double> values = new ArrayList<>();
                for (JsonElement e : list(a)) {
                    JsonElement v = args.size() > 1 ? args.get(1).eval(e) : e;
                    // Nulls and non-numbers are skipped: sum(@runs, distance) over 3000, 'x' and
                    // 2000 gives 5000; min, max and avg of no numbers give null, sum gives 0.
                    if (!v.isJsonNull() && !Double.isNaN(num(v))) {
                        values.add(num(v));
                    }
                }
                if (name.equals("count")) {
                    // With a condition, count is the number of elements for which it is truthy;
                    // without one it is the list's size, non-numbers included.
                    return number(args.size() > 1 ? countTrue(a, args.get(1)) : list(a).size());
                }
                if (name.equals("sum") || values.isEmpty()) {
                    return name.equals("sum") ? number(values.stream().mapToDouble(Double::doubleValue).sum()) : JsonNull.INSTANCE;
                }
                double r = name.equals("min") ? values.stream().mapToDouble(Double::doubleValue).min().getAsDouble()
                        : name.equals("max") ? values.stream().mapToDouble(Double::doubleValue).max().getAsDouble()
                        : values.stream().mapToDouble(Double::doubleValue).average().getAsDouble();
                return number(r);
            }
            case "first": case "last": {
                JsonArray l = list(a);
                return l.size() == 0 ? JsonNull.INSTANCE : l.get(name.equals("first") ? 0 : l.size() - 1);
            }
            case "sort": {
                List<JsonElement> sorted = new ArrayList<>();
                list(a).forEach(sorted::add);
                // Ascending and stable; Double.compare puts elements whose key is not a number
                // after all others. The key argument is required.
                sorted.sort(Comparator.comparingDouble(e -> num(args.get(1).eval(e))));
                JsonArray out = new JsonArray();
                sorted.forEach(out::add);
                return out;
            }
            case "reverse": {
                JsonArray out = new JsonArray();
                JsonArray l = list(a);
                for (int i = l.size() - 1; i >= 0; i--) {
                    out.add(l.get(i));
                }
                return out;
            }
            case "group": {
                // The field name is an argument computed once, normally quoted text; groups keep
                // the order in which keys first appear, and keys are compared as text, so 1 and
                // '1' share a group and a missing field groups under "".
                String field = text(args.get(1).eval(it));
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonElement e : list(a)) {
                    String key = text(member(e, field));
                    groups.computeIfAbsent(key, k -> {
                        JsonObject g = new JsonObject();
                        g.addProperty("key", k);
                        g.add("items", new JsonArray());
                        return g;
                    }).getAsJsonArray("items").add(e);
                }
                JsonArray out = new JsonArray();
                groups.values().forEach(out::add);
                return out;
            }
            case "split": {
                JsonArray out = new JsonArray();
                // The separator is literal text; parts are trimmed and blank ones dropped, so
                // split('a, ,b', ',') gives ["a","b"].
                for (String part : text(a).split(java.util.regex.Pattern.quote(text(args.get(1).eval(it))))) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
                return out;
            }
            case "join": {
                List<String> parts = new ArrayList<>();
                list(a).forEach(e -> parts.add(text(e)));
                return new JsonPrimitive(String.join(text(args.get(1).eval(it)), parts));
            }
            case "json":
                // Only primitives are parsed; a list or object is returned as it is.
                return a.isJsonPrimitive() ? JsonParser.parseString(a.getAsString()) : a;
            case "round": {
                int digits = args.size() > 1 ? (int) num(args.get(1).eval(it)) : 0;
                // BigDecimal.valueOf goes through the double's shortest text, so round(2.345, 2)
                // gives 2.35, and HALF_UP makes round(2.5) give 3; a non-number gives null.
                return Double.isNaN(num(a)) ? JsonNull.INSTANCE
                        : number(BigDecimal.valueOf(num(a)).setScale(digits, RoundingMode.HALF_UP).doubleValue());
            }
            case "if":
                // Only the chosen branch is evaluated.
                return truthy(a) ? args.get(1).eval(it) : args.get(2).eval(it);
            case "today": {
                long days = args.size() > 1 ? (long) num(args.get(1).eval(it)) : 0;
                // The offset is in whole days of 86400000 ms from the current clock.
                return new JsonPrimitive(format(text(a), System.currentTimeMillis() + days * 86400000L));
            }
            case "date": {
                String out = text(args.get(1).eval(it));
                // With three arguments the text is parsed with the third pattern; with two the
                // number is seconds or milliseconds (see millis).
                return new JsonPrimitive(format(out, args.size() > 2 ? parse(text(a), text(args.get(2).eval(it))) : millis(num(a))));
            }
            case "time":
                // Integer division of milliseconds, so fractions of a second are dropped; text
                // that does not parse gives 0.
                return number(parse(text(a), text(args.get(1).eval(it))) / 1000);
            case "clock": {
                // Hours do not wrap: 2710 gives 00:45:10 and 90000 gives 25:00:00.
                long sec = Math.round(num(a));
                return new JsonPrimitive(String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60));
            }
            case "pace": {
                // 330 gives 5'30"; a non-number gives 0'00".
                long sec = Double.isNaN(num(a)) ? 0 : Math.round(num(a));
                return new JsonPrimitive(String.format(Locale.US, "%d'%02d\"", sec / 60, sec % 60));
            }
            default:
                // Like parse errors, this reaches AppServer.handle as a RuntimeException and is
                // answered with status 500.
                throw new IllegalArgumentException("no function " + name);
        }
    }

    private static int countTrue(JsonElement list, Node cond) {
        int n = 0;
        for (JsonElement e : list(list)) {
            n += truthy(cond.eval(e)) ? 1 : 0;
        }
        return n;
    }

    // ---- values ----

    private static boolean has(JsonObject o, String key) {
        // An explicit JSON null counts as absent, so "add": null leaves a rule without "add".
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** A field (dotted) of an object; of a list, the field of each element (lists flattened). */
    static JsonElement member(JsonElement e, String field) {
        // Dotted fields step one part at a time; over a list each element's member is collected,
        // nested lists flattened and nulls dropped, e.g. "tags" of [{tags:["a","b"]},{tags:["c"]}]
        // gives ["a","b","c"].
        for (String part : field.split("\\.")) {
            if (e != null && e.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) {
                    JsonElement v = member(x, part);
                    if (v.isJsonArray()) {
                        out.addAll(v.getAsJsonArray());
                    } else if (!v.isJsonNull()) {
                        out.add(v);
                    }
                }
                e = out;
            } else {
                e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
            }
        }
        // Missing becomes JsonNull, never Java null, so callers can call isJsonNull on the result.
        return e == null ? JsonNull.INSTANCE : e;
    }

    private static JsonArray list(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            // Numbers are normalised so equal values read the same: 2.50 gives "2.5" and 100.0
            // gives "100".
            return new BigDecimal(e.getAsString()).stripTrailingZeros().toPlainString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The number a value reads as: null 0, true 1, text parsed (NaN when it isn't a number). */
    private static double num(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean() ? 1 : 0;
        }
        try {
            // Text is trimmed before parsing, so " 12" reads as 12; lists and objects are NaN.
            return e.isJsonPrimitive() ? Double.parseDouble(e.getAsString().trim()) : Double.NaN;
        } catch (NumberFormatException ex) {
            return Double.NaN;
        }
    }

    private static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray().size() > 0;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        String t = text(e);
        // Besides null, empty lists and false, the texts "", "0" and "false" are falsy; since 0.0
        // reads as "0" it is falsy too, and any object is truthy.
        return !t.isEmpty() && !t.equals("0") && !t.equals("false");
    }

    private static JsonElement number(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return JsonNull.INSTANCE;
        }
        // Whole values below 1e15 become longs so 3.0 serialises as 3; NaN and infinities become
        // null.
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    /** Seconds or milliseconds since 1970, as the app's own dates are. */
    private static long millis(double time) {
        // Values under 1e11 are taken as seconds and multiplied by 1000; larger ones are already
        // milliseconds.
        return (long) (time < 1e11 ? time * 1000 : time);
    }

    /** Day names in Chinese, as the app shows them ('EEE' gives 周四). */
    private static String format(String pattern, long millis) {
        // Uses the JVM's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String text, String pattern) {
        try {
            // A failed parse gives 0, i.e. the start of 1970, rather than an error.
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
