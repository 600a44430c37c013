package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO da verificação de usuário na unidade
 */
@Data
public class CheckUsuarioUnidadeDTO {

	/**
	 * unidade holds the unit code, such as SEC, not its id.
	 */
	private String cpfCnpj;
	private String unidade;
}
