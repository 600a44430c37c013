/*
 * An answer to the question perguntaId; answers are sent in lists for validation.
 */
package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de resposta
 */
@Data
public class RespostaUnicoDTO {

	private Long perguntaId;
	private String resposta;
}
