/*
 * Declares a Feign client that reads person occurrences from the unico-api service as a page of
 * DTOs.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.dto.PessoaOcorrenciaDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 
 * Interface Client para serviço de ocorrências de pessoas
 *
 */
@FeignClient(name = "unico-pessoas-ocorrencias", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface PessoaOcorrenciaFeignClient {

	/**
	 * The search filter is optional, paging and sorting come from the Pageable argument, and the
	 * result arrives wrapped in an EloPage.
	 */
	@GetMapping("rest/pessoas-ocorrencias/find-all-to-dto")
	public EloPage<PessoaOcorrenciaDTO> findAllToDTO(@RequestParam(value = "search", required = false) String search, Pageable pageable);
}
