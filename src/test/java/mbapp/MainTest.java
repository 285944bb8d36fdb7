/*
 * Starts the real server on port 18080 and checks over HTTP that a known service method answers
 * 200 with code INFO0000. Unknown beans and unknown methods must answer 404.
 */
package mbapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class MainTest
{
    private final HttpClient client = HttpClient.newHttpClient();

    private HttpResponse<String> post(String path, String params) throws Exception
    {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:18080" + path))
                .POST(HttpRequest.BodyPublishers.ofString(params)).build();
        return client.send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void serverAnswersServiceCallsAndNotFoundElsewhere() throws Exception
    {
        // This must be set before main runs, since main reads server.port once at startup and
        // post() always targets 18080.
        System.setProperty("server.port", "18080");
        // main returns right after start and leaves the server running for the rest of the JVM.
        Main.main(new String[] {});

        HttpResponse<String> reply = post("/finadrawService/getFinadrawSummary", "{}");
        assertEquals(200, reply.statusCode());
        assertEquals("INFO0000", new JSONObject(reply.body()).getString("code"));
        assertEquals(404, post("/nothing/here", "{}").statusCode());
        assertEquals(404, post("/finadrawService/noSuchMethod", "{}").statusCode());
    }
}
