/*
 * Runs the person client through save, JSON Patch, RSQL search, lookup by id, the protocol and
 * taxpayer switches, the range by registration date and the CPF/CNPJ check. Calls that take a
 * token use the one from bearer. The other calls run with no request in progress, so no header is
 * forwarded.
 */
package br.com.ralronex.unico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.core.json.update.JsonUpdatePartial;
import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.PessoaFeignClient;
import br.com.ralronex.unico.client.dto.PessoaDTO;
import br.com.ralronex.unico.client.dto.PessoaExistsDTO;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;

import feign.FeignException;

class PessoaFeignClientTest extends UnicoClientTest {

	@Test
	void pessoas(@Autowired PessoaFeignClient pessoas) {
		String authorization = bearer("pessoas");
		// savePessoa is called both with and without an explicit header, so both overloads are
		// covered.
		PessoaDTO ana = pessoas.savePessoa(authorization, dto(PessoaDTO.class, "nome", "Ana", "cpfCnpj", "130.1", "dataCadastro", "2013-01-10"));
		PessoaDTO bruno = pessoas.savePessoa(dto(PessoaDTO.class, "nome", "Bruno", "cpfCnpj", "130.2", "dataCadastro", "2013-01-20"));
		pessoas.savePessoa(dto(PessoaDTO.class, "nome", "Caio", "cpfCnpj", "130.3", "dataCadastro", "2013-01-21"));

		// The operations apply in order: replace changes nome, and add sets contribuinte to false.
		PessoaDTO patched = pessoas.patch(List.of(operacao("replace", "/nome", "Ana Maria"), operacao("add", "/contribuinte", false)), ana.getId()).getBody();
		assertEquals("Ana Maria", patched.getNome());
		assertEquals(false, patched.getContribuinte());
		// remove leaves contribuinte null, which the Boolean field can hold.
		assertNull(pessoas.patch(List.of(operacao("remove", "/contribuinte", null)), ana.getId(), authorization).getBody().getContribuinte());

		ResponseEntity<EloPage<PessoaDTO>> busca = pessoas.findPessoaByRSQL(authorization, "cpfCnpj==130.2");
		assertEquals(200, busca.getStatusCodeValue());
		assertEquals(List.of(bruno), busca.getBody().getContent());
		assertEquals("Ana Maria", pessoas.findPessoaById(authorization, ana.getId()).getNome());
		assertTrue(pessoas.ativaProtocolo(ana.getId(), authorization).getBody().getProtocolo());
		assertTrue(pessoas.ativaContribuinte(bruno.getId(), authorization).getBody().getContribuinte());
		// The range is inclusive: Ana on the first day and Bruno on the last are returned, while
		// Caio, a day later, is not.
		assertEquals(List.of(ana.getId(), bruno.getId()), pessoas.findAllByDataCadastroBetween(LocalDate.of(2013, 1, 10), LocalDate.of(2013, 1, 20))
				.stream().map(PessoaDTO::getId).toList());
		assertEquals(List.of("Ana Maria"), pessoas.exists("130.1").map(PessoaExistsDTO::getNome).getContent());

		assertThrows(FeignException.Unauthorized.class, () -> pessoas.findPessoaById("Bearer desconhecido", ana.getId()));
	}

	/**
	 * Builds one JSON Patch operation; value may be null, since remove needs none.
	 */
	private static JsonUpdatePartial operacao(String op, String path, Object value) {
		return dto(JsonUpdatePartial.class, "op", op, "path", path, "value", value);
	}
}
