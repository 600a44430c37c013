package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.TipoLeiDocumentoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Interface Client para serviço de tipos de documento legal
 *
 */
@FeignClient(name = "unico-tipoLeiDocumentos", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface TipoLeiDocumentoFeignClient {


	/**
	 * 
	 * Chama o serviço de buscar todos os tipos de documento legais
	 * 
	 * @return Uma List<TipoLeiDocumentoDTO> contendo todos os tipos
	 */
	@RequestMapping(value = "rest/tipoLeiDocumentos/all", method = RequestMethod.GET)
	public List<TipoLeiDocumentoDTO> findTiposDocumentoLegal();
	
}
