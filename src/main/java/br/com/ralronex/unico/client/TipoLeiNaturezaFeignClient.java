package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.TipoLeiNaturezaDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Interface Client para serviço de tipos de natureza
 *
 */
@FeignClient(name = "unico-tipoLeiNaturezas", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface TipoLeiNaturezaFeignClient {


	/**
	 * 
	 * Chama o serviço de buscar todos os tipos de natureza
	 * 
	 * @return Uma List<TipoLeiNaturezaDTO> contendo todos os tipos
	 */
	@RequestMapping(value = "rest/tipoLeiNaturezas/all", method = RequestMethod.GET)
	public List<TipoLeiNaturezaDTO> findTiposNatureza();
	
}
