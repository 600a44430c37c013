package br.com.ralronex.unico.client.dto;

import java.time.LocalDate;

import lombok.Data;

/**
 * DTO de publicação de lei/ato no órgão oficial
 */
@Data
public class PublicacaoOrgaoOficialAMDTO {

	/**
	 * No id: this is a lei/ato seen as a publication.
	 */
	private String numero;
	private String ementa;
	private LocalDate dataPublicacao;
}
