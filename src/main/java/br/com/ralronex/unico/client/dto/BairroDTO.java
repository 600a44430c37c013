package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de bairro
 */
@Data
public class BairroDTO {

	/**
	 * Boxed id, so a new bairro is sent without one.
	 */
	private Long id;
	private String nome;
}
