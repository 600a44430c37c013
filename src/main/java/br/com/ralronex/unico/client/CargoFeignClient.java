package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.CargoDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 
 * Interface Client para serviço de cargos
 *
 */
@FeignClient(name = "unico-cargo", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface CargoFeignClient {
	

	/**
	 * 
	 * Recupera o cargo a partir do valor do campo CPF do servidor.
	 * 
	 * @param cpf O CPF do servidor
	 * @return O cargo encontrado
	 */
	@GetMapping("rest/cargo/por-cpf/{cpf}")
	public CargoDTO getCargoPorCpf(@PathVariable("cpf") String cpf);
	
}
