/*
 * Starts the application: it loads the Spring context, reads the port from the server.port
 * placeholder, and routes every path through handle on the JDK HttpServer. handle accepts only
 * POST /{bean}/{method} for one of three named beans. It calls that bean's public method with the
 * request body as its single String argument and writes the returned string back as JSON.
 */
package mbapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import core.log.service.ILogService;
import core.log.service.impl.LogServiceImpl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.json.JSONObject;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 启动：加载 applicationContext.xml，以 HTTP 提供三个服务。
 * POST /{bean}/{method}，请求体为 JSON 参数，返回该方法的 JSON 字符串；其他路径返回 404。
 * 请求在一个线程上依次处理（服务的 rtnData 不可并发）。
 */
public class Main
{
    private static final Set<String> SERVICES = Set.of("finadrawService", "orderService", "productService");

    private static final ILogService log = new LogServiceImpl("Mainlog");

    public static void main(String[] args) throws IOException
    {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        // If the placeholder does not resolve to digits, parseInt throws NumberFormatException and
        // the server never starts.
        int port = Integer.parseInt(context.getBeanFactory().resolveEmbeddedValue("${server.port}"));
        // A backlog of 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> handle(context, exchange));
        server.start();
        log.info("mbapp listening on port " + port);
    }

    private static void handle(ApplicationContext context, HttpExchange exchange) throws IOException
    {
        // The leading slash yields an empty first element, so /orderService/x splits into "",
        // "orderService", "x". Length 3 therefore means exactly two segments; a trailing slash
        // adds nothing because split drops trailing empty strings.
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status = 404;
        String reply = "";
        // Only the three listed beans are reachable. Other names, non-POST methods or other path
        // depths fall through to a 404 with an empty body.
        if ("POST".equals(exchange.getRequestMethod()) && path.length == 3 && SERVICES.contains(path[1]))
        {
            Object service = context.getBean(path[1]);
            String params = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try
            {
                // Only a public method taking one String matches. Without one,
                // NoSuchMethodException is caught below and the status stays 404.
                reply = (String) service.getClass().getMethod(path[2], String.class).invoke(service, params);
                status = 200;
            }
            catch (InvocationTargetException e)
            {
                log.error(path[1] + "." + path[2] + " 出错：" + e.getCause());
                // String.valueOf turns a null cause message into "null", since put would drop a
                // null value.
                reply = new JSONObject().put("error", String.valueOf(e.getCause().getMessage())).toString();
                status = 500;
            }
            catch (ReflectiveOperationException e)
            {
                log.info("没有该服务方法：" + path[1] + "." + path[2]);
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // A length of -1 tells HttpServer there is no body, which the 404 case with its empty
        // reply needs.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
