package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de tipo de natureza
 */
@Data
public class TipoLeiNaturezaDTO {

	/**
	 * descricao holds the label, such as Ordinária.
	 */
	private Long id;
	private String descricao;
}
