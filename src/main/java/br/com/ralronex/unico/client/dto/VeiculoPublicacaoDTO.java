package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de veículo de publicação
 */
@Data
public class VeiculoPublicacaoDTO {

	/**
	 * nome may hold spaces and accents, as in Diário Oficial.
	 */
	private Long id;
	private String nome;
}
