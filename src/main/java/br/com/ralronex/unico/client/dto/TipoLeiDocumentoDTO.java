package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de tipo de documento legal
 */
@Data
public class TipoLeiDocumentoDTO {

	/**
	 * descricao holds the label, such as Lei or Decreto.
	 */
	private Long id;
	private String descricao;
}
