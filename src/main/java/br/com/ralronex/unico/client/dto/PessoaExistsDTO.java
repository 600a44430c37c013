package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de pessoa encontrada pelo CPF/CNPJ
 */
@Data
public class PessoaExistsDTO {

	/**
	 * Narrow view of a pessoa: only id and nome come back.
	 */
	private Long id;
	private String nome;
}
