/*
 * Declares a Feign client for the bank-account records of people in the unico-api service.
 */
package br.com.ralronex.unico.client;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 
 * Interface Client para serviço de bancos de pessoas
 *
 */
@FeignClient(name = "unico-banco", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface BancoPessoaFeignClient {
	
	/**
	 * Sends a PUT with the account id in the path and the flag as the isContaSalario query
	 * parameter, then returns the service's Boolean answer unchanged.
	 */
	@PutMapping("/rest/bancopessoas/set-contasalario/{contaBancariaId}")
	public Boolean updateSetContaSalario(@PathVariable(value = "contaBancariaId") Long contaBancariaId, @RequestParam(value = "isContaSalario") Boolean isContaSalario);

}
