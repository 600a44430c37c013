/*
 * Declares a Feign client that creates, updates and deletes documents in the unico-api service,
 * whose address comes from the eureka-host property.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.DocumentoDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 
 * Interface Client para serviço de documentos
 *
 */
@FeignClient(name = "unico-documentos", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface DocumentoFeignClient {

	@PostMapping("rest/documentos")
	public DocumentoDTO save(@RequestBody DocumentoDTO documento);
	
	/**
	 * The id travels in the path and the full DTO in the JSON body, and the updated document is
	 * returned.
	 */
	@PutMapping("rest/documentos/{id}")
	public DocumentoDTO update(@RequestBody DocumentoDTO documento, @PathVariable("id") Long id);

	/**
	 * Sends only the id and returns nothing.
	 */
	@DeleteMapping("rest/documentos/{id}")
	public void delete(@PathVariable("id") Long id);
}
