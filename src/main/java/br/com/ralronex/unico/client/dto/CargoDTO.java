package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de cargo
 */
@Data
public class CargoDTO {

	/**
	 * Looked up by CPF, though the CPF itself isn't mapped here.
	 */
	private Long id;
	private String nome;
}
