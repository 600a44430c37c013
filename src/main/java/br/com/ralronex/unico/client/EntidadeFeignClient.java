package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.domain.EntidadeDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 
 * Interface Client para serviço de entidades
 *
 */
@FeignClient(name = "unico-entidades", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface EntidadeFeignClient {
	
	/**
	 * 
	 * Busca uma entidade pelo id
	 * 
	 * @return Uma EntidadeDTO
	 */
	@GetMapping("api/entidades/{id}")
	public EntidadeDTO findOne(@PathVariable("id") Long id);
	
	/**
	 * 
	 * Busca a entidade principal
	 * 
	 * @return Uma EntidadeDTO
	 */
	@GetMapping("api/entidades/principal/entidade")
	public EntidadeDTO findEntidadePrincipal();
	
	/**
	 * 
	 * Busca o brasão da entidade principal
	 * 
	 * @return Um array de bytes que representam a imagem
	 */
	@GetMapping("rest/entidades/principal/brasao")
	public byte[] getBrasao();
	
	/**
	 * Returns the tenant id as a plain String. This call takes no argument, so the server works
	 * out the tenant from the request context.
	 */
	@GetMapping("rest/entidades/tenantId")
	public String getTenantId();
}
