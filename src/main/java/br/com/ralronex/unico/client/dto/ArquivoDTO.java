/*
 * Stored-file record; assinado is a Boolean, so it stays null until set.
 */
package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de arquivo
 */
@Data
public class ArquivoDTO {

	private Long id;
	private String nome;
	private String contentType;
	private Boolean assinado;
}
