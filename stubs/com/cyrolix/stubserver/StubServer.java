package com.cyrolix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.DateFormatter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the operator's servers, not the real ones. One program serves, by path, every URL
 * the app names (the host names are pointed at this machine by -Djdk.net.hosts.file):
 * <ul>
 * <li>http (port 80): lis.example/lis/login, arp.example/arp/login, arp.example/arp/app/test/result/add,
 * arp.example/arp/app/print/history/add, arp.example/arp/app/task/detail/harvests,
 * item-service.example/service/knitem/api/devices/items, app.example/arp/kn360/results, the SOAP
 * endpoint lis.example/lis/ws, and /stub/state and /stub/push for whoever runs it;</li>
 * <li>https (port 443, certificate from the key store the build makes): updates.example/arp/apk/ArpVersion.xml
 * and Arp.apk;</li>
 * <li>http on port 9002: service.example:9002/gstest/iDownload/getBasicData.do;</li>
 * <li>the push server (port 9987): a TCP server that keeps what clients send and sends them
 * messages as text.</li>
 * </ul>
 * It answers from what it holds (accounts, verify codes, items, results, version file, APK, foods,
 * harvests: loaded from a JSON data file) and what it is sent (tokens it issued, results
 * uploaded, print records, every request), and every answer carries its clock in the Date header.
 */
public class StubServer implements Closeable {

    private final JSONObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> pushReceived = new ArrayList<>();
    private final EventLoopGroup group = new NioEventLoopGroup(2);
    private final ChannelGroup pushClients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final List<Channel> servers = new ArrayList<>();
    private volatile Clock clock = Clock.systemUTC();
    private int pushPort;

    /**
     * data: {"accounts": {account: password}, "tokens": {token: account} (issued before), "verifyCodes": [..], "items": [..], "results": [..],
     * "version": {"version": .., "description": ..}, "apk": file, "foods": [..], "harvests": [..]}
     */
    public StubServer(JSONObject data) {
        this.data = data;
        for (String key : new String[]{"items", "results", "foods", "harvests", "prints"}) {
            if (!data.containsKey(key)) data.put(key, new JSONArray());
        }
        if (!data.containsKey("accounts")) data.put("accounts", new JSONObject());
        if (!data.containsKey("verifyCodes")) data.put("verifyCodes", new JSONArray());
        if (!data.containsKey("version")) data.put("version", new JSONObject());
        JSONObject issued = data.getJSONObject("tokens");
        if (issued != null) issued.forEach((token, account) -> tokens.put(token, String.valueOf(account)));
        data.remove("tokens");
    }

    /**
     * Opens the servers; a port of 0 takes a free one, a negative port leaves that server out.
     * The https server needs keyStore (PKCS12 with the server's key) and its password.
     */
    public StubServer start(int httpPort, int httpsPort, int gssPort, int pushPort, String keyStore, String password) throws Exception {
        if (httpPort >= 0) servers.add(bindHttp(httpPort, null));
        if (httpsPort >= 0) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                store.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, password.toCharArray());
            servers.add(bindHttp(httpsPort, SslContextBuilder.forServer(kmf).build()));
        }
        if (gssPort >= 0) servers.add(bindHttp(gssPort, null));
        if (pushPort >= 0) {
            Channel push = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new StringDecoder(CharsetUtil.UTF_8), new StringEncoder(CharsetUtil.UTF_8),
                                    new SimpleChannelInboundHandler<String>() {
                                        @Override
                                        public void channelActive(ChannelHandlerContext ctx) {
                                            pushClients.add(ctx.channel());
                                        }

                                        @Override
                                        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
                                            synchronized (pushReceived) {
                                                pushReceived.add(msg);
                                            }
                                        }
                                    });
                        }
                    }).bind(pushPort).sync().channel();
            servers.add(push);
            this.pushPort = ((java.net.InetSocketAddress) push.localAddress()).getPort();
        }
        return this;
    }

    public int pushPort() {
        return pushPort;
    }

    /** Sends the message to every connected push client; returns how many got it. */
    public int push(String message) {
        pushClients.writeAndFlush(message);
        return pushClients.size();
    }

    /** Every answer's time (Date header) is taken from this clock. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /** What it holds and what it was sent, as JSON. */
    public synchronized JSONObject state() {
        JSONObject state = JSON.parseObject(data.toJSONString());
        state.put("tokens", new HashMap<>(tokens));
        state.put("requests", new ArrayList<>(requests));
        synchronized (pushReceived) {
            state.put("pushReceived", new ArrayList<>(pushReceived));
        }
        state.put("pushClients", pushClients.size());
        return state;
    }

    @Override
    public void close() {
        for (Channel server : servers) server.close().awaitUninterruptibly();
        pushClients.close().awaitUninterruptibly();
        group.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).awaitUninterruptibly();
    }

    private Channel bindHttp(int port, SslContext ssl) throws InterruptedException {
        return new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        if (ssl != null) ch.pipeline().addLast(ssl.newHandler(ch.alloc()));
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(16 << 20),
                                new SimpleChannelInboundHandler<FullHttpRequest>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
                                        FullHttpResponse response;
                                        try {
                                            response = answer(request);
                                        } catch (Exception e) {
                                            response = text(HttpResponseStatus.INTERNAL_SERVER_ERROR, "text/plain", String.valueOf(e));
                                        }
                                        response.headers().set(HttpHeaderNames.DATE, DateFormatter.format(new Date(clock.millis())));
                                        response.headers().set(HttpHeaderNames.CONNECTION, "close");
                                        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
                                    }
                                });
                    }
                }).bind(port).sync().channel();
    }

    private synchronized FullHttpResponse answer(FullHttpRequest request) throws Exception {
        QueryStringDecoder uri = new QueryStringDecoder(request.uri());
        String body = request.content().toString(StandardCharsets.UTF_8);
        String contentType = String.valueOf(request.headers().get(HttpHeaderNames.CONTENT_TYPE));
        Map<String, List<String>> params = new HashMap<>(uri.parameters());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(new QueryStringDecoder(body, false).parameters());
        }
        requests.add(request.method() + " " + request.headers().get(HttpHeaderNames.HOST) + request.uri() + (body.isEmpty() ? "" : " " + body));
        switch (uri.path()) {
            case "/lis/login": {
                JSONObject login = JSON.parseObject(body);
                String token = login(login.getString("account"), login.getString("pwd"));
                return token == null ? json(reply("100001", "msg", "账号或密码错误"))
                        : json(reply("000000", "msg", "登录成功").fluentPut("result", new JSONObject().fluentPut("token", token)));
            }
            case "/arp/login": {
                String account = param(params, "account");
                String token = login(account, param(params, "pwd"));
                return token == null ? json(reply("100001", "msg", "账号或密码错误"))
                        : json(reply("000000", "msg", "登录成功").fluentPut("data", new JSONObject().fluentPut("token", token).fluentPut("userId", account)));
            }
            case "/service/knitem/api/devices/items":
                if (!data.getJSONArray("verifyCodes").contains(param(params, "verifyCode"))) {
                    return json(reply("100002", "message", "校验码无效"));
                }
                return json(reply("000000", "message", "成功").fluentPut("data", data.getJSONArray("items")));
            case "/arp/kn360/results": {
                if (!tokens.containsKey(request.headers().get("token"))) {
                    return json(reply("100401", "message", "登录已失效，请重新登录"));
                }
                return json(reply("000000", "message", "成功").fluentPut("dataList",
                        page(data.getJSONArray("results"), param(params, "page"), param(params, "limit"))));
            }
            case "/arp/app/test/result/add": {
                JSONArray uploads = JSON.parseArray(param(params, "json"));
                JSONArray ids = new JSONArray();
                for (int i = 0; i < uploads.size(); i++) {
                    JSONObject result = listed(uploads.getJSONObject(i));
                    data.getJSONArray("results").add(result);
                    ids.add(result.getString("id"));
                }
                return json(reply("000000", "msg", "上传成功").fluentPut("data", new JSONObject().fluentPut("ids", ids)));
            }
            case "/arp/app/print/history/add": {
                JSONObject print = new JSONObject();
                params.forEach((key, values) -> print.put(key, values.get(0)));
                data.getJSONArray("prints").add(print);
                return json(reply("000000", "msg", "保存成功"));
            }
            case "/arp/app/task/detail/harvests":
                return json(reply("000000", "msg", "成功").fluentPut("data",
                        page(data.getJSONArray("harvests"), param(params, "page"), param(params, "limit"))));
            case "/gstest/iDownload/getBasicData.do": {
                JSONArray foods = page(data.getJSONArray("foods"), param(params, "pageNumber"), param(params, "recordNumber"));
                return json(new JSONObject().fluentPut("resultCode", "0X00000").fluentPut("msg", "成功")
                        .fluentPut("obj", new JSONObject().fluentPut("food", foods)));
            }
            case "/arp/apk/ArpVersion.xml": {
                JSONObject version = data.getJSONObject("version");
                return text(HttpResponseStatus.OK, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>"
                        + "<version>" + version.getString("version") + "</version><name>Arp</name>"
                        + "<url>https://updates.example/arp/apk/Arp.apk</url>"
                        + "<description>" + escape(version.getString("description")) + "</description></update>");
            }
            case "/arp/apk/Arp.apk": {
                byte[] apk = data.getString("apk") == null ? new byte[0] : Files.readAllBytes(Paths.get(data.getString("apk")));
                return bytes(HttpResponseStatus.OK, "application/vnd.android.package-archive", apk);
            }
            case "/lis/ws":
                return soap(request.headers().get(HttpHeaderNames.AUTHORIZATION), body);
            case "/stub/state":
                return json(state());
            case "/stub/push":
                return json(new JSONObject().fluentPut("sent", push(body)));
            default:
                return text(HttpResponseStatus.NOT_FOUND, "text/plain", "not found: " + uri.path());
        }
    }

    /** Issues a token for a known account and password, or null. */
    private String login(String account, String pwd) {
        String password = data.getJSONObject("accounts").getString(String.valueOf(account));
        if (password == null || !password.equals(pwd)) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** An uploaded result as the results list gives it back. */
    private static JSONObject listed(JSONObject upload) throws Exception {
        Map<String, String> judges = new HashMap<>();
        judges.put("TestJudgePass", "合格");
        judges.put("TestJudgeUnpass", "不合格");
        judges.put("TestJudgeUnknown", "未判定");
        String testDate = upload.getString("testDate");
        JSONObject result = new JSONObject(true);
        result.put("id", UUID.randomUUID().toString().replace("-", ""));
        result.put("itemId", upload.getString("itemId"));
        result.put("itemName", upload.getString("itemName"));
        result.put("testType", upload.getString("testType"));
        result.put("testValue", upload.getString("testValue"));
        result.put("testValueUnit", upload.getString("unit"));
        result.put("testTimeUx", testDate == null ? null : String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(testDate).getTime()));
        result.put("judgeName", judges.get(upload.getString("judgeId")));
        result.put("medicineCode", upload.getString("medicineCode"));
        result.put("testStandard", upload.getString("testStandrad"));
        result.put("harvestNumber", upload.getString("harvestNumber"));
        result.put("productName", upload.getString("productName"));
        result.put("harvestType", upload.getString("harvestType"));
        result.put("tValue", upload.get("tValue"));
        result.put("cValue", upload.get("cValue"));
        result.put("entityName", upload.getString("entityName"));
        return result;
    }

    /** The SOAP endpoint: operation queryItems (parameter name, optional) answers the items whose name holds it. */
    private FullHttpResponse soap(String authorization, String body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Element operation = firstElement(firstElement(envelope, "Body"), null);
        Map<String, String> parameters = new HashMap<>();
        for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) parameters.put(node.getLocalName(), node.getTextContent());
        }
        String operationName = operation.getLocalName();
        if (!"queryItems".equals(operationName)) {
            return text(HttpResponseStatus.INTERNAL_SERVER_ERROR, "text/xml; charset=utf-8", soapEnvelope(
                    "<v:Fault><faultcode>v:Client</faultcode><faultstring>未知操作：" + escape(operationName) + "</faultstring></v:Fault>"));
        }
        JSONObject reply;
        String[] credentials = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        if (credentials.length != 2 || !credentials[1].equals(data.getJSONObject("accounts").getString(credentials[0]))) {
            reply = new JSONObject().fluentPut("respCode", "1000401").fluentPut("respMsg", "认证失败");
        } else {
            JSONArray found = new JSONArray();
            String name = parameters.get("name");
            for (Object item : data.getJSONArray("items")) {
                if (name == null || String.valueOf(((JSONObject) item).getString("name")).contains(name)) found.add(item);
            }
            reply = new JSONObject().fluentPut("respCode", "1000000").fluentPut("respMsg", "成功").fluentPut("resultList", found);
        }
        String namespace = operation.getNamespaceURI() == null ? "" : operation.getNamespaceURI();
        return text(HttpResponseStatus.OK, "text/xml; charset=utf-8", soapEnvelope("<n0:" + operationName + "Response xmlns:n0=\"" + escape(namespace)
                + "\"><return>" + escape(reply.toJSONString()) + "</return></n0:" + operationName + "Response>"));
    }

    private static String soapEnvelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body>"
                + body + "</v:Body></v:Envelope>";
    }

    private static Element firstElement(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) return (Element) node;
        }
        throw new IllegalArgumentException("no element " + localName);
    }

    /** page counts from 1; a missing or negative limit gives everything. */
    private static JSONArray page(JSONArray all, String page, String limit) {
        int size = limit == null ? -1 : Integer.parseInt(limit);
        if (size < 0) return all;
        int from = Math.max(0, (page == null ? 0 : Integer.parseInt(page) - 1) * size);
        return new JSONArray(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    private static String param(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static JSONObject reply(String code, String msgKey, String message) {
        return new JSONObject(true).fluentPut("code", code).fluentPut(msgKey, message);
    }

    private static FullHttpResponse json(JSONObject body) {
        return text(HttpResponseStatus.OK, "application/json; charset=utf-8", body.toJSONString());
    }

    private static FullHttpResponse text(HttpResponseStatus status, String type, String body) {
        return bytes(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static FullHttpResponse bytes(HttpResponseStatus status, String type, byte[] body) {
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
        response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
        return response;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Options: --data file (JSON as the constructor takes), --apk file (the APK to hand out),
     * --keystore file (default the javax.net.ssl.trustStore setting, else
     * target/stubserver/stubserver.p12), --password (default changeit), --http 80, --https 443,
     * --gss 9002, --push 9987.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        String dataFile = options.get("--data");
        JSONObject data = dataFile == null ? new JSONObject() : JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        if (options.containsKey("--apk")) data.put("apk", options.get("--apk"));
        String keyStore = options.getOrDefault("--keystore", System.getProperty("javax.net.ssl.trustStore", "target/stubserver/stubserver.p12"));
        StubServer server = new StubServer(data).start(
                Integer.parseInt(options.getOrDefault("--http", "80")),
                Integer.parseInt(options.getOrDefault("--https", "443")),
                Integer.parseInt(options.getOrDefault("--gss", "9002")),
                Integer.parseInt(options.getOrDefault("--push", "9987")),
                keyStore, options.getOrDefault("--password", "changeit"));
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        System.out.println("stand-in server running; state: http://localhost/stub/state, push: POST text to http://localhost/stub/push");
    }
}
