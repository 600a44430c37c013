/*
 * Declares a Feign client for lookups on units and their users in the remote API. Every method
 * sends the entidade header, so each call is scoped to one entity id that the caller must supply.
 * Reads use GET with path variables or a query parameter. The membership check and the user search
 * send a JSON body by POST instead.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.CheckUsuarioUnidadeDTO;
import br.com.ralronex.unico.client.dto.PessoaDTO;
import br.com.ralronex.unico.client.dto.SearchUsuarioUnidadeDTO;
import br.com.ralronex.unico.client.dto.UnidadeDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "unico-unidade",  url = "${eureka-host:http://localhost:8761}/unico-api")
public interface UnidadeFeignClient {

	/**
	 * The unit is looked up by the code in the path, not by a numeric id.
	 */
	@GetMapping("rest/unidade/{codigo}")
	UnidadeDTO getUnidadeByCodigo(@PathVariable("codigo") String codigo, @RequestHeader("entidade")Long idEntidade);

	/**
	 * The person's CPF or CNPJ in the path selects the unit that is returned.
	 */
	@GetMapping("rest/unidade/por-usuario/{cpfCnpj}")
	UnidadeDTO getUnidadeByPessoa(@PathVariable("cpfCnpj") String cpfCnpj, @RequestHeader("entidade")Long idEntidade);

	/**
	 * The user and the unit are sent as the POST body, and the Boolean answer is read from the
	 * response.
	 */
	@PostMapping("rest/unidade/usuario-pertence-unidade")
	Boolean checkUsuarioPertenceAUnidade(@RequestBody CheckUsuarioUnidadeDTO checkUsuarioUnidadeDTO, @RequestHeader("entidade") Long entidade);

	@GetMapping("rest/unidade/{unidade}/usuarios")
	List<PessoaDTO> getUsuariosFromLotacao(@PathVariable("unidade") String unidade, @RequestHeader("entidade")Long idEntidade);

	@GetMapping("rest/unidade/{unidade}/responsavel")
	PessoaDTO getResponsavelFromUnidade(@PathVariable("unidade") String unidade, @RequestHeader("entidade")Long idEntidade);

	/**
	 * When no search term is passed, the declared default value is sent in its place.
	 */
	@GetMapping("rest/unidade")
	List<UnidadeDTO> searchUnidade(@RequestParam(value = "search", required = false, defaultValue = "")String search, @RequestHeader("entidade")Long idEntidade);

	/**
	 * The criteria travel as a POST body rather than as query parameters.
	 */
	@PostMapping("rest/unidade/search-usuarios")
	List<PessoaDTO> searchUsuariosInUnidades(@RequestBody SearchUsuarioUnidadeDTO searchUsuarioUnidadeDTO, @RequestHeader("entidade")Long idEntidade);
}
