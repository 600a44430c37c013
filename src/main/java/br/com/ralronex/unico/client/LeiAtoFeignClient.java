package br.com.ralronex.unico.client;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.unico.client.dto.LeiAtoDTO;
import br.com.ralronex.unico.client.dto.PublicacaoOrgaoOficialAMDTO;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Pageable;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Interface Client para serviço de leis/atos
 *
 */
@FeignClient(name = "unico-leiatos", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface LeiAtoFeignClient {
	
	/**
	 * Chama o serviço de salvar uma lei/ato
	 * 
	 * @param leiAto A leiAto a ser salva
	 * @return O LeiAtoDTO criado
	 */
	@RequestMapping(value = "rest/leiatos", method = RequestMethod.POST)
	public LeiAtoDTO save(LeiAtoDTO leiAto);
	
	/**
	 * Chama o serviço de atualizar um LeiAto.
	 * @param leiAto A {@link LeiAtoDTO LeiAto}
	 * @param id O id da lei/ato
	 * @return A lei/ato atualizada.
	 */
	@RequestMapping(value = "rest/leiatos/{id}", method = RequestMethod.PUT)
	public LeiAtoDTO update(@RequestBody LeiAtoDTO leiAto, @PathVariable("id") Long id);
	
	/**
	 * Chama o serviço de excluir uma lei/ato
	 * 
	 * @param id O id da lei/ato
	 */
	@RequestMapping(value = "rest/leiatos/{id}", method = RequestMethod.DELETE)
	public void delete(@PathVariable("id") Long id);
	
	/**
	 * 
	 * Chama o serviço de buscar todas as leis/atos
	 * 
	 * @param search Filtro em string
	 * @param pageable Paginator
	 * @return EloPage<LeiAtoDTO> leis/atos
	 */
	@RequestMapping(value = "rest/leiatos", method = RequestMethod.GET)
	public EloPage<LeiAtoDTO> findAll(@RequestParam(value = "search", required = false) String search, Pageable pageable);
		
	/**
	 * 
	 * Chama o serviço de buscar uma lei/ato a partir de um id
	 * 
	 * @param id O id da lei/ato, para procurar a LeiAto
	 * @return o leiato encontrado, se existir
	 */
	@RequestMapping(value = "rest/leiatos/{id}", method = RequestMethod.GET)
	public Optional<LeiAtoDTO> findOne(@PathVariable("id") Long id);
	
	/**
	 * Dates are sent in ISO format (yyyy-MM-dd), for example 2024-01-31. All three parameters are
	 * required.
	 */
	@GetMapping("rest/leiatos/filter")
	public List<LeiAtoDTO> list(@RequestParam(name = "entidade") Long entidade, @RequestParam(name = "dataInicial") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataInicial, @RequestParam(name = "dataFinal") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataFinal);
	
	/**
	 * This takes the same entidade and date-range parameters as list, but returns publication data
	 * for the official journal instead of the laws or acts themselves.
	 */
	@GetMapping("rest/leiatos/filter-publicacao-orgao-oficial")
	public List<PublicacaoOrgaoOficialAMDTO> findAllPublicacaoOrgaoOficialAMDTOByEntidadeDataPublicacaoBetween(@RequestParam(name = "entidade") Long entidade,
			@RequestParam(name = "dataInicial") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataInicial,
			@RequestParam(name = "dataFinal") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataFinal);

}
