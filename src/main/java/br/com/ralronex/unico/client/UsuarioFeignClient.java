package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.domain.UsuarioDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * This path starts with a slash and uses the api prefix, not rest.
 */
@FeignClient(name = "unico-usuarios",  url = "${eureka-host:http://localhost:8761}/unico-api")
public interface UsuarioFeignClient {

	/**
	 * The username is placed in the path, so it must be URL-safe.
	 */
	@GetMapping("/api/usuarios/byname/{username}")
	UsuarioDTO getUsuarioByUsername(@PathVariable("username") String username);
}
