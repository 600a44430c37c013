package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de documento de pessoa
 */
@Data
public class DocumentoPessoaDTO {

	/**
	 * Ids only. On update the path id is kept over this id.
	 */
	private Long id;
	private Long documentoId;
	private Long pessoaId;
}
