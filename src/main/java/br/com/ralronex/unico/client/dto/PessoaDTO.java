/*
 * A person; protocolo and contribuinte are Boolean objects, so a JSON Patch remove leaves them
 * null rather than false.
 */
package br.com.ralronex.unico.client.dto;

import java.time.LocalDate;

import lombok.Data;

/**
 * DTO de pessoa
 */
@Data
public class PessoaDTO {

	private Long id;
	private String nome;
	private String cpfCnpj;
	private LocalDate dataCadastro;
	private Boolean protocolo;
	private Boolean contribuinte;
}
