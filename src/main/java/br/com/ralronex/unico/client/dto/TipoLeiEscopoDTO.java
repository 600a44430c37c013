package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de tipo de escopo
 */
@Data
public class TipoLeiEscopoDTO {

	/**
	 * descricao holds the label, such as Municipal.
	 */
	private Long id;
	private String descricao;
}
