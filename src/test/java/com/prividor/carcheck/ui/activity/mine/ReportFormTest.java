/*
 * Checks the service provider's report screen. An order placed by a store through the server's
 * HTTP API appears in the provider's totals and sales list. The period labels follow the day,
 * month and year tabs. post calls the test server directly with HttpURLConnection, so the order
 * exists before the app signs in as the provider. text reads a TextView's current text for the
 * asserts.
 */
package com.prividor.carcheck.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.google.gson.JsonParser;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.report.SalesListInfo;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Job 19: the service provider's report of what its stores bought.
 */
public class ReportFormTest extends JobTest {

    @Test
    public void providerSeesItsStoresOrder() throws IOException {
        // the store 13800000002 orders two sensors (99 each) from its service provider
        String token = JsonParser.parseString(post("/wt/app/login/login", null,
                "{\"username\":\"13800000002\",\"password\":\"123456\"}")).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        // The order's money, 198, is the two units at 99 each.
        post("/wt/app/order/enterOrder", token,
                "{\"money\":198,\"products\":[{\"productId\":\"g1\",\"num\":2,\"price\":99}]}");

        signIn("13800000003", "123456");
        ReportFormActivity report = launch(ReportFormActivity.class);
        // The totals show one order and 198.00, which is 2 × 99 formatted with two decimals.
        await(() -> text(report, R.id.tv2Text1).equals("1"));
        assertEquals("198.00", text(report, R.id.tv2Text2));
        RecyclerView sales = report.findViewById(R.id.recycler1);
        await(() -> sales.getAdapter().getItemCount() == 1);
        SalesListInfo sale = ((RecyclerCommonAdapter<SalesListInfo>) sales.getAdapter()).getData().get(0);
        assertEquals("速驰轮胎服务中心", sale.getName());
        await(() -> text(report, R.id.rtvFilter2).equals("全部"));
    }

    @Test
    public void periodFollowsDayMonthYear() {
        signIn("13800000003", "123456");
        ReportFormActivity report = launch(ReportFormActivity.class);
        LocalDate today = LocalDate.now();
        // Day mode runs from the first of the current month to today, both as ISO dates; on the
        // 17th of a month, for example, the range is the 1st to the 17th of that month.
        assertEquals(today.withDayOfMonth(1).toString(), text(report, R.id.rtvStatTime));
        assertEquals(today.toString(), text(report, R.id.rtvEndTime));

        click(report, R.id.rtvTag2);
        // Month mode runs from January of this year to the current month, both as "yyyy-MM", which
        // is the first seven characters of the ISO date.
        assertEquals(today.getYear() + "-01", text(report, R.id.rtvStatTime));
        assertEquals(today.toString().substring(0, 7), text(report, R.id.rtvEndTime));

        idle(600);
        click(report, R.id.rtvTag3);
        // Year mode runs from last year to this year.
        assertEquals(String.valueOf(today.getYear() - 1), text(report, R.id.rtvStatTime));
        assertEquals(String.valueOf(today.getYear()), text(report, R.id.rtvEndTime));
    }

    private static String text(ReportFormActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sends a JSON POST to the test server, with a bearer token when one is given, and returns the
     * response body as UTF-8. getInputStream throws IOException on an HTTP error status, which
     * fails the test.
     */
    private String post(String path, String token, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
