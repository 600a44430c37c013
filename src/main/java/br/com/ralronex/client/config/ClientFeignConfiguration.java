package br.com.ralronex.client.config;

import org.springframework.cloud.openfeign.support.JsonFormWriter;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpHeaders;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import feign.RequestInterceptor;

/**
 * 
 * Configuração padrão dos clients Feign
 *
 */
public class ClientFeignConfiguration {

	/**
	 * Repassa o header Authorization da requisição em atendimento quando o client não envia o seu
	 */
	@Bean
	public RequestInterceptor authorizationRequestInterceptor() {
		// Runs before every call of a client that uses this configuration.
		return template -> {
			// A header set by the client wins. Off a servlet request thread, such as a plain main,
			// there is nothing to copy.
			if (template.headers().containsKey(HttpHeaders.AUTHORIZATION)
					|| !(RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes)) {
				return;
			}
			String authorization = attributes.getRequest().getHeader(HttpHeaders.AUTHORIZATION);
			// If the incoming request has no Authorization, the call goes out without one rather
			// than with an empty header.
			if (authorization != null) {
				template.header(HttpHeaders.AUTHORIZATION, authorization);
			}
		};
	}

	/**
	 * Envia como JSON as partes {@code @RequestPart} que não são arquivos
	 */
	@Bean
	public JsonFormWriter jsonFormWriter() {
		return new JsonFormWriter();
	}
}
