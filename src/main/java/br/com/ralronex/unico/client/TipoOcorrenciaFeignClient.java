/*
 * Declares a Feign HTTP client whose implementation Spring generates at runtime, mapping each
 * method to a create, read, update or delete request on the rest/tipo-ocorrencias resource of the
 * remote API. Every path is relative and is resolved against the base URL set on the annotation.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.dto.TipoOcorrenciaDTO;

import java.util.Optional;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "unico-tipo-ocorrencias",  url = "${eureka-host:http://localhost:8761}/unico-api")
public interface TipoOcorrenciaFeignClient {
	
	/**
	 * The search term is optional, and the Pageable supplies the paging arguments.
	 */
	@RequestMapping(value = "rest/tipo-ocorrencias", method = RequestMethod.GET)
	EloPage<TipoOcorrenciaDTO> findAll(@RequestParam(value = "search", required = false)String search, Pageable pageable);
	
	@RequestMapping(value = "rest/tipo-ocorrencias/{id}", method = RequestMethod.GET)
	Optional<TipoOcorrenciaDTO> findOne(@PathVariable("id") Long id);
	
	@RequestMapping(value = "rest/tipo-ocorrencias", method = RequestMethod.POST)
	TipoOcorrenciaDTO save(@RequestBody @Valid TipoOcorrenciaDTO tipoOcorrencia);
	
	/**
	 * The id travels in the path and the changed record travels as the JSON body of the PUT.
	 */
	@RequestMapping(value = "rest/tipo-ocorrencias/{id}", method = RequestMethod.PUT)
	TipoOcorrenciaDTO update(@RequestBody @Valid TipoOcorrenciaDTO tipoOcorrencia, @PathVariable("id") Long id);
	
	/**
	 * The Void return type means the caller receives no response content.
	 */
	@RequestMapping(value = "rest/tipo-ocorrencias/{id}", method = RequestMethod.DELETE)
	Void remove(@PathVariable("id") Long id);
}
