package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.domain.AuthenticationDetails;
import br.com.ralronex.unico.client.domain.UsuarioDTO;
import br.com.ralronex.unico.client.dto.LoginDTO;

import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Interface client para serviço de autenticação
 *
 */
@FeignClient(name = "unico-authenticate", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface AuthenticationClientUnicoFeign {

	/**
	 * Realiza o login baseado no {@code username} e {@code password} no micro-serviço unico-authenticate
	 * 
	 * @param login O um objeto {@link LoginDTO}
	 * @return {@link AuthenticationDetails} Os dados de autenticação
	 */
	@RequestMapping(value = "api/authenticate", method = RequestMethod.POST)
	public AuthenticationDetails authenticate(LoginDTO login);
	
	/**
	 * 
	 * Retorna todas as authorities do usuario logado.
	 * 
	 * @return Um Set<String>, contendo todas as authorities do usuario logado.
	 */
	@RequestMapping(value = "rest/usuarios/authorities", method = RequestMethod.GET)
	public Set<String> getAuthorities();
	
	/**
	 * 
	 * Retorna o usuário autenticado.
	 * 
	 * @return O UsuarioDTO do usuário autenticado
	 */
	@RequestMapping(value = "api/usuarios/me", method = RequestMethod.GET)
	public UsuarioDTO getUsuario();
}
