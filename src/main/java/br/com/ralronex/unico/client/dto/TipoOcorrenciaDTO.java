package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de tipo de ocorrência
 */
@Data
public class TipoOcorrenciaDTO {

	/**
	 * descricao isn't unique: two types may share the same one.
	 */
	private Long id;
	private String descricao;
}
