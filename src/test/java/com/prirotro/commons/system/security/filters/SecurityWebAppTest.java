package com.prirotro.commons.system.security.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prirotro.commons.system.dao.client.ClientDao;
import com.prirotro.commons.system.dao.client.ClientDaoTest;
import com.prirotro.commons.system.dao.token.TokenDao;
import com.prirotro.commons.system.dao.token.TokenDaoTest;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.BeanDefinitionStoreException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.util.StreamUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Runs src/main/webapp in Jetty on port 18080, with the remote services stand-in of stubs/ on
 * port 19090 (the ports of the test runtime.properties).
 */
public class SecurityWebAppTest {

	private static final String SECURE = "http://localhost:18080/services/rest/secure/";

	private static Process stub;

	private static Server server;

	private static TokenDao tokenDao;

	private static String externalToken;

	@BeforeClass
	public static void start() throws Exception {
		startStub();
		server = new Server(18080);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		server.setHandler(webapp);
		server.start();

		WebApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
		tokenDao = context.getBean(TokenDao.class);
		ClientDao clientDao = context.getBean(ClientDao.class);
		clientDao.createClient(ClientDaoTest.newClient("webExternal", "External"));
		clientDao.createClient(ClientDaoTest.newClient("webInternal", "Internal"));
		// password "secret" as MD5 hex
		new JdbcTemplate(context.getBean(DataSource.class)).update(
				"insert into login (user_id, user_oid, password, activation_date, password_exp_date) values (?, ?, ?, ?, ?)",
				"webuser", "u-webuser", "5ebe2294ecd0e0f08eab7690d2a6ee69", new Timestamp(System.currentTimeMillis()),
				new Timestamp(System.currentTimeMillis() + 86400000L));
		externalToken = tokenDao.loadTokenByClientIdAndUserId("webExternal", "webuser").getToken();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		stub.destroy();
	}

	private static void startStub() throws Exception {
		stub = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/RemoteServicesStub.java", "19090").inheritIO().start();
		for (int i = 0; i < 100 && !listening(19090); i++) {
			Thread.sleep(200);
		}
	}

	private static boolean listening(int port) {
		try (Socket socket = new Socket("localhost", port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Sends a request and returns the status, a space and the body. */
	private static String call(String method, String url, String authorization, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		if (authorization != null) {
			connection.setRequestProperty("Authorization", authorization);
		}
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		int status = connection.getResponseCode();
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			return status + " " + (in == null ? "" : StreamUtils.copyToString(in, StandardCharsets.UTF_8));
		}
	}

	private static String basic(String user, String password) {
		return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
	}

	private static void assertAnswer(String expected, String answer) {
		assertTrue(answer, answer.startsWith(expected.substring(0, 4)) && answer.contains(expected.substring(4)));
	}

	@Test
	public void servesBasicAndTokenCallsThroughTheRemoteService() throws Exception {
		assertEquals("200 {\"service\":\"user\",\"operation\":\"get\",\"method\":\"GET\",\"query\":\"id=7\",\"body\":\"\"}",
				call("GET", SECURE + "user/get?id=7", basic("webuser", "secret"), null));
		assertEquals("200 {\"service\":\"order\",\"operation\":\"create\",\"method\":\"POST\",\"query\":\"token="
				+ externalToken + "\",\"body\":\"{\\\"item\\\":1}\"}",
				call("POST", SECURE + "order/create?token=" + externalToken, null, "{\"item\":1}"));
		assertAnswer("200 \"operation\":\"list\"", call("GET", SECURE + "order/list", "token " + externalToken, null));
		assertAnswer("200 \"operation\":\"delete\"",
				call("GET", SECURE + "user/delete?j_username=webuser&j_password=secret", null, null));
	}

	@Test
	public void refusesCallsWithoutValidCredentials() throws Exception {
		assertAnswer("401 INVALID TOKEN", call("GET", SECURE + "user/get?token=unknown", null, null));
		assertAnswer("401 Full authentication is required", call("GET", SECURE + "user/get", null, null));
		assertAnswer("401 Bad credentials", call("GET", SECURE + "user/get", basic("webuser", "wrong"), null));
		assertAnswer("401 Bad credentials", call("GET", SECURE + "user/get", basic("nobody", "secret"), null));
	}

	@Test
	public void expiresOldTokensOfExternalClientsAndRefreshesThoseOfInternalOnes() throws Exception {
		String external = TokenDaoTest.oldToken(tokenDao, "webExternal", "webuser", 61).getOid();
		assertAnswer("401 TOKEN IS EXPIRED", call("GET", SECURE + "user/get?token=" + external, null, null));

		String internal = TokenDaoTest.oldToken(tokenDao, "webInternal", "webuser", 61).getOid();
		assertAnswer("200 \"service\":\"user\"", call("GET", SECURE + "user/get?token=" + internal, null, null));
		assertTrue(tokenDao.getToken(internal).getCreatedOn().getTime() > System.currentTimeMillis() - 60000L);
	}

	@Test
	public void logsTheCauseWhenTheRemoteServiceCannotBeReached() throws Exception {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getLogger(PrirotroDispatcherServlet.class).addAppender(appender);
		stub.destroy();
		stub.waitFor();
		try {
			assertAnswer("503 Service Unavailable", call("GET", SECURE + "user/get?token=" + externalToken, null, null));
			assertTrue(log.toString(), log.toString().contains("java.net.ConnectException"));
		} finally {
			Logger.getLogger(PrirotroDispatcherServlet.class).removeAppender(appender);
			startStub();
		}
	}

	@Test
	public void throwsAFailedInitializationToTheContainer() {
		try {
			new PrirotroDispatcherServlet().init(new MockServletConfig(new MockServletContext(), "services"));
			fail();
		} catch (ServletException e) {
			assertTrue(e.getCause() instanceof BeanDefinitionStoreException);
		}
	}
}
