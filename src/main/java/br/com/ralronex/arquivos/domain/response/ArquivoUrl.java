package br.com.ralronex.arquivos.domain.response;

import lombok.Data;

/**
 * URL de acesso a um arquivo no storage
 */
@Data
public class ArquivoUrl {

	/**
	 * Absolute URL, host plus /unico-api/storage/ and the file path.
	 */
	private String url;
}
