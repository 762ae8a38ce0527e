// Part of the stand-in for the vendor's server (see VendorServer): its in-memory collections.
package com.prividor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 内存中的数据集合：每条记录是一个带 pid 的 JSON 对象，按集合名存放；启动时从 seed.json 载入
 */
final class Records {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** seed.json 中的单项设置（版本号、考试须知、收款账户等） */
    final JsonObject settings = new JsonObject();
    /** seed.json 中服务器提供下载的文件：路径 -> 内容 */
    final JsonObject files;
    private int nextId = 1000;

    /**
     * @param baseUrl 服务器地址，替换种子数据中的 {base}
     */
    Records(String baseUrl) {
        String text;
        try (InputStream in = Records.class.getResourceAsStream("seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        files = seed.remove("files").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = all(e.getKey());
                e.getValue().getAsJsonArray().forEach(item -> list.add(item.getAsJsonObject()));
            } else {
                settings.add(e.getKey(), e.getValue());
            }
        }
    }

    List<JsonObject> all(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 新增记录：分配 pid 与创建时间 */
    JsonObject add(String name, JsonObject record) {
        if (str(record, "pid").isEmpty()) {
            record.addProperty("pid", name + (nextId++));
        }
        record.addProperty("createTime", now());
        record.addProperty("isDelete", "0");
        all(name).add(record);
        return record;
    }

    JsonObject find(String name, String pid) {
        return first(name, "pid", pid);
    }

    JsonObject first(String name, String key, String value) {
        List<JsonObject> list = where(name, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    List<JsonObject> where(String name, String key, String value) {
        return all(name).stream().filter(o -> str(o, key).equals(value)).collect(Collectors.toList());
    }

    boolean remove(String name, String pid) {
        return all(name).removeIf(o -> str(o, "pid").equals(pid));
    }

    /** 把 changes 中有值的字段写入 target */
    static JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getValue().isJsonNull() && !(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return target;
    }

    /** 按请求中的 state（大于 0 时）与 key（任一字段包含）过滤 */
    static List<JsonObject> filter(List<JsonObject> list, JsonObject in) {
        int state = num(in, "state").intValue();
        String key = str(in, "key").toLowerCase(Locale.ROOT);
        return list.stream()
                .filter(o -> state <= 0 || num(o, "state").intValue() == state)
                .filter(o -> key.isEmpty() || o.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive()
                        && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(key)))
                .collect(Collectors.toList());
    }

    /** 分页数据（BasePage）：page 从 1 开始，limit 为 0 时取全部 */
    static JsonObject page(List<JsonObject> list, JsonObject in) {
        int page = Math.max(1, num(in, "page").intValue());
        int limit = num(in, "limit").intValue();
        int from = limit > 0 ? Math.min(list.size(), (page - 1) * limit) : 0;
        int to = limit > 0 ? Math.min(list.size(), from + limit) : list.size();
        JsonObject result = new JsonObject();
        result.addProperty("pageIndex", page);
        result.addProperty("totalRecordCount", list.size());
        result.add("items", array(list.subList(from, to)));
        return result;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal num(JsonObject o, String key) {
        String s = str(o, key);
        if (s.equals("true")) {
            return BigDecimal.ONE;
        }
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
