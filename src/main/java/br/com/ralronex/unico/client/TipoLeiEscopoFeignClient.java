package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.TipoLeiEscopoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Interface Client para serviço de tipos de escopo
 *
 */
@FeignClient(name = "unico-tipoLeiEscopos", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface TipoLeiEscopoFeignClient {


	/**
	 * 
	 * Chama o serviço de buscar todos os tipos de escopo
	 * 
	 * @return Uma List<TipoLeiEscopoDTO> contendo todos os tipos
	 */
	@RequestMapping(value = "rest/tipoLeiEscopos/all", method = RequestMethod.GET)
	public List<TipoLeiEscopoDTO> findTiposEscopo();
	
}
