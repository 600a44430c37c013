/*
 * Checks the registry clients one by one against the stub. These are streets, districts and cities
 * saved with an explicit token, the salary-account flag, the job lookup by CPF, and documents and
 * their links to people. They also include paged person occurrences, answer validation and
 * occurrence types. Records that no client writes are seeded with grava, and pages come back as
 * EloPage so both content and totals can be checked.
 */
package br.com.ralronex.unico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.BairroFeignClient;
import br.com.ralronex.unico.client.BancoPessoaFeignClient;
import br.com.ralronex.unico.client.CargoFeignClient;
import br.com.ralronex.unico.client.CidadeFeignClient;
import br.com.ralronex.unico.client.DocumentoFeignClient;
import br.com.ralronex.unico.client.DocumentoPessoaFeignClient;
import br.com.ralronex.unico.client.LogradouroFeignClient;
import br.com.ralronex.unico.client.PessoaOcorrenciaFeignClient;
import br.com.ralronex.unico.client.RespostaUnicoFeignClient;
import br.com.ralronex.unico.client.TipoOcorrenciaFeignClient;
import br.com.ralronex.unico.client.dto.BairroDTO;
import br.com.ralronex.unico.client.dto.CidadeDTO;
import br.com.ralronex.unico.client.dto.DocumentoDTO;
import br.com.ralronex.unico.client.dto.DocumentoPessoaDTO;
import br.com.ralronex.unico.client.dto.LogradouroDTO;
import br.com.ralronex.unico.client.dto.PessoaOcorrenciaDTO;
import br.com.ralronex.unico.client.dto.RespostaUnicoDTO;
import br.com.ralronex.unico.client.dto.TipoOcorrenciaDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import feign.FeignException;

class CadastrosTest extends UnicoClientTest {

	@Test
	void enderecos(@Autowired BairroFeignClient bairros, @Autowired CidadeFeignClient cidades, @Autowired LogradouroFeignClient logradouros) {
		// These save methods take the Authorization header as a parameter, so the token is passed
		// directly instead of being forwarded from a request.
		String authorization = bearer("enderecos");
		BairroDTO bairro = bairros.saveBairro(authorization, dto(BairroDTO.class, "nome", "Centro"));
		CidadeDTO cidade = cidades.saveCidade(authorization, dto(CidadeDTO.class, "nome", "Manaus"));
		LogradouroDTO logradouro = logradouros.saveLogradouro(authorization, dto(LogradouroDTO.class, "nome", "Rua A"));
		assertEquals(List.of("Centro", "Manaus", "Rua A"), List.of(bairro.getNome(), cidade.getNome(), logradouro.getNome()));
	}

	@Test
	void contaSalario(@Autowired BancoPessoaFeignClient bancos) {
		// The stub returns the new id inside a generic map, so it is read as a Number and widened
		// to Long.
		Long conta = ((Number) grava("bancopessoas", "agencia", "1", "contaSalario", false).get("id")).longValue();
		grava("bancopessoas", "agencia", "2", "contaSalario", false);
		// updateSetContaSalario returns the flag's new value: true after setting it, false after
		// clearing it.
		assertTrue(bancos.updateSetContaSalario(conta, true));
		assertFalse(bancos.updateSetContaSalario(conta, false));
	}

	@Test
	void cargoPorCpf(@Autowired CargoFeignClient cargos) {
		grava("cargo", "nome", "Analista", "cpf", "080.1");
		grava("cargo", "nome", "Técnico", "cpf", "080.2");
		assertEquals("Técnico", cargos.getCargoPorCpf("080.2").getNome());
		// An unknown CPF gives a 404, which Feign raises as NotFound.
		assertThrows(FeignException.NotFound.class, () -> cargos.getCargoPorCpf("080.9"));
	}

	@Test
	void documentos(@Autowired DocumentoFeignClient documentos) {
		DocumentoDTO rg = documentos.save(dto(DocumentoDTO.class, "descricao", "RG"));
		DocumentoDTO cpf = documentos.save(dto(DocumentoDTO.class, "descricao", "CPF"));
		// update takes the body first and the id second, and the returned record keeps the id from
		// the path.
		assertEquals(dto(DocumentoDTO.class, "id", rg.getId(), "descricao", "Identidade"), documentos.update(dto(DocumentoDTO.class, "descricao", "Identidade"), rg.getId()));
		documentos.delete(cpf.getId());
		// Deleting the same id a second time gives NotFound, so a missing id is not ignored.
		assertThrows(FeignException.NotFound.class, () -> documentos.delete(cpf.getId()));
	}

	@Test
	void documentosPessoas(@Autowired DocumentoPessoaFeignClient documentosPessoas) {
		DocumentoPessoaDTO vinculo = documentosPessoas.save(dto(DocumentoPessoaDTO.class, "documentoId", 1, "pessoaId", 2));
		DocumentoPessoaDTO outro = documentosPessoas.save(dto(DocumentoPessoaDTO.class, "documentoId", 1, "pessoaId", 3));
		// The body carries outro's id but the path carries vinculo's, and the result keeps
		// vinculo's id, so the path id decides which record changes.
		DocumentoPessoaDTO atualizado = documentosPessoas.update(dto(DocumentoPessoaDTO.class, "id", outro.getId(), "documentoId", 4, "pessoaId", 2), vinculo.getId());
		assertEquals(dto(DocumentoPessoaDTO.class, "id", vinculo.getId(), "documentoId", 4, "pessoaId", 2), atualizado);
		documentosPessoas.delete(outro.getId());
		assertThrows(FeignException.NotFound.class, () -> documentosPessoas.delete(outro.getId()));
	}

	@Test
	void ocorrenciasDePessoas(@Autowired PessoaOcorrenciaFeignClient ocorrencias) {
		grava("pessoas-ocorrencias", "pessoaId", 140, "descricao", "primeira");
		grava("pessoas-ocorrencias", "pessoaId", 141, "descricao", "outra pessoa");
		grava("pessoas-ocorrencias", "pessoaId", 140, "descricao", "segunda");
		// Page 1 with size 1 picks the second of the two rows for pessoa 140, in saving order;
		// RSQL filters out the row for 141.
		EloPage<PessoaOcorrenciaDTO> pagina = ocorrencias.findAllToDTO("pessoaId==140", PageRequest.of(1, 1));
		assertEquals(List.of("segunda"), pagina.map(PessoaOcorrenciaDTO::getDescricao).getContent());
		// getTotalElements counts every match, not only the one on the page.
		assertEquals(2, pagina.getTotalElements());
	}

	@Test
	void respostas(@Autowired RespostaUnicoFeignClient respostas) {
		respostas.validar(List.of(dto(RespostaUnicoDTO.class, "perguntaId", 1, "resposta", "sim"), dto(RespostaUnicoDTO.class, "perguntaId", 2, "resposta", "não")));
		// The second answer has a blank reply, so the whole list is rejected with 400 and the
		// message names question 15.
		FeignException erro = assertThrows(FeignException.BadRequest.class,
				() -> respostas.validar(List.of(dto(RespostaUnicoDTO.class, "perguntaId", 1, "resposta", "sim"), dto(RespostaUnicoDTO.class, "perguntaId", 15, "resposta", " "))));
		assertTrue(erro.contentUTF8().contains("pergunta 15"), erro.contentUTF8());
	}

	@Test
	void tiposDeOcorrencia(@Autowired TipoOcorrenciaFeignClient tiposOcorrencia) {
		TipoOcorrenciaDTO multa = tiposOcorrencia.save(dto(TipoOcorrenciaDTO.class, "descricao", "multa"));
		tiposOcorrencia.save(dto(TipoOcorrenciaDTO.class, "descricao", "advertência"));
		// Renaming multa to the existing description leaves two records with it, which the
		// filtered page below counts.
		assertEquals("advertência", tiposOcorrencia.update(dto(TipoOcorrenciaDTO.class, "descricao", "advertência"), multa.getId()).getDescricao());
		EloPage<TipoOcorrenciaDTO> pagina = tiposOcorrencia.findAll("descricao==advertência", PageRequest.of(0, 1));
		// Page 0 with size 1 returns only the first match, multa, while the total still counts
		// both.
		assertEquals(List.of(multa.getId()), pagina.map(TipoOcorrenciaDTO::getId).getContent());
		assertEquals(2, pagina.getTotalElements());
		// findOne returns an Optional, which is empty after remove instead of raising NotFound.
		assertEquals("advertência", tiposOcorrencia.findOne(multa.getId()).get().getDescricao());
		tiposOcorrencia.remove(multa.getId());
		assertTrue(tiposOcorrencia.findOne(multa.getId()).isEmpty());
	}
}
