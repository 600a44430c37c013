package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.RespostaUnicoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Interface Client para serviço de respostas
 *
 */
@FeignClient(name = "unico-respostas", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface RespostaUnicoFeignClient {

	/**
	 * 
	 * Chama o serviço de validar as respostas
	 * 
	 * @param respostas As respostas a serem validadas 
	 */
	@RequestMapping(value = "rest/respostas/validar", method = RequestMethod.POST)
	public void validar(@RequestBody List<RespostaUnicoDTO> respostas);
	
}
