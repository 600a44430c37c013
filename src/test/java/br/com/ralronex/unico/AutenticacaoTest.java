/*
 * Covers login and the identity calls. Users are written to the stub and logged in through bearer.
 * The tests then check that bad credentials are rejected, which authorities and user stand behind
 * a forwarded token, the user lookup by username, and the entity lookups, including the tenant
 * read from the token.
 */
package br.com.ralronex.unico;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.ralronex.unico.client.EntidadeFeignClient;
import br.com.ralronex.unico.client.PessoaFeignClient;
import br.com.ralronex.unico.client.UsuarioFeignClient;
import br.com.ralronex.unico.client.dto.LoginDTO;

import java.util.Base64;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import feign.FeignException;

class AutenticacaoTest extends UnicoClientTest {

	@Test
	void autenticacaoRepassaOTokenDaRequisicaoEmAtendimento(@Autowired PessoaFeignClient pessoas) {
		String authorization = bearer("maria", "nome", "Maria", "authorities", List.of("ROLE_ADMIN", "ROLE_USER"));
		// A second user makes sure the answers come from the token in use, not from the only user
		// present.
		bearer("jose", "nome", "José", "authorities", List.of("ROLE_USER"));
		assertThrows(FeignException.Unauthorized.class, () -> authentication.authenticate(dto(LoginDTO.class, "username", "maria", "password", "errada")));
		// With no request in progress and no header passed, nothing is forwarded, so the call is
		// rejected.
		assertThrows(FeignException.Unauthorized.class, () -> authentication.getUsuario());

		// From here on, the interceptor copies this header into any call that carries none of its
		// own.
		atendendo(authorization);
		assertEquals(Set.of("ROLE_ADMIN", "ROLE_USER"), authentication.getAuthorities());
		assertEquals("Maria", authentication.getUsuario().getNome());
		// A header passed explicitly wins over the forwarded one, so the unknown token is
		// rejected.
		assertThrows(FeignException.Unauthorized.class, () -> pessoas.findPessoaById("Bearer desconhecido", 1L));
	}

	@Test
	void usuarioPeloUsername(@Autowired UsuarioFeignClient usuarios) {
		bearer("pedro", "nome", "Pedro");
		bearer("paulo", "nome", "Paulo");
		assertEquals("Pedro", usuarios.getUsuarioByUsername("pedro").getNome());
		assertThrows(FeignException.NotFound.class, () -> usuarios.getUsuarioByUsername("ninguem"));
	}

	@Test
	void entidades(@Autowired EntidadeFeignClient entidades) {
		byte[] brasao = { 7, 8, 9 };
		Object principal = grava("entidades", "nome", "Prefeitura", "principal", true, "brasao", Base64.getEncoder().encodeToString(brasao)).get("id");
		Object camara = grava("entidades", "nome", "Câmara", "principal", false).get("id");
		assertEquals("Câmara", entidades.findOne(((Number) camara).longValue()).getNome());
		// The id read from the stub's map is an Integer, hence intValue for the comparison.
		assertEquals(principal, entidades.findEntidadePrincipal().getId().intValue());
		assertArrayEquals(brasao, entidades.getBrasao());

		atendendo(bearer("tenant", "tenantId", "municipio-1"));
		assertEquals("municipio-1", entidades.getTenantId());
	}
}
