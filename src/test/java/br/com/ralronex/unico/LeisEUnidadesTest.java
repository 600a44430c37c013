/*
 * Covers the law and unit clients. Laws and acts are saved, updated, deleted, paged and listed by
 * publication range. The three law-type lists, units with their users and responsible person, and
 * publication vehicles are read after seeding the stub with grava. The lei helper fills a
 * LeiAtoDTO, with a default ementa built from the number.
 */
package br.com.ralronex.unico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.unico.client.LeiAtoFeignClient;
import br.com.ralronex.unico.client.TipoLeiDocumentoFeignClient;
import br.com.ralronex.unico.client.TipoLeiEscopoFeignClient;
import br.com.ralronex.unico.client.TipoLeiNaturezaFeignClient;
import br.com.ralronex.unico.client.UnidadeFeignClient;
import br.com.ralronex.unico.client.VeiculoPublicacaoFeignClient;
import br.com.ralronex.unico.client.dto.CheckUsuarioUnidadeDTO;
import br.com.ralronex.unico.client.dto.LeiAtoDTO;
import br.com.ralronex.unico.client.dto.PessoaDTO;
import br.com.ralronex.unico.client.dto.PublicacaoOrgaoOficialAMDTO;
import br.com.ralronex.unico.client.dto.SearchUsuarioUnidadeDTO;
import br.com.ralronex.unico.client.dto.TipoLeiDocumentoDTO;
import br.com.ralronex.unico.client.dto.TipoLeiEscopoDTO;
import br.com.ralronex.unico.client.dto.TipoLeiNaturezaDTO;
import br.com.ralronex.unico.client.dto.UnidadeDTO;
import br.com.ralronex.unico.client.dto.VeiculoPublicacaoDTO;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import feign.FeignException;

class LeisEUnidadesTest extends UnicoClientTest {

	@Test
	void leisEAtos(@Autowired LeiAtoFeignClient leis) {
		LeiAtoDTO janeiro = leis.save(lei("1/2020", 120L, "2020-01-10"));
		LeiAtoDTO fevereiro = leis.save(lei("2/2020", 120L, "2020-02-01"));
		LeiAtoDTO marco = leis.save(lei("3/2020", 120L, "2020-03-10"));
		// This law belongs to entity 121, so every query below that filters on 120 must leave it
		// out.
		leis.save(lei("9/2020", 121L, "2020-02-15"));
		// A law saved and then deleted must vanish from both the page and findOne.
		LeiAtoDTO revogada = leis.save(lei("4/2020", 120L, "2020-02-20"));
		leis.delete(revogada.getId());
		assertEquals("Ementa 3/2020 alterada", leis.update(lei("3/2020", 120L, "2020-03-10", "Ementa 3/2020 alterada"), marco.getId()).getEmenta());

		// After the delete, entity 120 has laws 1, 2 and 3; page 1 of size 1 holds the second of
		// them, fevereiro, in saving order.
		assertEquals(List.of(fevereiro), leis.findAll("entidade==120", PageRequest.of(1, 1)).getContent());
		assertEquals(janeiro, leis.findOne(janeiro.getId()).get());
		assertTrue(leis.findOne(revogada.getId()).isEmpty());

		// Both bounds are inclusive: fevereiro, published on the start day, and marco, published
		// on the end day, are returned, while janeiro falls before the range.
		LocalDate inicio = LocalDate.of(2020, 2, 1), fim = LocalDate.of(2020, 3, 10);
		assertEquals(List.of(fevereiro.getId(), marco.getId()), leis.list(120L, inicio, fim).stream().map(LeiAtoDTO::getId).toList());
		// Returns the same two laws as list, mapped to PublicacaoOrgaoOficialAMDTO.
		assertEquals(List.of("2/2020", "3/2020"), leis.findAllPublicacaoOrgaoOficialAMDTOByEntidadeDataPublicacaoBetween(120L, inicio, fim)
				.stream().map(PublicacaoOrgaoOficialAMDTO::getNumero).toList());
	}

	@Test
	void tiposDeLei(@Autowired TipoLeiDocumentoFeignClient tiposDocumento, @Autowired TipoLeiEscopoFeignClient tiposEscopo, @Autowired TipoLeiNaturezaFeignClient tiposNatureza) {
		grava("tipoLeiDocumentos", "descricao", "Lei");
		grava("tipoLeiDocumentos", "descricao", "Decreto");
		grava("tipoLeiEscopos", "descricao", "Municipal");
		grava("tipoLeiNaturezas", "descricao", "Ordinária");
		// Each list keeps the order in which its types were seeded.
		assertEquals(List.of("Lei", "Decreto"), tiposDocumento.findTiposDocumentoLegal().stream().map(TipoLeiDocumentoDTO::getDescricao).toList());
		assertEquals(List.of("Municipal"), tiposEscopo.findTiposEscopo().stream().map(TipoLeiEscopoDTO::getDescricao).toList());
		assertEquals(List.of("Ordinária"), tiposNatureza.findTiposNatureza().stream().map(TipoLeiNaturezaDTO::getDescricao).toList());
	}

	@Test
	void unidadesDaEntidade(@Autowired UnidadeFeignClient unidades) {
		// People are seeded first, so the units below can refer to them by CPF as users and as the
		// responsible person.
		for (String cpf : List.of("180.1", "180.2", "180.3", "180.4")) {
			grava("pessoas", "nome", "Pessoa " + cpf, "cpfCnpj", cpf);
		}
		grava("unidade", "codigo", "SEC", "nome", "Secretaria", "entidade", 181, "responsavel", "180.4", "usuarios", List.of("180.1", "180.2"));
		grava("unidade", "codigo", "GAB", "nome", "Gabinete", "entidade", 181, "usuarios", List.of("180.4"));
		// Code SEC is reused for entity 182, so lookups must match both the code and the entity.
		grava("unidade", "codigo", "SEC", "nome", "Secretaria da Câmara", "entidade", 182, "responsavel", "180.3", "usuarios", List.of("180.3"));

		assertEquals("Secretaria da Câmara", unidades.getUnidadeByCodigo("SEC", 182L).getNome());
		assertEquals("Secretaria", unidades.getUnidadeByPessoa("180.2", 181L).getNome());
		// 180.3 belongs only to the unit of entity 182, so asking within 181 gives NotFound.
		assertThrows(FeignException.NotFound.class, () -> unidades.getUnidadeByPessoa("180.3", 181L));
		assertTrue(unidades.checkUsuarioPertenceAUnidade(dto(CheckUsuarioUnidadeDTO.class, "cpfCnpj", "180.1", "unidade", "SEC"), 181L));
		// The same CPF and code give false in entity 182, because 180.1 is only in the SEC of 181.
		assertFalse(unidades.checkUsuarioPertenceAUnidade(dto(CheckUsuarioUnidadeDTO.class, "cpfCnpj", "180.1", "unidade", "SEC"), 182L));
		assertEquals(List.of("180.1", "180.2"), unidades.getUsuariosFromLotacao("SEC", 181L).stream().map(PessoaDTO::getCpfCnpj).toList());
		assertEquals("180.3", unidades.getResponsavelFromUnidade("SEC", 182L).getCpfCnpj());
		// A null search lists every unit of the entity, in seeding order.
		assertEquals(List.of("SEC", "GAB"), unidades.searchUnidade(null, 181L).stream().map(UnidadeDTO::getCodigo).toList());
		assertEquals(List.of("Gabinete"), unidades.searchUnidade("codigo==GAB", 181L).stream().map(UnidadeDTO::getNome).toList());
		// The search is limited to users of both listed units and then filtered by name, which
		// leaves only 180.4, a user of GAB.
		assertEquals(List.of("180.4"), unidades.searchUsuariosInUnidades(dto(SearchUsuarioUnidadeDTO.class, "unidades", List.of("SEC", "GAB"),
				"search", "nome==Pessoa 180.4"), 181L).stream().map(PessoaDTO::getCpfCnpj).toList());
	}

	@Test
	void veiculosDePublicacao(@Autowired VeiculoPublicacaoFeignClient veiculos) {
		grava("veiculoPublicacoes", "nome", "Diário Oficial");
		grava("veiculoPublicacoes", "nome", "Jornal");
		assertEquals(List.of("Diário Oficial"), veiculos.findAll("nome==Diário Oficial").stream().map(VeiculoPublicacaoDTO::getNome).toList());
	}

	/**
	 * The varargs ementa is optional: with no value, the ementa becomes "Ementa " plus the number,
	 * so "1/2020" gets Ementa 1/2020.
	 */
	private static LeiAtoDTO lei(String numero, Long entidade, String dataPublicacao, String... ementa) {
		return dto(LeiAtoDTO.class, "numero", numero, "entidade", entidade, "dataPublicacao", dataPublicacao, "ementa", ementa.length > 0 ? ementa[0] : "Ementa " + numero);
	}
}
