/*
 * A law or act; entidade holds the owning entity's id, and dataPublicacao is filled from ISO date
 * strings in the tests.
 */
package br.com.ralronex.unico.client.dto;

import java.time.LocalDate;

import lombok.Data;

/**
 * DTO de lei/ato
 */
@Data
public class LeiAtoDTO {

	private Long id;
	private String numero;
	private String ementa;
	private Long entidade;
	private LocalDate dataPublicacao;
}
