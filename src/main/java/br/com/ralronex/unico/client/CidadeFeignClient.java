/*
 * Declares a Feign client that posts new cities to the unico-api service at the eureka-host
 * address.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.CidadeDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Interface Client para serviço de cidades
 *
 */
@FeignClient(name = "unico-cidades", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface CidadeFeignClient {
	
	/**
	 * The caller supplies the Authorization header value explicitly, and the unannotated cidade
	 * argument becomes the request body.
	 */
	@RequestMapping(value = "rest/cidades", method = RequestMethod.POST)
	public CidadeDTO saveCidade(@RequestHeader(value = "Authorization") String authorization, CidadeDTO cidade);
}
