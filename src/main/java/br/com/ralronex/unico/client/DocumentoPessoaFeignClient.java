/*
 * Declares a Feign client that creates, updates and deletes the documents tied to people in the
 * unico-api service at the eureka-host address.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.DocumentoPessoaDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 
 * Interface Client para serviço de documentos de pessoas
 *
 */
@FeignClient(name = "unico-documentopessoas", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface DocumentoPessoaFeignClient {

	/**
	 * The DTO goes as the JSON body, and the saved record is read back.
	 */
	@PostMapping("rest/documentopessoas")
	public DocumentoPessoaDTO save(@RequestBody DocumentoPessoaDTO documentoPessoa);
	
	/**
	 * The id travels in the path and the full DTO in the body, and the updated record is returned.
	 */
	@PutMapping("rest/documentopessoas/{id}")
	public DocumentoPessoaDTO update(@RequestBody DocumentoPessoaDTO documentoPessoa, @PathVariable("id") Long id);

	/**
	 * Sends only the id and returns nothing.
	 */
	@DeleteMapping("rest/documentopessoas/{id}")
	public void delete(@PathVariable("id") Long id);
}
