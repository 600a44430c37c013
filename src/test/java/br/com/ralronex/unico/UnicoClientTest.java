/*
 * Base for the client tests. It starts the UnicoApiStub server once per JVM on a free port and
 * publishes its address as eureka-host, so the clients target it. It gives subclasses helpers to
 * build DTOs from field-value pairs, write records straight to the stub, create and log in users,
 * and make the current thread look like a request being served. The request attributes are cleared
 * after each test, so a forwarded token does not carry into the next one.
 */
package br.com.ralronex.unico;

import br.com.ralronex.unico.client.AuthenticationClientUnicoFeign;
import br.com.ralronex.unico.client.dto.LoginDTO;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import com.fasterxml.jackson.databind.ObjectMapper;

import unicoapi.UnicoApiStub;

/**
 * Base dos testes: um contexto de aplicação com {@code @EnableUnicoClient}, apontado para o stand-in
 * do unico-api iniciado numa porta livre
 */
@SpringBootTest(classes = UnicoClientTest.Aplicacao.class, webEnvironment = WebEnvironment.NONE)
public abstract class UnicoClientTest {

	@EnableUnicoClient
	@EnableAutoConfiguration
	static class Aplicacao {
	}

	/**
	 * findAndRegisterModules lets dto turn date strings into LocalDate fields, as the tests do.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().findAndRegisterModules();

	/**
	 * Static, so one stub is started and shared by every test class in the JVM.
	 */
	private static ConfigurableApplicationContext unicoApi;

	protected static String eurekaHost;

	@Autowired
	protected AuthenticationClientUnicoFeign authentication;

	@DynamicPropertySource
	static void eurekaHost(DynamicPropertyRegistry registry) {
		// The null check keeps later context loads from starting a second stub.
		if (unicoApi == null) {
			unicoApi = UnicoApiStub.start("--server.port=0");
			eurekaHost = "http://localhost:" + unicoApi.getEnvironment().getProperty("local.server.port");
		}
		registry.add("eureka-host", () -> eurekaHost);
	}

	protected static <T> T dto(Class<T> tipo, Object... camposValores) {
		// LinkedHashMap keeps the given order; a repeated name keeps its last value.
		Map<String, Object> campos = new LinkedHashMap<>();
		// Arguments alternate name and value; an odd count fails on camposValores[i + 1] with
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < camposValores.length; i += 2) {
			campos.put((String) camposValores[i], camposValores[i + 1]);
		}
		return MAPPER.convertValue(campos, tipo);
	}

	/**
	 * Grava um registro direto no stand-in, para as coleções que nenhum client grava
	 */
	@SuppressWarnings("unchecked")
	protected static Map<String, Object> grava(String colecao, Object... camposValores) {
		return new RestTemplate().postForObject(eurekaHost + "/unico-api/rest/" + colecao, dto(Map.class, camposValores), Map.class);
	}

	/**
	 * Grava um usuário e faz o login dele, devolvendo o valor do header Authorization
	 */
	protected String bearer(String username, Object... outrosCampos) {
		// Every user gets the same password, which the login on the next line uses.
		grava("usuarios", Stream.concat(Stream.of("username", username, "password", "segredo"), Stream.of(outrosCampos)).toArray());
		return "Bearer " + authentication.authenticate(dto(LoginDTO.class, "username", username, "password", "segredo")).getToken();
	}

	/**
	 * Faz desta thread a de uma requisição HTTP em atendimento, com o header Authorization dado
	 */
	protected static void atendendo(String authorization) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("Authorization", authorization);
		// The attributes are bound to this thread only, so the interceptor sees them just for
		// calls made from the test thread.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
	}

	@AfterEach
	void encerraRequisicao() {
		// Without this reset, the Authorization set by atendendo would be forwarded in later tests
		// on the same thread.
		RequestContextHolder.resetRequestAttributes();
	}
}
