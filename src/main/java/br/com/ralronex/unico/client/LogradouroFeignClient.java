/*
 * Declares a Feign client that posts new street records to the unico-api service at the
 * eureka-host address.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.LogradouroDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Interface Client para serviço de logradouros
 *
 */
@FeignClient(name = "unico-logradouros", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface LogradouroFeignClient {
	
	/**
	 * The caller supplies the Authorization header value explicitly, and the unannotated
	 * logradouro argument becomes the request body.
	 */
	@RequestMapping(value = "rest/logradouros", method = RequestMethod.POST)
	public LogradouroDTO saveLogradouro(@RequestHeader(value = "Authorization") String authorization, LogradouroDTO logradouro);
}
