/*
 * Declares a Spring Cloud OpenFeign client for the file records of the unico-api service. The
 * proxy takes its base address from the eureka-host property, falls back to localhost:8761, and
 * prefixes /unico-api to every mapped path.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.dto.EloArquivoDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "unico-arquivos", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface ArquivoFeignClient {
	
	/**
	 * Shares the POST path with postFile, and the JSON consumes type is what tells the two
	 * mappings apart.
	 */
	@RequestMapping(value = "rest/arquivos", 
			method = RequestMethod.POST,
			consumes = "application/json")
	public EloArquivoDTO post(@RequestBody EloArquivoDTO arquivo);
	
	/**
	 * The creation date travels as the dataCriacao query parameter, and only a Long comes back.
	 */
	@RequestMapping(value = "rest/arquivos", 
			method = RequestMethod.POST,
			consumes = "multipart/form-data")
	public Long postFile(MultipartFile file, @RequestParam("dataCriacao") String dataCriacao);	
	
	/**
	 * The search filter is required, so every call must supply it.
	 */
	@RequestMapping(value = "rest/arquivos", method = RequestMethod.GET)	
	public EloPage<EloArquivoDTO> findByRSQL(@RequestParam(value = "search", required = true) String search);
	
	@RequestMapping(value = "rest/arquivos/{id}", method = RequestMethod.GET)
	public EloArquivoDTO get(@PathVariable(value = "id") Long id);
	
	@RequestMapping(value = "rest/arquivos/{id}", method = RequestMethod.DELETE)
	public void del(@PathVariable(value = "id") Long id);

}
