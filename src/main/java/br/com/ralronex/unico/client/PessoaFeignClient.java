package br.com.ralronex.unico.client;

import br.com.ralronex.core.json.update.JsonUpdatePartial;
import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.dto.PessoaDTO;
import br.com.ralronex.unico.client.dto.PessoaExistsDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 
 * Interface Client para serviço de pessoas
 *
 */
@FeignClient(name = "unico-pessoas", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface PessoaFeignClient {
	
	/**
	 * This overload sends its own Authorization header. The one below posts to the same endpoint
	 * without it and relies on the client's default configuration.
	 */
	@RequestMapping(value = "rest/pessoas", method = RequestMethod.POST)
	public PessoaDTO savePessoa(@RequestHeader(value = "Authorization") String authorization, PessoaDTO pessoa);
	
	/**
	 * Same endpoint as above, but with no explicit header. Whatever authentication reaches the
	 * server comes from the shared client configuration.
	 */
	@RequestMapping(value = "rest/pessoas", method = RequestMethod.POST)
	public PessoaDTO savePessoa(PessoaDTO pessoa);
	
	/**
	 * Atualiza partial os atributos da Pessoa de acordo com o JsonPatch
	 * 
	 * @param operations Lista de operations a serem realizadas
	 * @param pessoaId O id da Pessoa
	 * @return PessoaDTO
	 */
	@RequestMapping(method = RequestMethod.PATCH, value = "rest/pessoas/{id}", consumes = "application/json-patch+json")
	public ResponseEntity<PessoaDTO> patch(@RequestBody List<JsonUpdatePartial> operations, @PathVariable("id") Long pessoaId);
	
	/**
	 * Atualiza partial os atributos da Pessoa de acordo com o JsonPatch
	 * 
	 * @param operations Lista de operations a serem realizadas
	 * @param pessoaId O id da Pessoa
	 * @return PessoaDTO
	 */
	@Deprecated
	@RequestMapping(method = RequestMethod.PATCH, value = "rest/pessoas/{id}", consumes = "application/json-patch+json")
	public ResponseEntity<PessoaDTO> patch(@RequestBody List<JsonUpdatePartial> operations, @PathVariable("id") Long pessoaId, @RequestHeader(value = "Authorization") String authorization);
	
	/**
	 * Search is required. The ResponseEntity wrapper lets the caller read the status and headers
	 * as well as the page.
	 */
	@RequestMapping(value = "rest/pessoas", method = RequestMethod.GET)	
	public ResponseEntity<EloPage<PessoaDTO>> findPessoaByRSQL(@RequestHeader(value = "Authorization") String authorization, @RequestParam(value = "search", required = true) String search);
	
	/**
	 * Returns the bare DTO, so an error status surfaces through Feign's error handling instead of
	 * coming back as a null.
	 */
	@RequestMapping(value = "rest/pessoas/{id}", method = RequestMethod.GET)
	public PessoaDTO findPessoaById(@RequestHeader(value = "Authorization") String authorization, @PathVariable(value = "id") Long id);
	
	/**
	 * Ativa o regime de Protocolo para esta Pessoa.
	 * 
	 * @param id O id da Pessoa
	 * @return A Pessoa atualizada
	 */
	@RequestMapping(method = RequestMethod.PUT, value = "rest/pessoas/{id}/protocolo")
	public ResponseEntity<PessoaDTO> ativaProtocolo(@PathVariable("id") Long id, @RequestHeader(value = "Authorization") String authorization);

	/**
	 * Ativa o regime de contribuinte para esta Pessoa.
	 * 
	 * @param id O id da Pessoa
	 * @return A Pessoa atualizada
	 */
	@RequestMapping(method = RequestMethod.PUT, value = "rest/pessoas/{id}/contribuinte")
	public ResponseEntity<PessoaDTO> ativaContribuinte(@PathVariable("id") Long id, @RequestHeader(value = "Authorization") String authorization);

	/**
	 * Filters on the registration date. Both ends are required and are sent as ISO dates.
	 */
	@GetMapping("rest/pessoas/filter")
	public List<PessoaDTO> findAllByDataCadastroBetween(@RequestParam(name = "dataInicial") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataInicial,
			@RequestParam(name = "dataFinal") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataFinal);

	/**
	 * The CPF or CNPJ is placed in the path as given, so any formatting characters in it become
	 * part of the URL. The result is a page of matches, not a boolean.
	 */
	@GetMapping("rest/pessoas/exists/{cnpjcpf}")
	public EloPage<PessoaExistsDTO> exists(@PathVariable(name = "cnpjcpf") String cnpjcpf);

}
