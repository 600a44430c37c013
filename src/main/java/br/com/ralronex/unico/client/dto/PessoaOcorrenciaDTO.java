package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de ocorrência de pessoa
 */
@Data
public class PessoaOcorrenciaDTO {

	/**
	 * pessoaId is a plain id, filtered with RSQL like pessoaId==140.
	 */
	private Long id;
	private Long pessoaId;
	private String descricao;
}
