/*
 * Declares a Feign client that fetches the full list of publication vehicles from the remote API.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.VeiculoPublicacaoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "unico-veiculos-publicacoes",  url = "${eureka-host:http://localhost:8761}/unico-api")
public interface VeiculoPublicacaoFeignClient {
	
	/**
	 * Unlike the other clients' search parameters, search here is not marked required = false.
	 */
	@RequestMapping(value = "rest/veiculoPublicacoes/find-all", method = RequestMethod.GET)
	List<VeiculoPublicacaoDTO> findAll(@RequestParam(value = "search")String search);


}
