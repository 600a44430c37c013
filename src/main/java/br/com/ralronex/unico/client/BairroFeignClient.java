/*
 * Declares a Feign client that posts new neighbourhoods to the unico-api service at the
 * eureka-host address.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.BairroDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Interface Client para serviço de bairros
 *
 */
@FeignClient(name = "unico-bairros", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface BairroFeignClient {
	
	/**
	 * The caller supplies the Authorization header value explicitly, and the unannotated bairro
	 * argument becomes the request body.
	 */
	@RequestMapping(value = "rest/bairros", method = RequestMethod.POST)
	public BairroDTO saveBairro(@RequestHeader(value = "Authorization") String authorization, BairroDTO bairro);
}
