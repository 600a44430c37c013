/*
 * Checks that @EnableUnicoClient registers every client. It counts the beans annotated with
 * @FeignClient and expects 22. For each one it checks that the bean's toString shows eurekaHost
 * plus /unico-api, and that its named Feign child context holds a ClientFeignConfiguration.
 */
package br.com.ralronex.unico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.client.config.ClientFeignConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.FeignContext;
import org.springframework.context.ApplicationContext;

class EnableUnicoClientTest extends UnicoClientTest {

	@Autowired
	ApplicationContext context;

	@Autowired
	FeignContext feignContext;

	@Test
	void registraOs22ClientsNoEurekaHostComAConfiguracaoPadrao() {
		String[] clients = context.getBeanNamesForAnnotation(FeignClient.class);
		assertEquals(22, clients.length);
		for (String client : clients) {
			// The URL check relies on the client proxy's toString showing its target URL.
			assertTrue(context.getBean(client).toString().contains("url=" + eurekaHost + "/unico-api)"), client);
			assertNotNull(feignContext.getInstance(context.findAnnotationOnBean(client, FeignClient.class).name(), ClientFeignConfiguration.class), client);
		}
	}
}
