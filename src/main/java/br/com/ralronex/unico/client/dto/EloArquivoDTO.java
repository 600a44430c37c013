package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de arquivo do serviço de arquivos
 */
@Data
public class EloArquivoDTO {

	/**
	 * Metadata only; the file bytes go separately as a multipart part.
	 */
	private Long id;
	private String nome;
}
