package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de cidade
 */
@Data
public class CidadeDTO {

	private Long id;
	private String nome;
}
