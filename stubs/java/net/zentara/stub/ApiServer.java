/*
 * Stands in for the app's API server: a small HTTP server on 127.0.0.1 that answers the app's
 * form POSTs (and GET query strings) from the data file /api_data.json on the class path. It
 * filters, sorts and pages for real (page size 10, pages from 1). An error answer carries "code".
 * Image URLs in the data are relative ("img/h1.png") and are answered absolute with this server's
 * root; any path under img/ answers a small plain PNG.
 */
package net.zentara.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads /api_data.json once in start(), where every "img/" string is made absolute and each
 * listing is merged into one flat record: community fields, then the broker's five fields, then
 * the listing's own fields, each later copy overriding an earlier one, plus derived fields such as
 * unitPRICE, SourceId and the wap URLs. Startup fails, and the server is stopped, if a listing
 * names an unknown community or broker. Each request is handled by handle(): a path under img/
 * gets the fixed PNG, and every other path is named by its text after the leading slash and
 * dispatched by answer(). Parameters come from the query string first and then the body, so a body
 * value replaces a query value with the same key. Any exception becomes a code 500 error, and
 * every answer, errors included, is sent with HTTP status 200. Requests only read data and
 * listings once start() has filled them, while putHouses is the one list they add to, under a lock
 * on itself.
 */
public class ApiServer {
	static final int PAGE_SIZE = 10;
	static final String[] ROW = { "Id", "RecommendTitle", "PropertyName", "OuterArea", "HouseType", "PriceForSale",
			"PriceForRent", "PriceAverageUnit", "PicUrl", "School", "MetroStation", "IsCombine", "PROPERTYTYPE" };
	static final String[] DETAIL = { "Id", "PropertyName", "PROPERTYNAME", "RecommendTitle", "OuterArea", "OUTERAREA",
			"HouseType", "unitPRICE", "PriceForSale", "PRICEFORSALE", "PriceForRent", "PRICEFORRENT", "PriceAverageUnit",
			"FloorType", "FaceDirection", "Fitment", "School", "MetroStation", "District", "BlockName", "street",
			"BaiduLat", "BaiduLon", "SourceId", "PicUrl", "picUrl", "SecondUrl", "RentUrl", "PropertyExpense", "Activate",
			"dianping", "IsCombine", "PROPERTYTYPE", "ShopFront", "PropertySubType", "TradeArea", "FloorHeight",
			"ShopIndustry", "PropertyGrade", "FACTORTYPE", "USERID", "FULLNAME", "userTitle", "Photo", "mphone" };
	static final String[] BROKER = { "USERID", "FULLNAME", "userTitle", "Photo", "mphone" };
	// the property types that the app opens in a page of their own; every other type is a home
	static final List<String> NOT_HOMES = Arrays.asList("商铺", "写字楼", "厂房[地]", "车位");
	// how far from the given point the nearby endpoints look
	static final double NEAR_KM = 50;
	// InserPutHouse: the params it needs, each with the name its answer gives when it is missing
	static final String[][] PUT = { { "city", "城市" }, { "type", "类型" }, { "propertyType", "物业类型" },
			{ "propertyName", "小区名称" }, { "roomNum", "户型" }, { "outerArea", "面积" }, { "person", "联系人" },
			{ "phone", "手机号码" }, { "priceForSale", "售价" }, { "priceForRent", "租价" } };

	HttpServer server;
	String root;
	byte[] png;
	JSONObject data;
	List<JSONObject> listings = new ArrayList<JSONObject>();	// joined with community and broker
	final List<JSONObject> putHouses = new ArrayList<JSONObject>();

	public static ApiServer start(int port) throws IOException {
		ApiServer api = new ApiServer();
		api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		api.root = "http://127.0.0.1:" + api.server.getAddress().getPort() + "/";
		try (InputStream in = ApiServer.class.getResourceAsStream("/api_data.json")) {
			if (in == null) {
				throw new IOException("api_data.json is not on the class path");
			}
			api.data = (JSONObject) absolute(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), api.root);
			api.join();
		} catch (IOException | JSONException e) {
			api.server.stop(0);
			throw e instanceof IOException ? (IOException) e : new IOException("api_data.json: " + e.getMessage(), e);
		}
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, 0x9db4c8);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		api.png = out.toByteArray();
		api.server.createContext("/", api::handle);
		api.server.start();
		return api;
	}

	public String root() {
		return root;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println(api.root());
	}

	static int ________http________;
	void handle(HttpExchange ex) throws IOException {
		try {
			String name = ex.getRequestURI().getPath().substring(1);
			if (name.startsWith("img/")) {
				send(ex, "image/png", png);
				return;
			}
			Object answer;
			try {
				Map<String, String> p = new HashMap<String, String>();
				form(ex.getRequestURI().getRawQuery(), p);
				form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
				answer = answer(name, p);
			} catch (Exception e) {
				answer = error(500, e.toString());
			}
			send(ex, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8).trim());
		}
	}

	static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static JSONObject error(int code, String msg) {
		try {
			return new JSONObject().put("code", code).put("msg", msg);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	Object answer(String name, Map<String, String> p) throws JSONException {
		String city = p.getOrDefault("city", "");
		switch (name) {
		case "getindex":
			return select("newHouses", city, nh -> nh.optInt("Promo") == 1, "PropertyName", "DisplayPicture");
		case "GetCombineNewHouse":
			return select("newHouses", city, null, "PropertyName", "District", "ModelTitle", "CombinePrice", "DisplayPicture");
		case "GetSearch":
			return search(city);
		case "GetBar":
			return bar(city, "r".equals(p.get("type")));
		case "GetSecondHand":
			return secondHand(city, p);
		case "GetFinalPage":
			return finalPage(p.getOrDefault("id", ""));
		case "GetSecondHandByBrokerId":
			return brokerListings(p);
		case "GetBrokerList":
			return brokerList(city, p);
		case "GetNearbyXiaoQu":
			return nearby("communities", city, p, 20, "PropertyName", "BaiduLat", "BaiduLon");
		case "GetNearbyBranch":
			return nearby("branches", city, p, 0, "name", "address", "BaiduLat", "BaiduLon");
		case "FindPutHouse":
			String kw = p.getOrDefault("keyword", "");
			return select("communities", city, c -> c.optString("PropertyName").contains(kw), "PropertyName");
		case "InserPutHouse":
			return putHouse(p);
		default:
			return error(404, "unknown endpoint: " + name);
		}
	}

	static int ________data________;
	/** Rewrites every string that starts with "img/" to an absolute URL on this server. */
	static Object absolute(Object v, String root) throws JSONException {
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			JSONArray names = o.names();
			for (int i = 0; names != null && i < names.length(); i++) {
				String k = names.getString(i);
				o.put(k, absolute(o.get(k), root));
			}
		} else if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			for (int i = 0; i < a.length(); i++) {
				a.put(i, absolute(a.get(i), root));
			}
		} else if (v instanceof String && ((String) v).startsWith("img/")) {
			return root + v;
		}
		return v;
	}

	/** Joins each listing with its community and broker, and adds the detail page's derived fields. */
	void join() throws JSONException {
		Map<String, JSONObject> communities = index("communities", "PropertyName");
		Map<String, JSONObject> brokers = index("brokers", "USERID");
		JSONArray arr = data.getJSONArray("listings");
		for (int i = 0; i < arr.length(); i++) {
			JSONObject l = arr.getJSONObject(i), f = new JSONObject();
			JSONObject c = communities.get(l.getString("PropertyName"));
			JSONObject b = brokers.get(l.getString("USERID"));
			if (c == null || b == null) {
				throw new JSONException("listing " + l.optString("Id") + ": unknown community or broker");
			}
			copy(c, f, null);
			copy(b, f, BROKER);
			copy(l, f, null);
			String id = f.getString("Id");
			double area = f.getDouble("OuterArea"), sale = salePrice(f), rent = f.optDouble("PriceForRent");
			f.put("IsCombine", f.optString("IsCombine", "0"));
			f.put("PriceAverageUnit", f.optString("PriceAverageUnit", Double.isNaN(sale) ? "" : "万元/套"));
			f.put("PriceForSale", f.opt("PriceForSale") == null ? "" : f.get("PriceForSale"));
			f.put("PriceForRent", f.opt("PriceForRent") == null ? "" : f.get("PriceForRent"));
			f.put("PROPERTYNAME", f.get("PropertyName"));
			f.put("OUTERAREA", f.get("OuterArea"));
			f.put("PRICEFORSALE", f.get("PriceForSale"));
			f.put("PRICEFORRENT", f.get("PriceForRent"));
			f.put("unitPRICE", String.valueOf(Math.round(Double.isNaN(sale) ? rent / area : sale * 10000 / area)));
			f.put("picUrl", f.get("PicUrl"));
			f.put("SourceId", f.getString("city").toUpperCase() + id);
			f.put("SecondUrl", root + "wap/sale/" + id);
			f.put("RentUrl", root + "wap/rent/" + id);
			listings.add(f);
		}
	}

	Map<String, JSONObject> index(String table, String key) throws JSONException {
		Map<String, JSONObject> m = new HashMap<String, JSONObject>();
		JSONArray arr = data.getJSONArray(table);
		for (int i = 0; i < arr.length(); i++) {
			m.put(arr.getJSONObject(i).getString(key), arr.getJSONObject(i));
		}
		return m;
	}

	static void copy(JSONObject from, JSONObject to, String[] keys) throws JSONException {
		JSONArray names = keys == null ? from.names() : new JSONArray();
		for (int i = 0; keys != null && i < keys.length; i++) {
			names.put(keys[i]);
		}
		for (int i = 0; names != null && i < names.length(); i++) {
			Object v = from.opt(names.getString(i));
			if (v != null) {
				to.put(names.getString(i), v);
			}
		}
	}

	static JSONObject pick(JSONObject from, String... keys) throws JSONException {
		JSONObject o = new JSONObject();
		copy(from, o, keys);
		return o;
	}

	interface Test {
		boolean ok(JSONObject o) throws JSONException;
	}

	/** The rows of a data table in the city that pass the test (all when test is null), as picked fields. */
	JSONArray select(String table, String city, Test test, String... keys) throws JSONException {
		JSONArray arr = data.getJSONArray(table), out = new JSONArray();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject o = arr.getJSONObject(i);
			if (o.optString("city").equals(city) && (test == null || test.ok(o))) {
				out.put(pick(o, keys));
			}
		}
		return out;
	}

	/** Sale price in 万 (a price in 亿元/套 counts ten thousand times); NaN when not for sale. */
	static double salePrice(JSONObject l) {
		double p = l.optDouble("PriceForSale");
		return "亿元/套".equals(l.optString("PriceAverageUnit")) ? p * 10000 : p;
	}

	/** The leading number of a param ("100" or the "100万以下" of a label sent whole); NaN when none. */
	static double num(String s) {
		int i = 0;
		while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
			i++;
		}
		try {
			return i == 0 ? Double.NaN : Double.parseDouble(s.substring(0, i));
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	static boolean inRange(double v, String from, String to) {
		double a = num(from), b = num(to);
		return (Double.isNaN(a) || v >= a) && (Double.isNaN(b) || v < b);
	}

	static JSONArray page(List<JSONObject> rows, String index, String... keys) throws JSONException {
		int p = pageNumber(index);
		JSONArray out = new JSONArray();
		for (int i = (p - 1) * PAGE_SIZE; i < rows.size() && i < p * PAGE_SIZE; i++) {
			out.put(pick(rows.get(i), keys));
		}
		return out;
	}

	static int pageNumber(String index) {
		double n = num(index == null ? "" : index);
		return Double.isNaN(n) || n < 1 ? 1 : (int) n;
	}

	static int ________options________;
	/** A per-city option list, else the common one, as [{ShowName}]. */
	JSONArray names(JSONObject city, String key) throws JSONException {
		JSONArray arr = city.has(key) ? city.getJSONArray(key) : data.getJSONObject("options").getJSONArray(key);
		JSONArray out = new JSONArray();
		for (int i = 0; i < arr.length(); i++) {
			out.put(new JSONObject().put("ShowName", arr.getString(i)));
		}
		return out;
	}

	/** District or Metro: [[key, sub...]] as [{showKey, showValue:[{ShowName}]}], or only the keys. */
	static JSONArray tree(JSONObject city, String key, boolean keysOnly) throws JSONException {
		JSONArray arr = city.getJSONArray(key), out = new JSONArray();
		for (int i = 0; i < arr.length(); i++) {
			JSONArray one = arr.getJSONArray(i), sub = new JSONArray();
			for (int j = 1; j < one.length(); j++) {
				sub.put(new JSONObject().put("ShowName", one.getString(j)));
			}
			out.put(keysOnly ? new JSONObject().put("ShowName", one.getString(0))
					: new JSONObject().put("showKey", one.getString(0)).put("showValue", sub));
		}
		return out;
	}

	Object search(String code) throws JSONException {
		JSONObject c = data.getJSONObject("cities").optJSONObject(code);
		if (c == null) {
			return error(404, "unknown city: " + code);
		}
		JSONObject o = new JSONObject().put("District", tree(c, "District", false)).put("Metro", tree(c, "Metro", false));
		for (String k : new String[] { "HouseType", "UnitType", "Area", "PriceAverage", "PriceAverageRent" }) {
			o.put(k, names(c, k));
		}
		return o;
	}

	Object bar(String code, boolean rent) throws JSONException {
		JSONObject c = data.getJSONObject("cities").optJSONObject(code);
		if (c == null) {
			return error(404, "unknown city: " + code);
		}
		return new JSONObject().put("区域", tree(c, "District", true))
				.put(rent ? "租价" : "售价", names(c, rent ? "PriceAverageRent" : "PriceAverage"))
				.put(rent ? "户型" : "面积", names(c, rent ? "UnitType" : "Area"))
				.put("地铁", tree(c, "Metro", true));
	}

	static int ________listings________;
	Object secondHand(String city, Map<String, String> p) throws JSONException {
		boolean rent = "r".equals(p.get("stype")), etao = "y".equals(p.get("etao"));
		String kw = p.getOrDefault("keyword", ""), type = p.getOrDefault("type", ""), m = p.getOrDefault("m", "");
		double rooms = num(p.getOrDefault("roomNumber", "")), roomsGt = num(p.getOrDefault("roomNumberGt", ""));
		List<JSONObject> top = new ArrayList<JSONObject>(), rows = new ArrayList<JSONObject>();
		for (JSONObject l : listings) {
			double price = rent ? l.optDouble("PriceForRent") : salePrice(l), n = num(l.optString("HouseType"));
			if (!l.getString("city").equals(city) || Double.isNaN(price)
					|| etao && !"y".equals(l.optString("ETao"))
					|| !kw.isEmpty() && !(l.getString("PropertyName") + "|" + l.getString("RecommendTitle") + "|" + l.getString("BlockName")
							+ "|" + l.getString("District") + "|" + l.getString("street")).contains(kw)
					|| !l.getString("PROPERTYTYPE").startsWith(type)
					|| !is(l, "District", p.get("d")) || !is(l, "BlockName", p.get("blockname")) || !is(l, "PropertyName", p.get("property"))
					|| !inRange(price, p.getOrDefault("sp", ""), p.getOrDefault("ep", ""))
					|| !inRange(l.getDouble("OuterArea"), p.getOrDefault("sa", ""), p.getOrDefault("ea", ""))
					|| !Double.isNaN(rooms) && n != rooms || !Double.isNaN(roomsGt) && !(n >= roomsGt)
					|| !m.isEmpty() && !metro(l, m)) {
				continue;
			}
			(!etao && l.optInt("Top") == 1 ? top : rows).add(l);
		}
		Comparator<JSONObject> by = null;
		switch ((int) num(p.getOrDefault("orderBy", ""))) {
		case 2:
		case 3:
			by = Comparator.comparingDouble(l -> rent ? l.optDouble("PriceForRent") : salePrice(l));
			break;
		case 4:
		case 5:
			by = Comparator.comparingDouble(l -> l.optDouble("OuterArea"));
			break;
		case 6:
			by = Comparator.comparing((JSONObject l) -> l.optString("Date")).reversed();
			break;
		}
		if (by != null) {
			String o = p.get("orderBy");
			rows.sort("3".equals(o) || "5".equals(o) ? by.reversed() : by);
		}
		JSONObject broker = null;
		List<JSONObject> first = top.isEmpty() ? rows : top;
		if (!first.isEmpty()) {
			broker = pick(first.get(0), BROKER);
		} else {
			JSONArray bs = select("brokers", city, null, BROKER);
			broker = bs.length() > 0 ? bs.getJSONObject(0) : pick(data.getJSONArray("brokers").getJSONObject(0), BROKER);
		}
		JSONArray page = page(rows, p.get("pIndex"), ROW), tops = new JSONArray();
		for (int i = 0; pageNumber(p.get("pIndex")) == 1 && i < top.size(); i++) {
			tops.put(pick(top.get(i), ROW));
		}
		return new JSONObject().put("broker", new JSONArray().put(broker))
				.put("data", etao ? page : new JSONArray().put(tops).put(page));
	}

	static boolean is(JSONObject l, String key, String want) {
		return want == null || want.isEmpty() || want.equals(l.optString(key));
	}

	/** m is "(line)station", "(line)" or a bare line (or station) name. */
	static boolean metro(JSONObject l, String m) {
		String line = l.optString("MetroLine"), station = l.optString("MetroStation");
		int close = m.indexOf(')');
		if (m.startsWith("(") && close > 0) {
			String wantLine = m.substring(1, close), wantStation = m.substring(close + 1);
			return (wantLine.isEmpty() || wantLine.equals(line)) && (wantStation.isEmpty() || wantStation.equals(station))
					&& !(line.isEmpty() && station.isEmpty());
		}
		return m.equals(line) || m.equals(station);
	}

	Object finalPage(String id) throws JSONException {
		for (JSONObject l : listings) {
			if (l.getString("Id").equals(id)) {
				JSONArray imgs = l.optJSONArray("Images"), list = new JSONArray();
				for (int i = 0; i < (imgs == null ? 0 : imgs.length()); i++) {
					list.put(new JSONObject().put("ImageUrl", imgs.getString(i)));
				}
				if (list.length() == 0) {
					list.put(new JSONObject().put("ImageUrl", l.getString("PicUrl")));
				}
				return new JSONObject().put("imgList", list).put("data", new JSONArray().put(pick(l, DETAIL)));
			}
		}
		return error(404, "no listing with id " + id);
	}

	Object brokerListings(Map<String, String> p) throws JSONException {
		String id = p.getOrDefault("id", "");
		boolean rent = "r".equals(p.get("stype"));
		if (!index("brokers", "USERID").containsKey(id)) {
			return error(404, "no broker with id " + id);
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject l : listings) {
			if (l.getString("USERID").equals(id) && !NOT_HOMES.contains(l.getString("PROPERTYTYPE"))
					&& !Double.isNaN(rent ? l.optDouble("PriceForRent") : salePrice(l))) {
				rows.add(l);
			}
		}
		return new JSONObject().put("data", page(rows, p.get("pindex"), ROW));
	}

	Object brokerList(String city, Map<String, String> p) throws JSONException {
		String kw = p.getOrDefault("keyword", "");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray arr = data.getJSONArray("brokers");
		for (int i = 0; i < arr.length(); i++) {
			JSONObject b = arr.getJSONObject(i);
			if (b.getString("city").equals(city) && is(b, "District", p.get("district"))
					&& (b.getString("FULLNAME").contains(kw) || b.getString("mphone").contains(kw))) {
				rows.add(b);
			}
		}
		return new JSONObject().put("data", page(rows, p.get("pindex"), BROKER));
	}

	/** The city's rows within NEAR_KM of lat/lon (the city centre when they are not given), nearest first; limit 0 = all. */
	Object nearby(String table, String city, Map<String, String> p, int limit, String... keys) throws JSONException {
		JSONObject c = data.getJSONObject("cities").optJSONObject(city);
		double lat = num(p.getOrDefault("lat", "")), lon = num(p.getOrDefault("lon", ""));
		if (c != null && (Double.isNaN(lat) || Double.isNaN(lon))) {
			lat = c.getDouble("BaiduLat");
			lon = c.getDouble("BaiduLon");
		}
		final double y = lat, x = lon, k = Math.cos(Math.toRadians(lat));
		ToDoubleFunction<JSONObject> km = o -> 111.2 * Math.hypot(o.optDouble("BaiduLat") - y, (o.optDouble("BaiduLon") - x) * k);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray arr = data.getJSONArray(table);
		for (int i = 0; i < arr.length(); i++) {
			if (arr.getJSONObject(i).getString("city").equals(city) && !(km.applyAsDouble(arr.getJSONObject(i)) > NEAR_KM)) {
				rows.add(arr.getJSONObject(i));
			}
		}
		if (!Double.isNaN(y)) {
			rows.sort(Comparator.comparingDouble(km));
		}
		JSONArray out = new JSONArray();
		for (int i = 0; i < rows.size() && (limit == 0 || i < limit); i++) {
			out.put(pick(rows.get(i), keys));
		}
		return out;
	}

	Object putHouse(Map<String, String> p) throws JSONException {
		JSONObject entry = new JSONObject();
		for (String[] f : PUT) {
			String v = p.getOrDefault(f[0], "");
			if (v.isEmpty()) {
				return new JSONObject().put("msg", "请填写" + f[1] + "（" + f[0] + "）");
			}
			entry.put(f[0], v);
		}
		if (!data.getJSONObject("cities").has(entry.getString("city"))) {
			return new JSONObject().put("msg", "未知城市（city）：" + entry.getString("city"));
		}
		synchronized (putHouses) {
			putHouses.add(entry);
		}
		return new JSONObject().put("msg", "OK");
	}
}
