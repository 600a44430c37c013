package br.com.ralronex.unico.client.dto;

import java.util.List;

import lombok.Data;

/**
 * DTO da busca de usuários nas unidades
 */
@Data
public class SearchUsuarioUnidadeDTO {

	/**
	 * Unit codes to search; search is an RSQL filter like nome==...
	 */
	private List<String> unidades;
	private String search;
}
