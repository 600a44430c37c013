/*
 * Id and descricao of a document; @Data equality lets the tests compare whole records.
 */
package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de documento
 */
@Data
public class DocumentoDTO {

	private Long id;
	private String descricao;
}
